/*
 * A compound view that inflates the quick guide item layout into itself, binds its four arrow
 * images and its description text, and shows one arrow pointing toward a target view. Callers
 * construct it and then call setInitValues, which stores the target, sets the text and bold style,
 * and picks the arrow. Until that call the direction field reads LEFT, while the arrows keep the
 * visibility the inflated layout gave them. Placement code reads back what was set through
 * getTargetView and getArrowDirection.
 */
package eu.weldador.labcamera.usercontrols;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.weldador.labcamera.R;
import eu.weldador.labcamera.utils.QuickGuideArrowDirection;

public class QuickGuideElement extends LinearLayout
{
    @BindView(R.id.quickguide_left_arrow)
    ImageView mLeftArrowImage;

    @BindView(R.id.quickguide_right_arrow)
    ImageView mRightArrowImage;

    @BindView(R.id.quickguide_up_arrow)
    ImageView mUpArrowImage;

    @BindView(R.id.quickguide_down_arrow)
    ImageView mDownArrowImage;

    @BindView(R.id.quickguide_text)
    TextView mDescriptionText;

    /**
     * Null until setInitValues runs. It is only stored here and handed back by getTargetView,
     * never read inside this class.
     */
    View mTargetView;

    /**
     * Starts as LEFT so that getArrowDirection returns a non-null value before setInitValues. This
     * default alone does not change which arrow is visible.
     */
    @NonNull
    QuickGuideArrowDirection mArrowDirection = QuickGuideArrowDirection.LEFT;

    @SuppressWarnings("unused")
    public QuickGuideElement(Context context)
    {
        this(context, null);
    }

    @SuppressWarnings("unused")
    public QuickGuideElement(Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, with a null attribute set and a zero style. Inflation
     * must come before binding, because the bound ids exist only once quickguide_item is attached
     * as children of this layout.
     */
    public QuickGuideElement(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        inflate(context, R.layout.quickguide_item, this);
        ButterKnife.bind(this);
    }

    /**
     * This method must be called after creating new QuickGuideElement item
     * @param targetView which the quickguide item points to
     * @param descriptionText of the quickguide item
     * @param direction of the arrow of the quickguide item
     * @param isDescriptionTextBold if set, description text will be displayed in bold
     */
    public void setInitValues(View targetView, String descriptionText, @NonNull QuickGuideArrowDirection direction, boolean isDescriptionTextBold)
    {
        mTargetView = targetView;
        mDescriptionText.setText(descriptionText);
        // Bold can only be added. A later call with false keeps the bold typeface set by an
        // earlier call.
        if(isDescriptionTextBold)
            mDescriptionText.setTypeface(mDescriptionText.getTypeface(), Typeface.BOLD);
        setArrowDirection(direction);
    }

    public View getTargetView()
    {
        return mTargetView;
    }

    @NonNull
    public QuickGuideArrowDirection getArrowDirection()
    {
        return mArrowDirection;
    }

    private void setArrowDirection(@NonNull QuickGuideArrowDirection arrowDirection)
    {
        mArrowDirection = arrowDirection;
        // Exactly one arrow becomes VISIBLE and the other three become GONE, so hidden arrows take
        // no space in the row. For example, UP shows mUpArrowImage and hides the left, right and
        // down arrows.
        switch (mArrowDirection)
        {
            case LEFT:
                mLeftArrowImage.setVisibility(VISIBLE);
                mRightArrowImage.setVisibility(GONE);
                mUpArrowImage.setVisibility(GONE);
                mDownArrowImage.setVisibility(GONE);
                break;
            case RIGHT:
                mLeftArrowImage.setVisibility(GONE);
                mRightArrowImage.setVisibility(VISIBLE);
                mUpArrowImage.setVisibility(GONE);
                mDownArrowImage.setVisibility(GONE);
                break;
            case UP:
                mLeftArrowImage.setVisibility(GONE);
                mRightArrowImage.setVisibility(GONE);
                mUpArrowImage.setVisibility(VISIBLE);
                mDownArrowImage.setVisibility(GONE);
                break;
            case DOWN:
                mLeftArrowImage.setVisibility(GONE);
                mRightArrowImage.setVisibility(GONE);
                mUpArrowImage.setVisibility(GONE);
                mDownArrowImage.setVisibility(VISIBLE);
                break;
        }
    }
}
