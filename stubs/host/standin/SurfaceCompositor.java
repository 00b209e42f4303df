package standin;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Stand-in for the display's compositor (the host's part): each SurfaceView draws into a bitmap of
 * its size, and what it posted last is what it shows.
 */
@Implements(SurfaceView.class)
public class SurfaceCompositor extends ShadowSurfaceView {
    @RealObject private SurfaceView view;
    private final Holder holder = new Holder();
    private volatile Bitmap shown;

    @Implementation
    @Override
    protected SurfaceHolder getHolder() {
        return holder;
    }

    /** The surface is created once its attached view is laid out, as on the device. */
    @Implementation
    @Override
    protected void onAttachedToWindow() {
        view.post(() -> {
            for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
                callback.surfaceCreated(holder);
            }
        });
    }

    /** What the surface of view shows, or null before anything was posted. */
    public static Bitmap shown(SurfaceView view) {
        return ((SurfaceCompositor) Shadow.extract(view)).shown;
    }

    /** Draws what each surface under root shows at its place, as the display does. */
    public static void composite(View root, Canvas canvas) {
        if (root.getVisibility() != View.VISIBLE) {
            return;
        }
        if (root instanceof SurfaceView && shown((SurfaceView) root) != null) {
            int[] at = new int[2];
            root.getLocationInWindow(at);
            canvas.drawBitmap(shown((SurfaceView) root), at[0], at[1], null);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                composite(((ViewGroup) root).getChildAt(i), canvas);
            }
        }
    }

    private class Holder extends FakeSurfaceHolder {
        private Bitmap pending;

        @Override
        public Canvas lockCanvas() {
            pending = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                    Bitmap.Config.ARGB_8888);
            return new Canvas(pending);
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            shown = pending;
        }
    }
}
