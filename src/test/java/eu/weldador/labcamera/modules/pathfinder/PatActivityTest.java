/*
 * Drives the pathfinder screen under Robolectric: each test opens it from the main menu and taps
 * away the quick guide. It then records the path of a light square fed through CameraFeed, opens
 * samples from the file list, or changes marking colour, mode and intensity. Results are checked
 * in the two saved pictures imageH.jpg and imageS.jpg in Globals.PATHFINDER_PATH, in colours of
 * the picture box and in view states. The record button's activated state tells whether recording
 * is on. The helpers click, frame and open end with Launcher.idle, so the screen has settled
 * before an assertion.
 */
package eu.weldador.labcamera.modules.pathfinder;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.GridView;
import android.widget.SeekBar;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import standin.CameraFeed;
import standin.Launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class PatActivityTest {
    private Activity screen;
    /**
     * Its activated state is how the tests tell whether a path is being recorded.
     */
    private View record;

    @Before
    public void openPathfinder() throws Exception {
        MainActivity main = Launcher.startMenu();
        screen = Launcher.openStarted(main, () -> main.findViewById(R.id.img_pathfinder).performClick());
        record = screen.findViewById(R.id.rec_btn);
        Launcher.feedCamera(0);
        // The quick guide covers the screen at first: the user taps it away.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        // Setup fails here if the guide is not up after 200 ms of main-looper time.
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

    private void click(int id) {
        screen.findViewById(id).performClick();
        Launcher.idle();
    }

    /** A camera frame with the light square (80 px) at x, 40. */
    private static void frame(int x) throws InterruptedException {
        // Up to 300 tries 10 ms apart, about 3 s; if every try returns false, nothing fails here
        // and the test goes on.
        for (int i = 0; i < 300 && !CameraFeed.deliverFrame(x, 40); i++) {
            Thread.sleep(10);
        }
        Launcher.idle();
    }

    /** Records the square moving from x 40 to 100: the path covers x 40..100 at y 40..120. */
    private void recordPath() throws InterruptedException {
        click(R.id.rec_btn);
        assertTrue(record.isActivated());
        // Four frames, at x 40, 60, 80 and 100.
        for (int x = 40; x <= 100; x += 20) {
            frame(x);
        }
        click(R.id.rec_btn);
        assertFalse(record.isActivated());
    }

    /** Opens the row named name in the list, once it is there. */
    private void open(String name) throws InterruptedException {
        GridView grid = screen.findViewById(R.id.module_file_grid_view);
        // A one-element array because the lambda may only capture effectively final locals; each
        // pass rescans the list, and the last row with the name wins.
        int[] row = {-1};
        Launcher.waitFor(() -> {
            for (int i = 0; i < grid.getCount(); i++) {
                row[0] = ((ModuleFileData) grid.getItemAtPosition(i)).mName.equals(name) ? i : row[0];
            }
            return row[0] >= 0;
        });
        // The found row is passed as both position and id.
        grid.performItemClick(null, row[0], row[0]);
        Launcher.idle();
    }

    private static Bitmap picture(String name) {
        Bitmap picture = BitmapFactory.decodeFile(Globals.PATHFINDER_PATH + name);
        assertNotNull(name, picture);
        return picture;
    }

    private static void assertColor(int expected, int actual) {
        // Each of red, green and blue must be within 15 of the expected value, which allows for
        // JPEG loss; alpha is not compared, and on failure the message is the actual colour in
        // hex.
        assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual)) < 16
                && Math.abs(Color.green(expected) - Color.green(actual)) < 16
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 16);
    }

    @Test
    public void pathOnCameraSavesTransparentAndBluePictures() throws Exception {
        recordPath();
        Bitmap transparent = picture("imageH.jpg");
        Bitmap blue = picture("imageS.jpg");
        // Red at the default intensity 5 (half) over the dark ground, and over blue.
        assertColor(Color.rgb(148, 20, 20), transparent.getPixel(50, 80));
        // The half blend gives 148 ≈ (255 + 40) / 2 for red and 20 = 40 / 2 for green and blue
        // over the dark ground of 40, 40, 40; the point at 600, 400 lies off the path, so the
        // ground shows as it is.
        assertColor(Color.rgb(40, 40, 40), transparent.getPixel(600, 400));
        // Over pure blue the same half blend gives about 128, 0, 128, and off the path the blue
        // picture stays plain blue.
        assertColor(Color.rgb(128, 0, 128), blue.getPixel(50, 80));
        assertColor(Color.BLUE, blue.getPixel(600, 400));

        click(R.id.pat_user_video_list_button);
        GridView grid = screen.findViewById(R.id.module_file_grid_view);
        // The user list then holds exactly these two files; comparing sets ignores their order.
        Launcher.waitFor(() -> grid.getCount() == 2);
        Set<String> names = new HashSet<>();
        for (int i = 0; i < grid.getCount(); i++) {
            names.add(((ModuleFileData) grid.getItemAtPosition(i)).mName);
        }
        assertEquals(new HashSet<>(Arrays.asList("imageH.jpg", "imageS.jpg")), names);
    }

    @Test
    public void pathOverVideoStopsAndSavesAtItsEnd() throws Exception {
        // Opened from the list shown at start, which open waits for.
        open("Sample_ants.mp4");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.video_player_panel).getVisibility());
        click(R.id.rec_btn);
        assertTrue(record.isActivated());
        // The sample is 3 s long.
        Launcher.waitFor(() -> new File(Globals.PATHFINDER_PATH, "imageS.jpg").exists());
        Launcher.idle();
        assertFalse(record.isActivated());
        // The saved picture has the video's frame width, 320 px.
        assertEquals(320, picture("imageH.jpg").getWidth());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.video_player_panel).getVisibility());
    }

    @Test
    public void modeColourAndIntensitySetTheMarking() throws Exception {
        click(R.id.change_color_btn);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        // The button of the current colour is hidden: red at first, and after green is chosen,
        // green is hidden and red shown again.
        assertEquals(View.GONE, popup.findViewById(R.id.changecolor_popup_button_red).getVisibility());
        for (int id : new int[]{R.id.changecolor_popup_button_blue, R.id.changecolor_popup_button_yellow,
                R.id.changecolor_popup_button_green, R.id.changecolor_popup_button_black,
                R.id.changecolor_popup_button_white}) {
            assertEquals(View.VISIBLE, popup.findViewById(id).getVisibility());
        }
        popup.findViewById(R.id.changecolor_popup_button_green).performClick();
        Launcher.idle();
        assertFalse(popup.isShowing());
        ((SeekBar) screen.findViewById(R.id.path_marking_intensity)).setProgress(9);

        // With this mode on, the picture box shows the ground as blue while recording; after a
        // second tap, the dark camera picture shows again.
        click(R.id.path_mode_btn);
        click(R.id.rec_btn);
        frame(40);
        frame(60);
        PictureBox picbox = screen.findViewById(R.id.picbox);
        assertColor(Color.BLUE, picbox.getImage().getPixel(600, 400));
        // The point 45, 80 lies in the square's path, x from 40 and y 40 to 120.
        assertColor(Color.GREEN, picbox.getImage().getPixel(45, 80));
        click(R.id.path_mode_btn);
        frame(80);
        assertColor(Color.rgb(40, 40, 40), picbox.getImage().getPixel(600, 400));
        // Stopping the recording saves imageH.jpg.
        click(R.id.rec_btn);
        // Full intensity: the path is the colour itself.
        assertColor(Color.GREEN, picture("imageH.jpg").getPixel(45, 80));

        click(R.id.change_color_btn);
        Dialog second = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, second.findViewById(R.id.changecolor_popup_button_green).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.changecolor_popup_button_red).getVisibility());
    }

    @Test
    public void pictureAndVideoFromListOpen() throws Exception {
        open("Sample_termite_trails.jpg");
        PictureBox picbox = screen.findViewById(R.id.picbox);
        Bitmap sample = BitmapFactory.decodeFile(Globals.PATHFINDER_PATH + "Sample_termite_trails.jpg");
        // A picture opens at the file's own width, with the back-to-camera button shown and
        // recording hidden.
        assertEquals(sample.getWidth(), picbox.getImage().getWidth());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.back_to_camera_button).getVisibility());
        assertEquals(View.GONE, record.getVisibility());

        open("Sample_traffic.mp4");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.video_player_panel).getVisibility());
        // Opening a video brings the record button back; the picture box then takes the 320 px
        // frames of the video.
        assertEquals(View.VISIBLE, record.getVisibility());
        Launcher.idle();
        Launcher.waitFor(() -> picbox.getImage().getWidth() == 320);
    }

    @Test
    public void openVideoPlaysAfterPauseAndResume() throws Exception {
        open("Sample_traffic.mp4");
        Instrumentation host = InstrumentationRegistry.getInstrumentation();
        // Pause and resume in a row must leave the opened video ready to play.
        host.callActivityOnPause(screen);
        host.callActivityOnResume(screen);
        click(R.id.video_play_button);
        SeekBar position = screen.findViewById(R.id.video_frame_seek_bar);
        Launcher.waitFor(() -> position.getProgress() > 0);
    }

    @Test
    public void pauseWhileRecordingSavesThePathAndResumeRecordsOn() throws Exception {
        click(R.id.rec_btn);
        frame(40);
        frame(60);
        Instrumentation host = InstrumentationRegistry.getInstrumentation();
        host.callActivityOnPause(screen);
        Launcher.idle();
        // Pausing while recording saves the path; picture() fails if imageH.jpg does not decode.
        picture("imageH.jpg");
        host.callActivityOnResume(screen);
        Launcher.idle();
        // After resume recording is on again, with no tap on the record button.
        assertTrue(record.isActivated());
    }

    @Test
    public void openingAVideoWhileRecordingSavesThePath() throws Exception {
        click(R.id.rec_btn);
        frame(40);
        frame(60);
        // Opening a file from the list while recording saves the path and turns recording off.
        open("Sample_traffic.mp4");
        picture("imageH.jpg");
        assertFalse(record.isActivated());
    }
}
