package standin;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.dorvatra.nat.WtkMicroscope;
import com.dorvatra.nat.WtkTable;
import com.dorvatra.nat.wm;

import java.util.List;

/**
 * Stand-in for the native engine (part of the wrJNI shadow, see ShadowWrJNI): the microscope's
 * table (background, zoom and pan, touches), its size calibration and the picture's auto-crop box.
 */
public final class EngineMicroscope {
    private static final int MDT_MOVE = 0;
    private static final int MDT_CALIB = 4;

    // WtkMicroscope handles.

    public static long new_WtkMicroscope() {
        long h = Engine.create();
        Engine.put(h, "zoom", 1.0);
        Engine.put(h, "calib", 1.0);
        Engine.put(h, "unit", "px");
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

    /** Draws the part of the background in view, scaled to the bitmap; no overlays. */
    public static boolean WtkTable_draw_to(long h, WtkTable self, Bitmap bmp) {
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
        new Canvas(bmp).drawBitmap(bck, src, new Rect(0, 0, bmp.getWidth(), bmp.getHeight()), null);
        return true;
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

    public static void WtkTable_mouse_down(long h, WtkTable self, int x, int y) {
        List<double[]> points = new java.util.ArrayList<>();
        points.add(toImage(h, x, y));
        Engine.put(h, "points", points);
        Engine.put(h, "last", new int[] {x, y});
    }

    public static void WtkTable_mouse_move(long h, WtkTable self, int x, int y) {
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

    public static void WtkTable_mouse_up(long h, WtkTable self, int x, int y) {
        WtkTable_mouse_move(h, self, x, y);
        List<double[]> points = Engine.get(h, "points", null);
        Engine.put(h, "points", null);
        Engine.put(h, "last", null);
        if (points == null) {
            return;
        }
        if (Engine.get(h, "drawType", MDT_MOVE) == MDT_CALIB) {
            Engine.put(h, "reference", length(points));
        }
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

    // Calibration: a reference drawn between CalibrateStart and CalibrateFinish and its typed
    // length give the unit per background pixel (get_Calib_Value, or get_double with
    // MIC_GET_CALIB_VALUE on the table's id).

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

    public static double WtkMicroscope_get_Calib_Value(long h, WtkMicroscope self) {
        return Engine.get(h, "calib", 1.0);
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
