package standin;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.dorvatra.nat.CallbackCreatedMeasurement;
import com.dorvatra.nat.CallbackInt;
import com.dorvatra.nat.WtkMicroscope;
import com.dorvatra.nat.WtkTable;
import com.dorvatra.nat.wm;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the native engine (part of the wrJNI shadow, see ShadowWrJNI): the microscope's
 * table (background, zoom and pan, touches), its measurements (distance, area, angle), drawn as
 * lines over the picture, and their callbacks, its size calibration and the picture's auto-crop box.
 */
public final class EngineMicroscope {
    private static final int MDT_MOVE = 0;
    private static final int MDT_LINE = 1;
    private static final int MDT_ANGLE = 2;
    private static final int MDT_AREA = 3;
    private static final int MDT_CALIB = 4;

    // WtkMicroscope handles.

    /** Every key is put here, so that the draw thread's reads never meet a growing map. */
    public static long new_WtkMicroscope() {
        long h = Engine.create();
        for (String key : new String[] {"bck", "vw", "vh", "panX", "panY", "drawType", "drawTypeBefore",
                "points", "last", "reference", "created", "deleted"}) {
            Engine.put(h, key, null);
        }
        // The measurements' lines, read by the draw thread while touches add and remove them.
        Engine.put(h, "items", new CopyOnWriteArrayList<double[][]>());
        Engine.put(h, "zoom", 1.0);
        Engine.put(h, "calib", 1.0);
        Engine.put(h, "unit", "px");
        Engine.put(h, "table", new EngineTable.Table() {
            @Override public boolean drawTo(Bitmap bitmap) { return EngineMicroscope.drawTo(h, bitmap); }
            @Override public void mouseDown(int x, int y) { EngineMicroscope.mouseDown(h, x, y); }
            @Override public void mouseMove(int x, int y) { EngineMicroscope.mouseMove(h, x, y); }
            @Override public void mouseUp(int x, int y) { EngineMicroscope.mouseUp(h, x, y); }
        });
        return h;
    }

    public static void delete_WtkMicroscope(long h) { Engine.delete(h); }
    public static long WtkMicroscope_SWIGUpcast(long h) { return h; }

    // WtkTable: a plain background shown at a zoom (1 shows it whole) from a pan offset.

    public static void WtkTable_set_bck(long h, WtkTable self, Bitmap bck) {
        Engine.put(h, "bck", bck);
    }

    public static void WtkTable_set_visible_size(long h, WtkTable self, int width, int height) {
        Engine.put(h, "vw", width);
        Engine.put(h, "vh", height);
    }

    public static int WtkTable_id(long h, WtkTable self) {
        return (int) h;
    }

    public static void WtkTable_max_zoom(long h, WtkTable self) {
        Engine.put(h, "zoom", 1.0);
        Engine.put(h, "panX", 0.0);
        Engine.put(h, "panY", 0.0);
    }

    public static void WtkTable_zoom(long h, WtkTable self, double zoom) {
        Engine.put(h, "zoom", Math.max(1.0, zoom));
        pan(h, 0, 0);
    }

    public static double WtkTable_get_zoom(long h, WtkTable self) {
        return Engine.get(h, "zoom", 1.0);
    }

    /** Draws the part of the background in view, scaled to the bitmap, and the measurements on it. */
    static boolean drawTo(long h, Bitmap bmp) {
        Bitmap bck = Engine.get(h, "bck", null);
        if (bck == null || bck.isRecycled() || bmp == null || bmp.isRecycled()) {
            return false;
        }
        Engine.put(h, "vw", bmp.getWidth());
        Engine.put(h, "vh", bmp.getHeight());
        double zoom = Engine.get(h, "zoom", 1.0);
        int left = (int) Math.round(Engine.get(h, "panX", 0.0));
        int top = (int) Math.round(Engine.get(h, "panY", 0.0));
        Rect src = new Rect(left, top, left + (int) Math.round(bck.getWidth() / zoom),
                top + (int) Math.round(bck.getHeight() / zoom));
        Canvas canvas = new Canvas(bmp);
        canvas.drawBitmap(bck, src, new Rect(0, 0, bmp.getWidth(), bmp.getHeight()), null);
        drawMeasurements(h, canvas, src);
        return true;
    }

