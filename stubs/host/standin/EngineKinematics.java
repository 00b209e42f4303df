package standin;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.dorvatra.nat.wm;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the native engine's kinematics tracker (part of the wrJNI shadow, see ShadowWrJNI):
 * targets follow the light spot in the frames, which show them as the display mode says, a
 * recording keeps their track, and the diagram screen draws that track (panned and zoomed by
 * mouse2) and gives it as CSV.
 */
public final class EngineKinematics {
    private static final int MAX_TARGETS = 3;
    private static final int[] COLORS = {Color.RED, Color.BLUE, Color.GREEN};
    private static final int LIVE_SAMPLES = 400;
    /** Frames come on the camera's or the video's thread, taps and diagrams on others. */
    private static final Object LOCK = new Object();

    /** A tracked target: its place in frame pixels, its diagram flags and its recent samples. */
    private static final class Target {
        int id;
        int color;
        double x;
        double y;
        /** distance, velocity, acceleration, X, Y */
        int[] visible = {1, 0, 0, 1, 0};
        final List<double[]> live = new ArrayList<>();
    }

    /** A recording: per frame the time (s) and each target's place in units, by target id. */
    private static final class Track {
        String unit;
        final Map<Integer, Integer> colors = new LinkedHashMap<>();
        final List<Double> times = new ArrayList<>();
        final List<Map<Integer, double[]>> places = new ArrayList<>();
    }

    private static final List<Target> targets = new ArrayList<>();
    private static int nextId;
    private static boolean targetChanged;
    private static volatile int mode;
    private static int msecBetweenFrames = -1;
    private static int frames;
    private static long startNanos = System.nanoTime();
    private static int frameExtent = 640;
    private static volatile int density = 32;
    private static volatile double unitPerPx = 1;
    private static volatile String unit = "px";
    private static Track recording;
    private static long recordedStorage;

    // The diagram screen: its track, flags, smoothness, grid lines, zoom and pan.
    private static Track diagram;
    private static int diagramIndex;
    private static int[] diagramVisible = {1, 0, 0, 1, 0};
    private static int smooth;
    private static int addedLines = 1;
    private static double zoom = 1;
    private static double panX;
    private static int diagramWidth = 1;
    private static int[] lastTouch;
    private static String csv;

    private EngineKinematics() {
    }

    // The tracker.

    public static void kin_clear() {
        synchronized (LOCK) {
            targets.clear();
            targetChanged = true;
        }
    }

    public static void kin_set_mode(int value) { mode = value; }
    public static int kin_get_mode() { return mode; }
    public static boolean kin_is_recording() { return recording != null; }

    public static void kin_set_msec_between_video_frames(int msec) {
        synchronized (LOCK) {
            msecBetweenFrames = msec;
            frames = 0;
        }
    }

    public static void kin_set_dia_density(int value) { density = Math.max(2, value); }
    public static void kin_set_unit_per_px(double value) { unitPerPx = value; }
    public static void kin_set_unit_str(String value) { unit = value; }

    /** A tap adds a target there while there are fewer than three. */
    public static void kin_click(int x, int y, boolean add) {
        synchronized (LOCK) {
            if (targets.size() >= MAX_TARGETS) {
                return;
            }
            Target target = new Target();
            target.id = nextId++;
            target.x = x;
            target.y = y;
            for (int color : COLORS) {
                boolean used = false;
                for (Target other : targets) {
                    used |= other.color == color;
                }
                if (!used) {
                    target.color = color;
                    break;
                }
            }
            targets.add(target);
            targetChanged = true;
        }
    }

    public static void kin_delete_target(int id) {
        synchronized (LOCK) {
            targetChanged |= targets.removeIf(t -> t.id == id);
        }
    }

    /** Whether targets were added or deleted since the last call. */
    public static boolean kin_get_target_changed() {
        synchronized (LOCK) {
            boolean changed = targetChanged;
            targetChanged = false;
            return changed;
        }
    }

    public static int kin_get_targets_count() { return targets.size(); }

    /** Four ints per target: id, red, green, blue. */
    public static int kin_get_targets_data(int[] data) {
        synchronized (LOCK) {
            for (int i = 0; i < targets.size() && i * 4 + 3 < data.length; i++) {
                Target t = targets.get(i);
                data[i * 4] = t.id;
                data[i * 4 + 1] = Color.red(t.color);
                data[i * 4 + 2] = Color.green(t.color);
                data[i * 4 + 3] = Color.blue(t.color);
            }
            return targets.size();
        }
    }

