/*
 * Fills a MicMeasurementListItem's four view fields by looking up their ids in a source view, and
 * clears all four on unbind. Every lookup is required, so a layout that lacks one of these ids
 * fails at bind time instead of leaving a field null.
 */
package eu.weldador.labcamera.usercontrols;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.weldador.labcamera.R;

public class MicMeasurementListItem_ViewBinding implements Unbinder {
  private MicMeasurementListItem target;

  @UiThread
  public MicMeasurementListItem_ViewBinding(MicMeasurementListItem target) {
    // The row serves as its own source view.
    this(target, target);
  }

  @UiThread
  public MicMeasurementListItem_ViewBinding(MicMeasurementListItem target, View source) {
    this.target = target;

    // Throws if the id is missing or its view has another type. The message names the affected
    // field.
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.mic_measurement_delete_button, "field 'deleteButton'", ImageButton.class);
    target.idxText = Utils.findRequiredViewAsType(source, R.id.mic_measurement_index, "field 'idxText'", TextView.class);
    target.valueText = Utils.findRequiredViewAsType(source, R.id.mic_measurement_value, "field 'valueText'", TextView.class);
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.mic_measurement_name, "field 'nameEditText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MicMeasurementListItem target = this.target;
    // Unbinding twice throws, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deleteButton = null;
    target.idxText = null;
    target.valueText = null;
    target.nameEditText = null;
  }
}
