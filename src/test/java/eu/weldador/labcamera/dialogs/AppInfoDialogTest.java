/*
 * Opens the time lapse module from the menu, taps the top bar's info button and checks the app
 * info dialog: version, build date as day.month.year, remaining trial days and contact line.
 * Tapping its licence link must close it and open the licence dialog with the same day count.
 */
package eu.weldador.labcamera.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.TextView;

import com.dorvatra.Globals;

import eu.weldador.labcamera.BuildConfig;
import eu.weldador.labcamera.MainActivity;
import eu.weldador.labcamera.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.text.SimpleDateFormat;

import standin.Launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppInfoDialogTest {

    /** The licence state and the trial files outlive a test in this JVM: each test starts a new trial. */
    @After
    public void resetLicenceAndTrial() {
        // Unlike MainActivityTest, this leaves the refusal code alone and resets only the dialog
        // reference, the activation flag and the trial files.
        Globals.licenseAlertDialog = null;
        Globals.isAppActivated = false;
        new File(Globals.AUTH_DIR, Globals.TRIAL_START_DAY_FILE).delete();
        new File(Globals.AUTH_DIR, Globals.TRIAL_REMAINING_DAYS_FILE).delete();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void infoButtonShowsAppInfoAndItsLinkOpensTheLicenceDialog() throws Exception {
        // Also run first, so trial files left by an earlier test class cannot change the 15 days
        // expected below.
        resetLicenceAndTrial();
        MainActivity main = Launcher.startMenu();
        Activity screen = Launcher.openStarted(main, () -> main.findViewById(R.id.img_timelapse).performClick());

        screen.findViewById(R.id.top_bar_info_button).performClick();
        Launcher.idle();
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info instanceof AppInfoDialog);
        assertTrue(info.isShowing());
        assertEquals("Lab Camera 1.0.10", text(info, R.id.about_app_version_text));
        assertEquals(new SimpleDateFormat("dd.MM.yyyy").format(BuildConfig.BUILD_TIME),
                text(info, R.id.about_build_date_text));
        assertEquals("Days left: 15", text(info, R.id.about_licence_valid_until_text));
        assertTrue(text(info, R.id.about_contact_text).endsWith("* support@vendor-one.example"));

        // The link replaces the info dialog: the info dialog closes, and the latest dialog is now
        // the licence dialog.
        info.findViewById(R.id.about_licence_enter_text).performClick();
        Launcher.idle();
        assertFalse(info.isShowing());
        AlertDialog licence = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(licence.isShowing());
        assertEquals("Days left: 15", text(licence, R.id.license_remaining_days_text));
    }
}
