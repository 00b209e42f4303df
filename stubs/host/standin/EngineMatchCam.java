package standin;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.dorvatra.nat.CallbackVoid;
import com.dorvatra.nat.MatchCam;
import com.dorvatra.nat.MatchCamCurve;
import com.dorvatra.nat.MatchCamDirectionMode;
import com.dorvatra.nat.MatchCamEditor;
import com.dorvatra.nat.MatchCamHighScoreItem;
import com.dorvatra.nat.MatchCamHighScores;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the engine's graph challenge (part of the wrJNI shadow): curves in the plain .mch
 * text format with their high scores, the curve editor, and the game, which tracks the light object
 * in the camera frames, calibrates its movement area, scores a run against the curve and draws it
 * on the diagram, with the history's runs while the history is shown.
 */
public final class EngineMatchCam {
    /** Share of the frame that the movement area must span for a calibration to end. */
    private static final double MIN_RANGE = 0.1;
    /** Calibration lasts this long, in seconds of frames at the recording rate. */
    private static final double CALIBRATION_SEC = 1;
    /** The colours of the history's runs on the diagram, the newest first; as many as the app lists. */
    private static final int[] HISTORY_COLORS = {Color.rgb(230, 140, 0), Color.rgb(40, 160, 60),
            Color.rgb(170, 50, 170), Color.rgb(0, 160, 170), Color.rgb(120, 80, 40)};

    private EngineMatchCam() {
    }

    /** A player's score. */
    static final class Score {
        final String name;
        final int score;

        Score(String name, int score) {
            this.name = name;
            this.score = score;
        }
    }

    /** A curve: values 0..1 evenly spread over its duration, with the high scores played on it. */
    static final class Curve {
        double smooth;
        double duration = 10;
        final List<Double> items = new ArrayList<>();
        final List<Score> scores = new ArrayList<>();

        /** The value at t (0..1 of the duration), straight between the items. */
        double at(double t) {
            double pos = Math.max(0, Math.min(1, t)) * (items.size() - 1);
            int i = Math.min((int) pos, items.size() - 2);
            return items.get(i) + (items.get(i + 1) - items.get(i)) * (pos - i);
        }

        boolean load(String path) {
            Curve read = new Curve();
            read.duration = 0;
            try {
                for (String line : Files.readAllLines(new File(path).toPath(), StandardCharsets.UTF_8)) {
                    int eq = line.indexOf('=');
                    String key = eq < 0 ? line.trim() : line.substring(0, eq).trim();
                    String value = eq < 0 ? "" : line.substring(eq + 1).trim();
                    if (key.equals("smooth")) {
                        read.smooth = Double.parseDouble(value);
                    } else if (key.equals("duration")) {
                        read.duration = Double.parseDouble(value);
                    } else if (key.equals("items")) {
                        for (String item : value.split("\\s+")) {
                            read.items.add(Double.parseDouble(item));
                        }
                    } else if (key.equals("score")) {
                        String[] parts = value.split(" ", 2);
                        read.addScore(new Score(parts.length > 1 ? parts[1] : "", Integer.parseInt(parts[0])));
                    } else if (!key.isEmpty()) {
                        return false;
                    }
                }
            } catch (IOException | RuntimeException e) {
                return false;
            }
            if (read.items.size() < 2 || read.duration <= 0) {
                return false;
            }
            smooth = read.smooth;
            duration = read.duration;
            items.clear();
            items.addAll(read.items);
            scores.clear();
            scores.addAll(read.scores);
            return true;
        }

