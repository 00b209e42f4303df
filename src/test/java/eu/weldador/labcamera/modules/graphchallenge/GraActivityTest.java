/*
 * Drives the graph challenge screen under Robolectric. Each test starts a fresh menu, opens the
 * screen by clicking the menu's graph image, and then acts through clicks, popup options, camera
 * frames pushed with CameraFeed, and main-looper time advanced in steps. Helpers read the screen
 * back: the tile names of the curve grid, list rows as "name score", and whether a bitmap holds
 * curve-coloured pixels. Curve files are read and written directly in the challenge folder, so a
 * test can plant a file before the screen opens and check what the screen wrote afterwards. The
 * screen is paused after each test so its threads stop before the next test starts.
 */
package eu.weldador.labcamera.modules.graphchallenge;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.dorvatra.Globals;

import eu.weldador.labcamera.MainActivity;
import eu.weldador.labcamera.OpenFiles;
import eu.weldador.labcamera.R;
import eu.weldador.labcamera.beans.graphchallenge.CurveFileData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.CameraFeed;
import standin.Launcher;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics gives bitmaps real pixels for hasCurve to scan. The qualifiers fix a 1280 by 800
 * dp landscape screen at mdpi, where one dp is one pixel, so view sizes and frame coordinates are
 * the same on every run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class GraActivityTest {
    /**
     * The menu activity the challenge is opened from; it is replaced before each test.
     */
    private MainActivity main;
    /**
     * Null until openGraph runs, so leaveScreen can tell whether there is a screen to pause.
     */
    private GraActivity gra;

    @Before
    public void startApp() throws Exception {
        // Every test begins from a newly started menu, with the curve files present at that
        // moment.
        main = Launcher.startMenu();
    }

    /**
     * The screen is left, as the user leaves it: its camera, drawing and file threads end, so none
     * of them posts into the next test while it starts.
     */
    @After
    public void leaveScreen() {
        // Tests that fail before openGraph have no screen, and pausing nothing would throw.
        if (gra != null) {
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(gra);
        }
    }

    /** Opens the graph challenge from the menu, with the curve files there are by then. */
    private void openGraph() throws InterruptedException {
        // The menu click is handed to Launcher.openStarted, and its result is taken as the screen;
        // the cast fails if the click started any other activity.
        gra = (GraActivity) Launcher.openStarted(main, () -> main.findViewById(R.id.img_graph_challenger).performClick());
    }

    /**
     * Names come back in adapter order, so a name's index here is its grid position, which pick
     * relies on; the first tile is "New".
     */
    private List<String> tiles() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < gra.mThumbnailGrid.getCount(); i++) {
            names.add(((CurveFileData) gra.mThumbnailGrid.getItemAtPosition(i)).mName);
        }
        return names;
    }

    private void pick(String name) {
        // The grid position is looked up by name, so a tile must be listed before it can be
        // picked. Idling afterwards lets the load started by the click finish before the caller
        // asserts.
        gra.mThumbnailGrid.performItemClick(null, tiles().indexOf(name), 0);
        Launcher.idle();
    }

    private void click(int id) {
        gra.findViewById(id).performClick();
        Launcher.idle();
    }

    /**
     * Relies on the option popup being the newest dialog once the button click has run.
     */
    private void choose(int button, int option) {
        click(button);
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        Launcher.idle();
    }

    /**
     * Retries every 10 ms while deliverFrame returns false, at most 100 times (about one second).
     * It then returns without error, and the caller's asserts show the missed frame.
     */
    private static void deliver(int x, int y) throws InterruptedException {
        for (int i = 0; i < 100 && !CameraFeed.deliverFrame(x, y); i++) {
            Thread.sleep(10);
        }
    }

    /**
     * Runs the main looper after the frame, so the UI work the frame caused is done before any
     * assert.
     */
    private static void frame(int x, int y) throws InterruptedException {
        deliver(x, y);
        Launcher.idle();
    }

    /**
     * Moves the main looper's clock forward and runs every delayed task that falls due in that
     * span, such as countdown ticks and animation ends.
     */
    private void later(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The rows of a list as "name score". */
    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            boolean history = row.findViewById(R.id.gra_history_item_name) != null;
            rows.add(((TextView) row.findViewById(history ? R.id.gra_history_item_name : R.id.gra_highscore_player_name)).getText()
                    + " " + ((TextView) row.findViewById(history ? R.id.gra_history_item_value : R.id.gra_highscore_value_text)).getText());
        }
        return rows;
    }

    /**
     * Returns at the first pixel that is not pure white and has a blue channel above 120. An
     * all-white bitmap, or one drawn only in low-blue colours, gives false.
     */
    private static boolean hasCurve(Bitmap bitmap) {
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) != Color.WHITE && Color.blue(bitmap.getPixel(x, y)) > 120) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Reads the whole curve file as UTF-8 from the challenge folder.
     */
    private static String read(String name) throws Exception {
        return new String(Files.readAllBytes(new File(Globals.GRAPH_CHALLENGE_PATH, name).toPath()), StandardCharsets.UTF_8);
    }

    /**
     * Creates the file or replaces its whole content.
     */
    private static void write(String name, String text) throws Exception {
        Files.write(new File(Globals.GRAPH_CHALLENGE_PATH, name).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void curveListShowsSamplesWithThumbnailsLoadsOneAndReportsUnreadable() throws Exception {
        openGraph();
        List<String> tiles = tiles();
        // The "New" tile plus nine curve files.
        assertEquals(10, tiles.size());
        assertEquals("New", tiles.get(0));
        for (String sample : Globals.GRAPH_CHALLENGE_FILE_LIST) {
            // Only entries of the sample list that end in .mch are curves with a tile.
            if (!sample.endsWith(".mch")) {
                continue;
            }
            assertTrue(sample, tiles.contains(sample));
            assertTrue(sample, hasCurve(((CurveFileData) gra.mThumbnailGrid.getItemAtPosition(tiles.indexOf(sample))).mThumbnail));
        }
        // Calibration stays off until a curve is loaded.
        assertFalse(gra.mCalibrationButton.isEnabled());

        pick("sine.mch");
        assertEquals(View.VISIBLE, gra.mDiagramView.getVisibility());
        assertEquals(View.INVISIBLE, gra.mThumbnailGrid.getVisibility());
        assertTrue(gra.mCalibrationButton.isEnabled());
        // One frame lets the diagram draw the loaded curve into its image.
        frame(100, 100);
        assertTrue(hasCurve(((android.graphics.drawable.BitmapDrawable) gra.mDiagramImage.getDrawable()).getBitmap()));

        // A listed file that can no longer be read: the error, and the loaded curve stays.
        write("v.mch", "not a curve");
        click(R.id.gra_show_curve_list_button);
        pick("v.mch");
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        assertEquals("The curve could not be opened.", ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        // A failed load leaves the previously loaded curve current.
        assertTrue(gra.mCurrentCurve.endsWith("sine.mch"));
    }

    @Test
    public void directionAndSpeedPopupsSetTheChallenge() throws Exception {
        openGraph();
        click(R.id.gra_change_direction_button);
        Dialog popup = ShadowDialog.getLatestDialog();
        // The popup hides the direction now in use, so z being hidden at the start means z is the
        // starting direction.
        assertEquals(View.GONE, popup.findViewById(R.id.gra_play_direction_z).getVisibility());
        popup.findViewById(R.id.gra_play_direction_y).performClick();
        Launcher.idle();
        assertFalse(popup.isShowing());
        assertEquals(R.drawable.match_up_down, shadowOf(gra.mChangeDirectionButton.getDrawable()).getCreatedFromResId());
        click(R.id.gra_change_direction_button);
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.gra_play_direction_z).getVisibility());
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.gra_play_direction_y).getVisibility());
        // Choosing rotation here decides which hint animation the later calibration shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.gra_play_direction_rotation).performClick();
        Launcher.idle();
        pick("sine.mch");
        click(R.id.gra_calibrate_button);
        assertEquals(R.drawable.gc_anim_rotate, shadowOf(gra.mCalibAnimationView.getDrawable()).getCreatedFromResId());

        click(R.id.gra_change_speed_button);
        popup = ShadowDialog.getLatestDialog();
        // Medium is hidden at the start, so it is the starting speed; after fast is chosen, fast
        // is hidden instead.
        assertEquals(View.GONE, popup.findViewById(R.id.gra_speed_medium).getVisibility());
        popup.findViewById(R.id.gra_speed_fast).performClick();
        Launcher.idle();
        assertFalse(popup.isShowing());
        assertEquals(R.drawable.match_rabbit, shadowOf(gra.mSpeedModeButton.getDrawable()).getCreatedFromResId());
        click(R.id.gra_change_speed_button);
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.gra_speed_fast).getVisibility());
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.gra_speed_slow).getVisibility());
    }

    @Test
    public void calibrationShowsTheHintThenCalibratesAndReenablesTheControls() throws Exception {
        openGraph();
        // The horizontal direction makes calibration show the horizontal hint.
        choose(R.id.gra_change_direction_button, R.id.gra_play_direction_x);
        pick("sine.mch");
        frame(100, 100);
        // The click runs without idling, so the state right after it is checked before any queued
        // task runs.
        gra.mCalibrationButton.performClick();
        Animation hint = gra.mCalibAnimationView.getAnimation();
        assertEquals(R.drawable.gc_anim_horizontal, shadowOf(gra.mCalibAnimationView.getDrawable()).getCreatedFromResId());
        // All three controls are off while calibration runs.
        assertFalse(gra.mCalibrationButton.isEnabled() || gra.mSpeedModeButton.isEnabled() || gra.mChangeDirectionButton.isEnabled());
        Launcher.idle();
        // 4.5 s is long enough for the hint animation to end, but calibration still waits for
        // frames.
        later(4500);
        assertTrue(hint.hasEnded());
        assertFalse(gra.mCalibrationButton.isEnabled());

        // The object stands still: the area is too small, and the hint is shown again.
        for (int i = 0; i < 15; i++) {
            deliver(100, 100);
        }
        // A new animation object, not the old one, shows that the hint was started again.
        assertNotSame(hint, gra.mCalibAnimationView.getAnimation());
        assertNotNull(gra.mCalibAnimationView.getAnimation());
        Launcher.idle();
        later(4500);
        assertFalse(gra.mCalibrationButton.isEnabled());

        // The object moves across: the calibration ends.
        for (int i = 0; i < 15; i++) {
            // x runs 40, 70, … up to 460, so the object sweeps 420 px horizontally.
            frame(40 + 30 * i, 100);
        }
        // Calibration ending turns the flip button back on as well as the three controls.
        assertTrue(gra.mCalibrationButton.isEnabled() && gra.mSpeedModeButton.isEnabled()
                && gra.mChangeDirectionButton.isEnabled() && gra.findViewById(R.id.flip_button).isEnabled());
    }

    /** One run after the countdown, the square's centre at x = 640 * value for each recorded frame. */
    private void play(String name, double from, double to) throws InterruptedException {
        // The name typed here is the one the history and high-score rows show for this run.
        gra.mPlayerNameEdit.setText(name);
        click(R.id.rec_btn);
        assertEquals(View.VISIBLE, gra.mCountDownText.getVisibility());
        assertEquals("5", gra.mCountDownText.getText().toString());
        later(1000);
        assertEquals("4", gra.mCountDownText.getText().toString());
        // 1000 + 4100 ms passes the 5 s countdown, so recording has begun.
        later(4100);
        assertEquals(View.GONE, gra.mCountDownText.getVisibility());
        assertTrue(gra.isRecording());
        // Slow speed: a 1 s curve is 8 frames.
        for (int i = 0; i < 8; i++) {
            // With i from 0 to 7, the value moves linearly from `from` to `to`. The x passed is
            // 39.5 less than the centre, so `from` 0.2 gives 640 * 0.2 - 39.5 = 88.5, which
            // Math.round makes 89.
            frame((int) Math.round(640 * (from + (to - from) * i / 7.0) - 39.5), 200);
        }
        // Recording stops on its own after the curve's frames, with no second click.
        assertFalse(gra.isRecording());
        assertFalse(gra.mRecordButton.isActivated());
    }

    @Test
    public void playRecordsAfterTheCountdownAndScoresTheRun() throws Exception {
        // No smoothing, a 1 s duration and two values, so the curve is a straight rise from 0.2 to
        // 0.8.
        write("short.mch", "smooth=0\nduration=1\nitems=0.2 0.8\n");
        openGraph();
        choose(R.id.gra_change_direction_button, R.id.gra_play_direction_x);
        choose(R.id.gra_change_speed_button, R.id.gra_speed_slow);
        pick("short.mch");

        // One run along the curve, five standing still in the middle.
        play("Anna", 0.2, 0.8);
        List<String> history = rows(gra.mHistoryListView);
        assertEquals(1, history.size());
        // Following the curve closely scores 95 to 100 percent.
        assertTrue(history.get(0), history.get(0).matches("Anna (9[5-9]|100)%"));
        for (int run = 2; run <= 6; run++) {
            // Five runs stand still at 0.5, and each is scored against the same rise.
            play("P" + run, 0.5, 0.5);
        }

        // The history keeps the newest five, the newest last; the high scores keep all, best first.
        history = rows(gra.mHistoryListView);
        assertEquals(5, history.size());
        // The oldest entry left is P2's, because Anna's run fell out when the newest five were
        // kept. Every name here is two characters, so substring(3) leaves just the score; "P2 40%"
        // gives "40%".
        String still = history.get(0).substring(3);
        assertTrue(history.get(0), Integer.parseInt(still.replace("%", "")) < 90);
        for (int run = 2; run <= 6; run++) {
            // All five standing runs scored the same, listed P2 to P6 in the order they were
            // played.
            assertEquals("P" + run + " " + still, history.get(run - 2));
        }
        List<String> best = rows(gra.mHighScoreListView);
        assertEquals(6, best.size());
        assertTrue(best.get(0), best.get(0).startsWith("Anna "));
        // Equal scores keep the order in which they were played, after Anna's best score.
        assertEquals(history, best.subList(1, 6));
        String file = read("short.mch");
        // The last score is stored in the curve file as a line "score=N name", the same form the
        // next test plants.
        assertTrue(file, file.contains("score=" + still.replace("%", "") + " P6"));
    }

    @Test
    public void highScoresShowTheBestTenAndDeleteTheSelectedOne() throws Exception {
        // Twelve scores, 7% for P1 up to 84% for P12, stored below the curve's values.
        StringBuilder scores = new StringBuilder("smooth=0.5\nduration=10\nitems=0.1 0.5 0.9\n");
        for (int i = 1; i <= 12; i++) {
            scores.append("score=").append(i * 7).append(" P").append(i).append('\n');
        }
        write("scored.mch", scores.toString());
        openGraph();
        pick("scored.mch");
        click(R.id.gra_show_high_score_list_button);
        assertEquals(View.VISIBLE, gra.mHighScoreListView.getVisibility());
        List<String> rows = rows(gra.mHighScoreListView);
        // Only ten of the twelve are shown, from 84% down to 21%, so P1 and P2 are left out.
        assertEquals(10, rows.size());
        assertEquals("P12 84%", rows.get(0));
        assertEquals("P3 21%", rows.get(9));

        // Clicking row 1 (P11 77%) selects it, and only the selected row shows its delete button.
        gra.mHighScoreListView.performItemClick(null, 1, 1);
        Launcher.idle();
        ListView list = gra.mHighScoreListView;
        assertEquals(View.VISIBLE, list.getAdapter().getView(1, null, list).findViewById(R.id.gra_highscore_delete_button).getVisibility());
        assertEquals(View.INVISIBLE, list.getAdapter().getView(0, null, list).findViewById(R.id.gra_highscore_delete_button).getVisibility());
        // getView builds a fresh row view, and the click on its delete button still removes the
        // selected score.
        list.getAdapter().getView(1, null, list).findViewById(R.id.gra_highscore_delete_button).performClick();
        Launcher.idle();

        rows = rows(list);
        assertFalse(rows.contains("P11 77%"));
        // With P11 gone, P2 14% moves up into tenth place, and the score line is removed from the
        // file too.
        assertEquals("P2 14%", rows.get(9));
        String file = read("scored.mch");
        assertFalse(file.contains("P11"));
    }

    @Test
    public void historyButtonShowsAndHidesTheHistory() throws Exception {
        openGraph();
        // The button toggles the history panel and its own activated state together.
        click(R.id.gra_show_history_button);
        assertEquals(View.VISIBLE, gra.mHistoryLayout.getVisibility());
        assertTrue(gra.mShowHistoryButton.isActivated());
        click(R.id.gra_show_history_button);
        assertEquals(View.GONE, gra.mHistoryLayout.getVisibility());
        assertFalse(gra.mShowHistoryButton.isActivated());
    }

    @Test
    public void saveDiagramWritesNumberedPictures() throws Exception {
        openGraph();
        pick("ramp1.mch");
        // The first save writes Graph.png and confirms it in a dialog.
        click(R.id.gra_save_diagram_button);
        assertEquals("The picture was saved.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // A second save writes Graph-1.png and leaves Graph.png as it was.
        click(R.id.gra_save_diagram_button);

        Bitmap first = BitmapFactory.decodeFile(Globals.GRAPH_CHALLENGE_PATH + "Graph.png");
        // The saved picture is 1024 by 768, whatever the size of the view on screen.
        assertEquals(1024, first.getWidth());
        assertEquals(768, first.getHeight());
        assertTrue(hasCurve(first));
        assertTrue(new File(Globals.GRAPH_CHALLENGE_PATH, "Graph-1.png").isFile());
    }

    @Test
    public void savedDiagramIsNotLeftOpen() throws Exception {
        openGraph();
        click(R.id.gra_save_diagram_button);
        // OpenFiles.writing reports whether the picture is still open for writing once the save
        // click has been handled.
        assertFalse(OpenFiles.writing(new File(Globals.GRAPH_CHALLENGE_PATH, "Graph.png")));
    }

    @Test
    public void stopOrPauseDuringTheCountdownStartsNoRun() throws Exception {
        openGraph();
        click(R.id.rec_btn);
        later(2000);
        // A second click two seconds into the countdown stops it and hides the number.
        click(R.id.rec_btn);
        assertEquals(View.GONE, gra.mCountDownText.getVisibility());
        // Four more seconds pass the moment the countdown would have ended, and no run starts.
        later(4000);
        assertFalse(gra.isRecording());

        // Left during the countdown and returned to: the countdown starts again from five.
        click(R.id.rec_btn);
        later(1000);
        // A pause one second into the countdown stops it, so five more seconds pass without
        // recording.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(gra);
        later(5000);
        assertFalse(gra.isRecording());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(gra);
        // Resuming starts the countdown again from five instead of carrying on where it was
        // paused.
        assertEquals("5", gra.mCountDownText.getText().toString());
        later(5100);
        assertTrue(gra.isRecording());
    }

    @Test
    public void pauseDuringARunStopsItAndResumeCountsDownAgain() throws Exception {
        openGraph();
        click(R.id.rec_btn);
        later(5100);
        assertTrue(gra.isRecording());
        // Pausing during a run ends the run; resuming needs a full new countdown before recording
        // starts again.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(gra);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(gra);
        assertEquals("5", gra.mCountDownText.getText().toString());
        later(5100);
        assertTrue(gra.isRecording());
    }
}
