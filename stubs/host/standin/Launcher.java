package standin;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.dorvatra.Globals;
import com.dorvatra.comp.PictureBox;
import com.dorvatra.nat.CustomWrap;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

import eu.weldador.labcamera.MainActivity;
import eu.weldador.labcamera.R;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part (Robolectric stands in for the device): starts the app's MainActivity through its
 * real lifecycle, grants what the app asks, answers the sign-in screen, feeds the camera, opens the
 * module named on the command line by a click on its menu item, and prints the texts on screen and
 * writes a screenshot for each screen it opens.
 * Arguments: [module [diagram|editor]] [--account e-mail]; module is one of the keys of MENU; diagram
 * (logger, kinematics) and editor (graph) open the module's second screen through its button.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class Launcher {
    private static final Map<String, Integer> MENU = new HashMap<>();

    static {
        MENU.put("timelapse", R.id.img_timelapse);
        MENU.put("pathfinder", R.id.img_pathfinder);
        MENU.put("logger", R.id.img_universal_logger);
        MENU.put("motioncam", R.id.img_motion_cam);
        MENU.put("microscope", R.id.img_microscope);
        MENU.put("kinematics", R.id.img_kinematics);
        MENU.put("graph", R.id.img_graph_challenger);
    }

    public static void main(String[] arguments) {
        // The test runs in Robolectric's own class loader: the arguments go there as a property.
        System.setProperty("launcher.args", String.join("\n", arguments));
        Result result = new JUnitCore().run(Launcher.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        String[] args = System.getProperty("launcher.args", "").split("\n");
        String module = null;
        String next = null;
        String account = null;
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--account") && i + 1 < args.length) {
                account = args[++i];
            } else if (module == null && !args[i].isEmpty()) {
                module = args[i];
            } else if (!args[i].isEmpty()) {
                next = args[i];
            }
        }
        prepareHost();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        answerSignIn(main, account);
        waitForEngine();
        show("menu", main);
        if (module == null) {
            return;
        }
        Integer item = MENU.get(module);
        if (item == null) {
            throw new IllegalArgumentException("no module " + module + "; one of " + MENU.keySet());
        }
        cancelLicence();
        Activity screen = openStarted(main, () -> main.findViewById(item).performClick());
        for (int i = 0; i < 10; i++) {
            feedCamera(i);
        }
        show(module, screen);
        if ("diagram".equals(next) || "editor".equals(next)) {
            show(module + "-" + next, openSecondScreen(module, screen));
        }
    }

    /**
     * Opens the diagram or editor screen through the button that opens it, after what the user does
     * first: a short recording with a detector or a target (logger, kinematics), or nothing (graph).
     */
    private static Activity openSecondScreen(String module, Activity screen) throws Exception {
        screen.findViewById(R.id.quick_guide_panel).performClick();
        idle();
        switch (module) {
            case "logger":
                screen.findViewById(R.id.uni_digital_button).performClick();
                idle();
                return afterRecording(screen, R.id.uni_show_diagram_button);
            case "kinematics":
                PictureBox picture = screen.findViewById(R.id.picbox);
                Point offset = picture.getCanvasOffset();
                // A tap on the square (its middle in the last frame) adds a target.
                picture.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                        (20 + 8 * 9 + 20) / picture.getBitmapCanvasRatioX() + offset.x,
                        60 / picture.getBitmapCanvasRatioY() + offset.y, 0));
                idle();
                return afterRecording(screen, R.id.kin_diagram_button);
            case "graph":
                return openStarted(screen, () -> ((GridView) screen.findViewById(R.id.gra_thumbnail_grid)).performItemClick(null, 0, 0));
            default:
                throw new IllegalArgumentException(module + " has no diagram or editor screen");
        }
    }

    /** Records ten frames, the square moving, and opens the screen behind the button. */
    private static Activity afterRecording(Activity screen, int button) throws Exception {
        screen.findViewById(R.id.rec_btn).performClick();
        idle();
        for (int i = 9; i < 19; i++) {
            Thread.sleep(110);
            feedCamera(i);
        }
        screen.findViewById(R.id.rec_btn).performClick();
        idle();
        return openStarted(screen, () -> screen.findViewById(button).performClick());
    }

    /**
     * The menu as a new user meets it on a fresh device: started, the sign-in screen cancelled,
     * and the licence dialog cancelled while the trial runs.
     */
    public static MainActivity startMenu() throws InterruptedException {
        prepareHost();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        answerSignIn(main, null);
        waitForEngine();
        cancelLicence();
        return main;
    }

    private static void cancelLicence() {
        Dialog licence = ShadowDialog.getLatestDialog();
        if (licence instanceof AlertDialog && licence.isShowing()) {
            ((AlertDialog) licence).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            idle();
        }
    }

    /**
     * A fresh device: no media folder or trial marker of an earlier run, the permissions granted,
     * the back camera and the media store registered.
     */
    public static void prepareHost() {
        deleteTree(new File(Globals.PUBLIC_MEDIA_DIR));
        deleteTree(new File(Globals.AUTH_DIR));
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CameraFeed.addBackCamera();
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    /** Answers the sign-in screen that the activity started: with the account, or cancelled. */
    public static void answerSignIn(Activity activity, String email) {
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent answer = new Intent();
        if (email != null) {
            answer.putExtra(GoogleSignIn.EXTRA_ACCOUNT_EMAIL, email);
        }
        shadowOf(activity).receiveResult(request, email != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED, answer);
        idle();
    }

    /** Waits, as the menu does, until the engine's init thread has finished. */
    public static void waitForEngine() throws InterruptedException {
        for (int i = 0; i < 500 && !CustomWrap.isCairoInited; i++) {
            Thread.sleep(10);
        }
        idle();
    }

    /** Runs an action that starts an activity, and creates and shows the started activity. */
    public static Activity openStarted(Activity from, Runnable action) throws InterruptedException {
        action.run();
        idle();
        // Under load the engine's init thread may start the module a little later.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent started = shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> type = Class.forName(started.getComponent().getClassName())
                    .asSubclass(Activity.class);
            return Robolectric.buildActivity(type, started).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One camera frame with the square at a place of its own, then the app's work on it. */
    public static void feedCamera(int index) throws InterruptedException {
        for (int i = 0; i < 100 && !CameraFeed.deliverFrame(20 + 8 * index, 40); i++) {
            Thread.sleep(10);
        }
        Thread.sleep(30);
        idle();
    }

    /** Waits up to 8 s, the main looper running, until the condition holds; fails if it does not. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 800 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("the screen did not get there in time");
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Prints the texts on screen and writes target/screen-NAME.png. */
    public static void show(String name, Activity activity) throws Exception {
        // A second of the screen's time passes, as it would before anyone looked, and the drawing
        // threads get time to draw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(500);
        idle();
        System.out.println("== " + name + ": " + activity.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("-- dialog");
            printTexts(dialog.getWindow().getDecorView());
        }
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        root.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            // The dialog's window, dimming the screen behind it, in the middle.
            View window = dialog.getWindow().getDecorView();
            canvas.drawColor(0x99000000);
            canvas.translate((shot.getWidth() - window.getWidth()) / 2f, (shot.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        File file = new File("target", "screen-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println("  " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
