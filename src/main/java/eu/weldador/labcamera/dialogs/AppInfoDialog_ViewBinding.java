/*
 * Connects AppInfoDialog to its views, as ButterKnife.bind locates it by class name. The
 * constructor finds each required view by ID, casts it into the dialog's field, and attaches
 * debounced click listeners for the background and the licence link. unbind reverses all of this
 * once: it nulls the fields and removes both listeners.
 */
package eu.weldador.labcamera.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eu.weldador.labcamera.R;

public class AppInfoDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; that null state is what marks the bindings as
   * cleared.
   */
  private AppInfoDialog target;

  /**
   * The two clickable views are kept so unbind can detach their listeners after the dialog's
   * fields have been nulled.
   */
  private View view2131296264;

  private View view2131296268;

  @UiThread
  public AppInfoDialog_ViewBinding(AppInfoDialog target) {
    // Uses the dialog window's decor view as the search root, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppInfoDialog_ViewBinding(final AppInfoDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is missing; the description string only feeds that error
    // message.
    view = Utils.findRequiredView(source, R.id.about_bg, "field 'mBgLayout' and method 'onBgClick'");
    // castView checks that the found view really is a FrameLayout before it is stored.
    target.mBgLayout = Utils.castView(view, R.id.about_bg, "field 'mBgLayout'", FrameLayout.class);
    view2131296264 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not call dismiss
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBgClick();
      }
    });
    // findRequiredViewAsType does the find and the checked cast in one step for views without
    // click handlers.
    target.mAppVersionText = Utils.findRequiredViewAsType(source, R.id.about_app_version_text, "field 'mAppVersionText'", TextView.class);
    target.mBuildDateText = Utils.findRequiredViewAsType(source, R.id.about_build_date_text, "field 'mBuildDateText'", TextView.class);
    target.mLicenceValidUntilText = Utils.findRequiredViewAsType(source, R.id.about_licence_valid_until_text, "field 'mLicenceValidUntilText'", TextView.class);
    target.mLicenceActivatedText = Utils.findRequiredViewAsType(source, R.id.about_licence_activated_text, "field 'mLicenceActivatedText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.about_licence_enter_text, "field 'mLicenceEnterText' and method 'onEnterLicenceClick'");
    target.mLicenceEnterText = Utils.castView(view, R.id.about_licence_enter_text, "field 'mLicenceEnterText'", TextView.class);
    view2131296268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnterLicenceClick();
      }
    });
    target.mLicenceContactText = Utils.findRequiredViewAsType(source, R.id.about_contact_text, "field 'mLicenceContactText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppInfoDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBgLayout = null;
    target.mAppVersionText = null;
    target.mBuildDateText = null;
    target.mLicenceValidUntilText = null;
    target.mLicenceActivatedText = null;
    target.mLicenceEnterText = null;
    target.mLicenceContactText = null;

    // Removing the listeners keeps the views from holding the anonymous listeners, which reference
    // the dialog.
    view2131296264.setOnClickListener(null);
    view2131296264 = null;
    view2131296268.setOnClickListener(null);
    view2131296268 = null;
  }
}
