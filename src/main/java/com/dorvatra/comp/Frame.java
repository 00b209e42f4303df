/*
 * A view that draws a solid grey rounded rectangle filling its bounds. Its corner radius is 10
 * pixels unless setRadius changes it.
 */
package com.dorvatra.comp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public class Frame extends View {
    final private Paint paint = new Paint();
    final private RectF viewRect = new RectF();

    private int radius = 10;

    public Frame(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Resetting first means no paint setting from an earlier draw carries over.
        paint.reset();
        paint.setARGB(255, 100, 100, 100);
        paint.setAntiAlias(true);
        viewRect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(viewRect, radius, radius, paint);
    }

    /**
     * Does not invalidate the view, so the new radius appears only on the next redraw.
     */
    public void setRadius(int radius) {
        this.radius = radius;
    }

}
