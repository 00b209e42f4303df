/*
 * Renders onto a GLSurfaceView. It sets the clear color when the surface is created, maps one GL
 * unit to one pixel whenever the size changes, and on every frame clears the screen. Only while
 * the static Enable flag is true does it also call kin_form_dia_init_openGL with the current
 * surface size.
 */
package eu.weldador.labcamera.modules.kinematics;

import android.graphics.Rect;
import android.opengl.GLSurfaceView;

import com.dorvatra.nat.wr;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

class KinFormDiagramRenderer implements GLSurfaceView.Renderer {

    public static boolean Enable = false;

    private volatile Rect drawRect;
    @Override
    public void onSurfaceCreated(GL10 gl10, EGLConfig eglConfig) {
        gl10.glClearColor(0.384f, 0.384f, 0.384f, 1.0f);
        wr.kin_invalidate_bck();
    }

    @Override
    public void onSurfaceChanged(GL10 gl10, int width, int height) {
        drawRect = new Rect(0, 0, width, height);
        gl10.glViewport(0, 0, width, height);
        gl10.glMatrixMode(GL10.GL_PROJECTION);
        gl10.glLoadIdentity();
        // Top is 0 and bottom is height, so y grows downward as in view coordinates; a 1080x720
        // surface spans x 0..1080 and y 0..720.
        gl10.glOrthof(0.0f, width, height, 0.0f, 0.0f, 1.0f);
        gl10.glMatrixMode(GL10.GL_MODELVIEW);
    }

    @Override
    public void onDrawFrame(GL10 gl10) {
        gl10.glClear(GL10.GL_COLOR_BUFFER_BIT);

        if (Enable)
            wr.kin_form_dia_init_openGL(drawRect.width(), drawRect.height());
    }
}