        void save(String path) {
            StringBuilder text = new StringBuilder();
            text.append(String.format(Locale.ROOT, "smooth=%s\nduration=%s\nitems=", number(smooth), number(duration)));
            for (int i = 0; i < items.size(); i++) {
                text.append(i == 0 ? "" : " ").append(String.format(Locale.ROOT, "%.3f", items.get(i)));
            }
            text.append('\n');
            for (Score s : scores) {
                text.append("score=").append(s.score).append(' ').append(s.name).append('\n');
            }
            try {
                Files.write(new File(path).toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        private static String number(double value) {
            return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
        }

        void addScore(Score score) {
            int at = 0;
            while (at < scores.size() && scores.get(at).score >= score.score) {
                at++;
            }
            scores.add(at, score);
        }

        boolean deleteScore(String name, int score) {
            for (int i = 0; i < scores.size(); i++) {
                if (scores.get(i).score == score && scores.get(i).name.equals(name)) {
                    scores.remove(i);
                    return true;
                }
            }
            return false;
        }

        /** The curve as a line over the bitmap, with a margin; the points as dots where dots > 0. */
        void draw(Canvas canvas, int width, int height, float dots, int color) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(color);
            paint.setStrokeWidth(Math.max(2, width / 80f));
            for (int i = 0; i < items.size(); i++) {
                float x = pointX(i, width);
                float y = pointY(items.get(i), height);
                if (i > 0) {
                    canvas.drawLine(pointX(i - 1, width), pointY(items.get(i - 1), height), x, y, paint);
                }
                if (dots > 0) {
                    canvas.drawCircle(x, y, dots, paint);
                }
            }
        }

        float pointX(int i, int width) {
            float margin = width / 10f;
            return margin + i * (width - 2 * margin) / Math.max(1, items.size() - 1);
        }

        static float pointY(double value, int height) {
            float margin = height / 10f;
            return (float) (margin + (1 - value) * (height - 2 * margin));
        }
    }

    static Curve curve(long h) {
        return Engine.get(h, "curve", null);
    }

    // MatchCamCurve

    public static long new_MatchCamCurve() {
        long h = Engine.create();
        Engine.put(h, "curve", new Curve());
        return h;
    }

    public static void delete_MatchCamCurve(long h) {
        Engine.delete(h);
    }

    public static boolean MatchCamCurve_load_from_file(long h, MatchCamCurve self, String path) {
        return curve(h).load(path);
    }

    public static void MatchCamCurve_save(long h, MatchCamCurve self, String path) {
        curve(h).save(path);
    }

    public static double MatchCamCurve_smooth(long h, MatchCamCurve self) {
        return curve(h).smooth;
    }

    public static void MatchCamCurve_set_smooth(long h, MatchCamCurve self, double value) {
        curve(h).smooth = value;
    }

    public static double MatchCamCurve_duration_sec(long h, MatchCamCurve self) {
        return curve(h).duration;
    }

    public static void MatchCamCurve_set_duration_sec(long h, MatchCamCurve self, double value) {
        curve(h).duration = value;
    }

    /** One point more at the end, at the height of the last one (the middle for an empty curve). */
    public static void MatchCamCurve_inc_count(long h, MatchCamCurve self) {
        List<Double> items = curve(h).items;
        items.add(items.isEmpty() ? 0.5 : items.get(items.size() - 1));
    }

    /** One point less at the end; a curve keeps two. */
    public static void MatchCamCurve_dec_count(long h, MatchCamCurve self) {
        List<Double> items = curve(h).items;
        if (items.size() > 2) {
            items.remove(items.size() - 1);
        }
    }

    public static void MatchCamCurve_draw_thumbnail(long h, MatchCamCurve self, Bitmap bitmap) {
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        curve(h).draw(canvas, bitmap.getWidth(), bitmap.getHeight(), 0, Color.rgb(30, 60, 160));
    }

    // MatchCamEditor: a table that draws the curve with its points; a point is dragged up and down.

    static final class Editor implements EngineTable.Table {
        Curve curve;
        int width;
        int height;
        int dragged = -1;

        @Override
        public boolean drawTo(Bitmap bitmap) {
            width = bitmap.getWidth();
            height = bitmap.getHeight();
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            if (curve != null) {
                curve.draw(canvas, width, height, Math.max(3, width / 50f), Color.rgb(30, 60, 160));
            }
            return true;
        }

        @Override
        public void mouseDown(int x, int y) {
            dragged = -1;
            double nearest = Math.max(8, width / 25.0);
            for (int i = 0; curve != null && width > 0 && i < curve.items.size(); i++) {
                double d = Math.hypot(x - curve.pointX(i, width), y - Curve.pointY(curve.items.get(i), height));
                if (d <= nearest) {
                    nearest = d;
                    dragged = i;
                }
            }
        }

        @Override
        public void mouseMove(int x, int y) {
            if (dragged >= 0 && dragged < curve.items.size()) {
                float margin = height / 10f;
                curve.items.set(dragged, Math.max(0.0, Math.min(1.0, 1 - (y - margin) / (double) (height - 2 * margin))));
            }
        }

        @Override
        public void mouseUp(int x, int y) {
            mouseMove(x, y);
            dragged = -1;
        }
    }

    public static long new_MatchCamEditor() {
        long h = Engine.create();
        Engine.put(h, "table", new Editor());
        return h;
    }

    public static long MatchCamEditor_SWIGUpcast(long h) {
        return h;
    }

    public static void delete_MatchCamEditor(long h) {
        Engine.delete(h);
    }

    public static void MatchCamEditor_set_curve(long h, MatchCamEditor self, long curveHandle, MatchCamCurve curve) {
        Editor editor = Engine.get(h, "table", null);
        editor.curve = curveHandle == 0 ? null : curve(curveHandle);
    }

    // MatchCamHighScores and their items: copies of the scores at the time they were asked for.

    static long scoreList(List<Score> scores) {
        long h = Engine.create();
        long[] items = new long[scores.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = Engine.create();
            Engine.put(items[i], "score", scores.get(i));
        }
        Engine.put(h, "items", items);
        return h;
    }

    public static void delete_MatchCamHighScores(long h) {
        for (long item : Engine.get(h, "items", new long[0])) {
            Engine.delete(item);
        }
        Engine.delete(h);
    }

    public static long MatchCamHighScores_size(long h, MatchCamHighScores self) {
        return Engine.get(h, "items", new long[0]).length;
    }

    public static boolean MatchCamHighScores_isEmpty(long h, MatchCamHighScores self) {
        return MatchCamHighScores_size(h, self) == 0;
    }

    public static long MatchCamHighScores_get(long h, MatchCamHighScores self, int i) {
        return Engine.get(h, "items", new long[0])[i];
    }

    public static String MatchCamHighScoreItem_name_get(long h, MatchCamHighScoreItem self) {
        return Engine.<Score>get(h, "score", null).name;
    }

    public static int MatchCamHighScoreItem_score_get(long h, MatchCamHighScoreItem self) {
        return Engine.<Score>get(h, "score", null).score;
    }

    // MatchCam: the game.

    static final class Game {
        int direction = MatchCamDirectionMode.MATCHCAM_DIRECTION_Z.swigValue();
        double fps = 15;
        String userName = "";
        CallbackVoid rangeWarning;
        CallbackVoid calibrationEnded;
        Curve target;
        String targetPath = "";
        final List<Score> history = new ArrayList<>();
        /** The run of each history score. */
        final List<List<Double>> historyRuns = new ArrayList<>();
        boolean showHistory;
        /** The tracked position along the direction in the last frame, NaN where nothing was seen. */
        double position = Double.NaN;
        boolean calibrating;
        int calibrationFrames;
        double low;
        double high;
        /** The movement area; the whole frame until a calibration ends. */
        double rangeLow = 0;
        double rangeHigh = 1;
        boolean recording;
        final List<Double> run = new ArrayList<>();

        /** Where the light object is along the direction, from its light pixels' moments. */
        void track(Bitmap frame) {
            int width = frame.getWidth();
            int height = frame.getHeight();
            int[] pixels = new int[width * height];
            frame.getPixels(pixels, 0, width, 0, 0, width, height);
            double n = 0, sx = 0, sy = 0, sxx = 0, syy = 0, sxy = 0;
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int c = pixels[y * width + x];
                    if (Color.red(c) + Color.green(c) + Color.blue(c) > 3 * 128) {
                        n++;
                        sx += x;
                        sy += y;
                        sxx += (double) x * x;
                        syy += (double) y * y;
                        sxy += (double) x * y;
                    }
                }
            }
            if (n < 4) {
                position = Double.NaN;
                return;
            }
            double cx = sx / n;
            double cy = sy / n;
            switch (MatchCamDirectionMode.swigToEnum(direction)) {
                case MATCHCAM_DIRECTION_X:
                    position = cx / width;
                    break;
                case MATCHCAM_DIRECTION_Y:
                    position = 1 - cy / height;
                    break;
                case MATCHCAM_DIRECTION_Z:
                    position = Math.sqrt(n) / Math.min(width, height);
                    break;
                default:
                    double angle = 0.5 * Math.atan2(2 * (sxy / n - cx * cy), sxx / n - cx * cx - (syy / n - cy * cy));
                    position = angle / Math.PI + 0.5;
                    break;
            }
        }

