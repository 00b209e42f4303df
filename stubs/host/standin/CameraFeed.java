package standin;

import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the camera (a device), on Robolectric's ShadowCamera: it keeps the camera that the
 * app opened last and feeds it preview frames of a plain scene, a light square on a dark ground.
 * A test may make the next opens fail, as while another app holds the camera, or the next setups
 * fail, as a camera that rejects the parameters it is given.
 */
@Implements(Camera.class)
public class CameraFeed extends ShadowCamera {
    private static volatile Camera opened;
    private static volatile int busyOpens;
    private static volatile int rejectedSetups;

    @Implementation
    protected static Camera open(int cameraId) {
        if (busyOpens > 0) {
            busyOpens--;
            throw new RuntimeException("Fail to connect to camera service");
        }
        opened = ShadowCamera.open(cameraId);
        return opened;
    }

    @Implementation
    @Override
    protected void setParameters(Camera.Parameters params) {
        if (rejectedSetups > 0) {
            rejectedSetups--;
            throw new RuntimeException("setParameters failed");
        }
        super.setParameters(params);
    }

    /** The next opens fail, as while another app holds the camera. */
    public static void busyFor(int opens) {
        busyOpens = opens;
    }

    /** The next setParameters calls fail, as on a camera that rejects the parameters. */
    public static void rejectSetups(int count) {
        rejectedSetups = count;
    }

    /** Whether the camera that the app opened last is released, so that another app may open it. */
    public static boolean lastReleased() {
        return opened != null && shadowOf(opened).isReleased();
    }

    /** The back camera that the launcher and the tests register. */
    public static void addBackCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, info);
    }

    /** A front camera besides the back one, as a device with two cameras has. */
    public static void addFrontCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(1, info);
    }

    /**
     * Delivers one NV21 frame of the scene with the square's left edge at x, to the camera the app
     * opened while it previews; false when no camera previews.
     */
    public static boolean deliverFrame(int squareX, int squareY) {
        Camera camera = opened;
        if (camera == null || !shadowOf(camera).isPreviewing() || shadowOf(camera).isReleased()) {
            return false;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        int width = size.width;
        int height = size.height;
        byte[] nv21 = new byte[width * height * 3 / 2];
        int side = Math.max(4, height / 6);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                boolean inSquare = x >= squareX && x < squareX + side && y >= squareY && y < squareY + side;
                nv21[y * width + x] = (byte) (inSquare ? 230 : 40);
            }
        }
        java.util.Arrays.fill(nv21, width * height, nv21.length, (byte) 128);
        shadowOf(camera).invokePreviewCallback(nv21);
        return true;
    }
}
