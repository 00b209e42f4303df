/*
 * Opens the time lapse screen from the main menu, feeds its camera one frame and checks the file
 * grid it holds. The checks cover which tiles show for the sample and user lists, each tile's
 * thumbnail and type badge, and the long-press popup with its info and delete actions. They also
 * check that a picture and a video saved on the screen appear in the user list and in the media
 * store. Every action is followed by settle, which waits for the grid's rescan thread and then
 * runs the main looper for 200 ms so tiles are laid out before they are read.
 */
package eu.weldador.labcamera.usercontrols;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.dorvatra.Globals;

import eu.weldador.labcamera.MainActivity;
import eu.weldador.labcamera.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import standin.Launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The file grid as the time lapse module joins it: sample and user lists, info, delete, new files. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ModuleFileGridViewTest {
    private Activity tls;
    private ModuleFileGridView grid;

    @Before
    public void openTimeLapse() throws Exception {
        MainActivity main = Launcher.startMenu();
        tls = Launcher.openStarted(main, () -> main.findViewById(R.id.img_timelapse).performClick());
        grid = tls.findViewById(R.id.module_file_grid_view);
        Launcher.feedCamera(0);
        settle();
    }

    /**
     * The screen is left, as the user leaves it: its camera, drawing and file threads end, so none
     * of them posts into the next test while it starts.
     */
    @After
    public void leaveScreen() {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(tls);
    }

    /** Lets a running rescan finish and the grid lay out its tiles. */
    private void settle() {
        grid.waitForRefreshThread();
        // Advancing the main looper by 200 ms runs the posted layout and thumbnail work that the
        // rescan leaves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private void click(int id) {
        tls.findViewById(id).performClick();
        settle();
    }

    private List<String> tileNames() {
        List<String> names = new ArrayList<>();
        // Reads the captions of laid-out children in child order, so it sees only what settle let
        // the grid build.
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.thumbnailitem_text)).getText().toString());
        }
        return names;
    }

    private View tile(String name) {
        return grid.getChildAt(tileNames().indexOf(name));
    }

    private boolean badgeIs(View tile, int drawable) {
        Bitmap badge = ((BitmapDrawable) ((ImageView) tile.findViewById(R.id.thumbnailitem_type_image)).getDrawable())
                .getBitmap();
        // Pixels are compared with the decoded resource because the drawable objects themselves
        // differ.
        return badge.sameAs(BitmapFactory.decodeResource(tls.getResources(), drawable));
    }

    /** Snapshot button: saves the camera picture; its scan refreshes the grid. */
    private void snapshot() {
        click(R.id.take_picture_button);
    }

    private int rows(android.net.Uri table, String path) {
        // Counts rows in one media store table whose file path column equals path; 0 means the
        // file is not registered there.
        try (Cursor c = tls.getContentResolver().query(table, null, MediaStore.MediaColumns.DATA + "=?",
                new String[]{path}, null)) {
            return c.getCount();
        }
    }

    private PopupWindow longPress(String name) {
        assertTrue(tile(name).performLongClick());
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void sampleAndUserButtonsSwitchTheGrid() {
        List<String> samples = tileNames();
        // The names are sorted so the test does not depend on the grid's order.
        Collections.sort(samples);
        assertEquals(Arrays.asList("Sample_mimosa", "Sample_muffin", "Sample_tomato_plant"), samples);
        View sample = tile("Sample_mimosa");
        assertNotNull(((ImageView) sample.findViewById(R.id.thumbnailitem_image)).getDrawable());
        assertTrue(badgeIs(sample, R.drawable.type_video));

        // The snapshot saves image.jpg into the time lapse folder, and it then shows in the user
        // list.
        snapshot();
        click(R.id.tls_user_video_list_button);
        assertTrue(tls.findViewById(R.id.tls_user_video_list_button).isActivated());
        assertFalse(tls.findViewById(R.id.tls_sample_video_list_button).isActivated());
        assertEquals(Arrays.asList("image"), tileNames());
        View user = tile("image");
        assertNotNull(((ImageView) user.findViewById(R.id.thumbnailitem_image)).getDrawable());
        assertTrue(badgeIs(user, R.drawable.type_picture));

        click(R.id.tls_sample_video_list_button);
        assertEquals(3, tileNames().size());
        assertFalse(tileNames().contains("image"));
    }

    @Test
    public void longPressShowsInfoAndDeletesUserFilesOnly() {
        PopupWindow popup = longPress("Sample_muffin");
        // The pressed tile shows as selected while the popup is open.
        View pressed = tile("Sample_muffin");
        assertTrue(popup.isShowing() && pressed.isSelected());
        // The pressed tile's background takes this colour while it is selected.
        assertEquals(0xFF9E9E9E, ((ColorDrawable) pressed.getBackground().getCurrent()).getColor());
        // Sample files cannot be deleted, so the popup hides delete for them.
        assertEquals(View.GONE, popup.getContentView().findViewById(R.id.thumbnail_delete_button).getVisibility());
        popup.getContentView().findViewById(R.id.thumbnail_infoButton).performClick();
        // Choosing info closes the popup and clears the selection.
        assertFalse(popup.isShowing() || pressed.isSelected());
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals("Sample_muffin.mp4", ((TextView) info.findViewById(R.id.info_filename)).getText().toString());
        assertEquals(Globals.TIME_LAPSE_PATH + "Sample_muffin.mp4",
                ((TextView) info.findViewById(R.id.info_location)).getText().toString());
        assertTrue(((TextView) info.findViewById(R.id.info_filesize)).getText().toString().endsWith("KB"));
        assertFalse(((TextView) info.findViewById(R.id.info_modified)).getText().toString().isEmpty());
        info.findViewById(R.id.info_ok).performClick();
        assertFalse(info.isShowing());

        snapshot();
        click(R.id.tls_user_video_list_button);
        String path = Globals.TIME_LAPSE_PATH + "image.jpg";
        // "No" keeps the file.
        longPress("image").getContentView().findViewById(R.id.thumbnail_delete_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The negative answer leaves both the file and its tile.
        settle();
        assertTrue(new File(path).exists());
        assertEquals(Arrays.asList("image"), tileNames());

        longPress("image").getContentView().findViewById(R.id.thumbnail_delete_button).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to delete it?", shadowOf(ask).getMessage().toString());
        // The positive answer removes the file, its row in the images table and its tile.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertFalse(new File(path).exists());
        assertEquals(0, rows(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, path));
        assertTrue(tileNames().isEmpty());

        // Neither a switch of lists nor a rescan brings it back.
        click(R.id.tls_sample_video_list_button);
        click(R.id.tls_user_video_list_button);
        assertTrue(tileNames().isEmpty());
        grid.refreshFileList();
        settle();
        assertTrue(tileNames().isEmpty());
    }

    @Test
    public void savedPictureAndVideoAppearInTheUserList() throws Exception {
        click(R.id.tls_user_video_list_button);
        assertTrue(tileNames().isEmpty());

        // Recording across three more camera frames and then stopping writes video.mp4; the
        // snapshot adds image.jpg.
        click(R.id.rec_btn);
        for (int i = 1; i < 4; i++) {
            Launcher.feedCamera(i);
        }
        click(R.id.rec_btn);
        snapshot();

        String video = Globals.TIME_LAPSE_PATH + "video.mp4";
        assertTrue(new File(video).isFile());
        assertEquals(1, rows(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video));
        // The video is registered only in the video table, not in the images table.
        assertEquals(0, rows(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, video));
        assertTrue(tileNames().containsAll(Arrays.asList("video", "image")));
        assertTrue(badgeIs(tile("video"), R.drawable.type_video));
        assertTrue(badgeIs(tile("image"), R.drawable.type_picture));
        // The samples, copied at the start, were registered each in the table of its type too.
        String sample = Globals.TIME_LAPSE_PATH + "Sample_mimosa.mp4";
        assertEquals(1, rows(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, sample));
        assertEquals(0, rows(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, sample));
    }
}
