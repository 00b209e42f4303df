/*
 * Checks the kinematics diagram screen in Robolectric, starting from a track recorded on the
 * camera screen. Setup records the light square moving right 20 px a frame, then opens the diagram
 * from the intent the diagram button started. Drawing happens on the picture box's own thread, so
 * the helpers wait until that thread rests and the shown bitmap differs from a copy taken before
 * an action. Tests count exact-colour pixels to tell which curves and grid lines are drawn. They
 * also check saved PNG files and a CSV export that goes through sign-in and a create-file result.
 */
package eu.weldador.labcamera.modules.kinematics;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.view.MotionEvent;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dorvatra.Globals;

import com.dorvatra.comp.PictureBox;

import eu.weldador.labcamera.MainActivity;
import eu.weldador.labcamera.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.CameraFeed;
import standin.Launcher;
import standin.SurfaceCompositor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class KinDiagramActivityTest {
    /**
     * The camera screen stays alive below the diagram and is destroyed in teardown.
     */
    private ActivityController<KinActivity> kinScreen;
    private ActivityController<KinDiagramActivity> screen;
    private KinDiagramActivity diagram;
    /**
     * The diagram's picture box: touches are sent to it and its shown bitmap is read.
     */
    private PictureBox picbox;

    /** Records the light square moving right by 20 px a frame, then opens the diagram. */
    @Before
    public void recordAndOpenDiagram() throws Exception {
        MainActivity main = Launcher.startMenu();
        main.findViewById(R.id.img_kinematics).performClick();
        Launcher.idle();
        kinScreen = Robolectric.buildActivity(KinActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        KinActivity kin = kinScreen.get();
        // A first frame is delivered before the guide is tapped away, as on the camera screen.
        frame(100, 200);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        kin.findViewById(R.id.quick_guide_panel).performClick();
        PictureBox camera = kin.findViewById(R.id.picbox);
        Point offset = camera.getCanvasOffset();
        // Only a down event at frame (140, 240) is sent, and that point lies inside the square at
        // (100, 200).
        camera.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 140 / camera.getBitmapCanvasRatioX() + offset.x,
                240 / camera.getBitmapCanvasRatioY() + offset.y, 0));
        frame(100, 200);
        kin.findViewById(R.id.rec_btn).performClick();
        // Eleven frames with x from 100 to 300 in steps of 20 make up the recording.
        for (int x = 100; x <= 300; x += 20) {
            frame(x, 200);
        }
        kin.findViewById(R.id.rec_btn).performClick();
        Launcher.idle();
        kin.findViewById(R.id.kin_diagram_button).performClick();
        Launcher.idle();
        // The diagram screen covers the camera's.
        kinScreen.pause().stop();
        // The diagram is built from the intent the camera screen started, so it receives the
        // recording through it.
        screen = Robolectric.buildActivity(KinDiagramActivity.class, shadowOf(kin).getNextStartedActivity()).setup();
        diagram = screen.get();
        picbox = diagram.findViewById(R.id.picbox);
        // Waits for the first picture; it fails after about 5 s if none appears.
        shownOtherThan(null);
    }

    /** Both screens are left, so that their camera and drawing threads stop. */
    @After
    public void closeScreens() {
        screen.pause().stop().destroy();
        kinScreen.destroy();
    }

    private static void frame(int x, int y) throws InterruptedException {
        for (int i = 0; i < 200 && !CameraFeed.deliverFrame(x, y); i++) {
            Thread.sleep(10);
        }
        Launcher.idle();
    }

    /**
     * Waits until the diagram's drawing thread rests with a picture other than before shown, and
     * gives a copy of it; fails where the picture stays as it was.
     */
    private Bitmap shownOtherThan(Bitmap before) throws InterruptedException {
        // 500 polls at 10 ms give about 5 s for a new picture.
        for (int i = 0; i < 500; i++) {
            Bitmap shown = SurfaceCompositor.shown(picbox);
            // A WAITING drawing thread means it has finished a pass, so the picture is not read
            // half drawn.
            if (shown != null && picbox.getDrawingThread().getState() == Thread.State.WAITING) {
                // A copy keeps the result fixed while the thread draws later passes into the shown
                // bitmap.
                Bitmap copy = shown.copy(Bitmap.Config.ARGB_8888, false);
                if (before == null || !copy.sameAs(before)) {
                    return copy;
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError("the diagram did not change");
    }

    /**
     * Counts only exact matches, so anti-aliased edges of another shade are left out.
     */
    private static int pixels(Bitmap bitmap, int color) {
        int n = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                n += bitmap.getPixel(x, y) == color ? 1 : 0;
            }
        }
        return n;
    }

    /** Touches on the diagram: each pair of numbers is one finger's x,y. */
    private void touch(int action, float... xy) {
        // Values come in x,y pairs, and a trailing odd value is ignored; pointer ids run 0 to n-1
        // in order.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] fingers = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] places = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            fingers[i] = new MotionEvent.PointerProperties();
            fingers[i].id = i;
            fingers[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            places[i] = new MotionEvent.PointerCoords();
            places[i].x = xy[2 * i];
            places[i].y = xy[2 * i + 1];
        }
        // The pointer count and arrays define the fingers; x and y precision are 1, and no device,
        // edge or source flags are set.
        picbox.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, n, fingers, places, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /** Does what the user does, then gives the diagram's new picture. */
    private Bitmap changed(Runnable action) throws InterruptedException {
        // A picture must already be shown before the action, as setup ensures.
        Bitmap before = SurfaceCompositor.shown(picbox).copy(Bitmap.Config.ARGB_8888, false);
        action.run();
        Launcher.idle();
        return shownOtherThan(before);
    }

    private void click(int id) {
        diagram.findViewById(id).performClick();
        Launcher.idle();
    }

    private String dialogMessage() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void showsTheRecordedTrackAndRedrawsOnTouchesAndControls() throws Exception {
        // The recorded track of the first target is drawn in red.
        assertTrue(pixels(SurfaceCompositor.shown(picbox), Color.RED) > 0);

        // Two fingers spread zoom in, one finger drags; each control redraws the diagram.
        changed(() -> {
            touch(MotionEvent.ACTION_DOWN, 500, 300);
            // The pointer index 1 is shifted into the action, so this event adds the second
            // finger.
            touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 500, 300, 600, 300);
            // The fingers go from 100 px apart to 300 px apart: a spread that zooms in.
            touch(MotionEvent.ACTION_MOVE, 400, 300, 700, 300);
            touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 400, 300, 700, 300);
            touch(MotionEvent.ACTION_UP, 400, 300);
        });
        changed(() -> {
            touch(MotionEvent.ACTION_DOWN, 600, 300);
            touch(MotionEvent.ACTION_MOVE, 300, 300);
            touch(MotionEvent.ACTION_UP, 300, 300);
        });
        SeekBar smoothness = diagram.findViewById(R.id.kin_diag_smoothness_seekbar);
        Bitmap rough = changed(() -> smoothness.setProgress(0));
        SeekBar density = diagram.findViewById(R.id.kin_diag_density_seekbar);
        Bitmap dense = changed(() -> density.setProgress(5));
        // Density 5 draws more light grey pixels than the setting before it.
        assertTrue(pixels(dense, Color.LTGRAY) > pixels(rough, Color.LTGRAY));

        changed(() -> click(R.id.kin_diag_show_velocity_button));
        changed(() -> click(R.id.kin_diag_show_acceleration_button));
        changed(() -> click(R.id.kin_diag_show_distance_button));
        // Turning the x axis off leaves no red pixels, so the red curve drawn was the x one.
        assertEquals(0, pixels(changed(() -> click(R.id.kin_diag_show_x_button)), Color.RED));
        assertTrue(pixels(changed(() -> click(R.id.kin_diag_show_y_button)), Color.RED) > 0);
    }

    @Test
    public void savesPicturesAndExportsTheTrackAsCsvToDrive() throws Exception {
        click(R.id.kin_diag_save_picture_button);
        assertEquals("The picture was saved.", dialogMessage());
        // A second save with image.png present writes image-1.png instead of replacing it.
        click(R.id.kin_diag_save_picture_button);
        Bitmap saved = BitmapFactory.decodeFile(Globals.KINEMATICS_PATH + "image.png");
        // The saved picture has the picture box's width.
        assertEquals(picbox.getWidth(), saved.getWidth());
        assertTrue(pixels(saved, Color.RED) > 0);
        assertTrue(new File(Globals.KINEMATICS_PATH, "image-1.png").isFile());

        File drive = Files.createTempDirectory("drive").toFile();
        // The export writes into this temporary directory through the system property, and the
        // test reads it back from there.
        System.setProperty("gms.drive.dir", drive.getPath());
        click(R.id.kin_diag_save_data_button);
        Launcher.answerSignIn(diagram, "pupil@example.org");
        ShadowActivity.IntentSenderRequest createFile = shadowOf(diagram).getLastIntentSenderRequest();
        // Returns OK for the create-file request, after which the CSV is written.
        shadowOf(diagram).callOnActivityResult(createFile.requestCode, Activity.RESULT_OK, null);
        Launcher.idle();
        assertEquals("The CSV file was saved.", dialogMessage());
        List<String> csv = Files.readAllLines(new File(drive, "Kinematics diagram").toPath());
        assertEquals("t [s],x1 [px],y1 [px]", csv.get(0));
        // One header line and one row for each of the 11 recorded frames.
        assertEquals(12, csv.size());
        for (int i = 1; i < csv.size(); i++) {
            String[] row = csv.get(i).split(",");
            // The square spans x 100 to 179 in the first frame, so its centre is (100 + 179) / 2 =
            // 139.5, and it moves 20 px per row.
            assertEquals(139.5 + 20 * (i - 1), Double.parseDouble(row[1]), 0.01);
            // y stays at (200 + 279) / 2 = 239.5, since the square moves only along x.
            assertEquals(239.5, Double.parseDouble(row[2]), 0.01);
        }
    }
}
