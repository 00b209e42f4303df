package standin;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.dorvatra.nat.WtkLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the engine's universal logger (part of the wrJNI shadow): WtkLogger's detectors read
 * the brightness of the background under them, scaled to their min..max, and record what they are
 * given; the table shows the background with the detectors outlined; the log_dia_* diagram shows
 * and exports the last recording.
 */
public final class EngineLogger {
    private EngineLogger() {
    }

    private static final String[] NAMES = {"digital", "analog", "liquid"};
    private static final int[] COLORS = {0xffd03030, 0xff30a030, 0xff3050d0};

    /** A detector: its kind, its centre as a fraction of the frame, its range. */
    private static final class Detector {
        final int kind;
        double fx;
        double fy;
        double min = 0;
        double max = 100;

        Detector(int kind, double fx) {
            this.kind = kind;
            this.fx = fx;
            this.fy = 0.5;
        }
    }

    /** What one recording was given: per detector its name and its samples {time s, min, max, value}. */
    private static final class Recording {
        final long startMs = System.currentTimeMillis();
        final List<String> names = new ArrayList<>();
        final List<List<float[]>> series = new ArrayList<>();
    }

    /**
     * A logger's table: its detectors, the one dragged, its recording. It shows the background (set
     * by EngineMicroscope's WtkTable_set_bck) and takes the touches that EngineTable hands on.
     */
    private static final class Table implements EngineTable.Table {
        final long h;
        final List<Detector> detectors = new ArrayList<>();
        int current = -1;
        int dragged = -1;
        int lastX;
        int lastY;
        int density = 20;
        Recording recording;
        boolean recordingOn;

        Table(long h) {
            this.h = h;
        }

        /** The square under detector i in pixels of bck: a side of an eighth of its height. */
        Rect rect(int i, Bitmap bck) {
            Detector d = detectors.get(i);
            int side = Math.max(2, bck.getHeight() / 8);
            int cx = (int) (d.fx * bck.getWidth());
            int cy = (int) (d.fy * bck.getHeight());
            return new Rect(cx - side / 2, cy - side / 2, cx + side / 2, cy + side / 2);
        }

        /** The mean brightness (0..1) of the background under detector i; 0 without one. */
        double brightness(int i, Bitmap bck) {
            if (bck == null || bck.isRecycled()) {
                return 0;
            }
            Rect r = rect(i, bck);
            if (!r.intersect(0, 0, bck.getWidth(), bck.getHeight())) {
                return 0;
            }
            int[] pixels = new int[r.width() * r.height()];
            bck.getPixels(pixels, 0, r.width(), r.left, r.top, r.width(), r.height());
            long sum = 0;
            for (int p : pixels) {
                sum += ((p >> 16) & 0xff) + ((p >> 8) & 0xff) + (p & 0xff);
            }
            return sum / (3.0 * 255 * pixels.length);
        }

        /**
         * The background, scaled to the bitmap, with each detector's square outlined in its kind's
         * colour, the current one twice; false before there is a background.
         */
        @Override
        public synchronized boolean drawTo(Bitmap bitmap) {
            Bitmap bck = Engine.get(h, "bck", null);
            if (bck == null || bck.isRecycled()) {
                return false;
            }
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(bck, null, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), null);
            canvas.scale(bitmap.getWidth() / (float) bck.getWidth(), bitmap.getHeight() / (float) bck.getHeight());
            for (int i = 0; i < detectors.size(); i++) {
                Rect r = rect(i, bck);
                Paint paint = EngineTable.outline(COLORS[detectors.get(i).kind], 2);
                canvas.drawRect(r, paint);
                if (i == current) {
                    r.inset(-5, -5);
                    canvas.drawRect(r, paint);
                }
            }
            return true;
        }

        /** Selects the detector under the point (the newest first) and starts dragging it. */
        @Override
        public synchronized void mouseDown(int x, int y) {
            Bitmap bck = Engine.get(h, "bck", null);
            lastX = x;
            lastY = y;
            dragged = -1;
            for (int i = detectors.size() - 1; i >= 0 && bck != null; i--) {
                if (rect(i, bck).contains(x, y)) {
                    current = i;
                    dragged = i;
                    break;
                }
            }
        }

        @Override
        public synchronized void mouseMove(int x, int y) {
            Bitmap bck = Engine.get(h, "bck", null);
            if (dragged >= 0 && bck != null) {
                Detector d = detectors.get(dragged);
                d.fx = Math.max(0, Math.min(1, d.fx + (x - lastX) / (double) bck.getWidth()));
                d.fy = Math.max(0, Math.min(1, d.fy + (y - lastY) / (double) bck.getHeight()));
            }
            lastX = x;
            lastY = y;
        }