    /** Each measurement's lines, from src of the background onto the whole canvas. */
    private static void drawMeasurements(long h, Canvas canvas, Rect src) {
        Matrix matrix = new Matrix();
        matrix.setRectToRect(new RectF(src), new RectF(0, 0, canvas.getWidth(), canvas.getHeight()),
                Matrix.ScaleToFit.FILL);
        Paint paint = EngineTable.outline(0xff2060ff, 2);
        for (double[][] lines : items(h)) {
            Path path = new Path();
            path.moveTo((float) lines[0][0], (float) lines[0][1]);
            for (int i = 1; i < lines.length; i++) {
                path.lineTo((float) lines[i][0], (float) lines[i][1]);
            }
            path.transform(matrix);
            canvas.drawPath(path, paint);
        }
    }

    /** A touch at x,y of the view, as a point of the background: {x, y}. */
    private static double[] toImage(long h, int x, int y) {
        Bitmap bck = Engine.get(h, "bck", null);
        double zoom = Engine.get(h, "zoom", 1.0);
        int vw = Engine.get(h, "vw", 0);
        int vh = Engine.get(h, "vh", 0);
        double sx = bck == null || vw == 0 ? 1.0 : bck.getWidth() / zoom / vw;
        double sy = bck == null || vh == 0 ? 1.0 : bck.getHeight() / zoom / vh;
        return new double[] {Engine.get(h, "panX", 0.0) + x * sx, Engine.get(h, "panY", 0.0) + y * sy};
    }

    /** Moves the view by dx,dy background pixels, kept within the background. */
    private static void pan(long h, double dx, double dy) {
        Bitmap bck = Engine.get(h, "bck", null);
        double zoom = Engine.get(h, "zoom", 1.0);
        double maxX = bck == null ? 0 : bck.getWidth() - bck.getWidth() / zoom;
        double maxY = bck == null ? 0 : bck.getHeight() - bck.getHeight() / zoom;
        Engine.put(h, "panX", Math.max(0, Math.min(maxX, Engine.get(h, "panX", 0.0) + dx)));
        Engine.put(h, "panY", Math.max(0, Math.min(maxY, Engine.get(h, "panY", 0.0) + dy)));
    }

    // Touches: a gesture's points in background pixels; in move mode a drag pans the view.

    static void mouseDown(long h, int x, int y) {
        List<double[]> points = new ArrayList<>();
        points.add(toImage(h, x, y));
        Engine.put(h, "points", points);
        Engine.put(h, "last", new int[] {x, y});
    }

    static void mouseMove(long h, int x, int y) {
        List<double[]> points = Engine.get(h, "points", null);
        int[] last = Engine.get(h, "last", null);
        if (points == null || last == null) {
            return;
        }
        if (Engine.get(h, "drawType", MDT_MOVE) == MDT_MOVE) {
            double[] from = toImage(h, last[0], last[1]);
            double[] to = toImage(h, x, y);
            pan(h, from[0] - to[0], from[1] - to[1]);
        } else {
            points.add(toImage(h, x, y));
        }
        Engine.put(h, "last", new int[] {x, y});
    }

    static void mouseUp(long h, int x, int y) {
        mouseMove(h, x, y);
        List<double[]> points = Engine.get(h, "points", null);
        Engine.put(h, "points", null);
        Engine.put(h, "last", null);
        if (points == null) {
            return;
        }
        int type = Engine.get(h, "drawType", MDT_MOVE);
        if (type == MDT_CALIB) {
            Engine.put(h, "reference", length(points));
        } else if (type != MDT_MOVE) {
            measure(h, type, points);
        }
    }

