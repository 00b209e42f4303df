/*
 * Opens the time lapse module from the menu and drives the screen parts that modules share, under
 * Robolectric with native graphics. It covers the video player with play, pause, seek and the
 * return to the camera, then the top bar and the quick guide with its don't-show setting, then
 * flipping and camera switching, and last camera failures on resume. Results are read from what
 * the PictureBox shows through SurfaceCompositor, by sampling colours and where the light pixels
 * lie. Work from other threads arrives on the main looper, so the helpers run queued tasks with
 * Launcher.idle and poll with waitFor before each check.
 */
package eu.weldador.labcamera.modules;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.dorvatra.Globals;
import com.dorvatra.comp.PictureBox;
import com.dorvatra.media.WebCamBasic;

import eu.weldador.labcamera.MainActivity;
import eu.weldador.labcamera.R;
import eu.weldador.labcamera.usercontrols.QuickGuideElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.CameraFeed;
import standin.Launcher;
import standin.VideoFile;
import standin.SurfaceCompositor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shell of a module as the time lapse module joins it: video player, top bar, quick guide, camera. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ModuleActivityTest {
    private MainActivity main;
    /**
     * Set by openTimeLapse. It stays null when a test fails before the module opens, which
     * leaveScreen checks.
     */
    private ModuleActivity tls;

    @Before
    public void startApp() throws Exception {
        main = Launcher.startMenu();
    }

    /**
     * The screen is left, as the user leaves it: its camera, drawing and file threads end, so none
     * of them posts into the next test while it starts.
     */
    @After
    public void leaveScreen() {
        if (tls != null) {
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(tls);
        }
    }

    private void openTimeLapse() throws Exception {
        tls = (ModuleActivity) Launcher.openStarted(main, () -> main.findViewById(R.id.img_timelapse).performClick());
        // Gives the newly opened module its first camera frame.
        Launcher.feedCamera(0);
    }

    /** Lets 200 ms of the main thread's time pass: layout and delayed posts run. */
    private static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private View view(int id) {
        return tls.findViewById(id);
    }

    private void click(int id) {
        view(id).performClick();
        Launcher.idle();
    }

    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 250 rounds with a 20 ms sleep after each failed check, so a condition gets about
        // 5 s of sleep plus the queued work. After that the method returns false and the caller's
        // assertTrue fails.
        for (int i = 0; i < 250; i++) {
            Launcher.idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    private Bitmap shown() {
        return SurfaceCompositor.shown((PictureBox) view(R.id.picbox));
    }

    /** Whether the picture box shows colour in its middle. */
    private boolean showsColor(int color) {
        Bitmap shown = shown();
        if (shown == null) {
            return false;
        }
        int pixel = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        // Each channel may differ by up to 2 from the wanted colour, so a middle pixel of rgb(41,
        // 39, 40) still counts as rgb(40, 40, 40).
        return Math.abs(Color.red(pixel) - Color.red(color)) <= 2 && Math.abs(Color.green(pixel) - Color.green(color)) <= 2
                && Math.abs(Color.blue(pixel) - Color.blue(color)) <= 2;
    }

    /** The mean x of the light pixels that the picture box shows, as a part of its width. */
    private double lightCentreX() {
        Bitmap shown = shown();
        if (shown == null) {
            return -1;
        }
        int[] pixels = new int[shown.getWidth() * shown.getHeight()];
        shown.getPixels(pixels, 0, shown.getWidth(), 0, 0, shown.getWidth(), shown.getHeight());
        long sum = 0;
        long count = 0;
        for (int i = 0; i < pixels.length; i++) {
            // A pixel counts as light when its green is above 150. Its x is its array index modulo
            // the width: index 250 in a bitmap 100 wide is x 50. Dividing the mean x by the width
            // gives 0 at the left edge and near 1 at the right, and -1 means there is no bitmap or
            // no light pixel.
            if (Color.green(pixels[i]) > 150) {
                sum += i % shown.getWidth();
                count++;
            }
        }
        return count == 0 ? -1 : sum / (double) count / shown.getWidth();
    }

    private void touchSeekBar(SeekBar bar, double part) {
        // The touch lands at the given part of the track between the paddings. For a width of 500
        // and paddings of 20, part 0.5 gives x = 20 + 0.5 × 460 = 250.
        float x = bar.getPaddingLeft() + (float) part * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        float y = bar.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 10 ms apart, make a tap that moves the thumb there.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        Launcher.idle();
    }

    private List<String> guideLabels() {
        List<String> labels = new ArrayList<>();
        ViewGroup guide = (ViewGroup) view(R.id.quick_guide_panel);
        for (int i = 0; i < guide.getChildCount(); i++) {
            View child = guide.getChildAt(i);
            // Only visible guide entries are listed, so entries the module hides are left out.
            if (child instanceof QuickGuideElement && child.getVisibility() == View.VISIBLE) {
                labels.add(((TextView) child.findViewById(R.id.quickguide_text)).getText().toString());
            }
        }
        return labels;
    }

    @Test
    public void pickedVideoPlaysPausesSeeksAndStopsAtTheStart() throws Exception {
        openTimeLapse();
        later();
        GridView grid = (GridView) view(R.id.module_file_grid_view);
        int mimosa = 0;
        // Walks the grid's children to the one labelled Sample_mimosa, since its position depends
        // on the other files listed.
        while (!((TextView) grid.getChildAt(mimosa).findViewById(R.id.thumbnailitem_text)).getText()
                .toString().equals("Sample_mimosa")) {
            mimosa++;
        }
        VideoFile video = VideoFile.open(Globals.TIME_LAPSE_PATH + "Sample_mimosa.mp4");
        SeekBar bar = (SeekBar) view(R.id.video_frame_seek_bar);
        View play = view(R.id.video_play_button);
        View pause = view(R.id.video_pause_button);

        grid.performItemClick(grid.getChildAt(mimosa), mimosa, grid.getItemIdAtPosition(mimosa));
        later();
        assertEquals(View.VISIBLE, view(R.id.video_player_panel).getVisibility());
        // The bar counts milliseconds: 3000 is the video's length, so halfway lands near 1500, as
        // checked below.
        assertEquals(3000, bar.getMax());
        assertTrue(waitFor(() -> showsColor(video.frameColor(0))));
        assertEquals(View.VISIBLE, play.getVisibility());
        assertEquals(View.GONE, pause.getVisibility());
        assertEquals(0, bar.getProgress());

        click(R.id.video_play_button);
        assertEquals(View.VISIBLE, pause.getVisibility());
        assertTrue(waitFor(() -> bar.getProgress() >= 500));
        click(R.id.video_pause_button);
        assertEquals(View.VISIBLE, play.getVisibility());
        int paused = bar.getProgress();
        // After 300 ms with playback paused, the progress must not have moved.
        Thread.sleep(300);
        Launcher.idle();
        assertEquals(paused, bar.getProgress());

        touchSeekBar(bar, 0.5);
        // Converts milliseconds to a frame number: at 30 fps, progress 1500 gives frame 1500 × 30
        // / 1000 = 45.
        int frame = bar.getProgress() * video.fps / 1000;
        assertTrue(Math.abs(bar.getProgress() - 1500) <= 100);
        assertTrue(waitFor(() -> showsColor(video.frameColor(frame))));

        // Played to its end, it stops at the start.
        touchSeekBar(bar, 0.9);
        int late = bar.getProgress() * video.fps / 1000;
        assertTrue(waitFor(() -> showsColor(video.frameColor(late))));
        click(R.id.video_play_button);
        // Playback runs from 90 % to the end, and the play button coming back marks the stop.
        assertTrue(waitFor(() -> play.getVisibility() == View.VISIBLE));
        Launcher.idle();
        // Once stopped, the bar is back at 0 and the first frame is shown again.
        assertEquals(0, bar.getProgress());
        assertTrue(waitFor(() -> showsColor(video.frameColor(0))));

        click(R.id.video_backtocamera);
        assertEquals(View.GONE, view(R.id.video_player_panel).getVisibility());
        // Back on the camera, a delivered frame must again reach the picture box with rgb(40, 40,
        // 40) in its middle.
        assertTrue(waitFor(() -> CameraFeed.deliverFrame(20, 40) && showsColor(Color.rgb(40, 40, 40))));
    }

    @Test
    public void topBarHomeAndQuickGuideWithItsDontShowBox() throws Exception {
        openTimeLapse();
        later();
        View guide = view(R.id.quick_guide_panel);
        TextView dontShow = (TextView) view(R.id.quickguide_dont_show_checkbox);
        assertEquals(View.VISIBLE, guide.getVisibility());
        assertEquals(View.VISIBLE, dontShow.getVisibility());
        assertTrue(guideLabels().containsAll(Arrays.asList("Flip", "Change camera")));
        dontShow.performClick();
        // The box writes false under Globals.QuickguideValue at once. The default true is only
        // what the read falls back to when nothing is stored.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(tls).getBoolean("Globals.QuickguideValue", true));
        guide.performClick();
        // Tapping the panel hides it as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, guide.getVisibility());

        click(R.id.module_header);
        assertEquals(View.VISIBLE, view(R.id.module_top_bar).getVisibility());
        assertEquals("Time Lapse", ((TextView) view(R.id.downed_topline_module_name)).getText().toString());
        click(R.id.top_bar_home_button);
        // Home finishes the module's activity, so the next openTimeLapse builds a new one.
        assertTrue(tls.isFinishing());

        // The next start of the module honours the box.
        openTimeLapse();
        later();
        guide = view(R.id.quick_guide_panel);
        assertEquals(View.INVISIBLE, guide.getVisibility());

        click(R.id.module_header);
        click(R.id.top_bar_help_button);
        assertEquals(View.VISIBLE, guide.getVisibility());
        assertTrue(guideLabels().containsAll(Arrays.asList("Flip", "Change camera",
                tls.getString(R.string.set__time_between_snap), tls.getString(R.string.start_rec))));
        // The back-to-camera entry is not listed while the live camera is shown.
        assertFalse(guideLabels().contains(tls.getString(R.string.back_to_cam)));
    }

    @Test
    public void flipMirrorsThePictureAndChangeCameraTakesTheNext() throws Exception {
        // Adding a front camera gives two cameras, ids 0 and 1, to switch between.
        CameraFeed.addFrontCamera();
        openTimeLapse();
        // Unflipped, the light part of the scene lies in the left half.
        assertTrue(waitFor(() -> lightCentreX() > 0 && lightCentreX() < 0.5));

        click(R.id.flip_button);
        assertTrue(view(R.id.flip_button).isActivated());
        assertTrue(waitFor(() -> CameraFeed.deliverFrame(20, 40) && lightCentreX() > 0.5));

        click(R.id.change_camera_button);
        // The button stays disabled while the switch is under way; after 3 s of main-thread time
        // it is enabled again.
        assertFalse(view(R.id.change_camera_button).isEnabled());
        assertTrue(waitFor(() -> ShadowCamera.getLastOpenedCameraId() == 1 && CameraFeed.deliverFrame(20, 40)));
        assertEquals(1, tls.mWebcam.getID());
        assertFalse(tls.mWebcam.IsBack());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(view(R.id.change_camera_button).isEnabled());

        // After the last camera comes the first again.
        click(R.id.change_camera_button);
        // From the last camera, the switch wraps round to id 0.
        assertTrue(waitFor(() -> ShadowCamera.getLastOpenedCameraId() == 0 && CameraFeed.deliverFrame(20, 40)));
        assertEquals(0, tls.mWebcam.getID());
    }

    /** The user leaves the module and comes back to it; meanwhile the camera may change. */
    private void leaveAndReturn(Runnable meanwhile) {
        // Pausing ends the module's camera work, as in leaveScreen, and resuming starts it again,
        // so whatever meanwhile sets up applies to the reopening.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(tls);
        meanwhile.run();
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(tls);
    }

    @Test
    public void cameraBusyAtFirstPreviewsAfterTheRetry() throws Exception {
        openTimeLapse();
        // Another app still holds the camera for a moment when the user comes back.
        leaveAndReturn(() -> CameraFeed.busyFor(1));
        // This passes only once a frame reaches the picture box after the busy camera has been
        // tried again.
        assertTrue(waitFor(() -> CameraFeed.deliverFrame(400, 40) && lightCentreX() > 0.5));
    }

    @Test
    public void cameraRejectingItsSetupIsReportedAndLeftFree() throws Exception {
        openTimeLapse();
        leaveAndReturn(() -> CameraFeed.rejectSetups(11));
        // With its setup rejected 11 times, the camera ends in CAMERA_ERROR, and lastReleased
        // shows it was released afterwards.
        assertTrue(waitFor(() -> tls.mWebcam.getState() == WebCamBasic.CamModesEnum.CAMERA_ERROR));
        assertTrue(CameraFeed.lastReleased());
    }
}
