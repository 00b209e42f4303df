/*
 * Drives the start menu activity under Robolectric and checks the start flow: the sample folders
 * and files, the language choice and how it is saved, and the licence dialog with its trial day
 * count, key entry and refusal messages. Each test begins with a reset licence state and a newly
 * built activity. The Launcher helpers answer sign-in, wait for background work and run queued
 * tasks. Engine exposes what the app passed to the licence client under each key, and
 * EngineBase.keyRefusal sets the code whose message the dialog then shows. trialStartedDaysAgo
 * moves the trial's start into the past by writing its marker file.
 */
package eu.weldador.labcamera;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorvatra.Globals;

import eu.weldador.labcamera.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import standin.Engine;
import standin.EngineBase;
import standin.Launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Appended to the refusal messages that carry an error code and to the trial-over message. The
     * tests compare whole strings, so any change to this text in the app breaks them.
     */
    private static final String CONTACT = "\nPlease contact support@vendor-one.example";
    private MainActivity main;

    @Before
    public void startApp() throws Exception {
        // The reset also runs before the start, so a test that follows another class which left
        // licence state or trial files behind still begins a new 15-day trial.
        resetLicenceAndTrial();
        Launcher.prepareHost();
        // setup() runs create, start and resume, so the menu is on screen before a test answers
        // sign-in.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The licence state and the trial files outlive a test in this JVM: each test starts a new trial. */
    @After
    public void resetLicenceAndTrial() {
        Globals.licenseAlertDialog = null;
        Globals.isAppActivated = false;
        // 101 is the refusal code a test sees unless it sets its own, and
        // fullKeyIsSentAndRefusalShownCancelKeepsAppOpen expects error code 101 from it.
        EngineBase.keyRefusal = 101;
        // With the start-day file gone, the tests that write no marker find all 15 trial days
        // left.
        new File(Globals.AUTH_DIR, Globals.TRIAL_START_DAY_FILE).delete();
        new File(Globals.AUTH_DIR, Globals.TRIAL_REMAINING_DAYS_FILE).delete();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static AlertDialog licenceDialog() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** What the app sent to the licence client under the key. */
    private static <T> T sent(String key) {
        // The licence client's native pointer is read by reflection and passed to Engine.get. With
        // the null default, the result is null when nothing was sent under the key, which
        // shortKeyIsInvalidAndNotSent relies on.
        return Engine.get(ReflectionHelpers.getField(Globals.curlLicense, "swigCPtr"), key, null);
    }

    /** Types the key into the licence dialog, a character at a time at the cursor, and clicks OK. */
    private static void enterKey(AlertDialog dialog, String key) {
        EditText field = dialog.findViewById(R.id.license_edit_text);
        field.setText("");
        for (char c : key.toCharArray()) {
            // Inserting at the selection end one character at a time lets any text watcher on the
            // field rework the text after each character, as it would while typing. That is how
            // "AB12CD34" ends up formatted in shortKeyIsInvalidAndNotSent.
            field.getText().insert(field.getSelectionEnd(), String.valueOf(c));
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs what the click queued, so the licence check's reply is in the dialog before the
        // caller reads it.
        Launcher.idle();
    }

    /** The trial marker as the app would have written it the given number of days ago. */
    private static void trialStartedDaysAgo(int days) throws Exception {
        // UTC and the US short date form decide the string that is hashed, and the file holds the
        // 32-digit hex of its MD5 digest. %032x keeps leading zeros, so a digest beginning with
        // byte 0x0a is written starting with "0a".
        GregorianCalendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        calendar.add(Calendar.DATE, -days);
        String date = DateFormat.getDateInstance(DateFormat.SHORT, Locale.US).format(calendar.getTime());
        byte[] md5 = MessageDigest.getInstance("MD5").digest(date.getBytes("UTF-8"));
        try (FileOutputStream out = new FileOutputStream(Globals.AUTH_DIR + Globals.TRIAL_START_DAY_FILE)) {
            out.write(String.format("%032x", new BigInteger(1, md5)).getBytes("UTF-8"));
        }
    }

    @Test
    public void startShowsMenuCopiesSamplesAndRefusesLicence() throws Exception {
        Launcher.answerSignIn(main, null);
        // Waits until the app's start work is done, so the folders and sample files checked below
        // exist.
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
        // No trial marker was written, so the trial is new and all 15 days remain.
        assertEquals("Days left: 15",
                ((TextView) licence.findViewById(R.id.license_remaining_days_text)).getText().toString());
        // Sign-in cancelled with days left: the instance id stands for the user.
        assertEquals(Utils.getInstanceId(main.getApplicationContext()), sent("user"));
    }

    @Test
    @Config(qualifiers = "de")
    public void languageChoiceIsSavedAndAppliedAtNextStart() {
        Spinner spinner = main.findViewById(R.id.lang_spinner);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(main);
        // Nothing saved: the device's language is selected.
        assertEquals("Deutsch", spinner.getSelectedItem());
        assertEquals("Zeitraffer", text(R.id.text_timelapse));

        // Position 4 is Español (México). The app saves its locale code under LANG and the
        // position under langPos.
        spinner.setSelection(4);
        Launcher.idle();
        assertEquals("es_MX", prefs.getString("LANG", ""));
        assertEquals(4, prefs.getInt("langPos", -1));
        String[] mexican = {"Lapso de tiempo", "Buscador de rutas", "Registrador universal", "Cámara de movimiento",
                "Microscopio", "Cinemática", "Desafío de gráficas"};
        int[] labels = {R.id.text_timelapse, R.id.text_pathfinder, R.id.text_universal_logger, R.id.text_motion_cam,
                R.id.text_microscope, R.id.text_kinematics, R.id.text_graph_challenger};
        for (int i = 0; i < labels.length; i++) {
            assertEquals(mexican[i], text(labels[i]));
        }

        // The next start: the saved language is in place when the layout is inflated.
        main = Robolectric.buildActivity(MainActivity.class).create().get();
        assertEquals("Lapso de tiempo", text(R.id.text_timelapse));
        assertEquals("Español (México)", ((Spinner) main.findViewById(R.id.lang_spinner)).getSelectedItem());
    }

    @Test
    public void fullKeyIsSentAndRefusalShownCancelKeepsAppOpen() {
        Launcher.answerSignIn(main, null);
        AlertDialog dialog = licenceDialog();

        enterKey(dialog, "AB12CD34EF56GH78");
        // The 16 typed characters are sent in four groups of four joined by dashes.
        assertEquals("AB12-CD34-EF56-GH78", sent("key"));
        assertEquals("Invalid licence key\nerror code 101" + CONTACT, text(dialog, R.id.license_message_text));

        // Cancel on a refusal only closes the dialog, and the menu stays open, unlike Cancel after
        // the trial is over.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Launcher.idle();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void trialDaysCountDownFromMarkerDate() throws Exception {
        // A start 14 days ago leaves 15 − 14 = 1 day.
        trialStartedDaysAgo(14);
        Launcher.answerSignIn(main, null);
        assertEquals("Days left: 1", text(licenceDialog(), R.id.license_remaining_days_text));
    }

    @Test
    public void signedInAccountIsTheUserIdAndStillRefused() {
        // A signed-in account name replaces the instance id as the user, yet the key is still
        // refused and the trial count is shown.
        Launcher.answerSignIn(main, "pupil@school.example");
        assertEquals("pupil@school.example", sent("user"));
        assertEquals("Days left: 15", text(licenceDialog(), R.id.license_remaining_days_text));
    }

    @Test
    public void shortKeyIsInvalidAndNotSent() {
        Launcher.answerSignIn(main, null);
        AlertDialog dialog = licenceDialog();
        enterKey(dialog, "AB12CD34");
        // Eight characters fill only part of a key. The field shows them behind the LABCAM prefix
        // with dashes, and the app rejects them itself without sending anything.
        assertEquals("LABCAM-AB12-CD34", text(dialog, R.id.license_edit_text));
        assertEquals("Invalid licence key", text(dialog, R.id.license_message_text));
        assertNull(sent("key"));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void eachRefusalShowsItsMessageCodeAndContact() {
        Launcher.answerSignIn(main, null);
        AlertDialog dialog = licenceDialog();
        // Each pair is a refusal code and the message the dialog must show for it. The last pair
        // checks the message shown for 999.
        Object[][] refusals = {
                {1001, "The licence could not be reserved."}, {124, "The licence is used up."},
                {1002, "No e-mail address."}, {1003, "TCP connection failed."},
                {1004, "The IP address could not be resolved."}, {1005, "Connection failed."},
                {102, "Server error."}, {101, "Invalid licence key"},
                {151, "The host name could not be resolved."}, {152, "The host name is not well formed."},
                {999, "Unknown error."}};
        for (Object[] refusal : refusals) {
            // The code is set before each entry and the same dialog is reused, so each pass also
            // checks that the message is replaced and not appended to.
            EngineBase.keyRefusal = (int) refusal[0];
            enterKey(dialog, "AB12CD34EF56GH78");
            assertEquals(refusal[1] + "\nerror code " + refusal[0] + CONTACT, text(dialog, R.id.license_message_text));
            assertTrue(dialog.isShowing());
        }
        assertFalse(Globals.isAppActivated);
    }

    @Test
    public void trialOverClosesTheApp() throws Exception {
        // A start 15 days ago leaves 15 − 15 = 0 days, which counts as over.
        trialStartedDaysAgo(15);
        // Sign-in cancelled with the trial over: the menu closes without a licence dialog.
        Launcher.answerSignIn(main, null);
        assertTrue(main.isFinishing());
        assertNull(Globals.licenseAlertDialog);

        // Signed in: the licence dialog says the trial is over; its Cancel ends the app. That
        // listener calls System.exit, which would end the test's JVM, so it is checked, not clicked.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Launcher.answerSignIn(main, "pupil@school.example");
        AlertDialog dialog = licenceDialog();
        assertEquals("The trial period has expired." + CONTACT, text(dialog, R.id.license_remaining_days_text));
        // The negative button's message is read from the dialog's controller by reflection; its
        // obj is the listener the button would run.
        Object alert = ReflectionHelpers.getField(dialog, "mAlert");
        Message cancel = ReflectionHelpers.getField(alert, "mButtonNegativeMessage");
        assertTrue(cancel.obj instanceof Globals.OnCancelLicenseDialogClick);
        assertTrue(Globals.getRemainingTrialDays() <= 0);
    }
}
