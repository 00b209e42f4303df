/*
 * Binds a ModuleActivity's view fields and click handlers to the views of a layout, and undoes
 * that in unbind. The constructor finds each view by ID, casts it into the target's field and
 * attaches a DebouncingOnClickListener that calls the matching handler. Each clickable view is
 * also kept in a private field so unbind can remove its listener. Required views fail the binding
 * when the layout lacks them; only switch_panels_button may be absent. unbind can run once; a
 * second call throws.
 */
package eu.weldador.labcamera.modules;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eu.weldador.labcamera.R;
import eu.weldador.labcamera.usercontrols.ModuleTopBar;
import eu.weldador.labcamera.usercontrols.QuickGuideControl;

public class ModuleActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which doubles as the flag that the bindings are gone.
   */
  private ModuleActivity target;

  private View view2131296516;

  private View view2131296362;

  private View view2131296518;

  private View view2131296607;

  private View view2131296322;

  private View view2131296648;

  private View view2131296646;

  private View view2131296647;

  private View view2131296645;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must be set
   * before binding.
   */
  @UiThread
  public ModuleActivity_ViewBinding(ModuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModuleActivity_ViewBinding(final ModuleActivity target, View source) {
    this.target = target;

    // Temporary for the current lookup, reused for each clickable view.
    View view;
    view = Utils.findRequiredView(source, R.id.module_header, "field 'mModuleHeader' and method 'onTopLineClick'");
    target.mModuleHeader = Utils.castView(view, R.id.module_header, "field 'mModuleHeader'", RelativeLayout.class);
    view2131296516 = view;
    // The debouncing listener drops clicks that follow too closely on a previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopLineClick();
      }
    });
    // Field-only bindings such as this and the right panel get no listener, so unbind only clears
    // the field.
    target.mWebCamFrameLayout = Utils.findRequiredView(source, R.id.web_cam_frame, "field 'mWebCamFrameLayout'");
    view = Utils.findRequiredView(source, R.id.flip_button, "field 'mFlipCameraXButton' and method 'onFlipButtonClick'");
    target.mFlipCameraXButton = Utils.castView(view, R.id.flip_button, "field 'mFlipCameraXButton'", ImageButton.class);
    view2131296362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFlipButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_camera_button, "field 'mChangeCameraButton' and method 'onChangeCameraClick'");
    target.mChangeCameraButton = Utils.castView(view, R.id.change_camera_button, "field 'mChangeCameraButton'", ImageButton.class);
    view2131296322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeCameraClick();
      }
    });
    target.mQgControl = Utils.findRequiredViewAsType(source, R.id.quick_guide_panel, "field 'mQgControl'", QuickGuideControl.class);
    view = Utils.findRequiredView(source, R.id.module_top_bar, "field 'mModuleTopBar' and method 'onDownedTopLineClick'");
    target.mModuleTopBar = Utils.castView(view, R.id.module_top_bar, "field 'mModuleTopBar'", ModuleTopBar.class);
    view2131296518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownedTopLineClick();
      }
    });
    target.mRightPanel = Utils.findRequiredView(source, R.id.right_panel_layout, "field 'mRightPanel'");
    view = Utils.findRequiredView(source, R.id.top_bar_settings_button, "field 'mSettingsButton' and method 'onSettingsButtonClick'");
    target.mSettingsButton = Utils.castView(view, R.id.top_bar_settings_button, "field 'mSettingsButton'", ImageButton.class);
    view2131296648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingsButtonClick();
      }
    });
    // Plain findViewById returns null when the layout has no such view; the cast then leaves the
    // field null, and the listener and stored reference are skipped.
    view = source.findViewById(R.id.switch_panels_button);
    target.mSwitchPanelsButton = Utils.castView(view, R.id.switch_panels_button, "field 'mSwitchPanelsButton'", ImageView.class);
    if (view != null) {
      view2131296607 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onShowThumbnailsClick();
        }
      });
    }
    // The home, info and help buttons are bound only to handlers and have no activity field; they
    // are kept here just so unbind can detach them.
    view = Utils.findRequiredView(source, R.id.top_bar_home_button, "method 'onHomeButtonClick'");
    view2131296646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.top_bar_info_button, "method 'onInfoButtonClick'");
    view2131296647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.top_bar_help_button, "method 'onHelpButtonClick'");
    view2131296645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpButtonClick();
      }
    });
  }

  /**
   * Clears the target first, so a second call hits the null check and throws. It then nulls the
   * activity's view fields and removes each listener; the optional view is checked for null
   * because it may never have been found.
   */
  @Override
  @CallSuper
  public void unbind() {
    ModuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mModuleHeader = null;
    target.mWebCamFrameLayout = null;
    target.mFlipCameraXButton = null;
    target.mChangeCameraButton = null;
    target.mQgControl = null;
    target.mModuleTopBar = null;
    target.mRightPanel = null;
    target.mSettingsButton = null;
    target.mSwitchPanelsButton = null;

    view2131296516.setOnClickListener(null);
    view2131296516 = null;
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
    view2131296322.setOnClickListener(null);
    view2131296322 = null;
    view2131296518.setOnClickListener(null);
    view2131296518 = null;
    view2131296648.setOnClickListener(null);
    view2131296648 = null;
    if (view2131296607 != null) {
      view2131296607.setOnClickListener(null);
      view2131296607 = null;
    }
    view2131296646.setOnClickListener(null);
    view2131296646 = null;
    view2131296647.setOnClickListener(null);
    view2131296647 = null;
    view2131296645.setOnClickListener(null);
    view2131296645 = null;
  }
}
