/*
 * An image button drawn as a filled circle with a thin ring, with the button's image drawn over
 * both. The theme's light and darker module colours are resolved once in the constructor. The
 * drawing rectangle is kept in step with the view size by onLayout, and onDraw picks colours from
 * the activated, pressed and enabled states.
 */
package eu.weldador.labcamera.usercontrols;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageButton;
import android.util.AttributeSet;
import android.util.TypedValue;

import eu.weldador.labcamera.R;

public class ModuleRoundedButton extends AppCompatImageButton {
    /**
     * Reused on every draw; onDraw resets style, colour and anti-aliasing before each circle.
     */
    final Paint mPaint = new Paint();
    final RectF mDrawRect = new RectF();
    final int mLightModuleColor;
    final int mDarkModuleColor;
    /**
     * One dp in pixels, used both as the ring's stroke width and, doubled, as the inset of both
     * circles from the view edge.
     */
    final float mStrokeWidth;

    public ModuleRoundedButton(Context context) {
        this(context, null);
    }

    public ModuleRoundedButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ModuleRoundedButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedValue lightModuleColor = new TypedValue();
        TypedValue darkModuleColor = new TypedValue();
        Resources.Theme currentTheme = context.getTheme();
        currentTheme.resolveAttribute(R.attr.moduleLightColor, lightModuleColor, true);
        currentTheme.resolveAttribute(R.attr.moduleDarkerColor, darkModuleColor, true);

        mLightModuleColor = lightModuleColor.data;
        mDarkModuleColor = darkModuleColor.data;

        mStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                1, context.getResources().getDisplayMetrics());
    }

    @Override
    protected void onLayout (boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (changed) {
            // The rectangle is local to the view, from 0,0 to its width and height, and is updated
            // only when the layout changed.
            mDrawRect.set(0, 0, right - left, bottom - top);
        }
    }
    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setStyle(Paint.Style.FILL);

        // Fill colour by state: activated or pressed gives the darker colour, otherwise enabled
        // gives the light colour, and a disabled button gets a fixed colour.
        if(isActivated() || isPressed()) {
            mPaint.setColor(mDarkModuleColor);
        }
        else if(this.isEnabled()) {
            mPaint.setColor(mLightModuleColor);
        }
        else {
            mPaint.setColor(0xb2cccccc);
        }

        mPaint.setAntiAlias(false);

        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                1, getResources().getDisplayMetrics());
        // The radius is half the width minus two strokes: a 100 px wide button with a 2 px stroke
        // gives 50 - 4 = 46 px. Only the width sets the radius.
        canvas.drawCircle(mDrawRect.centerX(), mDrawRect.centerY(), (mDrawRect.width() / 2)
                - mStrokeWidth * 2, mPaint);

        // The ring is drawn over the fill at the same radius, anti-aliased, and is fainter when
        // the button is disabled.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mStrokeWidth);

        if(this.isEnabled()) {
            mPaint.setColor(0xffffffff);
        } else {
            mPaint.setColor(0xb2ffffff);
        }

        mPaint.setAntiAlias(true);

        canvas.drawCircle(mDrawRect.centerX(), mDrawRect.centerY(), (mDrawRect.width() / 2)
                - mStrokeWidth * 2, mPaint);

        // Called last, so the button's image is drawn on top of the circle.
        super.onDraw(canvas);
    }
}