        @Override
        public synchronized void mouseUp(int x, int y) {
            mouseMove(x, y);
            dragged = -1;
        }
    }

    /** The last recording that was started: what log_dia_* show. */
    private static volatile Recording diagram;
    private static volatile int addedLines = 1;
    private static volatile int smooth;

    private static synchronized Table table(long h) {
        Table t = Engine.get(h, "table", null);
        if (t == null) {
            t = new Table(h);
            Engine.put(h, "table", t);
        }
        return t;
    }

    // WtkLogger: handles and detectors.

    /** Every key that the table natives put is put here, so that reads never meet a growing map. */
    public static long new_WtkLogger() {
        long h = Engine.create();
        for (String key : new String[] {"bck", "vw", "vh", "zoom", "panX", "panY"}) {
            Engine.put(h, key, null);
        }
        table(h);
        return h;
    }

    public static void delete_WtkLogger(long h) {
        Engine.delete(h);
    }

    public static long WtkLogger_SWIGUpcast(long h) {
        return h;
    }

    private static int newDetector(long h, int kind) {
        Table t = table(h);
        synchronized (t) {
            // Side by side from the middle of the frame, so that each can be touched.
            t.detectors.add(new Detector(kind, 0.5 + 0.125 * t.detectors.size()));
            t.current = t.detectors.size() - 1;
            return t.current;
        }
    }

    public static int WtkLogger_new_detector_digi(long h, WtkLogger self) {
        return newDetector(h, 0);
    }

    public static int WtkLogger_new_detector_analog(long h, WtkLogger self) {
        return newDetector(h, 1);
    }

    public static int WtkLogger_new_detector_thermo(long h, WtkLogger self) {
        return newDetector(h, 2);
    }

    public static int WtkLogger_get_detector_count(long h, WtkLogger self) {
        Table t = table(h);
        synchronized (t) {
            return t.detectors.size();
        }
    }

    public static int WtkLogger_get_current_detector(long h, WtkLogger self) {
        Table t = table(h);
        synchronized (t) {
            return t.current;
        }
    }

    public static void WtkLogger_delete_target(long h, WtkLogger self, int index) {
        Table t = table(h);
        synchronized (t) {
            if (index >= 0 && index < t.detectors.size()) {
                t.detectors.remove(index);
                t.current = t.detectors.size() - 1;
                t.dragged = -1;
            }
        }
    }

    public static void WtkLogger_clear_targets(long h, WtkLogger self) {
        Table t = table(h);
        synchronized (t) {
            t.detectors.clear();
            t.current = -1;
            t.dragged = -1;
        }
    }

    /** Sets the range of the current detector. */
    public static void WtkLogger_set_min(long h, WtkLogger self, double min) {
        Table t = table(h);
        synchronized (t) {
            if (t.current >= 0) {
                t.detectors.get(t.current).min = min;
            }
        }
    }

    public static void WtkLogger_set_max(long h, WtkLogger self, double max) {
        Table t = table(h);
        synchronized (t) {
            if (t.current >= 0) {
                t.detectors.get(t.current).max = max;
            }
        }
    }

    public static double WtkLogger_get_min(long h, WtkLogger self, int index) {
        Table t = table(h);
        synchronized (t) {
            return index >= 0 && index < t.detectors.size() ? t.detectors.get(index).min : 0;
        }
    }

    public static double WtkLogger_get_max(long h, WtkLogger self, int index) {
        Table t = table(h);
        synchronized (t) {
            return index >= 0 && index < t.detectors.size() ? t.detectors.get(index).max : 0;
        }
    }

    /** The brightness of the last frame under the detector, scaled to its min..max. */
    public static double WtkLogger_get_value(long h, WtkLogger self, int index) {
        Table t = table(h);
        synchronized (t) {
            if (index < 0 || index >= t.detectors.size()) {
                return 0;
            }
            Detector d = t.detectors.get(index);
            return d.min + (d.max - d.min) * t.brightness(index, Engine.get(h, "bck", null));
        }
    }

    // WtkLogger: recording and the live diagram.

    public static void WtkLogger_start_recording(long h, WtkLogger self) {
        Table t = table(h);
        synchronized (t) {
            Recording r = new Recording();
            for (int i = 0; i < t.detectors.size(); i++) {
                r.names.add(NAMES[t.detectors.get(i).kind] + " " + (i + 1));
                r.series.add(new ArrayList<>());
            }
            t.recording = r;
            t.recordingOn = true;
            diagram = r;
        }
    }

    public static void WtkLogger_stop_recording(long h, WtkLogger self) {
        Table t = table(h);
        synchronized (t) {
            t.recordingOn = false;
        }
    }

    /** One sample of a detector: its value and its range. */
    public static void WtkLogger_set_data(long h, WtkLogger self, int index, float value, float min, float max,
            boolean isBit) {
        Table t = table(h);
        synchronized (t) {
            if (!t.recordingOn || index < 0 || index >= t.recording.series.size()) {
                return;
            }
            synchronized (t.recording) {
                float time = (System.currentTimeMillis() - t.recording.startMs) / 1000f;
                t.recording.series.get(index).add(new float[]{time, min, max, value});
            }
        }
    }

    /** The number of samples the live diagram spans across its width. */
    public static void WtkLogger_set_dia_density(long h, WtkLogger self, int density) {
        Table t = table(h);
        synchronized (t) {
            t.density = Math.max(1, density);
        }
    }

    /** The live diagram: the last samples of the recording, density of them across the width. */
    public static void WtkLogger_dia_get(long h, WtkLogger self, Bitmap output) {
        Table t = table(h);
        Recording r;
        int density;
        synchronized (t) {
            r = t.recording;
            density = t.density;
        }
        Canvas canvas = new Canvas(output);
        canvas.drawColor(0xffffffff);
        if (r == null) {
            return;
        }
        synchronized (r) {
            for (int s = 0; s < r.series.size(); s++) {
                List<float[]> samples = r.series.get(s);
                int first = Math.max(0, samples.size() - 1 - density);
                float[] xs = new float[samples.size() - first];
                float[] ys = new float[xs.length];
                for (int i = 0; i < xs.length; i++) {
                    float[] sample = samples.get(first + i);
                    xs[i] = i * (output.getWidth() - 1f) / density;
                    ys[i] = y(sample[3], sample[1], sample[2], output.getHeight());
                }
                drawCurve(canvas, xs, ys, COLORS[s % COLORS.length]);
            }
        }
    }

    // log_dia_*: the diagram of the last recording.

    public static int log_dia_get_targets_count() {
        Recording r = diagram;
        return r == null ? 0 : r.series.size();
    }

    public static void log_dia_set_added_lines_count(int count) {
        addedLines = count;
    }

    public static void log_dia_set_smoothline(int level) {
        smooth = level;
    }

    /**
     * The whole recording across the bitmap, each value averaged with smooth samples on either
     * side, over added-lines grid lines.
     */
    public static void log_dia_redraw(Bitmap bmp) {
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(0xffffffff);
        Paint grid = new Paint();
        grid.setColor(0xffc0c0c0);
        for (int i = 1; i <= addedLines; i++) {
            float y = i * bmp.getHeight() / (addedLines + 1f);
            canvas.drawLine(0, y, bmp.getWidth(), y, grid);
        }
        Recording r = diagram;
        if (r == null) {
            return;
        }
        int radius = smooth;
        synchronized (r) {
            for (int s = 0; s < r.series.size(); s++) {
                List<float[]> samples = r.series.get(s);
                float[] xs = new float[samples.size()];
                float[] ys = new float[xs.length];
                for (int i = 0; i < xs.length; i++) {
                    float sum = 0;
                    int from = Math.max(0, i - radius);
                    int to = Math.min(xs.length - 1, i + radius);
                    for (int j = from; j <= to; j++) {
                        sum += samples.get(j)[3];
                    }
                    float[] sample = samples.get(i);
                    xs[i] = xs.length < 2 ? 0 : i * (bmp.getWidth() - 1f) / (xs.length - 1);
                    ys[i] = y(sum / (to - from + 1), sample[1], sample[2], bmp.getHeight());
                }
                drawCurve(canvas, xs, ys, COLORS[s % COLORS.length]);
            }
        }
    }

    /** The number of rows of the CSV of the last recording. */
    public static int log_dia_init_csv() {
        Recording r = diagram;
        int rows = 0;
        if (r != null) {
            synchronized (r) {
                for (List<float[]> samples : r.series) {
                    rows = Math.max(rows, samples.size());
                }
            }
        }
        return rows;
    }

    /** The last recording as CSV: the time of each sample and the value of each detector. */
    public static String log_dia_get_csv2() {
        Recording r = diagram;
        if (r == null) {
            return null;
        }
        StringBuilder csv = new StringBuilder("time (s)");
        synchronized (r) {
            for (String name : r.names) {
                csv.append(',').append(name);
            }
            csv.append('\n');
            for (int row = 0, rows = log_dia_init_csv(); row < rows; row++) {
                float[] first = null;
                StringBuilder cells = new StringBuilder();
                for (List<float[]> samples : r.series) {
                    cells.append(',');
                    if (row < samples.size()) {
                        first = first == null ? samples.get(row) : first;
                        cells.append(String.format(Locale.ROOT, "%.3f", samples.get(row)[3]));
                    }
                }
                csv.append(String.format(Locale.ROOT, "%.3f", first[0])).append(cells).append('\n');
            }
        }
        return csv.toString();
    }

    private static float y(float value, float min, float max, int height) {
        float level = max == min ? 0.5f : (value - min) / (max - min);
        return (height - 1) * (1 - Math.max(0, Math.min(1, level)));
    }

    /** A polyline through the points, with a dot at each. */
    private static void drawCurve(Canvas canvas, float[] xs, float[] ys, int color) {
        Paint paint = new Paint();
        paint.setAntiAlias(false);
        paint.setColor(color);
        paint.setStrokeWidth(3);
        for (int i = 0; i < xs.length; i++) {
            canvas.drawCircle(xs[i], ys[i], 3, paint);
            if (i > 0) {
                canvas.drawLine(xs[i - 1], ys[i - 1], xs[i], ys[i], paint);
            }
        }
    }
}
