/*
 * Connects the six color buttons of the pathfinder color popup dialog to that dialog. The
 * constructors find each button by id under a root view, store it in the matching dialog field and
 * keep their own reference to it. Each button gets a debouncing click listener that calls the
 * dialog's single onButtonClick. unbind undoes all of this. It clears the dialog's fields, removes
 * every listener and drops the references. It works only once, and a second call throws
 * IllegalStateException.
 */
package eu.weldador.labcamera.modules.pathfinder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eu.weldador.labcamera.R;

public class PatActivity$ChangeColorPopupDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound. unbind sets it to null, and a null value means the bindings are
   * already cleared.
   */
  private PatActivity.ChangeColorPopupDialog target;

  /**
   * The view fields keep each button apart from the dialog's own fields, so unbind can still
   * remove the listeners after it has set those fields to null.
   */
  private View view2131296327;

  private View view2131296325;

  private View view2131296329;

  private View view2131296326;

  private View view2131296324;

  private View view2131296328;

  @UiThread
  public PatActivity$ChangeColorPopupDialog_ViewBinding(PatActivity.ChangeColorPopupDialog target) {
    // Uses the dialog window's decor view as the root. The dialog's content view must already be
    // set when this runs, or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatActivity$ChangeColorPopupDialog_ViewBinding(final PatActivity.ChangeColorPopupDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under the root. The description string names the
    // field and method only for that error message.
    view = Utils.findRequiredView(source, R.id.changecolor_popup_button_red, "field 'mRedButton' and method 'onButtonClick'");
    target.mRedButton = Utils.castView(view, R.id.changecolor_popup_button_red, "field 'mRedButton'", ImageButton.class);
    view2131296327 = view;
    // All six buttons forward to the same onButtonClick, which tells the colors apart by comparing
    // the clicked view with its fields. The debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changecolor_popup_button_blue, "field 'mBlueButton' and method 'onButtonClick'");
    target.mBlueButton = Utils.castView(view, R.id.changecolor_popup_button_blue, "field 'mBlueButton'", ImageButton.class);
    view2131296325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changecolor_popup_button_yellow, "field 'mYellowButton' and method 'onButtonClick'");
    target.mYellowButton = Utils.castView(view, R.id.changecolor_popup_button_yellow, "field 'mYellowButton'", ImageButton.class);
    view2131296329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changecolor_popup_button_green, "field 'mGreenButton' and method 'onButtonClick'");
    target.mGreenButton = Utils.castView(view, R.id.changecolor_popup_button_green, "field 'mGreenButton'", ImageButton.class);
    view2131296326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changecolor_popup_button_black, "field 'mBlackButton' and method 'onButtonClick'");
    target.mBlackButton = Utils.castView(view, R.id.changecolor_popup_button_black, "field 'mBlackButton'", ImageButton.class);
    view2131296324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changecolor_popup_button_white, "field 'mWhiteButton' and method 'onButtonClick'");
    target.mWhiteButton = Utils.castView(view, R.id.changecolor_popup_button_white, "field 'mWhiteButton'", ImageButton.class);
    view2131296328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PatActivity.ChangeColorPopupDialog target = this.target;
    // Reading and then nulling target makes unbind one-shot: a repeated call reaches this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The dialog fields are cleared first. The listeners are then removed through the saved view
    // references, which stay valid until each is nulled in turn.
    target.mRedButton = null;
    target.mBlueButton = null;
    target.mYellowButton = null;
    target.mGreenButton = null;
    target.mBlackButton = null;
    target.mWhiteButton = null;

    view2131296327.setOnClickListener(null);
    view2131296327 = null;
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
    view2131296326.setOnClickListener(null);
    view2131296326 = null;
    view2131296324.setOnClickListener(null);
    view2131296324 = null;
    view2131296328.setOnClickListener(null);
    view2131296328 = null;
  }
}
