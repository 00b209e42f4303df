/*
 * Connects QuickGuideControl's mDontShowCheckbox field to the checkbox with id
 * quickguide_dont_show_checkbox, and clears the field on unbind.
 */
package eu.weldador.labcamera.usercontrols;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.weldador.labcamera.R;

public class QuickGuideControl_ViewBinding implements Unbinder {
  private QuickGuideControl target;

  @UiThread
  public QuickGuideControl_ViewBinding(QuickGuideControl target) {
    // The overlay holds its own checkbox, so it serves as both target and lookup source.
    this(target, target);
  }

  @UiThread
  public QuickGuideControl_ViewBinding(QuickGuideControl target, View source) {
    this.target = target;

    // Fails if the id is not found under source or if the view found is not a CheckBox.
    target.mDontShowCheckbox = Utils.findRequiredViewAsType(source, R.id.quickguide_dont_show_checkbox, "field 'mDontShowCheckbox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickGuideControl target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDontShowCheckbox = null;
  }
}
