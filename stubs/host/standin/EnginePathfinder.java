package standin;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.dorvatra.nat.Pathfinder2;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the engine's pathfinder (part of the wrJNI shadow): while it records, the pixels that
 * changed between successive frames are marked as the path, drawn in the chosen colour over the
 * frame (transparent mode) or over plain blue (blue mode).
 */
public final class EnginePathfinder {
    private static final int TRANSPARENT = 0;
    private static final int BLUE = 1;

    private EnginePathfinder() {
    }

    /** A pathfinder's state: mode, colour, the marks (intensity 1..10 per pixel), the last frame. */
    private static final class Path {
        int mode = TRANSPARENT;
        int color = Color.RED;
        boolean recording;
        int width;
        int height;
        int[] last;
        byte[] marks;
    }

    private static Path path(long h) {
        return Engine.get(h, "path", null);
    }

    public static long new_Pathfinder2() {
        long h = Engine.create();
        Engine.put(h, "path", new Path());
        return h;
    }

    public static void delete_Pathfinder2(long h) {
        Engine.delete(h);
    }

    public static void Pathfinder2_set_mode(long h, Pathfinder2 self, int mode) {
        Path p = path(h);
        synchronized (p) {
            p.mode = mode;
        }
    }

    public static void Pathfinder2_set_transparent_color(long h, Pathfinder2 self, int r, int g, int b) {
        Path p = path(h);
        synchronized (p) {
            p.color = Color.rgb(r, g, b);
        }
    }

    public static void Pathfinder2_start_recording(long h, Pathfinder2 self) {
        Path p = path(h);
        synchronized (p) {
            p.recording = true;
            p.last = null;
            p.marks = null;
        }
    }

    public static void Pathfinder2_stop_recording(long h, Pathfinder2 self) {
        Path p = path(h);
        synchronized (p) {
            p.recording = false;
        }
    }

    public static boolean Pathfinder2_is_recording(long h, Pathfinder2 self) {
        Path p = path(h);
        synchronized (p) {
            return p.recording;
        }
    }

    /**
     * Takes a frame: while recording, each pixel whose colour changed from the frame before by more
     * than threshold in a channel is marked with the intensity (the strongest mark stays).
     */
    public static void Pathfinder2_process(long h, Pathfinder2 self, Bitmap frame, int threshold, int intensity) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        Path p = path(h);
        synchronized (p) {
            if (p.width != width || p.height != height) {
                p.width = width;
                p.height = height;
                p.last = null;
                p.marks = null;
            }
            if (p.recording) {
                if (p.marks == null) {
                    p.marks = new byte[pixels.length];
                }
                for (int i = 0; p.last != null && i < pixels.length; i++) {
                    int a = pixels[i];
                    int b = p.last[i];
                    int diff = Math.max(Math.abs(((a >> 16) & 0xff) - ((b >> 16) & 0xff)),
                            Math.max(Math.abs(((a >> 8) & 0xff) - ((b >> 8) & 0xff)), Math.abs((a & 0xff) - (b & 0xff))));
                    if (diff > threshold && intensity > p.marks[i]) {
                        p.marks[i] = (byte) intensity;
                    }
                }
            }
            p.last = pixels;
        }
    }

    public static void Pathfinder2_paint__SWIG_0(long h, Pathfinder2 self, Bitmap bitmap) {
        Path p = path(h);
        synchronized (p) {
            paint(p, bitmap, p.mode);
        }
    }

    public static void Pathfinder2_paint__SWIG_1(long h, Pathfinder2 self, Bitmap bitmap, int mode) {
        Path p = path(h);
        synchronized (p) {
            paint(p, bitmap, mode);
        }
    }

    /** The last frame with the path, in mode; false where no frame was taken yet. */
    public static boolean Pathfinder2_save_to_file(long h, Pathfinder2 self, String file, int mode) {
        Path p = path(h);
        Bitmap picture;
        synchronized (p) {
            if (p.last == null) {
                return false;
            }
            picture = Bitmap.createBitmap(p.last, p.width, p.height, Bitmap.Config.ARGB_8888).copy(
                    Bitmap.Config.ARGB_8888, true);
            paint(p, picture, mode);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return picture.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            return false;
        }
    }

    /** Blue mode fills the ground blue; each marked pixel is blended towards the colour by intensity / 10. */
    private static void paint(Path p, Bitmap bitmap, int mode) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int ground = mode == BLUE ? Color.BLUE : pixels[i];
            int mark = p.marks != null && width == p.width && height == p.height ? p.marks[i] : 0;
            pixels[i] = mark == 0 ? ground : blend(ground, p.color, mark / 10f);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    private static int blend(int from, int to, float share) {
        return Color.rgb(Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * share),
                Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * share),
                Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * share));
    }
}
