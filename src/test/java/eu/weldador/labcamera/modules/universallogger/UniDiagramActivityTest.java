/*
 * Records six samples of one digital detector on the universal logger screen, alternately dark and
 * light, then opens the diagram screen from its diagram button and checks what that screen draws,
 * saves and exports. The diagram is drawn by a background thread onto the picture, so the tests
 * read it through SurfaceCompositor and wait for that thread to wait idle before comparing pixels.
 * Saving and export are checked through the files written and through the latest dialog's message.
 */
package eu.weldador.labcamera.modules.universallogger;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.dorvatra.Globals;
import com.dorvatra.comp.PictureBox;

import eu.weldador.labcamera.MainActivity;
import eu.weldador.labcamera.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import standin.CameraFeed;
import standin.Launcher;
import standin.SurfaceCompositor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class UniDiagramActivityTest {
    /** The colour of the first detector's curve. */
    private static final int CURVE = 0xffd03030;

    @Rule
    public TemporaryFolder drive = new TemporaryFolder();

    private Activity uni;
    private UniDiagramActivity dia;
    private PictureBox box;

    /** Records six samples of a digital detector, the light square under it every second time. */
    @Before
    public void recordAndOpenDiagram() throws Exception {
        MainActivity main = Launcher.startMenu();
        uni = Launcher.openStarted(main, () -> main.findViewById(R.id.img_universal_logger).performClick());
        frame(0, 0);
        click(uni, R.id.uni_digital_button);
        click(uni, R.id.rec_btn);
        for (int i = 0; i < 6; i++) {
            Thread.sleep(110);
            // Even steps put the square at 0,0 and odd ones at 280,200 under the detector, so the
            // samples go dark, light, dark, light, dark, light; the 110 ms waits let each frame
            // become its own sample.
            frame(i % 2 == 0 ? 0 : 280, i % 2 == 0 ? 0 : 200);
        }
        click(uni, R.id.rec_btn);
        dia = (UniDiagramActivity) Launcher.openStarted(uni,
                () -> uni.findViewById(R.id.uni_show_diagram_button).performClick());
        box = dia.findViewById(R.id.picbox);
    }

    /** The drive is forgotten, and both screens are left, so that their threads end with the test. */
    @After
    public void forgetDrive() {
        // Only the export test sets this property, so clearing it keeps it from reaching other
        // tests in the same process.
        System.clearProperty("gms.drive.dir");
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(dia);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(uni);
    }

    /** A click; the app's click handlers take the next one only after the main looper ran. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Launcher.idle();
    }

    private void frame(int x, int y) throws InterruptedException {
        for (int i = 0; i < 100 && !CameraFeed.deliverFrame(x, y); i++) {
            Thread.sleep(10);
        }
        Launcher.idle();
    }

    /** A copy of what the picture shows once its drawing thread has nothing more to draw. */
    private Bitmap settled() throws InterruptedException {
        // Polls up to 500 times, 10 ms apart (about 5 s); the copy gives a fixed snapshot, so
        // later comparisons are not made against a bitmap that may still be drawn on.
        for (int i = 0; i < 500; i++) {
            if (SurfaceCompositor.shown(box) != null && box.getDrawingThread().getState() == Thread.State.WAITING) {
                return SurfaceCompositor.shown(box).copy(Bitmap.Config.ARGB_8888, false);
            }
            Thread.sleep(10);
        }
        throw new AssertionError("the diagram was not drawn");
    }

    /** Moves a slider and waits for the picture to change; null if it does not. */
    private Bitmap redrawnAfter(int seekBar, int progress) throws InterruptedException {
        Bitmap before = settled();
        ((SeekBar) dia.findViewById(seekBar)).setProgress(progress);
        // Polls for about 5 s until any pixel differs from the settled picture, then waits for the
        // new picture to settle.
        for (int i = 0; i < 500; i++) {
            if (!SurfaceCompositor.shown(box).sameAs(before)) {
                return settled();
            }
            Thread.sleep(10);
        }
        return null;
    }

    private static int curveTop(Bitmap picture, int x) {
        for (int y = 0; y < picture.getHeight(); y++) {
            // Only pixels in the exact curve colour count, so other drawn pixels are skipped.
            if (picture.getPixel(x, y) == CURVE) {
                return y;
            }
        }
        return -1;
    }

    private String dialogMessage() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void showsRecordingAndSlidersRedraw() throws Exception {
        assertTrue(curveTop(settled(), 0) > 0);

        // With no smoothing, six samples span five steps, so the second, light sample lies at
        // column (width - 1) / 5 and 90.196 % of the height up from the bottom row.
        Bitmap sharp = redrawnAfter(R.id.uni_diag_smooth_seekbar, 0);
        assertNotNull(sharp);
        float bottom = sharp.getHeight() - 1;
        assertEquals(CURVE, sharp.getPixel(0, Math.round(bottom * (1 - 0.15686f))));
        assertEquals(CURVE, sharp.getPixel(Math.round((sharp.getWidth() - 1) / 5f), Math.round(bottom * (1 - 0.90196f))));

        // Returns null if the picture did not change, so this fails when a density change does not
        // redraw.
        assertNotNull(redrawnAfter(R.id.uni_diag_density_seekbar, 10));
    }

    @Test
    public void savesPicture() throws Exception {
        settled();
        click(dia, R.id.uni_diag_save_pic_button);

        // The picture is saved into the logger folder as image.png, at the picture view's width.
        File saved = new File(Globals.LOGGER_PATH, "image.png");
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(box.getWidth(), picture.getWidth());
        assertTrue(curveTop(picture, 0) > 0);
        assertEquals("The picture was saved.", dialogMessage());

        // A second save keeps the first file and takes the next name, image-1.png.
        click(dia, R.id.uni_diag_save_pic_button);
        assertTrue(new File(Globals.LOGGER_PATH, "image-1.png").isFile());
    }

    @Test
    public void exportsCsvToDriveAfterSignIn() throws Exception {
        System.setProperty("gms.drive.dir", drive.getRoot().getPath());
        click(dia, R.id.uni_diag_save_data_button);
        Launcher.answerSignIn(dia, "teacher@school.example");

        // One header row plus six sample rows: rows 1, 3 and 5 end with the dark value and rows 2,
        // 4 and 6 with the light one.
        List<String> csv = Files.readAllLines(new File(drive.getRoot(), "Universal logger diagram").toPath(),
                StandardCharsets.UTF_8);
        assertEquals("time (s),digital 1", csv.get(0));
        assertEquals(7, csv.size());
        for (int i = 1; i < 7; i++) {
            assertTrue(csv.get(i), csv.get(i).endsWith(i % 2 == 1 ? ",15.686" : ",90.196"));
        }

        // The export starts an activity for a result; answering it with OK is what brings the
        // saved message.
        Intent createFile = shadowOf(dia).getNextStartedActivityForResult().intent;
        shadowOf(dia).receiveResult(createFile, Activity.RESULT_OK, new Intent());
        Launcher.idle();
        assertEquals("The CSV file was saved.", dialogMessage());
    }
}
