/*
 * Drives the motion camera screen under Robolectric: each test opens it from the main menu and
 * taps away the quick guide. It then feeds camera frames in which a light square moves, and checks
 * the clip-time text, the frame counts of saved videos, the file list and the video player. Frames
 * go in through CameraFeed.deliverFrame, and the helpers arm, drag and frame each end with
 * Launcher.idle, so the screen's reaction is in place before the next assertion. The tests read
 * the clip-time view's visibility as whether a clip is being recorded: VISIBLE while one runs,
 * GONE otherwise.
 */
package eu.weldador.labcamera.modules.motioncam;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.SeekBar;

import androidx.test.platform.app.InstrumentationRegistry;

import com.dorvatra.Globals;

import eu.weldador.labcamera.MainActivity;
import eu.weldador.labcamera.R;
import eu.weldador.labcamera.beans.ModuleFileData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.CameraFeed;
import standin.Launcher;
import standin.SurfaceCompositor;
import standin.VideoFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MotActivityTest {
    private Activity screen;
    /**
     * Looked up once in setup and read by most tests; its visibility stands for whether a clip is
     * running.
     */
    private View clipTime;

    @Before
    public void openMotionCam() throws Exception {
        MainActivity main = Launcher.startMenu();
        screen = Launcher.openStarted(main, () -> main.findViewById(R.id.img_motion_cam).performClick());
        clipTime = screen.findViewById(R.id.mot_frame_time_text);
        Launcher.feedCamera(0);
        // The quick guide covers the screen at first: the user taps it away.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        // Setup fails here if the guide has not appeared after 200 ms of main-looper time, instead
        // of later taps landing on the guide.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.quick_guide_panel).getVisibility());
        screen.findViewById(R.id.quick_guide_panel).performClick();
        Launcher.idle();
    }

    /**
     * The screen is left, as the user leaves it: its camera, drawing and file threads end, so none
     * of them posts into the next test while it starts.
     */
    @After
    public void leaveScreen() {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
    }

    /** A camera frame with the light square's left edge at x. */
    private static void frame(int x) throws InterruptedException {
        boolean delivered = false;
        // Up to 300 tries 10 ms apart, about 3 s in all; a false return is tried again, and the
        // assignment in the condition keeps the last result for the assertion below.
        for (int i = 0; i < 300 && !(delivered = CameraFeed.deliverFrame(x, 40)); i++) {
            Thread.sleep(10);
        }
        assertTrue("the camera previews", delivered);
        Launcher.idle();
    }

    /**
     * Each tap on the record button toggles arming, so the tests call this again to disarm.
     */
    private void arm() {
        screen.findViewById(R.id.rec_btn).performClick();
        Launcher.idle();
    }

    /** Drags on the picture from (x1, y1) to (x2, y2), given as shares of its size, on the screen. */
    private void drag(float x1, float y1, float x2, float y2) {
        View picbox = screen.findViewById(R.id.picbox);
        int[] at = new int[2];
        picbox.getLocationInWindow(at);
        float w = picbox.getWidth();
        float h = picbox.getHeight();
        // Events go in at the decor view rather than the picture itself, so they pass through
        // normal window dispatch as a real touch would.
        View window = screen.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        // Window coordinates are the picture's top-left plus the share times its size: x1 0.6 on a
        // 1000 px wide picture placed at x 100 gives 700.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + x1 * w, at[1] + y1 * h, 0));
        // All three events carry one timestamp and the move jumps straight to the end point, so
        // the whole drag is a single step.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, at[0] + x2 * w, at[1] + y2 * h, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, at[0] + x2 * w, at[1] + y2 * h, 0));
        Launcher.idle();
    }

    @Test
    public void sensitivitySliderSetsDetectionFactor() throws Exception {
        SeekBar slider = screen.findViewById(R.id.mot_sensitivity_slider);
        // At progress 0 the 20 px move from 40 to 60 starts no clip; after raising the slider to
        // 18, the same size move from 60 to 80 does.
        slider.setProgress(0);
        arm();
        frame(40);
        frame(60);
        assertEquals(View.GONE, clipTime.getVisibility());
        slider.setProgress(18);
        frame(80);
        assertEquals(View.VISIBLE, clipTime.getVisibility());
    }

    @Test
    public void dragSetsDetectionRegion() throws Exception {
        // While the region is the lower-right box, the square's moves start no clip; once the
        // region is the upper-left box, the next move does.
        drag(0.6f, 0.6f, 0.95f, 0.95f);
        arm();
        frame(40);
        frame(60);
        assertEquals(View.GONE, clipTime.getVisibility());
        drag(0.05f, 0.05f, 0.4f, 0.4f);
        frame(80);
        assertEquals(View.VISIBLE, clipTime.getVisibility());
    }

    /** The first and last row at x (a share of the width) where the picture shows the region's outline. */
    private int[] outlineRows(float x) {
        Bitmap shown = SurfaceCompositor.shown(screen.findViewById(R.id.picbox));
        int[] rows = {-1, -1};
        // The whole column is scanned top to bottom; if no bitmap is shown yet or no pixel
        // matches, the result stays {-1, -1}, which the caller's wait checks for.
        for (int y = 0; shown != null && y < shown.getHeight(); y++) {
            int pixel = shown.getPixel((int) (x * shown.getWidth()), y);
            // Outline pixels are told apart by colour alone: green above 150 with red below 120.
            if (Color.green(pixel) > 150 && Color.red(pixel) < 120) {
                // The first match is kept once and the last is overwritten at every match, so
                // matches at rows 80, 81 and 720 give {80, 720}.
                rows[0] = rows[0] < 0 ? y : rows[0];
                rows[1] = y;
            }
        }
        return rows;
    }

    @Test
    public void dragRegionShowsWhereTheFingerWent() throws Exception {
        // The box spans 0.3 to 0.6 of the width, so the column at 0.45 crosses both its top edge
        // at 0.1 and its bottom edge at 0.9.
        drag(0.3f, 0.1f, 0.6f, 0.9f);
        frame(40);
        Launcher.waitFor(() -> outlineRows(0.45f)[0] >= 0);
        int height = screen.findViewById(R.id.picbox).getHeight();
        // Bitmap rows are compared with the view's height to within 3 px, so this also requires
        // the shown bitmap to be as tall as the picbox: at 600 px the rows must be near 60 and
        // 540.
        assertEquals(0.1 * height, outlineRows(0.45f)[0], 3);
        assertEquals(0.9 * height, outlineRows(0.45f)[1], 3);
    }

    @Test
    public void motionStartsClipAndQuietFramesEndIt() throws Exception {
        // A clip that a disarm ends is saved, and armed again the next motion starts a new clip.
        arm();
        // A 20 px move of the square between two frames is enough to start a clip.
        frame(20);
        frame(40);
        assertEquals(View.VISIBLE, clipTime.getVisibility());
        arm();
        assertEquals(View.GONE, clipTime.getVisibility());
        arm();
        frame(40);
        frame(60);
        assertEquals(View.VISIBLE, clipTime.getVisibility());
        // Sixty frames without movement keep the clip open; the next quiet frame ends it and is
        // not among the saved ones.
        for (int i = 0; i < 60; i++) {
            frame(60);
        }
        assertEquals(View.VISIBLE, clipTime.getVisibility());
        frame(60);
        assertEquals(View.GONE, clipTime.getVisibility());
        // The frame with motion and the 60 quiet ones that the clip waited through.
        assertEquals(61, VideoFile.open(Globals.MOTION_CAM_PATH + "video-1.mp4").frames);

        screen.findViewById(R.id.mot_user_video_list_button).performClick();
        Launcher.idle();
        GridView grid = screen.findViewById(R.id.module_file_grid_view);
        // The list then holds both clips.
        Launcher.waitFor(() -> grid.getCount() == 2);
    }

    @Test
    public void videoFromListPlays() throws Exception {
        GridView grid = screen.findViewById(R.id.module_file_grid_view);
        // Row 0 is the first entry of the list shown when the screen opens; opening it brings up
        // the player and hides the record button.
        Launcher.waitFor(() -> grid.getCount() > 0);
        grid.performItemClick(null, 0, 0);
        Launcher.idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.video_player_panel).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.rec_btn).getVisibility());
        screen.findViewById(R.id.video_play_button).performClick();
        Launcher.idle();
        SeekBar position = screen.findViewById(R.id.video_frame_seek_bar);
        // Playback counts as running once the position bar leaves 0.
        Launcher.waitFor(() -> position.getProgress() > 0);
    }

    @Test
    public void pauseDuringAClipSavesItAndResumeArmsAgain() throws Exception {
        arm();
        frame(20);
        frame(40);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        Launcher.idle();
        // Pausing ends the running clip and saves it; it holds only the frame with the square at
        // 40.
        assertEquals(1, VideoFile.open(Globals.MOTION_CAM_PATH + "video.mp4").frames);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
        Launcher.idle();
        // After resume no arm() call is made: the screen is armed again, so the next move starts a
        // clip.
        frame(40);
        frame(60);
        assertEquals(View.VISIBLE, clipTime.getVisibility());
    }

    @Test
    public void openingAVideoDuringAClipSavesItAndDisarms() throws Exception {
        arm();
        frame(20);
        frame(40);
        GridView grid = screen.findViewById(R.id.module_file_grid_view);
        Launcher.waitFor(() -> grid.getCount() > 0);
        grid.performItemClick(null, 0, 0);
        Launcher.idle();
        // Opening a file from the list ends the clip, saving its single frame, and turns the
        // record button off.
        assertEquals(1, VideoFile.open(Globals.MOTION_CAM_PATH + "video.mp4").frames);
        assertFalse(screen.findViewById(R.id.rec_btn).isActivated());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.video_player_panel).getVisibility());
    }
}