    public static void kin_set_visible_dia(int index, int distance, int velocity, int acceleration,
            int x, int y) {
        synchronized (LOCK) {
            if (index >= 0 && index < targets.size()) {
                targets.get(index).visible = new int[] {distance, velocity, acceleration, x, y};
            }
        }
    }

    /**
     * Moves each target to the centre of the light pixels near its last place, and adds the
     * frame to the live samples and to a running recording. Then the display mode is drawn into
     * the frame: a ring round each target in its colour; in modes 2 and 4 all but the targets'
     * light pixels in plain grey; in 3 and 4 each target's path; in 5 the live diagram.
     */
    public static int kin_capture(Bitmap frame, int bytesPerPixel, int video) {
        synchronized (LOCK) {
            int width = frame.getWidth();
            int height = frame.getHeight();
            frameExtent = Math.max(width, height);
            int[] pixels = new int[width * height];
            frame.getPixels(pixels, 0, width, 0, 0, width, height);
            boolean[] object = new boolean[pixels.length];
            double t = msecBetweenFrames > 0 ? frames * msecBetweenFrames / 1000.0
                    : (System.nanoTime() - startNanos) / 1e9;
            frames++;
            int radius = frameExtent / 8;
            for (Target target : targets) {
                follow(target, pixels, width, object, radius);
                target.live.add(new double[] {t, target.x, target.y});
                if (target.live.size() > LIVE_SAMPLES) {
                    target.live.remove(0);
                }
            }
            if (recording != null) {
                Map<Integer, double[]> places = new LinkedHashMap<>();
                for (Target target : targets) {
                    recording.colors.putIfAbsent(target.id, target.color);
                    places.put(target.id, new double[] {target.x * unitPerPx, target.y * unitPerPx});
                }
                recording.times.add(t);
                recording.places.add(places);
            }
            if (mode == 2 || mode == 4) {
                for (int i = 0; i < pixels.length; i++) {
                    pixels[i] = object[i] ? pixels[i] : Color.GRAY;
                }
                frame.setPixels(pixels, 0, width, 0, 0, width, height);
            }
            Canvas canvas = new Canvas(frame);
            if (mode == 5) {
                drawLive(canvas, width, height);
            }
            for (Target target : targets) {
                if (mode == 3 || mode == 4) {
                    Path path = new Path();
                    path.moveTo((float) target.live.get(0)[1], (float) target.live.get(0)[2]);
                    for (double[] s : target.live) {
                        path.lineTo((float) s[1], (float) s[2]);
                    }
                    canvas.drawPath(path, EngineTable.outline(target.color, 3));
                }
                canvas.drawCircle((float) target.x, (float) target.y, radius / 2f,
                        EngineTable.outline(target.color, 3));
            }
            return targets.size();
        }
    }

    /** Follows the target's light pixels in the frame's pixels and marks them as an object. */
    private static void follow(Target target, int[] pixels, int width, boolean[] object, int radius) {
        int left = Math.max(0, (int) target.x - radius);
        int top = Math.max(0, (int) target.y - radius);
        int right = Math.min(width, (int) target.x + radius);
        int bottom = Math.min(pixels.length / width, (int) target.y + radius);
        int min = 255;
        int max = 0;
        for (int y = top; y < bottom; y++) {
            for (int x = left; x < right; x++) {
                int luma = luma(pixels[y * width + x]);
                min = Math.min(min, luma);
                max = Math.max(max, luma);
            }
        }
        if (max - min < 48) {
            return;
        }
        int threshold = (min + max) / 2;
        double sx = 0;
        double sy = 0;
        int n = 0;
        for (int y = top; y < bottom; y++) {
            for (int x = left; x < right; x++) {
                if (luma(pixels[y * width + x]) >= threshold) {
                    sx += x;
                    sy += y;
                    n++;
                    object[y * width + x] = true;
                }
            }
        }
        target.x = sx / n;
        target.y = sy / n;
    }

    private static int luma(int color) {
        return (Color.red(color) * 3 + Color.green(color) * 6 + Color.blue(color)) / 10;
    }

    public static void kin_start_recording() {
        synchronized (LOCK) {
            recording = new Track();
            recording.unit = unit;
            recordedStorage = Engine.create();
            Engine.put(recordedStorage, "track", recording);
        }
    }

    public static void kin_stop_recording() {
        synchronized (LOCK) {
            recording = null;
        }
    }

    public static long kin_get_recorded_storage() { return recordedStorage; }

