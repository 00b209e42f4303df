/*
 * Connects a KinTargetObject to its child views. The constructor looks up the axis and delete
 * buttons in the source view, stores them in the target's fields and routes axis clicks to
 * onAxisClick. unbind reverses this and may run only once.
 */
package eu.weldador.labcamera.usercontrols;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eu.weldador.labcamera.R;

public class KinTargetObject_ViewBinding implements Unbinder {
  private KinTargetObject target;

  private View axisView;

  @UiThread
  public KinTargetObject_ViewBinding(KinTargetObject target) {
    // The target is its own source view.
    this(target, target);
  }

  @UiThread
  public KinTargetObject_ViewBinding(final KinTargetObject target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing. The message names both the field and the click method that
    // depend on it.
    view = Utils.findRequiredView(source, R.id.kin_target_axis, "field 'mAxisButton' and method 'onAxisClick'");
    target.mAxisButton = Utils.castView(view, R.id.kin_target_axis, "field 'mAxisButton'", ImageButton.class);
    // The view is kept so unbind can detach the click listener later.
    axisView = view;
    // The debouncing listener drops clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAxisClick();
      }
    });
    target.mDeleteButton = Utils.findRequiredViewAsType(source, R.id.kin_target_delete, "field 'mDeleteButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KinTargetObject target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAxisButton = null;
    target.mDeleteButton = null;

    axisView.setOnClickListener(null);
    axisView = null;
  }
}