        /** The frame's part in a calibration or a run; returns the callback that is due. */
        synchronized CallbackVoid analyze(Bitmap frame) {
            track(frame);
            if (calibrating) {
                if (!Double.isNaN(position)) {
                    low = Math.min(low, position);
                    high = Math.max(high, position);
                }
                if (++calibrationFrames >= Math.round(CALIBRATION_SEC * fps)) {
                    calibrating = false;
                    if (high - low < MIN_RANGE) {
                        return rangeWarning;
                    }
                    rangeLow = low;
                    rangeHigh = high;
                    return calibrationEnded;
                }
            }
            if (recording) {
                run.add(Double.isNaN(position) ? Double.NaN
                        : Math.max(0, Math.min(1, (position - rangeLow) / (rangeHigh - rangeLow))));
                if (run.size() >= Math.round(target.duration * fps)) {
                    recording = false;
                    Score score = new Score(userName, score());
                    history.add(0, score);
                    historyRuns.add(0, new ArrayList<>(run));
                    target.addScore(score);
                    if (!targetPath.isEmpty()) {
                        target.save(targetPath);
                    }
                }
            }
            return null;
        }

        /** 100 less the mean distance of the run from the curve, in percent of the movement area. */
        int score() {
            double deviation = 0;
            for (int i = 0; i < run.size(); i++) {
                double p = run.get(i);
                deviation += Double.isNaN(p) ? 1 : Math.abs(p - target.at(i / (double) Math.max(1, run.size() - 1)));
            }
            return (int) Math.round(Math.max(0, 100 * (1 - deviation / run.size())));
        }

