/*
 * A horizontal row, inflated from a layout, with an axis button and a delete button. Tapping the
 * axis button cycles the row through the three axis states. setTargetState stores the state, swaps
 * the axis icon and notifies the state listener on every call, including calls made by code. The
 * row's colour is changed by recolouring the first layer of its background, and delete clicks go
 * to a listener supplied by the caller.
 */
package eu.weldador.labcamera.usercontrols;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import eu.weldador.labcamera.R;

public class KinTargetObject extends LinearLayout {
    /**
     * Starts at -1 and is never changed within this class.
     */
    public int ID = -1;
    @BindView(R.id.kin_target_delete)
    ImageButton mDeleteButton;
    @BindView(R.id.kin_target_axis)
    ImageButton mAxisButton;
    /**
     * The axis icon shown before the first setTargetState call comes from the layout, not from
     * this field.
     */
    KinTargetState mKinTargetState = KinTargetState.Target_X;

    OnStateChangeListener mStateChangeListener;

    public interface OnStateChangeListener {
        void onStateChange(final KinTargetState state);
    }

    public KinTargetObject(Context context) {
        this(context, null);
    }

    public KinTargetObject(Context context, AttributeSet ats) {
        this(context, ats, 0);
    }

    public KinTargetObject(Context context, AttributeSet ats, int defaultStyle) {
        super(context, ats, defaultStyle);
        inflate(context, R.layout.kin_targetobject, this);
        // Binding must follow inflate, because the required buttons are looked up among the
        // children that inflate adds.
        ButterKnife.bind(this);

        setOrientation(LinearLayout.HORIZONTAL);

        setBackgroundResource(R.drawable.kin_target_bg);

    }

    @OnClick(R.id.kin_target_axis)
    void onAxisClick() {
        // Cycle order is X to Y, Y to XY, and XY back to X. For example, three taps starting from
        // X end on X again.
        switch ( mKinTargetState ) {
            case Target_X:
                setTargetState(KinTargetState.Target_Y);
                break;
            case Target_XY:
                setTargetState(KinTargetState.Target_X);
                break;
            case Target_Y:
                setTargetState(KinTargetState.Target_XY);
                break;
        }
    }

    public void setTargetState(final KinTargetState state) {
        switch ( state ) {
            case Target_X:
                mKinTargetState = KinTargetState.Target_X;
                mAxisButton.setImageResource(R.drawable.kin_x_normal);
                break;
            case Target_Y:
                mKinTargetState = KinTargetState.Target_Y;
                mAxisButton.setImageResource(R.drawable.kin_y_normal);
                break;
            case Target_XY:
                mKinTargetState = KinTargetState.Target_XY;
                mAxisButton.setImageResource(R.drawable.kin_xy_normal);
                break;
        }

        // Fires even when the new state equals the old one.
        if ( mStateChangeListener != null ) {
            mStateChangeListener.onStateChange(mKinTargetState);
        }
    }

    public KinTargetState getTargetState() {
        return mKinTargetState;
    }

    public void setOwnBackGroundColor(int color) {
        final Drawable shapeDrawable =  getBackground();
        // A background that is not a LayerDrawable is left unchanged. The code relies on layer 0
        // being a GradientDrawable.
        if ( shapeDrawable instanceof LayerDrawable) {
            GradientDrawable gradientDrawable = ( GradientDrawable ) (( LayerDrawable ) shapeDrawable).getDrawable(0);
            gradientDrawable.setColor(color);
        }
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        mStateChangeListener = listener;
    }

    /**
     * Needs the bound delete button, so call it only after construction has finished.
     */
    public void setOnDeleteClickListener(View.OnClickListener listener) {
        mDeleteButton.setOnClickListener(listener);
    }
}
