/*
 * Connects ModuleHeader's mModuleHeaderName field to the view with id module_header_name, and
 * disconnects it again on unbind.
 */
package eu.weldador.labcamera.usercontrols;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.weldador.labcamera.R;

public class ModuleHeader_ViewBinding implements Unbinder {
  private ModuleHeader target;

  @UiThread
  public ModuleHeader_ViewBinding(ModuleHeader target) {
    // The header is its own view root, so it serves as both target and lookup source.
    this(target, target);
  }

  @UiThread
  public ModuleHeader_ViewBinding(ModuleHeader target, View source) {
    this.target = target;

    // Fails if no view with this id exists under source or if that view is not a TextView.
    target.mModuleHeaderName = Utils.findRequiredViewAsType(source, R.id.module_header_name, "field 'mModuleHeaderName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModuleHeader target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mModuleHeaderName = null;
  }
}
