package eu.weldador.labcamera;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.dorvatra.Globals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import standin.Launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;

    @Before
    public void startApp() throws Exception {
        Launcher.prepareHost();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsMenuCopiesSamplesAndRefusesLicence() throws Exception {
        Launcher.answerSignIn(main, null);
        Launcher.waitForEngine();

        assertEquals("Time Lapse", text(R.id.text_timelapse));
        assertEquals("Graph Challenge", text(R.id.text_graph_challenger));
        assertEquals(View.GONE, main.findViewById(R.id.progress_bar).getVisibility());
        for (String dir : new String[]{Globals.TIME_LAPSE_PATH, Globals.PATHFINDER_PATH, Globals.LOGGER_PATH,
                Globals.MOTION_CAM_PATH, Globals.MICROSCOPE_PATH, Globals.KINEMATICS_PATH}) {
            assertTrue(dir, new File(dir).isDirectory());
        }
        assertTrue(new File(Globals.MICROSCOPE_PATH, "Sample_snow.jpg").isFile());
        assertTrue(new File(Globals.GRAPH_CHALLENGE_PATH, "sine.mch").isFile());
        assertTrue(new File(Globals.AUTH_DIR, ".6936055dd269736c2339628f3fe3499006e45a29").isFile());

        AlertDialog licence = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(licence.isShowing());
        assertEquals("Days left: 15",
                ((TextView) licence.findViewById(R.id.license_remaining_days_text)).getText().toString());
    }
}
