package standin;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Stand-in for the display's compositor (the host's part): each SurfaceView draws into a bitmap of
 * its size, and what it posted last is what it shows, at its place in the window.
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

    /** The surface is created once its view is attached and laid out, as on the device. */
    @Implementation
    @Override
    protected void onAttachedToWindow() {
        view.post(() -> {
            for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
                if (view.getWidth() > 0 && view.getHeight() > 0) {
                    callback.surfaceCreated(holder);
                }
            }
        });
    }

    /** What the surface of view shows, or null before anything was posted. */
    public static Bitmap shown(SurfaceView view) {
        return ((SurfaceCompositor) Shadow.extract(view)).shown;
    }

    /** The surface shows through its place in the window, under the views drawn after it. */
    @Implementation
    protected void draw(Canvas canvas) {
        Bitmap bitmap = shown;
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
    }

    @Implementation
    protected void dispatchDraw(Canvas canvas) {
        draw(canvas);
    }

    private class Holder extends FakeSurfaceHolder {
        private Bitmap back;

        /** Two bitmaps take turns, as a surface's buffers do: one shows while the other is drawn. */
        @Override
        public Canvas lockCanvas() {
            int width = Math.max(1, view.getWidth());
            int height = Math.max(1, view.getHeight());
            if (back == null || back.getWidth() != width || back.getHeight() != height) {
                back = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            return new Canvas(back);
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            Bitmap posted = back;
            back = shown;
            shown = posted;
        }
    }
}
