/*
 * Looks up a QuickGuideElement's arrow images and description text by id, assigns them into its
 * package-visible fields, and clears them again on unbind. The one-argument constructor searches
 * the element itself, and the two-argument one searches a given source view. Each binding object
 * can be unbound once; a second unbind throws IllegalStateException.
 */
package eu.weldador.labcamera.usercontrols;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.weldador.labcamera.R;

public class QuickGuideElement_ViewBinding implements Unbinder
{
    private QuickGuideElement target;

    @UiThread
    public QuickGuideElement_ViewBinding(QuickGuideElement target)
    {
        this(target, target);
    }

    @UiThread
    public QuickGuideElement_ViewBinding(QuickGuideElement target, View source)
    {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the requested class, and
        // the message names the field. A layout lacking any arrow or the text therefore fails at
        // bind time.
        target.mLeftArrowImage = Utils.findRequiredViewAsType(source, R.id.quickguide_left_arrow, "field 'mLeftArrowImage'", ImageView.class);
        target.mRightArrowImage = Utils.findRequiredViewAsType(source, R.id.quickguide_right_arrow, "field 'mRightArrowImage'", ImageView.class);
        target.mUpArrowImage = Utils.findRequiredViewAsType(source, R.id.quickguide_up_arrow, "field 'mUpArrowImage'", ImageView.class);
        target.mDownArrowImage = Utils.findRequiredViewAsType(source, R.id.quickguide_down_arrow, "field 'mDownArrowImage'", ImageView.class);
        target.mDescriptionText = Utils.findRequiredViewAsType(source, R.id.quickguide_text, "field 'mDescriptionText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // Nulling this.target before clearing the fields marks the binding as used, so any repeat
        // call hits the check and throws.
        QuickGuideElement target = this.target;
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLeftArrowImage = null;
        target.mRightArrowImage = null;
        target.mUpArrowImage = null;
        target.mDownArrowImage = null;
        target.mDescriptionText = null;
    }
}
