package standin;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.dorvatra.nat.WtkMotionCam;
import com.dorvatra.nat.WtkRoiTable;

/**
 * Stand-in for the engine's motion detection (part of the wrJNI shadow): WtkMotionCam shows each
 * camera frame, scaled, with the dragged region outlined, and counts the pixels inside that region
 * that changed from the frame before.
 */
public final class EngineMotion {
    private EngineMotion() {
    }

    /** A motion cam's state: factor, region (display pixels, null: the whole frame), last frame. */
    private static final class Motion implements EngineTable.Table {
        int factor = 20;
        int[] down;
        Rect region;
        int[] lastLuma;
        int excess;

        @Override
        public boolean drawTo(Bitmap bitmap) {
            return false;
        }

        // A drag on the display sets the region: from where it went down to where it is.

        @Override
        public synchronized void mouseDown(int x, int y) {
            down = new int[]{x, y};
        }

        @Override
        public synchronized void mouseMove(int x, int y) {
            if (down != null && x != down[0] && y != down[1]) {
                region = new Rect(Math.min(x, down[0]), Math.min(y, down[1]), Math.max(x, down[0]), Math.max(y, down[1]));
            }
        }

        @Override
        public synchronized void mouseUp(int x, int y) {
            mouseMove(x, y);
            down = null;
        }
    }

    private static Motion motion(long h) {
        return Engine.get(h, "motion", null);
    }

    /** Every key that the table natives put is put here, so that reads never meet a growing map. */
    public static long new_WtkMotionCam() {
        long h = Engine.create();
        for (String key : new String[] {"width", "height", "panX", "panY", "points", "last"}) {
            Engine.put(h, key, null);
        }
        Motion motion = new Motion();
        Engine.put(h, "motion", motion);
        Engine.put(h, "table", motion);
        return h;
    }

    public static void delete_WtkMotionCam(long h) {
        Engine.delete(h);
    }

    public static long WtkMotionCam_SWIGUpcast(long h) {
        return h;
    }

    public static long WtkRoiTable_SWIGUpcast(long h) {
        return h;
    }

    public static void WtkRoiTable_init(long h, WtkRoiTable self, int width, int height) {
        Engine.put(h, "width", width);
        Engine.put(h, "height", height);
    }

    public static void WtkMotionCam_set_factor(long h, WtkMotionCam self, int factor) {
        Motion m = motion(h);
        synchronized (m) {
            m.factor = factor;
        }
    }

    /**
     * Draws frame into display, scaled, with the region outlined, and counts the region's pixels
     * whose brightness changed since the frame before by more than 384 / factor levels; minArea or
     * more of them exceed the limit.
     */
    public static int WtkMotionCam_capture(long h, WtkMotionCam self, Bitmap frame, Bitmap display, float coeff,
            int minArea) {
        new Canvas(display).drawBitmap(frame, null, new Rect(0, 0, display.getWidth(), display.getHeight()), null);
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] luma = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            luma[i] = (((p >> 16) & 0xff) * 3 + ((p >> 8) & 0xff) * 6 + (p & 0xff)) / 10;
        }
        Motion m = motion(h);
        synchronized (m) {
            Rect area = new Rect(0, 0, width, height);
            if (m.region != null) {
                area.set(m.region.left * width / display.getWidth(), m.region.top * height / display.getHeight(),
                        m.region.right * width / display.getWidth(), m.region.bottom * height / display.getHeight());
                area.intersect(0, 0, width, height);
            }
            int changed = 0;
            if (m.lastLuma != null && m.lastLuma.length == luma.length) {
                for (int y = area.top; y < area.bottom; y++) {
                    for (int x = area.left; x < area.right; x++) {
                        if (Math.abs(luma[y * width + x] - m.lastLuma[y * width + x]) * m.factor > 384) {
                            changed++;
                        }
                    }
                }
            }
            if (m.region != null) {
                new Canvas(display).drawRect(m.region, EngineTable.outline(0xff30d030, 2));
            }
            m.lastLuma = luma;
            m.excess = changed >= minArea ? changed : 0;
            return changed;
        }
    }

    public static int WtkMotionCam_get_limit_exc(long h, WtkMotionCam self) {
        Motion m = motion(h);
        synchronized (m) {
            return m.excess;
        }
    }
}
