/*
 * Opens the kinematics camera screen from the main menu and checks it in Robolectric by feeding it
 * camera frames of a light square, then reading its views and the live diagram bitmap. Setup
 * delivers a first frame and taps the quick guide away, so each test starts with the camera
 * running and no targets. Helpers turn frame pixels into view touches through the picture box's
 * canvas offset and bitmap-to-canvas ratio. Other helpers count visible target slots and collect
 * the diagram rows or columns that hold any non-white pixel. The tests compare those sets before
 * and after a control changes.
 */
package eu.weldador.labcamera.modules.kinematics;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.dorvatra.comp.PictureBox;
import com.dorvatra.nat.wr;

import eu.weldador.labcamera.MainActivity;
import eu.weldador.labcamera.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import standin.CameraFeed;
import standin.Launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class KinActivityTest {
    /**
     * Target slot views in slot order; visibleTargets counts over these three, so it can report 0
     * to 3.
     */
    private static final int[] TARGETS = {R.id.kin_target1, R.id.kin_target2, R.id.kin_target3};
    /**
     * Kept so that teardown and lifecycle tests can drive pause, stop, start and resume on the
     * same screen.
     */
    private ActivityController<KinActivity> screen;
    private KinActivity kin;

    @Before
    public void openKinematics() throws Exception {
        MainActivity main = Launcher.startMenu();
        main.findViewById(R.id.img_kinematics).performClick();
        Launcher.idle();
        // The activity is built from the intent that the menu click started, so it gets the same
        // extras as a real launch; setup() runs create, start and resume.
        screen = Robolectric.buildActivity(KinActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        kin = screen.get();
        // A frame is delivered before the looper runs 200 ms, so the guide check below sees a
        // screen that has drawn at least once.
        frame(100, 200);
        // The quick guide covers the screen at first: the user taps it away.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, kin.findViewById(R.id.quick_guide_panel).getVisibility());
        click(R.id.quick_guide_panel);
    }

    /** The screen is left, so that its camera and video threads stop. */
    @After
    public void closeKinematics() {
        screen.pause().stop().destroy();
    }

    /** One camera frame with the light square's corner at x,y (its side is 80 px). */
    private void frame(int x, int y) throws InterruptedException {
        // deliverFrame returns false until the camera takes the frame; it is retried up to 200
        // times at 10 ms, about 2 s, and the loop then goes on without failing.
        for (int i = 0; i < 200 && !CameraFeed.deliverFrame(x, y); i++) {
            Thread.sleep(10);
        }
        // Runs the main-thread work the frame posted, so views show its effect before the caller
        // asserts.
        Launcher.idle();
    }

    /** A touch on the picture at x,y of the frame. */
    private void touch(int action, int x, int y) {
        PictureBox picbox = kin.findViewById(R.id.picbox);
        Point offset = picbox.getCanvasOffset();
        // Dividing by the bitmap-to-canvas ratio scales frame pixels to view pixels, and the
        // offset shifts them to where the picture starts; with ratio 0.5 and offset (100, 0),
        // frame x 140 becomes 280 + 100 = 380.
        picbox.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x / picbox.getBitmapCanvasRatioX() + offset.x,
                y / picbox.getBitmapCanvasRatioY() + offset.y, 0));
    }

    /**
     * Down then up at one point and no idle: a following frame() call flushes the result.
     */
    private void tap(int x, int y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    private void click(int id) {
        kin.findViewById(id).performClick();
        Launcher.idle();
    }

    private int visibleTargets() {
        int n = 0;
        for (int id : TARGETS) {
            n += kin.findViewById(id).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return n;
    }

    /** The colour a target's button shows at its edge. */
    private int shownColor(int id) {
        View view = kin.findViewById(id);
        // The view must already be laid out, since a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Column 1 at half height is sampled so the pixel falls on the button's coloured edge
        // rather than its content.
        return bitmap.getPixel(1, view.getHeight() / 2);
    }

    /** The rows (or the columns) of the live diagram that hold a line. */
    private TreeSet<Integer> diagramLines(boolean columns) {
        // The diagram's drawable has to be a BitmapDrawable, or the cast fails.
        Bitmap diagram = ((BitmapDrawable) ((ImageView) kin.findViewById(R.id.kin_diagram_picbox)).getDrawable()).getBitmap();
        TreeSet<Integer> found = new TreeSet<>();
        for (int y = 0; y < diagram.getHeight(); y++) {
            for (int x = 0; x < diagram.getWidth(); x++) {
                // Any pixel other than exact white counts, so grid lines drawn in another colour
                // are counted too.
                if (diagram.getPixel(x, y) != Color.WHITE) {
                    // The TreeSet keeps the indices sorted without repeats, which lets callers
                    // take first() as the top row or leftmost column.
                    found.add(columns ? x : y);
                }
            }
        }
        return found;
    }

    @Test
    public void tapAddsColouredTargetsUpToThreeAndDeleteRemovesOne() throws Exception {
        assertEquals(0, visibleTargets());
        assertEquals(View.VISIBLE, kin.findViewById(R.id.kin_help_tracking_text).getVisibility());
        assertFalse(kin.findViewById(R.id.rec_btn).isEnabled());

        // (140, 240) lies inside the square the frame puts at (100, 200) to (180, 280); the target
        // shows only after the next frame.
        tap(140, 240);
        frame(100, 200);
        assertEquals(1, visibleTargets());
        assertEquals(View.GONE, kin.findViewById(R.id.kin_help_tracking_text).getVisibility());
        assertTrue(kin.findViewById(R.id.rec_btn).isEnabled());

        // These three taps lie outside the square, and together with the first they make four;
        // only three slots exist.
        tap(500, 100);
        tap(500, 400);
        tap(300, 420);
        frame(100, 200);
        assertEquals(3, visibleTargets());
        // Slots take colours in order: red, blue, green.
        assertEquals(Color.RED, shownColor(R.id.kin_target1));
        assertEquals(Color.BLUE, shownColor(R.id.kin_target2));
        assertEquals(Color.GREEN, shownColor(R.id.kin_target3));

        // The fourth tap added none: after a delete two are left.
        kin.findViewById(R.id.kin_target2).findViewById(R.id.kin_target_delete).performClick();
        frame(100, 200);
        assertEquals(2, visibleTargets());
        // After slot 2 is deleted, the green target moves up into slot 2 and keeps its colour, so
        // slots stay packed from the top.
        assertEquals(Color.RED, shownColor(R.id.kin_target1));
        assertEquals(Color.GREEN, shownColor(R.id.kin_target2));
    }

    @Test
    public void axisDistanceVelocityAndDensityChangeTheLiveDiagram() throws Exception {
        tap(140, 240);
        // Three frames give the distance curve several points, so its row set is not empty.
        for (int i = 0; i < 3; i++) {
            frame(100, 200);
        }
        // Rows of the default diagram, the x distance curve alone.
        Set<Integer> distanceX = diagramLines(false);
        assertFalse(distanceX.isEmpty());

        click(R.id.kin_showvelocity_button);
        frame(100, 200);
        Set<Integer> both = diagramLines(false);
        // Velocity on adds its rows to the distance rows, so the union must be strictly larger.
        assertTrue(both.containsAll(distanceX) && both.size() > distanceX.size());

        click(R.id.kin_showdistance_button);
        frame(100, 200);
        Set<Integer> velocity = diagramLines(false);
        assertFalse(velocity.isEmpty());
        // With distance off, only velocity rows remain, and none of them may coincide with the x
        // distance rows.
        assertTrue(Collections.disjoint(velocity, distanceX));

        // Distance back on and velocity off restore the distance-only diagram before the axis is
        // cycled.
        click(R.id.kin_showdistance_button);
        click(R.id.kin_showvelocity_button);
        // Each click on the axis button moves to the next axis: x, then y, then x and y together,
        // then back to x, as the three clicks below check.
        View axis = kin.findViewById(R.id.kin_target1).findViewById(R.id.kin_target_axis);
        axis.performClick();
        frame(100, 200);
        Set<Integer> distanceY = diagramLines(false);
        assertFalse(distanceY.isEmpty());
        assertTrue(Collections.disjoint(distanceY, distanceX));
        axis.performClick();
        frame(100, 200);
        Set<Integer> distanceXY = diagramLines(false);
        assertTrue(distanceXY.containsAll(distanceX) && distanceXY.containsAll(distanceY));
        axis.performClick();
        frame(100, 200);
        assertEquals(distanceX, diagramLines(false));

        SeekBar density = kin.findViewById(R.id.seekbar_density);
        density.setProgress(0);
        frame(100, 200);
        // With density at 0, the leftmost drawn column is recorded.
        int sparse = diagramLines(true).first();
        density.setProgress(density.getMax());
        frame(100, 200);
        // At full density the first drawn column must lie over 100 px further left; if it was 400
        // before, it must now be below 300.
        assertTrue(diagramLines(true).first() < sparse - 100);
    }

    @Test
    public void viewPopupOffersTheOtherModesAndSetsThePickedOne() throws Exception {
        // Buttons and icons are parallel: index i of one matches index i of the other.
        int[] buttons = {R.id.btn_kin_view_cam, R.id.btn_kin_view_erase_bg, R.id.btn_kin_view_trail,
                R.id.btn_kin_view_trail_wo_bg, R.id.btn_kin_view_show_diag};
        int[] icons = {R.drawable.kin_view_cam, R.drawable.kin_view_erase_bg, R.drawable.kin_view_trail,
                R.drawable.kin_view_trail_erase_bg, R.drawable.kin_view_show_diag};
        // The screen opens in the camera mode, index 0.
        int current = 0;
        // This order visits every mode once and ends back at camera, so each popup hides a
        // different button.
        for (int pick : new int[] {2, 1, 4, 3, 0}) {
            click(R.id.kin_view_type_button);
            Dialog popup = ShadowDialog.getLatestDialog();
            assertTrue(popup.isShowing());
            for (int i = 0; i < buttons.length; i++) {
                // The popup hides only the button of the current mode and shows the four others.
                assertEquals(i == current ? View.GONE : View.VISIBLE, popup.findViewById(buttons[i]).getVisibility());
            }
            popup.findViewById(buttons[pick]).performClick();
            Launcher.idle();
            assertFalse(popup.isShowing());
            ImageButton viewType = kin.findViewById(R.id.kin_view_type_button);
            // The view button takes the icon of the mode just picked.
            assertEquals(icons[pick], shadowOf(viewType.getDrawable()).getCreatedFromResId());
            // The expected number is the index plus one: picks 2, 1, 4, 3, 0 expect 3, 2, 5, 4, 1.
            assertEquals(pick + 1, wr.kin_get_mode());
            current = pick;
        }
    }

    @Test
    public void recordsOnCameraAndOverAListedVideo() throws Exception {
        View recordingTime = kin.findViewById(R.id.kin_recordingtime_text);
        View diagramButton = kin.findViewById(R.id.kin_diagram_button);
        // Without a target the record button is off, and a click that gets through is refused
        // (the second click only takes the button back).
        assertFalse(kin.findViewById(R.id.rec_btn).isEnabled());
        click(R.id.rec_btn);
        assertEquals(View.GONE, recordingTime.getVisibility());
        assertFalse(diagramButton.isEnabled());
        click(R.id.rec_btn);

        tap(140, 240);
        frame(100, 200);
        // With a target in place, recording starts: the time appears and diagram and calibration
        // stay off until it stops.
        click(R.id.rec_btn);
        assertEquals(View.VISIBLE, recordingTime.getVisibility());
        assertFalse(diagramButton.isEnabled());
        assertFalse(kin.findViewById(R.id.kin_calibrate_button).isEnabled());
        // Five frames with x = 100, 120, 140, 160, 180 move the square right 20 px each time while
        // it records.
        for (int x = 100; x < 200; x += 20) {
            frame(x, 200);
        }
        // Stopping shows the diagram button and calibration again, since a recording now exists.
        click(R.id.rec_btn);
        assertEquals(View.GONE, recordingTime.getVisibility());
        assertTrue(diagramButton.isEnabled());
        assertTrue(kin.findViewById(R.id.kin_calibrate_button).isEnabled());

        click(R.id.kin_sample_video_list_button);
        GridView files = kin.findViewById(R.id.module_file_grid_view);
        // The file grid fills asynchronously; this polls up to about 2 s, idling the looper each
        // time.
        for (int i = 0; i < 200 && files.getCount() == 0; i++) {
            Thread.sleep(10);
            Launcher.idle();
        }
        files.performItemClick(null, 0, 0);
        Launcher.idle();
        assertEquals(View.VISIBLE, kin.findViewById(R.id.video_player_panel).getVisibility());
        // Opening a video clears the targets picked on the camera.
        assertEquals(0, visibleTargets());
        // (160, 120) in frame pixels of the video; the target appears only after the video frame
        // is handled, so it is polled.
        tap(160, 120);
        for (int i = 0; i < 200 && visibleTargets() == 0; i++) {
            Thread.sleep(10);
            Launcher.idle();
        }
        assertEquals(1, visibleTargets());
        click(R.id.rec_btn);
        // Over a video, recording keeps the record button activated while it runs.
        assertTrue(kin.findViewById(R.id.rec_btn).isActivated());
        assertFalse(diagramButton.isEnabled());
        // Polls up to about 10 s for the recording to end by itself, which clears the activated
        // state.
        for (int i = 0; i < 1000 && kin.findViewById(R.id.rec_btn).isActivated(); i++) {
            Thread.sleep(10);
            Launcher.idle();
        }
        assertFalse(kin.findViewById(R.id.rec_btn).isActivated());
        assertTrue(diagramButton.isEnabled());
        // The target set on the video is still there after recording ends.
        assertEquals(1, visibleTargets());
    }

    @Test
    public void calibrationSetsTheUnitPerPixelAndTogglesOff() throws Exception {
        tap(140, 240);
        frame(100, 200);
        frame(100, 200);
        // The diagram's vertical middle, from which the line's offset is measured.
        int middle = ((ImageView) kin.findViewById(R.id.kin_diagram_picbox)).getHeight() / 2;
        // Mean row of the line, measured from the middle, stands for the tracked value in pixel
        // units before calibration.
        double pixels = middle - mean(diagramLines(false));

        click(R.id.kin_calibrate_button);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The record button is hidden while the calibration popup is open.
        assertEquals(View.GONE, kin.findViewById(R.id.rec_btn).getVisibility());
        // Down at x 100, a move and up at x 300 along one row mark a 200 px reference.
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        touch(MotionEvent.ACTION_MOVE, 200, 100);
        touch(MotionEvent.ACTION_UP, 300, 100);
        View panel = popup.getContentView();
        ((EditText) panel.findViewById(R.id.mic_calibText)).setText("50");
        panel.findViewById(R.id.mic_calib_mm_button).performClick();
        panel.findViewById(R.id.mic_calib_accept_button).performClick();
        Launcher.idle();
        assertFalse(popup.isShowing());
        assertEquals(View.VISIBLE, kin.findViewById(R.id.rec_btn).getVisibility());

        // 50 mm over the 200 px reference: a quarter of a millimetre per pixel.
        frame(100, 200);
        frame(100, 200);
        // The offset shrinks by four within 2 px: if the line sat 80 rows from the middle, it must
        // now sit at 20.
        assertEquals(pixels / 4, middle - mean(diagramLines(false)), 2);

        click(R.id.kin_calibrate_button);
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Reopened, the popup still shows millimetres as the active unit.
        assertTrue(popup.getContentView().findViewById(R.id.mic_calib_mm_button).isActivated());
        // A second click on the calibration button closes the popup without accepting, and the
        // earlier scale stays in force as checked below.
        click(R.id.kin_calibrate_button);
        assertFalse(popup.isShowing());
        assertEquals(View.VISIBLE, kin.findViewById(R.id.rec_btn).getVisibility());
        assertEquals(View.VISIBLE, kin.findViewById(R.id.kin_button_layout).getVisibility());
        frame(100, 200);
        assertEquals(pixels / 4, middle - mean(diagramLines(false)), 2);
    }

    private static double mean(Set<Integer> rows) {
        // An empty set gives NaN, so a diagram with no line fails the assertions that use it.
        return rows.stream().mapToInt(Integer::intValue).average().orElse(Double.NaN);
    }

    @Test
    public void listedVideoPlaysAfterPauseAndResume() throws Exception {
        click(R.id.kin_sample_video_list_button);
        GridView files = kin.findViewById(R.id.module_file_grid_view);
        Launcher.waitFor(() -> files.getCount() > 0);
        files.performItemClick(null, 0, 0);
        Launcher.idle();
        // Pausing and resuming after a video is open must not stop the player from moving the seek
        // bar.
        screen.pause().resume();
        click(R.id.video_play_button);
        SeekBar position = kin.findViewById(R.id.video_frame_seek_bar);
        Launcher.waitFor(() -> position.getProgress() > 0);
    }

    @Test
    public void pauseWhileRecordingKeepsTheRecordingForTheDiagram() throws Exception {
        tap(140, 240);
        frame(100, 200);
        click(R.id.rec_btn);
        frame(120, 200);
        screen.pause().resume();
        Launcher.idle();
        // A pause ends the recording, but the diagram button shows that what was recorded so far
        // is kept.
        assertFalse(kin.findViewById(R.id.rec_btn).isActivated());
        assertTrue(kin.findViewById(R.id.kin_diagram_button).isEnabled());
    }

    @Test
    public void leavingWhileRecordingKeepsTheRecordingAndFreesTheCamera() throws Exception {
        tap(140, 240);
        frame(100, 200);
        click(R.id.rec_btn);
        // Leaving the screen stops it; the 500 ms sleep gives background work time to release the
        // camera.
        screen.pause().stop();
        Launcher.idle();
        Thread.sleep(500);
        assertTrue(kin.findViewById(R.id.kin_diagram_button).isEnabled());
        assertTrue(CameraFeed.lastReleased());
        // Brought back to resumed, so that teardown's pause, stop and destroy run in their usual
        // order.
        screen.start().resume();
    }

    @Test
    public void openingAVideoWhileRecordingKeepsTheRecordingForTheDiagram() throws Exception {
        tap(140, 240);
        frame(100, 200);
        click(R.id.kin_sample_video_list_button);
        // Recording starts while the file list is open; picking a video from it must end the
        // recording and keep what was recorded.
        click(R.id.rec_btn);
        frame(120, 200);
        GridView files = kin.findViewById(R.id.module_file_grid_view);
        Launcher.waitFor(() -> files.getCount() > 0);
        files.performItemClick(null, 0, 0);
        Launcher.idle();
        assertFalse(kin.findViewById(R.id.rec_btn).isActivated());
        assertTrue(kin.findViewById(R.id.kin_diagram_button).isEnabled());
    }
}
