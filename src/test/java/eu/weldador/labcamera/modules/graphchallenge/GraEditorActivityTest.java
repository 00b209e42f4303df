/*
 * Tests the curve editor opened from the graph challenge. Each test opens the challenge from a
 * fresh menu, then opens the editor through the New tile or a long-pressed tile's edit button,
 * edits the curve by dragging on its picture and with its buttons and seekbars, and checks the
 * saved .mch text. returnFrom passes the editor's result code and intent to the challenge through
 * receiveResult; after that the new or changed curve must be listed and loaded. Long presses hold
 * a touch on a grid tile past the long-press timeout and return the newest popup window.
 */
package eu.weldador.labcamera.modules.graphchallenge;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.test.platform.app.InstrumentationRegistry;

import com.dorvatra.Globals;
import com.dorvatra.comp.PictureBox;

import eu.weldador.labcamera.MainActivity;
import eu.weldador.labcamera.R;
import eu.weldador.labcamera.beans.graphchallenge.CurveFileData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.Launcher;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class GraEditorActivityTest {
    private GraActivity gra;
    /**
     * Set by waitForPicture; pauseEditor pauses it only when a test opened the editor.
     */
    private GraEditorActivity editor;

    @Before
    public void openGraph() throws Exception {
        MainActivity main = Launcher.startMenu();
        gra = (GraActivity) Launcher.openStarted(main, () -> main.findViewById(R.id.img_graph_challenger).performClick());
    }

    /**
     * The editor's and the challenge's drawing threads end with their pause, as when the device
     * leaves them.
     */
    @After
    public void pauseEditor() {
        if (editor != null) {
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(editor);
        }
        // The challenge is opened in every test's setup, so it is always paused.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(gra);
    }

    private List<String> tiles() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < gra.mThumbnailGrid.getCount(); i++) {
            names.add(((CurveFileData) gra.mThumbnailGrid.getItemAtPosition(i)).mName);
        }
        return names;
    }

    /** Holds a finger on the tile until the long press, and returns the edit/delete popup. */
    private PopupWindow longPress(String name) {
        // getChildAt counts only the tiles on screen, so the first visible position is subtracted;
        // the tile must be scrolled into view.
        View tile = gra.mThumbnailGrid.getChildAt(tiles().indexOf(name) - gra.mThumbnailGrid.getFirstVisiblePosition());
        float x = tile.getLeft() + tile.getWidth() / 2f;
        float y = tile.getTop() + tile.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        gra.mThumbnailGrid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // The touch is held for 200 ms more than the long-press timeout, so the long press fires.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        // A cancel ends the gesture without a click, so only the long-press popup appears.
        gra.mThumbnailGrid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, x, y, 0));
        Launcher.idle();
        // The popup is the newest popup window the application has seen.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void click(View view) {
        view.performClick();
        Launcher.idle();
    }

    /**
     * Polls every 10 ms, up to 200 times (about two seconds), until the picture box holds an
     * image. The cast fails unless the started activity is the editor.
     */
    private void waitForPicture(Activity activity) throws InterruptedException {
        editor = (GraEditorActivity) activity;
        for (int i = 0; i < 200 && editor.mPicbox.getImage() == null; i++) {
            Thread.sleep(10);
        }
    }

    /** A finger drags from one point of the editor's picture to another (picture pixels). */
    private static void drag(PictureBox picbox, int fromX, int fromY, int toX, int toY) {
        // Picture pixels become view coordinates by dividing by the bitmap-to-canvas ratio and
        // adding the canvas offset. With a ratio of 0.5 and an x offset of 10, picture x 160
        // becomes view x 330.
        Point offset = picbox.getCanvasOffset();
        // A down, one move at the midpoint, then an up, which is enough for the editor to treat it
        // as a drag.
        int[][] path = {{MotionEvent.ACTION_DOWN, fromX, fromY}, {MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2},
                {MotionEvent.ACTION_UP, toX, toY}};
        for (int[] step : path) {
            picbox.dispatchTouchEvent(MotionEvent.obtain(0, 0, step[0], step[1] / picbox.getBitmapCanvasRatioX() + offset.x,
                    step[2] / picbox.getBitmapCanvasRatioY() + offset.y, 0));
        }
    }

    private static String read(String path) throws Exception {
        return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
    }

    /** The editor's answer reaches the graph challenge as the end of the editor does. */
    private void returnFrom() {
        // Saving must make the editor finish itself before its result is passed on.
        assertTrue(editor.isFinishing());
        ShadowActivity result = shadowOf(editor);
        // The challenge gets the editor's own intent with the result code and result intent the
        // editor set.
        shadowOf(gra).receiveResult(editor.getIntent(), result.getResultCode(), result.getResultIntent());
        Launcher.idle();
    }

    @Test
    public void newCurveIsEditedSavedUnderAnAskedNameListedAndLoaded() throws Exception {
        // Position 0 is the "New" tile, which opens the editor with a new curve.
        waitForPicture(Launcher.openStarted(gra, () -> gra.mThumbnailGrid.performItemClick(null, 0, 0)));
        assertEquals("5 sec", editor.mIntervalTimeText.getText().toString());

        // Three points at half height (picture 320x240): the middle one goes up to 0.875.
        drag(editor.mPicbox, 160, 120, 160, 48);
        // Two additions and one deletion leave four points, as the saved values show.
        click(editor.mAddPointButton);
        click(editor.mAddPointButton);
        click(editor.mDeletePointButton);
        editor.mSmoothnessSeekbar.setProgress(35);
        // The interval progress of 3 shows 8 sec, and the smoothness progress of 35 is saved as
        // smooth=0.35.
        editor.mIntervalSeekbar.setProgress(3);
        assertEquals("8 sec", editor.mIntervalTimeText.getText().toString());

        click(editor.mSaveButton);
        // Saving a new curve asks for a name; the name field is found by searching the dialog's
        // views.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = findEditText(ask.getWindow().getDecorView());
        name.setText("mine");
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Launcher.idle();

        String path = Globals.GRAPH_CHALLENGE_PATH + "mine.mch";
        // Values are written with three decimals, and the duration as a whole number of seconds.
        assertEquals("smooth=0.35\nduration=8\nitems=0.500 0.875 0.500 0.500\n", read(path));
        returnFrom();
        assertTrue(tiles().contains("mine.mch"));
        assertEquals(path, gra.mCurrentCurve);
        assertEquals(View.VISIBLE, gra.mDiagramView.getVisibility());
    }

    /**
     * Searches depth first in child order and returns the first EditText found, or null if there
     * is none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = findEditText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void longPressEditOpensTheCurveAndSaveOverwritesIt() throws Exception {
        String sine = Globals.GRAPH_CHALLENGE_PATH + "sine.mch";
        PopupWindow popup = longPress("sine.mch");
        waitForPicture(Launcher.openStarted(gra,
                () -> popup.getContentView().findViewById(R.id.thumbnail_edit_button).performClick()));
        // The file's smooth=0.5 shows as progress 50, and its duration as 10 sec.
        assertEquals(50, editor.mSmoothnessSeekbar.getProgress());
        assertEquals("10 sec", editor.mIntervalTimeText.getText().toString());

        // Nine points; the first (at 0.5) goes down to 0.25.
        drag(editor.mPicbox, 32, 120, 32, 168);
        // Saving a curve that already has a file overwrites it without asking for a name.
        click(editor.mSaveButton);
        // Only the dragged first value changes; the values after it are written back as they were.
        assertTrue(read(sine).startsWith("smooth=0.5\nduration=10\nitems=0.250 0.783 0.900"));
        returnFrom();
        assertEquals(sine, gra.mCurrentCurve);

        // The edit button opens the loaded curve as well.
        click(gra.mEditDiagramButton);
        // The editor is started with the curve's path under the "CurvePath" extra.
        assertEquals(sine, shadowOf(gra).getNextStartedActivity().getStringExtra("CurvePath"));
    }

    @Test
    public void longPressDeleteAsksAndRemovesTheCurveFile() {
        File v = new File(Globals.GRAPH_CHALLENGE_PATH, "v.mch");
        longPress("v.mch").getContentView().findViewById(R.id.thumbnail_delete_button).performClick();
        Launcher.idle();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Delete file", shadowOf(ask).getTitle().toString());
        // The negative button cancels, and the file is kept.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Launcher.idle();
        assertTrue(v.isFile());

        longPress("v.mch").getContentView().findViewById(R.id.thumbnail_delete_button).performClick();
        Launcher.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Launcher.idle();
        // The positive button deletes the file and drops its tile, leaving nine of the ten.
        assertFalse(v.exists());
        assertFalse(tiles().contains("v.mch"));
        assertEquals(9, tiles().size());
    }

    @Test
    public void curveIsStillDrawnAfterTheEditorIsLeftAndReturnedTo() throws Exception {
        waitForPicture(Launcher.openStarted(gra, () -> gra.mThumbnailGrid.performItemClick(null, 0, 0)));
        // Pausing and resuming ends and restarts the editor's drawing thread.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(editor);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(editor);
        // A copy is taken, so the comparison is with the picture as it was before the drag.
        Bitmap before = editor.mPicbox.getImage().copy(Bitmap.Config.ARGB_8888, false);
        drag(editor.mPicbox, 160, 120, 160, 48);
        // Waits until the picture differs from the copy, which shows that drawing still runs after
        // the resume.
        Launcher.waitFor(() -> !before.sameAs(editor.mPicbox.getImage()));
    }
}