    /**
     * The live diagram: the last samples of each target (as many as the density), the newest at
     * the right; values in the set unit, 0 in the middle and the frame's size in pixels at the top.
     */
    public static void kin_dia_get2(Bitmap bitmap, int bytesPerPixel, boolean crosshair) {
        bitmap.eraseColor(Color.WHITE);
        drawLive(new Canvas(bitmap), bitmap.getWidth(), bitmap.getHeight());
    }

    /** The live diagram over what the canvas holds (a white bitmap, or a frame in mode 5). */
    private static void drawLive(Canvas canvas, int width, int height) {
        synchronized (LOCK) {
            for (Target target : targets) {
                int n = Math.min(density, target.live.size());
                List<double[]> samples = target.live.subList(target.live.size() - n, target.live.size());
                List<Double> times = new ArrayList<>();
                for (double[] s : samples) {
                    times.add(s[0]);
                }
                for (int axis = 0; axis < 2; axis++) {
                    if (target.visible[3 + axis] == 0) {
                        continue;
                    }
                    List<Double> values = new ArrayList<>();
                    for (double[] s : samples) {
                        values.add(s[1 + axis] * unitPerPx);
                    }
                    for (int q = 0; q < 3; q++, values = derive(times, values)) {
                        if (target.visible[q] == 0) {
                            continue;
                        }
                        Path path = new Path();
                        for (int i = 0; i < values.size(); i++) {
                            float x = width - 1 - Math.round((values.size() - 1 - i) * (float) width / density);
                            float y = Math.round(height / 2.0 - values.get(i) / frameExtent * (height / 2.0 - 1));
                            y = Math.max(0, Math.min(height - 1, y));
                            if (i == 0) {
                                path.moveTo(x, y);
                            } else {
                                path.lineTo(x, y);
                            }
                        }
                        canvas.drawPath(path, EngineTable.outline(target.color, 3));
                    }
                }
            }
        }
    }

    /** The rate of change of values over times; the first sample has that of the second. */
    private static List<Double> derive(List<Double> times, List<Double> values) {
        List<Double> rates = new ArrayList<>();
        for (int i = 1; i < values.size(); i++) {
            double dt = times.get(i) - times.get(i - 1);
            rates.add(dt > 0 ? (values.get(i) - values.get(i - 1)) / dt : 0.0);
        }
        if (!rates.isEmpty()) {
            rates.add(0, rates.get(0));
        } else if (!values.isEmpty()) {
            rates.add(0.0);
        }
        return rates;
    }

    // The diagram screen.

    public static int kin_dia_init(long storage) {
        synchronized (LOCK) {
            diagram = Engine.get(storage, "track", new Track());
            diagramIndex = (int) Engine.create();
            zoom = 1;
            panX = 0;
            return diagram.times.size();
        }
    }

    public static int kin_dia_get_index() { return diagramIndex; }
    public static void kin_dia_set_smoothlines(int level) { smooth = level; }
    public static void kin_dia_set_added_lines_count(int count) { addedLines = count; }

    /** The leading argument is kept; the flags apply to every target of the diagram. */
    public static void kin_dia_set_visible_dia(int index, int distance, int velocity,
            int acceleration, int x, int y) {
        synchronized (LOCK) {
            diagramVisible = new int[] {distance, velocity, acceleration, x, y};
        }
    }

