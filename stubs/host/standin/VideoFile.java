package standin;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the engine's video files. A recording is a zip: one JPEG entry per frame ("0.jpg",
 * "1.jpg", ...), written as the recorder is given the frame, and a "header" entry (width, height,
 * frame rate, frame count) written at close; its frames are read back one at a time. The sample
 * videos are plain text placeholders, the header alone; their frames are plain colours.
 */
public final class VideoFile implements Closeable {
    public final int width;
    public final int height;
    public final int fps;
    public final int frames;
    private final int hue;
    /** The recording's frames; null for a placeholder. */
    private final ZipFile zip;

    private VideoFile(String path, Properties header, ZipFile zip) {
        width = Integer.parseInt(header.getProperty("width"));
        height = Integer.parseInt(header.getProperty("height"));
        fps = Integer.parseInt(header.getProperty("fps"));
        frames = Integer.parseInt(header.getProperty("frames"));
        hue = Math.floorMod(new File(path).getName().hashCode(), 360);
        this.zip = zip;
    }

    /** The video at path, or null where there is no such file or it is not a whole one. */
    public static VideoFile open(String path) {
        Properties header = new Properties();
        ZipFile zip = null;
        try {
            try {
                zip = new ZipFile(path);
                header.load(zip.getInputStream(zip.getEntry("header")));
            } catch (ZipException notZip) {
                try (FileInputStream in = new FileInputStream(path)) {
                    header.load(in);
                }
            }
            return new VideoFile(path, header, zip);
        } catch (IOException | RuntimeException e) {
            try {
                if (zip != null) {
                    zip.close();
                }
            } catch (IOException ignored) {
            }
            return null;
        }
    }

    @Override
    public void close() {
        try {
            if (zip != null) {
                zip.close();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public double durationSec() {
        return frames / (double) fps;
    }

    /** A placeholder's frame i: the video's colour, a little brighter the later the frame. */
    public int frameColor(int index) {
        float value = 0.4f + 0.5f * Math.max(0, Math.min(index, frames)) / Math.max(1, frames);
        return Color.HSVToColor(new float[]{hue, 0.6f, value});
    }

    /** Frame i: the recorded picture, or a placeholder's plain colour. */
    public Bitmap frame(int index) {
        if (zip == null) {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(frameColor(index));
            return bitmap;
        }
        try (InputStream in = zip.getInputStream(zip.getEntry(index + ".jpg"))) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A recording being written: each frame goes to the file when it is added. */
    public static final class Recording {
        /** The file while it is open; null once closed. */
        private ZipOutputStream out;
        private final int width;
        private final int height;
        public final int fps;
        public int frames;

        public Recording(String path, int width, int height, int fps) throws IOException {
            out = new ZipOutputStream(new FileOutputStream(path));
            this.width = width;
            this.height = height;
            this.fps = fps;
        }

        public synchronized boolean isOpen() {
            return out != null;
        }

        /** Adds the frame, scaled to the video's size, as a JPEG. */
        public synchronized void add(Bitmap frame) throws IOException {
            out.putNextEntry(new ZipEntry(frames + ".jpg"));
            Bitmap scaled = Bitmap.createScaledBitmap(frame, width, height, true);
            scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);
            if (scaled != frame) {
                scaled.recycle();
            }
            out.closeEntry();
            frames++;
        }

        /** Writes the header and closes the file. */
        public synchronized void close() throws IOException {
            out.putNextEntry(new ZipEntry("header"));
            out.write(("recorded-video\nwidth=" + width + "\nheight=" + height + "\nfps=" + fps + "\nframes=" + frames
                    + "\n").getBytes(StandardCharsets.UTF_8));
            out.close();
            out = null;
        }
    }
}