    /**
     * A gesture's measurement in the calibrated unit and its lines: a distance between its ends, the
     * area that its path encloses, or the angle at the point of its path farthest from the line
     * between its ends. A gesture that has no such size makes none.
     */
    private static void measure(long h, int type, List<double[]> points) {
        double calib = Engine.get(h, "calib", 1.0);
        String unit = Engine.get(h, "unit", "px");
        String value;
        double[][] lines = {points.get(0), points.get(points.size() - 1)};
        if (type == MDT_LINE) {
            double length = length(points);
            if (length == 0) {
                return;
            }
            value = String.format(Locale.US, "%.2f %s", length * calib, unit);
        } else if (type == MDT_AREA) {
            double twice = 0;
            for (int i = 0; i < points.size(); i++) {
                double[] a = points.get(i);
                double[] b = points.get((i + 1) % points.size());
                twice += a[0] * b[1] - b[0] * a[1];
            }
            if (twice == 0) {
                return;
            }
            value = String.format(Locale.US, "%.2f %s\u00b2", Math.abs(twice) / 2 * calib * calib, unit);
            points.add(points.get(0));
            lines = points.toArray(new double[0][]);
        } else if (type == MDT_ANGLE) {
            double[] a = points.get(0);
            double[] c = points.get(points.size() - 1);
            double[] vertex = a;
            double farthest = 0;
            for (double[] p : points) {
                double d = Math.abs((c[0] - a[0]) * (a[1] - p[1]) - (a[0] - p[0]) * (c[1] - a[1]));
                if (d > farthest) {
                    farthest = d;
                    vertex = p;
                }
            }
            if (farthest == 0) {
                return;
            }
            double angle = Math.abs(Math.atan2(a[1] - vertex[1], a[0] - vertex[0])
                    - Math.atan2(c[1] - vertex[1], c[0] - vertex[0]));
            value = String.format(Locale.US, "%.1f\u00b0", Math.toDegrees(Math.min(angle, 2 * Math.PI - angle)));
            lines = new double[][] {a, vertex, c};
        } else {
            return;
        }
        List<double[][]> items = items(h);
        items.add(lines);
        CallbackCreatedMeasurement created = Engine.director(Engine.get(h, "created", 0L));
        if (created != null) {
            created.run(items.size() - 1, value);
        }
    }

    private static List<double[][]> items(long h) {
        return Engine.get(h, "items", null);
    }

    private static double length(List<double[]> points) {
        double[] a = points.get(0);
        double[] b = points.get(points.size() - 1);
        return Math.hypot(b[0] - a[0], b[1] - a[1]);
    }

    public static void WtkMicroscope_SetDrawType(long h, WtkMicroscope self, int type) {
        Engine.put(h, "drawType", type);
    }

    public static void WtkMicroscope_drawType_set(long h, WtkMicroscope self, int type) {
        Engine.put(h, "drawType", type);
    }

    public static int WtkMicroscope_drawType_get(long h, WtkMicroscope self) {
        return Engine.get(h, "drawType", MDT_MOVE);
    }

    // Measurements: their lines by index; Undo removes the last and tells the deleted callback.

    public static void WtkMicroscope_add_cb_mesaurementCreated(long h, WtkMicroscope self, long cb,
            CallbackCreatedMeasurement f) {
        Engine.put(h, "created", cb);
    }

    public static void WtkMicroscope_add_cb_measurementDeleted(long h, WtkMicroscope self, long cb, CallbackInt f) {
        Engine.put(h, "deleted", cb);
    }

    public static void WtkMicroscope_Undo(long h, WtkMicroscope self) {
        List<double[][]> items = items(h);
        if (items.isEmpty()) {
            return;
        }
        items.remove(items.size() - 1);
        CallbackInt deleted = Engine.director(Engine.get(h, "deleted", 0L));
        if (deleted != null) {
            deleted.run(items.size());
        }
    }

    /** A row deleted by the app: it already knows, so no callback. */
    public static void WtkMicroscope_deleteMeasurementItem(long h, WtkMicroscope self, int index) {
        List<double[][]> items = items(h);
        if (index >= 0 && index < items.size()) {
            items.remove(index);
        }
    }

