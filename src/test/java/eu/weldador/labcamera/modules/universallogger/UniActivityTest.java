/*
 * Drives the universal logger screen from the main menu and feeds it camera frames of a dark
 * 640x480 ground with an 80x80 light square. It reads back the detector count, the value text, the
 * record button and the live diagram bitmap. Each test adds detectors by button, then clicks,
 * touches, types or moves sliders through small helpers, and each helper idles the main looper
 * afterwards so the screen's posted work has run before the asserts. Setup delivers one frame with
 * the square in the corner, and teardown pauses the screen so its threads stop before the next
 * test.
 */
package eu.weldador.labcamera.modules.universallogger;

import android.app.Instrumentation;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.dorvatra.comp.PictureBox;
import com.dorvatra.nat.WtkLogger;

import eu.weldador.labcamera.MainActivity;
import eu.weldador.labcamera.R;
import eu.weldador.labcamera.beans.ModuleFileData;
import eu.weldador.labcamera.usercontrols.ModuleFileGridView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.CameraFeed;
import standin.Launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class UniActivityTest {
    /** Frame brightness 40 (dark ground) and 230 (light square) on a 0..100 detector. */
    private static final String DARK = "15.686";
    private static final String LIGHT = "90.196";
    /** The colour of the first detector's curve. */
    private static final int CURVE = 0xffd03030;

    private UniActivity uni;

    @Before
    public void openLogger() throws Exception {
        MainActivity main = Launcher.startMenu();
        // openStarted runs the click on the menu's logger tile and returns the activity it
        // started; the cast holds because that tile opens this screen.
        uni = (UniActivity) Launcher.openStarted(main, () -> main.findViewById(R.id.img_universal_logger).performClick());
        frame(0, 0);
    }

    /**
     * The screen is left, as the user leaves it: its camera, drawing and file threads end, so none
     * of them posts into the next test while it starts.
     */
    @After
    public void leaveScreen() {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(uni);
    }

    /** One camera frame (640x480) with the light square (80x80) at x,y. */
    private void frame(int x, int y) throws InterruptedException {
        // Offers the frame up to 100 times, 10 ms apart (about one second), until the feed takes
        // it; if it never does, the loop just ends without an error.
        for (int i = 0; i < 100 && !CameraFeed.deliverFrame(x, y); i++) {
            Thread.sleep(10);
        }
        Launcher.idle();
    }

    private void click(int id) {
        uni.findViewById(id).performClick();
        Launcher.idle();
    }

    private String value() {
        return ((TextView) uni.findViewById(R.id.uni_value_text)).getText().toString();
    }

    /** The number of detectors, as the app reads it from its logger. */
    private int detectors() throws ReflectiveOperationException {
        // Reads the private logger field by reflection because no view shows the count; renaming
        // mLogger makes this throw NoSuchFieldException.
        java.lang.reflect.Field logger = UniActivity.class.getDeclaredField("mLogger");
        logger.setAccessible(true);
        return ((WtkLogger) logger.get(uni)).get_detector_count();
    }

    /** A touch at x,y of the frame, as a MotionEvent on the picture. */
    private void touch(int action, int x, int y) {
        PictureBox box = uni.findViewById(R.id.picbox);
        Point offset = box.getCanvasOffset();
        // Frame coordinates become view coordinates by dividing by the bitmap-to-canvas ratio on
        // each axis and adding the canvas offset.
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action,
                x / box.getBitmapCanvasRatioX() + offset.x, y / box.getBitmapCanvasRatioY() + offset.y, 0);
        box.dispatchTouchEvent(event);
        event.recycle();
        Launcher.idle();
    }

    private void type(int id, String text) {
        EditText edit = uni.findViewById(id);
        edit.setText(text);
        // The done action follows the text, as a keyboard would send it, so the edit's action
        // handling sees the new value.
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Launcher.idle();
    }

    private String text(int id) {
        return ((TextView) uni.findViewById(id)).getText().toString();
    }

    private Bitmap liveDiagram() {
        return ((BitmapDrawable) ((ImageView) uni.findViewById(R.id.uni_diagram_picbox)).getDrawable()).getBitmap();
    }

    /** The rightmost column of the live diagram that holds anything drawn. */
    private int curveEnd() {
        Bitmap diagram = liveDiagram();
        // Scans columns from the right and each column from the top; the first pixel that is not
        // opaque white gives the column, and -1 means the bitmap is all white.
        for (int x = diagram.getWidth() - 1; x >= 0; x--) {
            for (int y = 0; y < diagram.getHeight(); y++) {
                if (diagram.getPixel(x, y) != 0xffffffff) {
                    return x;
                }
            }
        }
        return -1;
    }

    /** The topmost row drawn in column x of the live diagram (where a higher value lies higher). */
    private int curveTop(int x) {
        Bitmap diagram = liveDiagram();
        for (int y = 0; y < diagram.getHeight(); y++) {
            if (diagram.getPixel(x, y) != 0xffffffff) {
                return y;
            }
        }
        return -1;
    }

    private boolean recording() {
        return uni.findViewById(R.id.rec_btn).isActivated();
    }

    @Test
    public void addsDetectorsUpToThree() throws Exception {
        // The first detector is a digital one; with the square at 280,200 it reads LIGHT, so it
        // sits on the square.
        click(R.id.uni_digital_button);
        assertEquals(View.VISIBLE, uni.findViewById(R.id.uni_item_settings_panel).getVisibility());
        frame(280, 200);
        assertEquals(1, detectors());
        assertEquals(LIGHT, value());

        // After two more detectors are added the value reads DARK, so the value follows the newest
        // detector, which sits off the square.
        click(R.id.uni_analog_button);
        click(R.id.uni_liquid_button);
        frame(280, 200);
        assertEquals(3, detectors());
        assertEquals(DARK, value());

        // A fourth add is refused and the count stays at three.
        click(R.id.uni_digital_button);
        assertEquals(3, detectors());
    }

    @Test
    public void touchSelectsAndMovesDeleteRemoves() throws Exception {
        click(R.id.uni_digital_button);
        click(R.id.uni_analog_button);
        frame(280, 200);
        assertEquals(DARK, value());

        // The frame's centre 320,240 lies inside the square (280..360 by 200..280), so the touch
        // selects the detector there and the value switches from DARK to LIGHT.
        touch(MotionEvent.ACTION_DOWN, 320, 240);
        touch(MotionEvent.ACTION_UP, 320, 240);
        frame(280, 200);
        assertEquals(LIGHT, value());

        frame(40, 40);
        assertEquals(DARK, value());
        // With the square moved to 40..120, a drag from the centre to 80,80 carries the selected
        // detector onto the square, so the value turns LIGHT again.
        touch(MotionEvent.ACTION_DOWN, 320, 240);
        touch(MotionEvent.ACTION_MOVE, 200, 160);
        touch(MotionEvent.ACTION_UP, 80, 80);
        frame(40, 40);
        assertEquals(LIGHT, value());

        // Delete removes the selected detector; the one left reads the dark ground.
        click(R.id.uni_delete_tool_button);
        frame(40, 40);
        assertEquals(1, detectors());
        assertEquals(DARK, value());
        click(R.id.uni_delete_tool_button);
        assertEquals(0, detectors());
        // With no detector left, the record button does not start a recording.
        click(R.id.rec_btn);
        assertFalse(recording());
    }

    @Test
    public void minAndMaxByButtonsAndTyping() throws Exception {
        click(R.id.uni_digital_button);
        // One step of each button moves the range by 5, from 0..100 to -5..105, so the light value
        // becomes -5 + 0.90196 * 110 = 94.216.
        click(R.id.uni_max_increase_button);
        click(R.id.uni_min_decrease_button);
        frame(280, 200);
        assertEquals("105", text(R.id.uni_max_edit));
        assertEquals("-5", text(R.id.uni_min_edit));
        assertEquals("94.216", value());

        // The new maximum gives -5 + 0.90196 * 2005 = 1803.431, shown with a thousands separator.
        type(R.id.uni_max_edit, "2000");
        frame(280, 200);
        assertEquals("1,803.431", value());

        // A minimum above the maximum pushes the maximum up to the same 3000.
        type(R.id.uni_min_edit, "3000");
        assertEquals("3000", text(R.id.uni_max_edit));
        // Lowering the maximum below the minimum drags the minimum down with it to 2995; raising
        // the minimum then lifts both back to 3000.
        click(R.id.uni_max_decrease_button);
        assertEquals("2995", text(R.id.uni_max_edit));
        assertEquals("2995", text(R.id.uni_min_edit));
        click(R.id.uni_min_increase_button);
        assertEquals("3000", text(R.id.uni_max_edit));
        // With minimum and maximum both at 3000, the value reads 3000.
        frame(280, 200);
        assertEquals("3,000", value());
    }

    @Test
    public void samplingIntervalAndDensitySliders() throws Exception {
        click(R.id.uni_digital_button);
        SeekBar interval = uni.findViewById(R.id.uni_sample_rate_seek_bar);
        // At the longest sampling interval, three frames 110 ms apart give at most the first
        // sample, so the curve ends within the first few columns.
        interval.setProgress(interval.getMax());
        click(R.id.rec_btn);
        for (int i = 0; i < 3; i++) {
            Thread.sleep(110);
            frame(0, 0);
        }
        assertTrue(curveEnd() <= 4);
        click(R.id.rec_btn);

        // At the shortest interval each frame is a sample, so three samples lie two steps of
        // (width - 1) / 20 apart, and the end is expected near 2 * (width - 1) / 20 + 3, within
        // 1.5 columns.
        interval.setProgress(0);
        click(R.id.rec_btn);
        for (int i = 0; i < 3; i++) {
            Thread.sleep(110);
            frame(0, 0);
        }
        int width = liveDiagram().getWidth();
        assertEquals(2 * (width - 1) / 20.0 + 3, curveEnd(), 1.5);

        ((SeekBar) uni.findViewById(R.id.uni_density_seekbar)).setProgress(0);
        Thread.sleep(110);
        frame(0, 0);
        assertEquals(3 * (width - 1) / 400.0 + 3, curveEnd(), 1.5);
    }

    @Test
    public void recordsFromCameraIntoLiveDiagram() throws Exception {
        // Without a detector the record button stays off and the diagram stays hidden.
        click(R.id.rec_btn);
        assertFalse(recording());
        assertEquals(View.GONE, uni.findViewById(R.id.uni_diagram_layout).getVisibility());

        click(R.id.uni_digital_button);
        click(R.id.rec_btn);
        assertTrue(recording());
        assertEquals(View.VISIBLE, uni.findViewById(R.id.uni_diagram_layout).getVisibility());
        assertFalse(uni.findViewById(R.id.uni_show_diagram_button).isEnabled());
        // A dark frame, a wait longer than the interval, then a light frame give two samples: the
        // first in column 0 and the second one step of (width - 1) / 20 to the right.
        frame(0, 0);
        Thread.sleep(110);
        frame(280, 200);
        Bitmap diagram = liveDiagram();
        float bottom = diagram.getHeight() - 1;
        // Rows count down from the top, so a value v in 0..1 lies at row round(bottom * (1 - v));
        // here v = 0.15686 for the dark sample and 0.90196 for the light one.
        assertEquals(CURVE, diagram.getPixel(0, Math.round(bottom * (1 - 0.15686f))));
        assertEquals(CURVE, diagram.getPixel(Math.round((diagram.getWidth() - 1) / 20f),
                Math.round(bottom * (1 - 0.90196f))));

        click(R.id.rec_btn);
        assertFalse(recording());
        assertTrue(uni.findViewById(R.id.uni_show_diagram_button).isEnabled());
        assertEquals(View.VISIBLE, uni.findViewById(R.id.uni_item_settings_panel).getVisibility());
    }

    @Test
    public void processesVideoToItsEnd() throws Exception {
        ModuleFileGridView grid = uni.findViewById(R.id.module_file_grid_view);
        grid.waitForRefreshThread();
        click(R.id.uni_sample_video_list_button);
        int item = -1;
        // Finds the liquid sample by its path; the last match wins, and if nothing matches item
        // stays -1.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (((ModuleFileData) grid.getAdapter().getItem(i)).mPath.endsWith("Sample_liquid.mp4")) {
                item = i;
            }
        }
        grid.performItemClick(null, item, 0);
        Launcher.idle();
        click(R.id.uni_digital_button);
        click(R.id.rec_btn);
        assertTrue(recording());
        // Polls up to 2000 times, 10 ms apart (about 20 s), for the recording to stop by itself at
        // the video's end.
        for (int i = 0; i < 2000 && recording(); i++) {
            Thread.sleep(10);
            Launcher.idle();
        }
        assertFalse(recording());
        assertTrue(uni.findViewById(R.id.uni_show_diagram_button).isEnabled());
        int end = curveEnd();
        assertTrue(end > 0);
        // A smaller row lies higher, so the curve ends at a higher value than it starts.
        assertTrue(curveTop(0) > curveTop(end));
    }

    @Test
    public void openVideoPlaysAfterPauseAndResume() throws Exception {
        ModuleFileGridView grid = uni.findViewById(R.id.module_file_grid_view);
        grid.waitForRefreshThread();
        click(R.id.uni_sample_video_list_button);
        grid.performItemClick(null, 0, 0);
        Launcher.idle();
        Instrumentation host = InstrumentationRegistry.getInstrumentation();
        // Pausing and resuming between opening the video and playing it must still let play
        // advance the frame slider past 0.
        host.callActivityOnPause(uni);
        host.callActivityOnResume(uni);
        click(R.id.video_play_button);
        SeekBar position = uni.findViewById(R.id.video_frame_seek_bar);
        Launcher.waitFor(() -> position.getProgress() > 0);
    }

    @Test
    public void pauseWhileRecordingKeepsTheRecordingForTheDiagram() throws Exception {
        click(R.id.uni_digital_button);
        click(R.id.rec_btn);
        frame(280, 200);
        Instrumentation host = InstrumentationRegistry.getInstrumentation();
        host.callActivityOnPause(uni);
        host.callActivityOnResume(uni);
        Launcher.idle();
        // The pause ended the recording, but the enabled diagram button shows its samples were
        // kept.
        assertFalse(recording());
        assertTrue(uni.findViewById(R.id.uni_show_diagram_button).isEnabled());
    }

    @Test
    public void openingAVideoWhileRecordingKeepsTheRecordingForTheDiagram() throws Exception {
        click(R.id.uni_digital_button);
        click(R.id.rec_btn);
        frame(280, 200);
        ModuleFileGridView grid = uni.findViewById(R.id.module_file_grid_view);
        grid.waitForRefreshThread();
        click(R.id.uni_sample_video_list_button);
        grid.performItemClick(null, 0, 0);
        Launcher.idle();
        // Opening a video ended the recording in the same way, and its samples were kept for the
        // diagram.
        assertFalse(recording());
        assertTrue(uni.findViewById(R.id.uni_show_diagram_button).isEnabled());
    }
}
