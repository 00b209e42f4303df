/*
 * A semi-opaque overlay that places label elements next to other views on screen to explain them.
 * Callers register labels with addLabel, each a QuickGuideElement holding its target view, text
 * and arrow direction. showQuickGuide makes the overlay visible and positions the label of each
 * visible target by setting its margins from the target's window coordinates. A click anywhere on
 * the overlay hides it along with its "don't show" checkbox.
 */
package eu.weldador.labcamera.usercontrols;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.weldador.labcamera.R;
import eu.weldador.labcamera.utils.QuickGuideArrowDirection;

import java.util.ArrayList;

public class QuickGuideControl extends RelativeLayout {


    @BindView(R.id.quickguide_dont_show_checkbox)
    CheckBox mDontShowCheckbox;

    /**
     * Set only outside edit mode, and used to create each label element.
     */
    private Context mContext;
    /**
     * Labels in the order they were added; showQuickGuide walks this list.
     */
    private final ArrayList<QuickGuideElement> mElementList = new ArrayList<>();

    public QuickGuideControl(Context context) {
        this(context, null);
    }

    public QuickGuideControl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickGuideControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.quickguide, this);
        ButterKnife.bind(this);

        setBackgroundColor(0x88000000);

        // If we are in Android Studio preview mode just stop here, don't do anything else
        if (this.isInEditMode()) {
            // In a layout preview the overlay is inflated and coloured but does not respond to
            // clicks.
            return;
        }

        mContext = context;

        setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Hides rather than removes, so showQuickGuide can show the same overlay and
                // labels again.
                QuickGuideControl.this.setVisibility(View.INVISIBLE);
                mDontShowCheckbox.setVisibility(View.INVISIBLE);
            }
        });
    }

    public void addLeftLabel(View labeledView, String text) {
        addLabel(labeledView, text, QuickGuideArrowDirection.LEFT, false);
    }

    /**
     * Each label becomes a wrap-content child of this overlay, so its position comes only from the
     * margins that setArrowDirection sets later.
     */
    public void addLabel(View labeledView, String text, QuickGuideArrowDirection arrowDirection, boolean lastLabel) {
        QuickGuideElement elem = new QuickGuideElement(mContext);
        elem.setInitValues(labeledView, text, arrowDirection, lastLabel);
        addView(elem, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mElementList.add(elem);
    }

    @SuppressWarnings("unused")
    public void showQuickGuide() {
        setVisibility(View.VISIBLE);
        // A label whose target is not VISIBLE is hidden. The other labels are shown and then
        // positioned.
        for(QuickGuideElement qge : mElementList) {
            if(qge.getTargetView().getVisibility() == View.VISIBLE) {
                qge.setVisibility(View.VISIBLE);
                qge.requestLayout();
                setArrowDirection(qge);
            }
            else {
                qge.setVisibility(View.INVISIBLE);
                qge.requestLayout();
            }
        }
    }

    /**
     * Sets the label's top and left margins from the target's window position. The vertical values
     * subtract the overlay's own window y, so they are relative to the overlay. A label whose
     * target is not actually on screen is hidden instead.
     */
    private void setArrowDirection(QuickGuideElement qge) {
        int[] targetCoords = new int[2];
        qge.getTargetView().getLocationInWindow(targetCoords);

        int[] parentCoords = new int[2];
        getLocationInWindow(parentCoords);

        if(!qge.getTargetView().isShown()) {
            qge.setVisibility(View.INVISIBLE);
            qge.requestLayout();
            return;
        }

        LayoutParams lp = (LayoutParams) qge.getLayoutParams();
        switch(qge.getArrowDirection()) {
            case UP:
                // An UP label sits under its target and is centred on it horizontally; its left
                // margin is clamped at 0 so it does not start left of the overlay.
                int marginLeftUp = targetCoords[0] +
                        (qge.getTargetView().getWidth() - qge.getWidth()) / 2;
                // Puts the element's top 5 px below the target: a target at y=300, 60 tall, and the
                // overlay at y=50 give a top margin of 300 - 50 + 60 + 5 = 315.
                int marginTopUp = targetCoords[1] - parentCoords[1] +
                        qge.getTargetView().getHeight() + 5;

                lp.setMargins(Math.max(marginLeftUp, 0), marginTopUp, 0, 0);
                qge.setLayoutParams(lp);
                break;

            case DOWN:
                // A DOWN label sits 5 px above its target: a target at y = 300, the overlay at y =
                // 50 and a 40 px tall label give 300 - 50 - 40 - 5 = 205.
                int marginLeft = targetCoords[0] +
                        (qge.getTargetView().getWidth() - qge.getWidth()) / 2;
                int marginTop = targetCoords[1] - parentCoords[1] - qge.getHeight() - 5;

                lp.setMargins(Math.max(marginLeft, 0), marginTop, 0, 0);
                qge.setLayoutParams(lp);

                // When centring would push the label past the left edge, its left margin is
                // clamped to 0, and the down arrow gets its own left margin, computed from the
                // target's x and the two widths.
                if(marginLeft < 0) {
                    LinearLayout.LayoutParams arrowLp =
                            (LinearLayout.LayoutParams) qge.mDownArrowImage.getLayoutParams();
                    arrowLp.setMargins(targetCoords[0] * 2 +
                                    qge.getTargetView().getWidth() -
                                    qge.getWidth(),
                            0,
                            0,
                            0);
                    qge.mDownArrowImage.setLayoutParams(arrowLp);
                }
                break;

            case LEFT:
                // A LEFT label is placed 5 px right of the target, so its arrow points back left,
                // and is centred on the target vertically.
                lp.setMargins(targetCoords[0] + qge.getTargetView().getWidth() + 5,
                        targetCoords[1] - parentCoords[1] +
                                (qge.getTargetView().getHeight() - qge.getHeight()) / 2,
                        0,
                        0);
                qge.setLayoutParams(lp);
                break;

            case RIGHT:
                // A RIGHT label is placed 5 px left of the target and centred on it vertically.
                lp.setMargins(targetCoords[0] - qge.getWidth() - 5,
                        targetCoords[1] - parentCoords[1] +
                                (qge.getTargetView().getHeight() - qge.getHeight()) / 2,
                        0,
                        0);
                qge.setLayoutParams(lp);
                break;

            default:
                break;
        }
    }

    public CheckBox getDontShowCheckbox() {
        return mDontShowCheckbox;
    }
}
