/*
 * Drives the time-lapse screen under Robolectric: after opening it from the main menu and tapping
 * away the quick guide, tests set the snapshot interval, record frames fed through CameraFeed,
 * take pictures, and open saved files and samples from the list. The interval shows in
 * tls_frame_time_text and the recording's progress in tls_frame_counter_text. Saved files land in
 * Globals.TIME_LAPSE_PATH and are checked by frame count, by pixels or by their presence in the
 * user list. CameraFeed.deliverFrame is called here without retries or a following idle, and the
 * checks come straight after it.
 */
package eu.weldador.labcamera.modules.timelapse;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.dorvatra.Globals;
import com.dorvatra.comp.PictureBox;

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
import standin.VideoFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class TlsActivityTest {
    private Activity screen;

    @Before
    public void openTimeLapse() throws Exception {
        MainActivity main = Launcher.startMenu();
        screen = Launcher.openStarted(main, () -> main.findViewById(R.id.img_timelapse).performClick());
        Launcher.feedCamera(0);
        // The quick guide covers the screen at first: the user taps it away.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        // Setup fails here if the guide has not appeared after 200 ms of main-looper time.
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

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * A tap: down and up at one point and time, sent to the view itself, so x and y are relative
     * to that view.
     */
    private void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        Launcher.idle();
    }

    /** The user list's row named name, after the list has refreshed. */
    private int userRow(String name) throws InterruptedException {
        // The list button is tapped on every call so that the list refreshes, and the wait rescans
        // the adapter until a row has the name; the last matching row wins.
        screen.findViewById(R.id.tls_user_video_list_button).performClick();
        Launcher.idle();
        GridView grid = screen.findViewById(R.id.module_file_grid_view);
        int[] row = {-1};
        Launcher.waitFor(() -> {
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                if (((ModuleFileData) grid.getAdapter().getItem(i)).mName.equals(name)) {
                    row[0] = i;
                }
            }
            return row[0] >= 0;
        });
        return row[0];
    }

    private void openRow(int row) {
        GridView grid = screen.findViewById(R.id.module_file_grid_view);
        grid.performItemClick(null, row, row);
        Launcher.idle();
    }

    @Test
    public void intervalSliderSetsTimeBetweenSnapshots() {
        View slider = screen.findViewById(R.id.seekbar_timelapse_interval);
        // The slider runs vertically: a tap at its bottom gives the shortest interval, 0.5, and
        // one at its top the longest, shown with a comma as 86,400.
        touch(slider, 2, slider.getHeight());
        assertEquals("0.5", text(R.id.tls_frame_time_text));
        touch(slider, 2, 0);
        assertEquals("86,400", text(R.id.tls_frame_time_text));
    }

    @Test
    public void recordKeepsOneFramePerIntervalAndListsVideo() throws Exception {
        ((SeekBar) screen.findViewById(R.id.seekbar_timelapse_interval)).setProgress(1);
        // Progress 1 shows as an interval of 1.
        assertEquals("1", text(R.id.tls_frame_time_text));
        screen.findViewById(R.id.rec_btn).performClick();
        Launcher.idle();
        // Two frames back to back fall in one interval, so only one is kept.
        CameraFeed.deliverFrame(30, 40);
        CameraFeed.deliverFrame(40, 40);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tls_frame_counter_text).getVisibility());
        assertEquals("00:00:03 / 1", text(R.id.tls_frame_counter_text)); // 1 frame at 30 fps
        // Sleeping just over the 1 interval lets the next frame be kept, raising the count to 2,
        // which the saved video then holds.
        Thread.sleep(1050);
        CameraFeed.deliverFrame(50, 40);
        assertEquals("00:00:06 / 2", text(R.id.tls_frame_counter_text));
        screen.findViewById(R.id.rec_btn).performClick();
        Launcher.idle();

        VideoFile video = VideoFile.open(Globals.TIME_LAPSE_PATH + "video.mp4");
        assertEquals(2, video.frames);
        userRow("video.mp4");
    }

    /** Whether the picture shows the light square over x, at the height of its middle. */
    private static boolean squareAt(Bitmap shown, int x) {
        // Row 80 is the square's middle: the 80 px square at y 40 covers 40 to 120; a square at x
        // 30 covers 30 to 110, so 70 is inside it and 340 is not.
        return Color.red(shown.getPixel(x, 80)) > 200;
    }

    @Test
    public void recordingPlaysBackTheFramesTheCameraSaw() throws Exception {
        View slider = screen.findViewById(R.id.seekbar_timelapse_interval);
        // Bottom of the slider sets the shortest interval, 0.5, so the 600 ms sleep lets both
        // frames be kept.
        touch(slider, 2, slider.getHeight());
        screen.findViewById(R.id.rec_btn).performClick();
        Launcher.idle();
        CameraFeed.deliverFrame(30, 40);
        Thread.sleep(600);
        CameraFeed.deliverFrame(300, 40);
        screen.findViewById(R.id.rec_btn).performClick();
        Launcher.idle();

        openRow(userRow("video.mp4"));
        PictureBox picbox = screen.findViewById(R.id.picbox);
        // The first frame has the square at x 30, which covers 70; the second has it at x 300,
        // which covers 340.
        Launcher.waitFor(() -> squareAt(picbox.getImage(), 70) && !squareAt(picbox.getImage(), 340));
        // The position bar dragged to three quarters (50 of the 66 ms): the second frame.
        View bar = screen.findViewById(R.id.video_frame_seek_bar);
        // A tap at three quarters of the bar's width.
        touch(bar, bar.getWidth() * 0.75f, bar.getHeight() / 2f);
        Launcher.waitFor(() -> squareAt(picbox.getImage(), 340) && !squareAt(picbox.getImage(), 70));
    }

    @Test
    public void takePictureSavesCurrentFrame() throws Exception {
        screen.findViewById(R.id.take_picture_button).performClick();
        Launcher.idle();
        // The frame of the start: the light square at 20, 40 on the dark ground.
        Bitmap picture = BitmapFactory.decodeFile(Globals.TIME_LAPSE_PATH + "image.jpg");
        // The picture is saved at 640 px wide; 30, 60 falls on the light square, 300, 300 on the
        // dark ground.
        assertEquals(640, picture.getWidth());
        assertTrue(Color.red(picture.getPixel(30, 60)) > 200);
        assertTrue(Color.red(picture.getPixel(300, 300)) < 60);
        userRow("image.jpg");
    }

    @Test
    public void openedPictureShowsAndVideoPlays() throws Exception {
        screen.findViewById(R.id.take_picture_button).performClick();
        Launcher.idle();
        openRow(userRow("image.jpg"));
        PictureBox picbox = screen.findViewById(R.id.picbox);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.back_to_camera_button).getVisibility());
        Bitmap shown = picbox.getImage();
        Launcher.feedCamera(5);
        // While a picture is open, new camera frames do not replace the shown bitmap; back at the
        // camera, the next feed does.
        assertSame(shown, picbox.getImage());
        screen.findViewById(R.id.back_to_camera_button).performClick();
        Launcher.feedCamera(6);
        assertNotSame(shown, picbox.getImage());
        assertEquals(View.GONE, screen.findViewById(R.id.back_to_camera_button).getVisibility());

        screen.findViewById(R.id.tls_sample_video_list_button).performClick();
        Launcher.idle();
        // Row 0 of the sample list is a video.
        openRow(0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.video_player_panel).getVisibility());
        screen.findViewById(R.id.video_play_button).performClick();
        Launcher.idle();
        Launcher.waitFor(() -> ((SeekBar) screen.findViewById(R.id.video_frame_seek_bar)).getProgress() > 0);
    }

    @Test
    public void pauseWhileRecordingSavesTheVideoAndResumeRecordsOn() throws Exception {
        screen.findViewById(R.id.rec_btn).performClick();
        Launcher.idle();
        CameraFeed.deliverFrame(30, 40);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        // Checked right after pause with no idle, so the one-frame video must be saved when
        // callActivityOnPause returns.
        assertEquals(1, VideoFile.open(Globals.TIME_LAPSE_PATH + "video.mp4").frames);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
        Launcher.idle();
        // After resume the counter shows again, so recording goes on.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tls_frame_counter_text).getVisibility());
    }

    @Test
    public void openingAVideoWhileRecordingEndsTheRecordingOnce() throws Exception {
        screen.findViewById(R.id.rec_btn).performClick();
        Launcher.idle();
        openRow(0);
        // Opening a row from the list shown at start ends the recording.
        assertFalse(screen.findViewById(R.id.rec_btn).isActivated());
        // Back at the camera, one tap starts a new recording.
        screen.findViewById(R.id.video_backtocamera).performClick();
        // Had recording still been on, this tap would have ended it; the visible counter shows
        // that it starts a new one.
        screen.findViewById(R.id.rec_btn).performClick();
        Launcher.idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tls_frame_counter_text).getVisibility());
    }
}