        synchronized void draw(Bitmap diagram) {
            int width = diagram.getWidth();
            int height = diagram.getHeight();
            Canvas canvas = new Canvas(diagram);
            canvas.drawColor(Color.WHITE);
            if (target == null) {
                return;
            }
            target.draw(canvas, width, height, 0, Color.rgb(30, 60, 160));
            for (int i = 0; showHistory && i < Math.min(HISTORY_COLORS.length, historyRuns.size()); i++) {
                drawRun(canvas, historyRuns.get(i), historyRuns.get(i).size(), width, height, HISTORY_COLORS[i]);
            }
            drawRun(canvas, run, Math.round(target.duration * fps), width, height, Color.rgb(200, 40, 40));
        }

        /** A run of that many samples as a line over the curve's span, with gaps where nothing was seen. */
        void drawRun(Canvas canvas, List<Double> values, long samples, int width, int height, int color) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(color);
            paint.setStrokeWidth(Math.max(2, width / 120f));
            samples = Math.max(2, samples);
            float margin = width / 10f;
            for (int i = 1; i < values.size(); i++) {
                if (!Double.isNaN(values.get(i - 1)) && !Double.isNaN(values.get(i))) {
                    canvas.drawLine(margin + (i - 1) * (width - 2 * margin) / (samples - 1),
                            Curve.pointY(values.get(i - 1), height),
                            margin + i * (width - 2 * margin) / (samples - 1), Curve.pointY(values.get(i), height), paint);
                }
            }
        }
    }

    static Game game(long h) {
        return Engine.get(h, "game", null);
    }

    public static long new_MatchCam() {
        long h = Engine.create();
        Engine.put(h, "game", new Game());
        return h;
    }

    public static void delete_MatchCam(long h) {
        Engine.delete(h);
    }

    public static void MatchCam_set_direction_mode(long h, MatchCam self, int mode) {
        Game g = game(h);
        synchronized (g) {
            // The movement area was calibrated along the old direction.
            g.direction = mode;
            g.rangeLow = 0;
            g.rangeHigh = 1;
        }
    }

    public static void MatchCam_set_recording_fps(long h, MatchCam self, double value) {
        game(h).fps = value;
    }

    public static void MatchCam_set_user_name(long h, MatchCam self, String name) {
        game(h).userName = name;
    }

    public static void MatchCam_set_auto_range_size_warning(long h, MatchCam self, long event, CallbackVoid callback) {
        game(h).rangeWarning = callback;
    }

    public static void MatchCam_set_calibration_ended(long h, MatchCam self, long event, CallbackVoid callback) {
        game(h).calibrationEnded = callback;
    }

    public static boolean MatchCam_load_target_curve_from_dummy(long h, MatchCam self) {
        Curve dummy = new Curve();
        for (double v : new double[]{0.5, 0.8, 0.5, 0.2, 0.5}) {
            dummy.items.add(v);
        }
        Game g = game(h);
        synchronized (g) {
            g.target = dummy;
            g.targetPath = "";
        }
        return true;
    }

    public static boolean MatchCam_load_target_curve_from_file(long h, MatchCam self, String path) {
        Curve curve = new Curve();
        if (!curve.load(path)) {
            return false;
        }
        Game g = game(h);
        synchronized (g) {
            g.target = curve;
            g.targetPath = path;
            g.run.clear();
        }
        return true;
    }

    public static void MatchCam_analyze_camera_image(long h, MatchCam self, Bitmap image) {
        CallbackVoid due = game(h).analyze(image);
        if (due != null) {
            due.run();
        }
    }

    public static void MatchCam_draw_diagram(long h, MatchCam self, Bitmap diagram) {
        game(h).draw(diagram);
    }

    public static void MatchCam_set_show_history(long h, MatchCam self, boolean value) {
        Game g = game(h);
        synchronized (g) {
            g.showHistory = value;
        }
    }

    /** Starts the calibration of the movement area, if an object is seen to calibrate on. */
    public static boolean MatchCam_auto_range_size(long h, MatchCam self) {
        Game g = game(h);
        synchronized (g) {
            if (Double.isNaN(g.position)) {
                return false;
            }
            g.calibrating = true;
            g.calibrationFrames = 0;
            g.low = Double.MAX_VALUE;
            g.high = -Double.MAX_VALUE;
            return true;
        }
    }

    public static boolean MatchCam_can_start_recording(long h, MatchCam self) {
        Game g = game(h);
        synchronized (g) {
            return !g.recording && !g.calibrating && g.target != null;
        }
    }

    public static void MatchCam_start_recording(long h, MatchCam self) {
        Game g = game(h);
        synchronized (g) {
            g.run.clear();
            g.recording = true;
        }
    }

    public static boolean MatchCam_is_recording(long h, MatchCam self) {
        return game(h).recording;
    }

    /** Ends a calibration and a run; a run that the user stopped is dropped. */
    public static void MatchCam_stop_recording_and_calibrating__SWIG_0(long h, MatchCam self, boolean normal) {
        Game g = game(h);
        synchronized (g) {
            if (g.recording) {
                g.run.clear();
            }
            g.recording = false;
            g.calibrating = false;
        }
    }

    public static long MatchCam_highscores(long h, MatchCam self) {
        Game g = game(h);
        synchronized (g) {
            return scoreList(g.target == null ? new ArrayList<>() : g.target.scores);
        }
    }

    public static long MatchCam_history(long h, MatchCam self) {
        Game g = game(h);
        synchronized (g) {
            return scoreList(g.history);
        }
    }

    /** Deletes a score of the curve file at path (the app passes the player's name second). */
    public static void MatchCam_delete_score__SWIG_0(long h, MatchCam self, String path, String name, int score) {
        Game g = game(h);
        synchronized (g) {
            Curve curve = path.equals(g.targetPath) ? g.target : new Curve();
            if ((curve == g.target || curve.load(path)) && curve.deleteScore(name, score)) {
                curve.save(path);
            }
        }
    }
}