    /** Forgets the measurements and a gesture under way; the calibration stays. */
    public static void WtkMicroscope_ResetVariable(long h, WtkMicroscope self) {
        items(h).clear();
        Engine.put(h, "points", null);
        Engine.put(h, "last", null);
    }

    /** The whole background, scaled to the bitmap, and the measurements on it. */
    public static void WtkMicroscope_getImageMeasurementsTemplate(long h, WtkMicroscope self, Bitmap otpt) {
        Bitmap bck = Engine.get(h, "bck", null);
        if (bck != null && !bck.isRecycled()) {
            Canvas canvas = new Canvas(otpt);
            Rect whole = new Rect(0, 0, bck.getWidth(), bck.getHeight());
            canvas.drawBitmap(bck, whole, new Rect(0, 0, otpt.getWidth(), otpt.getHeight()), null);
            drawMeasurements(h, canvas, whole);
        }
    }

    /**
     * The box of the picture within its plain border: the pixels that differ from the top-left
     * corner's (by more than a JPEG's noise). As the app reads it: top, left, bottom and right
     * (exclusive); the whole picture where nothing differs.
     */
    public static int get_autoCropSize(Bitmap b, int[] top, int[] left, int[] bottom, int[] right) {
        int width = b.getWidth();
        int height = b.getHeight();
        int[] pixels = new int[width * height];
        b.getPixels(pixels, 0, width, 0, 0, width, height);
        int x0 = width;
        int y0 = height;
        int x1 = 0;
        int y1 = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (differs(pixels[y * width + x], pixels[0])) {
                    x0 = Math.min(x0, x);
                    y0 = Math.min(y0, y);
                    x1 = Math.max(x1, x + 1);
                    y1 = Math.max(y1, y + 1);
                }
            }
        }
        if (x1 == 0) {
            x0 = 0;
            y0 = 0;
            x1 = width;
            y1 = height;
        }
        top[0] = y0;
        left[0] = x0;
        bottom[0] = y1;
        right[0] = x1;
        return 0;
    }

    private static boolean differs(int a, int b) {
        for (int shift = 0; shift < 24; shift += 8) {
            if (Math.abs(((a >> shift) & 0xff) - ((b >> shift) & 0xff)) > 24) {
                return true;
            }
        }
        return false;
    }

    // Calibration: a reference drawn between CalibrateStart and CalibrateFinish and its typed
    // length give the unit per background pixel, read by get_double with MIC_GET_CALIB_VALUE on
    // the table's id.

    public static void WtkMicroscope_CalibrateStart(long h, WtkMicroscope self) {
        Engine.put(h, "drawTypeBefore", Engine.get(h, "drawType", MDT_MOVE));
        Engine.put(h, "drawType", MDT_CALIB);
        Engine.put(h, "reference", 0.0);
    }

    public static void WtkMicroscope_CalibrateFinish(long h, WtkMicroscope self) {
        Engine.put(h, "drawType", Engine.get(h, "drawTypeBefore", MDT_MOVE));
    }

    public static void WtkMicroscope_SetUnitText(long h, WtkMicroscope self, String text) {
        Engine.put(h, "unit", text);
    }

    /** The typed length of the reference: unit per pixel is that over the reference's pixels. */
    public static void WtkMicroscope_SetUnitValue(long h, WtkMicroscope self, double value) {
        double reference = Engine.get(h, "reference", 0.0);
        if (reference > 0) {
            Engine.put(h, "calib", value / reference);
        }
    }

    /** MIC_GET_CALIB_VALUE: datas[0] gets the calibration value of the microscope with that id. */
    public static int get_double(int id, int message, int size, double[] datas) {
        if (message != wm.MIC_GET_CALIB_VALUE.swigValue() || datas == null || datas.length == 0) {
            return 0;
        }
        datas[0] = Engine.get(id, "calib", 1.0);
        return 1;
    }
}