    /**
     * The recorded track: time across the width (zoomed and panned), the values of every visible
     * component on one axis fitted to the height, smoothed by a running mean, and as many light
     * grid lines as were asked for.
     */
    public static void kin_dia_redraw(Bitmap bitmap, int bytesPerPixel) {
        synchronized (LOCK) {
            bitmap.eraseColor(Color.WHITE);
            Canvas canvas = new Canvas(bitmap);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            diagramWidth = width;
            Paint grid = EngineTable.outline(Color.LTGRAY, 3);
            grid.setStrokeWidth(1);
            for (int i = 1; i <= addedLines; i++) {
                float y = height * i / (float) (addedLines + 1);
                canvas.drawLine(0, y, width, y, grid);
            }
            if (diagram == null || diagram.times.size() < 1) {
                return;
            }
            Map<Integer, List<List<Double>>> curves = new LinkedHashMap<>();
            double min = 0;
            double max = 0;
            for (int id : diagram.colors.keySet()) {
                List<Double> times = new ArrayList<>();
                List<List<Double>> places = List.of(new ArrayList<>(), new ArrayList<>());
                for (int f = 0; f < diagram.times.size(); f++) {
                    double[] place = diagram.places.get(f).get(id);
                    if (place != null) {
                        times.add(diagram.times.get(f));
                        places.get(0).add(place[0]);
                        places.get(1).add(place[1]);
                    }
                }
                List<List<Double>> lines = new ArrayList<>();
                lines.add(times);
                for (int axis = 0; axis < 2; axis++) {
                    List<Double> values = smoothed(places.get(axis));
                    for (int q = 0; q < 3; q++, values = derive(times, values)) {
                        if (diagramVisible[q] != 0 && diagramVisible[3 + axis] != 0) {
                            lines.add(values);
                            for (double v : values) {
                                min = Math.min(min, v);
                                max = Math.max(max, v);
                            }
                        }
                    }
                }
                curves.put(id, lines);
            }
            double t0 = diagram.times.get(0);
            double span = Math.max(1e-9, diagram.times.get(diagram.times.size() - 1) - t0);
            double range = Math.max(1e-9, max - min);
            for (Map.Entry<Integer, List<List<Double>>> curve : curves.entrySet()) {
                List<Double> times = curve.getValue().get(0);
                for (List<Double> values : curve.getValue().subList(1, curve.getValue().size())) {
                    Path path = new Path();
                    for (int i = 0; i < values.size(); i++) {
                        float x = (float) ((times.get(i) - t0) / span * (width - 1) * zoom - panX);
                        float y = (float) ((height - 1) - (values.get(i) - min) / range * (height - 1));
                        if (i == 0) {
                            path.moveTo(x, y);
                        } else {
                            path.lineTo(x, y);
                        }
                    }
                    canvas.drawPath(path, EngineTable.outline(diagram.colors.get(curve.getKey()), 3));
                }
            }
        }
    }

    /** A running mean over 2 * smooth + 1 samples. */
    private static List<Double> smoothed(List<Double> values) {
        List<Double> result = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            double sum = 0;
            int n = 0;
            for (int j = Math.max(0, i - smooth); j <= Math.min(values.size() - 1, i + smooth); j++) {
                sum += values.get(j);
                n++;
            }
            result.add(sum / n);
        }
        return result;
    }

    /**
     * Touches on the diagram: one finger drags the time axis, two fingers zoom it by the change of
     * their distance.
     */
    public static int mouse2(int table, int message, int count, int index, int x1, int y1,
            int x2, int y2) {
        synchronized (LOCK) {
            if (table != diagramIndex || diagram == null) {
                return 0;
            }
            int[] touch = {count, x1, y1, x2, y2};
            if (message == wm.MOUSE_MOVE.swigValue() && lastTouch != null && lastTouch[0] == count) {
                if (count == 1) {
                    panX += lastTouch[1] - x1;
                } else {
                    double before = Math.hypot(lastTouch[3] - lastTouch[1], lastTouch[4] - lastTouch[2]);
                    double after = Math.hypot(x2 - x1, y2 - y1);
                    if (before > 0 && after > 0) {
                        double centre = (x1 + x2) / 2.0;
                        double newZoom = Math.max(1, zoom * after / before);
                        panX = (panX + centre) * newZoom / zoom - centre;
                        zoom = newZoom;
                    }
                }
                panX = Math.max(0, Math.min(panX, (diagramWidth - 1) * (zoom - 1)));
            }
            lastTouch = message == wm.MOUSE_UP.swigValue() ? null : touch;
            return 1;
        }
    }

    /** The CSV of the diagram's track: time, then x and y of each target; the row count. */
    public static int kin_dia_init_csv() {
        synchronized (LOCK) {
            if (diagram == null) {
                return 0;
            }
            StringBuilder text = new StringBuilder("t [s]");
            for (int n = 1; n <= diagram.colors.size(); n++) {
                text.append(String.format(Locale.US, ",x%d [%s],y%d [%s]", n, diagram.unit, n, diagram.unit));
            }
            text.append('\n');
            for (int f = 0; f < diagram.times.size(); f++) {
                text.append(String.format(Locale.US, "%.3f", diagram.times.get(f) - diagram.times.get(0)));
                for (int id : diagram.colors.keySet()) {
                    double[] place = diagram.places.get(f).get(id);
                    text.append(place == null ? ",," : String.format(Locale.US, ",%.3f,%.3f", place[0], place[1]));
                }
                text.append('\n');
            }
            csv = text.toString();
            return diagram.times.size();
        }
    }

    public static String kin_dia_get_csv2() { return csv; }
}
