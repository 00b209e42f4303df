package standin;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * Stand-in for the engine's video files: a video is a plain text placeholder that names its width,
 * height, frame rate and frame count; its frames are plain, one colour each.
 */
public final class PlaceholderVideo {
    public final int width;
    public final int height;
    public final int fps;
    public final int frames;
    private final int hue;

    public PlaceholderVideo(String path, int width, int height, int fps, int frames) {
        this.width = width;
        this.height = height;
        this.fps = fps;
        this.frames = frames;
        this.hue = Math.floorMod(new File(path).getName().hashCode(), 360);
    }

    /** The placeholder at path, or null where there is no such file or it is not one. */
    public static PlaceholderVideo open(String path) {
        Properties p = new Properties();
        try (FileInputStream in = new FileInputStream(path)) {
            p.load(in);
            return new PlaceholderVideo(path, Integer.parseInt(p.getProperty("width")),
                    Integer.parseInt(p.getProperty("height")), Integer.parseInt(p.getProperty("fps")),
                    Integer.parseInt(p.getProperty("frames")));
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public void save(String path) throws IOException {
        String text = "placeholder-video\nwidth=" + width + "\nheight=" + height + "\nfps=" + fps
                + "\nframes=" + frames + "\n";
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    public double durationSec() {
        return frames / (double) fps;
    }

    /** Frame i: the video's colour, a little brighter the later the frame. */
    public int frameColor(int index) {
        float value = 0.4f + 0.5f * Math.max(0, Math.min(index, frames)) / Math.max(1, frames);
        return Color.HSVToColor(new float[]{hue, 0.6f, value});
    }

    public Bitmap frame(int index) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(frameColor(index));
        return bitmap;
    }
}
