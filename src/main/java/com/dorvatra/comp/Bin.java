/*
 * A ViewGroup that measures each child against the parent's available size as an upper bound. It
 * takes the largest child width and the largest child height as its own size. It then clamps or
 * replaces that size according to the parent's measure modes. onLayout is empty, so this class
 * measures children but never positions them.
 */
package com.dorvatra.comp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class Bin extends ViewGroup {
    public Bin(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(
            int widthMeasureSpec,
            int heightMeasureSpec
    ) {
        final int parentCount = getChildCount();

        final int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        final int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);

        final int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        final int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);

        final int childWidthSpec = View.MeasureSpec.makeMeasureSpec(widthSize, View.MeasureSpec.AT_MOST);
        final int childHeightSpec = View.MeasureSpec.makeMeasureSpec(heightSize, View.MeasureSpec.AT_MOST);

        int w = 0;
        int h = 0;

        // Width and height are maxed separately: children of 100x40 and 60x80 give w=100, h=80,
        // which is larger than either child.
        for (int idx = 0; idx < parentCount; idx++) {
            final View child = getChildAt(idx);
            measureChild(child, childWidthSpec, childHeightSpec);

            w = Math.max(w, child.getMeasuredWidth());
            h = Math.max(h, child.getMeasuredHeight());
        }

        // With w=100, AT_MOST 90 gives 90 and EXACTLY 200 gives 200 whatever the children need.
        // UNSPECIFIED keeps 100.
        switch (widthMode) {
            case MeasureSpec.AT_MOST:
                w = Math.min(w, View.MeasureSpec.getSize(widthMeasureSpec));
                break;

            case MeasureSpec.EXACTLY:
                w = View.MeasureSpec.getSize(widthMeasureSpec);
                break;

            default:
                break;
        }

        switch (heightMode) {
            case MeasureSpec.AT_MOST:
                h = Math.min(h, View.MeasureSpec.getSize(heightMeasureSpec));
                break;

            case MeasureSpec.EXACTLY:
                h = View.MeasureSpec.getSize(heightMeasureSpec);
                break;

            default:
                break;
        }

        // w and h are final here; View's default measuring takes an EXACTLY size as it is, where
        // for UNSPECIFIED it would use the suggested minimum size instead.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
