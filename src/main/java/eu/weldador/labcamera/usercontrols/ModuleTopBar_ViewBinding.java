/*
 * Connects ModuleTopBar's logo and name fields to the views with ids moduleLogoIV and
 * downed_topline_module_name, and clears both on unbind.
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

public class ModuleTopBar_ViewBinding implements Unbinder {
  private ModuleTopBar target;

  @UiThread
  public ModuleTopBar_ViewBinding(ModuleTopBar target) {
    // The bar searches its own children, so it serves as both target and lookup source.
    this(target, target);
  }

  @UiThread
  public ModuleTopBar_ViewBinding(ModuleTopBar target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing under source or if the view found has another type.
    target.mModuleLogo = Utils.findRequiredViewAsType(source, R.id.moduleLogoIV, "field 'mModuleLogo'", ImageView.class);
    target.mModuleNameText = Utils.findRequiredViewAsType(source, R.id.downed_topline_module_name, "field 'mModuleNameText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModuleTopBar target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mModuleLogo = null;
    target.mModuleNameText = null;
  }
}
