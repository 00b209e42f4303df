package eu.weldador.labcamera;

import android.app.Activity;
import android.graphics.Bitmap;

import androidx.test.platform.app.InstrumentationRegistry;

import com.dorvatra.comp.PictureBox;

import eu.weldador.labcamera.modules.timelapse.TlsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.Launcher;
import standin.SurfaceCompositor;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ModuleLaunchTest {
    private Activity screen;

    /**
     * The screen is left, as the user leaves it: its camera, drawing and file threads end, so none
     * of them posts into the next test while it starts.
     */
    @After
    public void leaveScreen() {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
    }

    @Test
    public void moduleOpensFromItsLabelAndShowsCameraFrames() throws Exception {
        MainActivity main = Launcher.startMenu();

        screen = Launcher.openStarted(main, () -> main.findViewById(R.id.text_timelapse).performClick());
        assertTrue(screen instanceof TlsActivity);

        PictureBox picture = screen.findViewById(R.id.picbox);
        Bitmap shown = null;
        for (int i = 0; i < 50 && shown == null; i++) {
            Launcher.feedCamera(i);
            shown = SurfaceCompositor.shown(picture);
        }
        assertNotNull(shown);
        // The camera's scene is a light square on a dark ground: both show in the picture box.
        int darkest = 255;
        int lightest = 0;
        for (int x = 0; x < shown.getWidth(); x += 4) {
            for (int y = 0; y < shown.getHeight(); y += 4) {
                int red = (shown.getPixel(x, y) >> 16) & 0xff;
                darkest = Math.min(darkest, red);
                lightest = Math.max(lightest, red);
            }
        }
        assertTrue(darkest < 60 && lightest > 200);
    }
}
