/*
 * Each handle keeps its state under a key in Engine: a Player under "player", and a
 * VideoFile.Recording under "recording" once the recorder is opened. Playback follows the wall
 * clock. resume and seek store a start time and a start frame, and due() adds the elapsed
 * milliseconds times fps over 1000; at 25 fps, 2000 ms after starting from frame 10, frame 60 is
 * due. has_new_frame holds while frames remain and the player is either paused or has reached the
 * due frame. get_next_frame then scales that frame into the caller's bitmap and advances next.
 * seek clamps its target to 0..frames.
 */
package standin;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.dorvatra.nat.WtkFFmpegPlayer2;
import com.dorvatra.nat.WtkFFmpegRecorder2;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Stand-in for the engine's video codec (part of the wrJNI shadow): the recorder writes each frame
 * it is given to its VideoFile at once; the player opens a VideoFile (a recording or a sample
 * placeholder) and plays its frames by the clock, reading each when it is due.
 */
public final class EngineVideo {
    private EngineVideo() {
    }

    /** A player's state: the video, the next frame to read, and since when it plays. */
    private static final class Player {
        VideoFile video;
        int next;
        boolean paused = true;
        long playStartMs;
        int playStartFrame;

        /** The frame that is due by the clock while playing. */
        int due() {
            return playStartFrame + (int) ((System.currentTimeMillis() - playStartMs) * video.fps / 1000);
        }
    }

    private static Player player(long h) {
        return Engine.get(h, "player", null);
    }

    public static long new_WtkFFmpegPlayer2() {
        long h = Engine.create();
        Engine.put(h, "player", new Player());
        return h;
    }

    public static void delete_WtkFFmpegPlayer2(long h) {
        close(player(h));
        Engine.delete(h);
    }

    public static boolean WtkFFmpegPlayer2_open(long h, WtkFFmpegPlayer2 self, String path, boolean hw,
            boolean failback, int inputType) {
        Player p = player(h);
        close(p);
        p.video = VideoFile.open(path);
        p.next = 0;
        p.paused = true;
        return p.video != null;
    }

    public static void WtkFFmpegPlayer2_close(long h, WtkFFmpegPlayer2 self) {
        close(player(h));
    }

    private static void close(Player p) {
        if (p.video != null) {
            p.video.close();
        }
        p.video = null;
    }

    public static boolean WtkFFmpegPlayer2_opened(long h, WtkFFmpegPlayer2 self) {
        return player(h).video != null;
    }

    public static int WtkFFmpegPlayer2_width(long h, WtkFFmpegPlayer2 self) {
        return player(h).video.width;
    }

    public static int WtkFFmpegPlayer2_height(long h, WtkFFmpegPlayer2 self) {
        return player(h).video.height;
    }

    public static double WtkFFmpegPlayer2_fps(long h, WtkFFmpegPlayer2 self) {
        return player(h).video.fps;
    }

    /** In milliseconds. */
    public static double WtkFFmpegPlayer2_duration(long h, WtkFFmpegPlayer2 self) {
        return player(h).video.durationSec() * 1000;
    }

    public static boolean WtkFFmpegPlayer2_paused(long h, WtkFFmpegPlayer2 self) {
        return player(h).paused;
    }

    public static void WtkFFmpegPlayer2_pause(long h, WtkFFmpegPlayer2 self) {
        player(h).paused = true;
    }

    public static void WtkFFmpegPlayer2_resume(long h, WtkFFmpegPlayer2 self) {
        Player p = player(h);
        if (p.paused) {
            p.paused = false;
            p.playStartMs = System.currentTimeMillis();
            p.playStartFrame = p.next;
        }
    }

    public static boolean WtkFFmpegPlayer2_seeking(long h, WtkFFmpegPlayer2 self) {
        return false;
    }

    public static void WtkFFmpegPlayer2_seek_to_frame(long h, WtkFFmpegPlayer2 self, double frame) {
        seek(player(h), (int) frame);
    }

    public static void WtkFFmpegPlayer2_seek_to_ms(long h, WtkFFmpegPlayer2 self, double ms) {
        Player p = player(h);
        seek(p, (int) (ms * p.video.fps / 1000));
    }

    public static void WtkFFmpegPlayer2_seek_backward_one_frame(long h, WtkFFmpegPlayer2 self) {
        Player p = player(h);
        seek(p, p.next - 1);
    }

    private static void seek(Player p, int frame) {
        p.next = Math.max(0, Math.min(frame, p.video.frames));
        p.playStartMs = System.currentTimeMillis();
        p.playStartFrame = p.next;
    }

    public static boolean WtkFFmpegPlayer2_has_new_frame(long h, WtkFFmpegPlayer2 self) {
        Player p = player(h);
        return p.video != null && p.next < p.video.frames && (p.paused || p.due() >= p.next);
    }

    /** Puts the next frame into bitmap and moves on by one frame. */
    public static boolean WtkFFmpegPlayer2_get_next_frame(long h, WtkFFmpegPlayer2 self, Bitmap bitmap) {
        Player p = player(h);
        if (p.video == null || p.next >= p.video.frames) {
            return false;
        }
        Bitmap frame = p.video.frame(p.next);
        new Canvas(bitmap).drawBitmap(frame, null, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), null);
        frame.recycle();
        p.next++;
        return true;
    }

    /** The position of the frame read last, in milliseconds. */
    public static double WtkFFmpegPlayer2_current_pos_ms(long h, WtkFFmpegPlayer2 self) {
        Player p = player(h);
        return Math.max(0, p.next - 1) * 1000.0 / p.video.fps;
    }

    public static boolean WtkFFmpegPlayer2_video_ended(long h, WtkFFmpegPlayer2 self) {
        Player p = player(h);
        return p.video != null && p.next >= p.video.frames;
    }

    // The recorder.

    private static VideoFile.Recording recording(long h) {
        return Engine.get(h, "recording", null);
    }

    public static long new_WtkFFmpegRecorder2() {
        return Engine.create();
    }

    public static void delete_WtkFFmpegRecorder2(long h) {
        Engine.delete(h);
    }

    public static boolean WtkFFmpegRecorder2_open(long h, WtkFFmpegRecorder2 self, String path, int width, int height,
            float fps, int inputType, int bitRate, boolean audio) {
        try {
            Engine.put(h, "recording", new VideoFile.Recording(path, width, height,
                    Math.max(1, Math.min(1000, Math.round(fps)))));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean WtkFFmpegRecorder2_is_opened(long h, WtkFFmpegRecorder2 self) {
        VideoFile.Recording r = recording(h);
        return r != null && r.isOpen();
    }

    public static boolean WtkFFmpegRecorder2_add_frame(long h, WtkFFmpegRecorder2 self, Bitmap bitmap) {
        VideoFile.Recording r = recording(h);
        if (r == null || !r.isOpen()) {
            return false;
        }
        try {
            r.add(bitmap);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static double WtkFFmpegRecorder2_current_video_frame_count(long h, WtkFFmpegRecorder2 self) {
        VideoFile.Recording r = recording(h);
        return r == null ? 0 : r.frames;
    }

    /** In seconds. */
    public static double WtkFFmpegRecorder2_current_video_length(long h, WtkFFmpegRecorder2 self) {
        VideoFile.Recording r = recording(h);
        return r == null ? 0 : r.frames / (double) r.fps;
    }

    public static void WtkFFmpegRecorder2_close(long h, WtkFFmpegRecorder2 self) {
        VideoFile.Recording r = recording(h);
        if (r == null || !r.isOpen()) {
            return;
        }
        try {
            r.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
