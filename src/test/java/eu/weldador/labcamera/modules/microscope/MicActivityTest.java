/*
 * Checks the microscope screen in Robolectric. The tests open it from the main menu, feed it
 * camera frames with a light square and load sample or user pictures from its file grid. They
 * cover photos, distance, area and angle measurements with their list, undo, rename and delete,
 * panning and zooming, calibration, cropped saving and pause and resume. Waiting is done by
 * polling until a condition holds, through helpers that call Launcher.waitFor. Touches are given
 * in pixels of the shown picture and mapped to view coordinates. Measurement results are read as
 * the value strings held by the list's adapter.
 */
package eu.weldador.labcamera.modules.microscope;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import androidx.test.platform.app.InstrumentationRegistry;

import com.dorvatra.Globals;
import com.dorvatra.comp.PictureBox;

import eu.weldador.labcamera.MainActivity;
import eu.weldador.labcamera.OpenFiles;
import eu.weldador.labcamera.R;
import eu.weldador.labcamera.adapters.MicMeasurementAdapter;
import eu.weldador.labcamera.beans.ModuleFileData;
import eu.weldador.labcamera.usercontrols.MicMeasurementListItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.CameraFeed;
import standin.Launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MicActivityTest {
    private Activity mic;

    @Before
    public void openMicroscope() throws Exception {
        MainActivity main = Launcher.startMenu();
        // The activity is the one started by the microscope button's click, handed back by
        // openStarted.
        mic = Launcher.openStarted(main, () -> main.findViewById(R.id.img_microscope).performClick());
        frame(20, 40);
        // The quick guide covers the screen at first: the user taps it away.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, mic.findViewById(R.id.quick_guide_panel).getVisibility());
        click(R.id.quick_guide_panel);
    }

    /**
     * The screen is left, as the user leaves it: its camera, drawing and file threads end, so none
     * of them posts into the next test while it starts.
     */
    @After
    public void leaveScreen() {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(mic);
    }

    private void frame(int x, int y) throws InterruptedException {
        // Waits first for the camera to take the frame, then until a pixel 2 px inside the
        // square's corner reads light, so the frame is drawn and not just queued.
        Launcher.waitFor(() -> CameraFeed.deliverFrame(x, y));
        Launcher.waitFor(() -> picbox().getImage() != null && light(picbox().getImage().getPixel(x + 2, y + 2)));
    }

    private PictureBox picbox() {
        return mic.findViewById(R.id.picbox);
    }

    private void click(int id) {
        mic.findViewById(id).performClick();
        Launcher.idle();
    }

    private static boolean light(int pixel) {
        // Light means each channel is above 180, a margin that tolerates JPEG and scaling noise.
        return Color.red(pixel) > 180 && Color.green(pixel) > 180 && Color.blue(pixel) > 180;
    }

    /** Opens the sample (1) or user (2) list and clicks the picture whose path ends so. */
    private void load(int listButton, String end) throws InterruptedException {
        click(listButton);
        GridView grid = mic.findViewById(R.id.module_file_grid_view);
        Launcher.waitFor(() -> position(grid, end) >= 0);
        // The position is found again after the wait, as the grid may have changed while the wait
        // ran.
        int i = position(grid, end);
        // Child views exist only for visible items, so the index is taken relative to the first
        // visible position.
        grid.performItemClick(grid.getChildAt(i - grid.getFirstVisiblePosition()), i, i);
        Launcher.idle();
    }

    private static int position(GridView grid, String end) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // The first item whose path ends with the given text is returned; -1 means none
            // matches.
            if (((ModuleFileData) grid.getAdapter().getItem(i)).mPath.endsWith(end)) {
                return i;
            }
        }
        return -1;
    }

    /** A touch at a pixel of the picture shown. */
    private void touch(int action, int x, int y) {
        PictureBox box = picbox();
        Point offset = box.getCanvasOffset();
        MotionEvent event = MotionEvent.obtain(0, 0, action, x / box.getBitmapCanvasRatioX() + offset.x,
                y / box.getBitmapCanvasRatioY() + offset.y, 0);
        box.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Pairs of x,y: down at the first, a move to each later point, and up at the last; drag(10,
     * 10, 40, 50) goes down at (10, 10) and moves and lifts at (40, 50).
     */
    private void drag(int... xy) {
        touch(MotionEvent.ACTION_DOWN, xy[0], xy[1]);
        for (int i = 2; i < xy.length; i += 2) {
            touch(MotionEvent.ACTION_MOVE, xy[i], xy[i + 1]);
        }
        touch(MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1]);
        Launcher.idle();
    }

    private MicMeasurementAdapter rows() {
        return (MicMeasurementAdapter) ((ListView) mic.findViewById(R.id.mic_measurement_list_view)).getAdapter();
    }

    private List<String> values() {
        List<String> values = new ArrayList<>();
        for (int i = 0; i < rows().getCount(); i++) {
            values.add(rows().mMeasurementDatas.get(i).mValue);
        }
        return values;
    }

    private String takePhoto() throws InterruptedException {
        // The next free name is taken before the click, so the wait looks for the file the photo
        // will be written to.
        String path = Globals.getValidMicroscopeName() + ".jpg";
        click(R.id.take_picture_button);
        Launcher.waitFor(() -> new File(path).isFile());
        return path;
    }

    @Test
    public void takePhotoSavesTheLiveFrameIntoTheUserList() throws Exception {
        frame(100, 60);
        String path = takePhoto();
        assertTrue(path, path.startsWith(Globals.MICROSCOPE_PATH + "image"));
        Bitmap photo = BitmapFactory.decodeFile(path);
        // (110, 70) lies inside the square at (100, 60); (20, 200) lies outside it.
        assertTrue(light(photo.getPixel(110, 70)));
        assertFalse(light(photo.getPixel(20, 200)));

        click(R.id.mic_user_file_list_button);
        GridView grid = mic.findViewById(R.id.module_file_grid_view);
        Launcher.waitFor(() -> position(grid, new File(path).getName()) >= 0);
    }

    @Test
    public void takePhotoLeavesNoHandleOpenOnTheFile() throws Exception {
        // After the photo is written, the file must not still be held open for writing.
        assertFalse(OpenFiles.writing(new File(takePhoto())));
    }

    @Test
    public void loadPictureShowsItAndBackToCameraReturnsToLive() throws Exception {
        load(R.id.mic_sample_list_button, "Sample_snow.jpg");
        Bitmap sample = BitmapFactory.decodeFile(Globals.MICROSCOPE_PATH + "Sample_snow.jpg");
        Bitmap shown = picbox().getImage();
        assertEquals(sample.getWidth(), shown.getWidth());
        // The sample is shown at full size, so its pixels match at the same place.
        assertEquals(sample.getPixel(160, 120), shown.getPixel(160, 120));
        assertEquals(View.VISIBLE, mic.findViewById(R.id.back_to_camera_button).getVisibility());
        assertTrue(mic.findViewById(R.id.mic_save_button).isEnabled());

        click(R.id.back_to_camera_button);
        assertEquals(View.VISIBLE, mic.findViewById(R.id.take_picture_button).getVisibility());
        frame(300, 200);
        // The live frame has a different width from the sample, which shows the camera picture is
        // back.
        assertNotEquals(sample.getWidth(), picbox().getImage().getWidth());
    }

    @Test
    public void measureDistanceAreaAndAngleAddRows() throws Exception {
        load(R.id.mic_sample_list_button, "Sample_sugar.jpg");
        click(R.id.mic_measurement_change_button);
        // Only the first and last points count: (10, 10) to (40, 50) is √(30² + 40²) = 50 px; the
        // middle point (30, 20) does not change it.
        drag(10, 10, 30, 20, 40, 50);
        assertEquals(List.of("50.00 px"), values());

        click(R.id.mic_measurement_change_button);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        // The tool popup hides the tool already in use, here distance.
        assertEquals(View.GONE, popup.findViewById(R.id.mic_measurement_distance_button).getVisibility());
        popup.findViewById(R.id.mic_measurement_area_button).performClick();
        Launcher.idle();
        assertFalse(popup.isShowing());
        // A closed path round a 60 by 40 rectangle gives 2400 px².
        drag(10, 10, 70, 10, 70, 50, 10, 50, 10, 10);

        click(R.id.mic_measurement_change_button);
        ShadowDialog.getLatestDialog().findViewById(R.id.mic_measurement_angle_button).performClick();
        Launcher.idle();
        // At vertex (60, 20) the arms go by (-40, 40) and (40, 40); their dot product is 0, so the
        // angle is 90°.
        drag(20, 60, 60, 20, 100, 60);
        assertEquals(List.of("50.00 px", "2400.00 px\u00b2", "90.0\u00b0"), values());
        assertTrue(mic.findViewById(R.id.mic_undo_button).isEnabled());
    }

    @Test
    public void undoRemovesTheLastMeasurement() throws Exception {
        load(R.id.mic_sample_list_button, "Sample_sugar.jpg");
        click(R.id.mic_measurement_change_button);
        drag(10, 10, 40, 50);
        drag(10, 10, 70, 10);
        // The 60 px row from the second drag is removed first, leaving the 50 px one.
        click(R.id.mic_undo_button);
        assertEquals(List.of("50.00 px"), values());
        click(R.id.mic_undo_button);
        assertEquals(0, rows().getCount());
        // Undo turns off once no rows remain.
        assertFalse(mic.findViewById(R.id.mic_undo_button).isEnabled());
    }

    @Test
    public void listRowsAreSelectedRenamedAndDeletedAlsoWhenRecycled() throws Exception {
        load(R.id.mic_sample_list_button, "Sample_sugar.jpg");
        click(R.id.mic_measurement_change_button);
        List<String> expected = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            // Each drag runs from x 10 to x 20 + i, giving 10 + i px: 10 to 29 over the loop.
            drag(10, 100, 20 + i, 100);
            expected.add(String.format("%d.00 px", 10 + i));
        }
        click(R.id.mic_show_mic_list_button);
        assertEquals(View.VISIBLE, mic.findViewById(R.id.mic_measurement_list).getVisibility());
        assertEquals(View.GONE, mic.findViewById(R.id.module_file_grid_view).getVisibility());

        // Scrolled to the end, the last rows are recycled views of the first ones.
        ListView list = mic.findViewById(R.id.mic_measurement_list_view);
        list.setSelection(18);
        Launcher.idle();
        MicMeasurementListItem row = (MicMeasurementListItem) list.getChildAt(18 - list.getFirstVisiblePosition());
        // Row numbers are shown from 1, so position 18 shows 19.
        assertEquals("19", row.getIdxText().getText().toString());
        row.performClick();
        Launcher.idle();
        // The row is looked up again after the click, since the list may have rebound its views.
        row = (MicMeasurementListItem) list.getChildAt(18 - list.getFirstVisiblePosition());
        assertEquals(View.VISIBLE, row.getDeleteButton().getVisibility());

        EditText name = row.getNameEditText();
        name.setText("cell wall");
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("cell wall", rows().mMeasurementDatas.get(18).mName);
        // The name goes only to row 18's data; row 0, whose view may have been reused, keeps an
        // empty name.
        assertEquals("", rows().mMeasurementDatas.get(0).mName);

        row.getDeleteButton().performClick();
        Launcher.idle();
        // Deleting row 18 removes 28.00 px, and the other values keep their order.
        expected.remove(18);
        assertEquals(expected, values());
    }

    @Test
    public void moveButtonAndZoomSliderPanAndZoomThePicture() throws Exception {
        load(R.id.mic_sample_list_button, "Sample_snow.jpg");
        Bitmap sample = BitmapFactory.decodeFile(Globals.MICROSCOPE_PATH + "Sample_snow.jpg");
        assertNotEquals(sample.getPixel(80, 60), sample.getPixel(160, 120));

        // Zoom 2 shows the top-left quarter: its middle (80, 60) in the middle of the view.
        ((SeekBar) mic.findViewById(R.id.seekbar_density)).setProgress(3);
        // Polls until the middle of the view shows the sample's (80, 60).
        Launcher.waitFor(() -> picbox().getImage().getPixel(160, 120) == sample.getPixel(80, 60));

        click(R.id.mic_measurement_change_button);
        click(R.id.mic_move_button);
        // The drag covers 160 by 120 picture pixels; at zoom 2 the middle moves from sample (80,
        // 60) to (160, 120), half that distance.
        drag(200, 160, 120, 100, 40, 40);
        Launcher.waitFor(() -> picbox().getImage().getPixel(160, 120) == sample.getPixel(160, 120));
        // Panning with the move tool adds no measurement rows.
        assertEquals(0, rows().getCount());
    }

    @Test
    public void calibrationSetsTheUnitOfLaterMeasurements() throws Exception {
        load(R.id.mic_sample_list_button, "Sample_sugar.jpg");
        click(R.id.mic_calibration_button);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The reference runs from x 10 to x 110: 100 px.
        drag(10, 10, 60, 10, 110, 10);
        View panel = popup.getContentView();
        ((EditText) panel.findViewById(R.id.mic_calibText)).setText("5");
        panel.findViewById(R.id.mic_calib_mm_button).performClick();
        assertTrue(panel.findViewById(R.id.mic_calib_mm_button).isActivated());
        assertFalse(panel.findViewById(R.id.mic_calib_cm_button).isActivated());
        panel.findViewById(R.id.mic_calib_accept_button).performClick();
        Launcher.idle();
        assertFalse(popup.isShowing());

        click(R.id.mic_measurement_change_button);
        drag(10, 10, 40, 50);
        // 5 mm over 100 px is 0.05 mm per pixel, so the 50 px distance reads 2.50 mm.
        assertEquals(List.of("2.50 mm"), values());
    }

    @Test
    public void calibrationAcceptWithAnEmptyDistanceKeepsThePopupOpen() throws Exception {
        click(R.id.mic_calibration_button);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.mic_calib_accept_button).performClick();
        Launcher.idle();
        // With no distance entered, accepting leaves the popup open.
        assertTrue(popup.isShowing());
    }

    @Test
    public void saveCropsThePictureToTheAutoCropBox() throws Exception {
        frame(100, 60);
        String photo = takePhoto();
        load(R.id.mic_user_file_list_button, new File(photo).getName());
        // The expected crop side is a sixth of the picture's height; a 480 px high picture gives
        // 80.
        int side = picbox().getImage().getHeight() / 6;

        String path = Globals.getValidMicroscopeName() + ".jpg";
        click(R.id.mic_save_button);
        Launcher.waitFor(() -> new File(path).isFile());
        Bitmap saved = BitmapFactory.decodeFile(path);
        // The saved picture is square to within 4 px of that side.
        assertEquals(side, saved.getWidth(), 4);
        assertEquals(side, saved.getHeight(), 4);
        int far = saved.getWidth() - 5;
        // Light pixels just inside both opposite corners show that the crop lies on the light
        // square.
        assertTrue(light(saved.getPixel(4, 4)) && light(saved.getPixel(far, far)));
    }

    @Test
    public void measurementIsDrawnAfterPauseAndResume() throws Exception {
        load(R.id.mic_sample_list_button, "Sample_sugar.jpg");
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(mic);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(mic);
        // A copy of the picture before measuring is kept, so a later drawing can be told apart
        // from it.
        Bitmap before = picbox().getImage().copy(Bitmap.Config.ARGB_8888, false);
        click(R.id.mic_measurement_change_button);
        drag(10, 10, 40, 50);
        // After pause and resume, a measurement must still change the shown picture.
        Launcher.waitFor(() -> !before.sameAs(picbox().getImage()));
    }

    @Test
    public void anotherPictureStartsWithNoMeasurements() throws Exception {
        load(R.id.mic_sample_list_button, "Sample_sugar.jpg");
        click(R.id.mic_measurement_change_button);
        drag(10, 10, 40, 50);
        load(R.id.mic_sample_list_button, "Sample_snow.jpg");
        // Loading another picture empties the measurement list and turns undo off.
        assertEquals(0, rows().getCount());
        assertFalse(mic.findViewById(R.id.mic_undo_button).isEnabled());
    }
}
