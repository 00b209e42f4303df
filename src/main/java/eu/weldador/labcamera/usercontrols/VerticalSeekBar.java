/*
 * A seek bar that lays out and draws itself turned a quarter turn, so its track runs vertically
 * with the maximum at the top. Measuring, sizing and drawing each swap width and height before
 * handing off to the horizontal base class. Touch handling maps the vertical touch position to
 * progress directly.
 */
package eu.weldador.labcamera.usercontrols;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class VerticalSeekBar extends AppCompatSeekBar {

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Swapping the arguments makes the base class size its horizontal track along this view's
        // height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // The base class measured the swapped specs, so its result is swapped back and the bar's
        // length becomes the view's height.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas c) {
        // Rotating by -90 degrees turns the track to run upward. Translating by minus the height
        // moves the drawing back into the view's bounds, because the rotation alone would place it
        // above the top edge.
        c.rotate(-90);
        c.translate(-getHeight(), 0);

        super.onDraw(c);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar returns false, so the touch is not consumed here.
        if (!isEnabled()) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                // Progress comes from the touch height: Y of 0 gives max and Y equal to the height
                // gives 0. For example, max 100, height 400 and a touch at Y 100 give 100 - 25 =
                // 75. setProgress clamps values from touches outside the view.
                setProgress(getMax() - (int) (getMax() * event.getY() / getHeight()));
                // Re-runs the swapped sizing step after the progress change, so the base class
                // recomputes the thumb position for the new value.
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                break;

            case MotionEvent.ACTION_CANCEL:
                break;
        }
        // Every action is consumed while the bar is enabled. Cancel is consumed too and leaves
        // progress at its last value.
        return true;
    }
}
