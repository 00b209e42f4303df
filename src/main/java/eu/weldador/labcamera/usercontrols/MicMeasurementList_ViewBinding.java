/*
 * Stores the required ListView from the source view in MicMeasurementList's field, and clears it
 * on unbind.
 */
package eu.weldador.labcamera.usercontrols;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.weldador.labcamera.R;

public class MicMeasurementList_ViewBinding implements Unbinder {
  private MicMeasurementList target;

  @UiThread
  public MicMeasurementList_ViewBinding(MicMeasurementList target) {
    this(target, target);
  }

  @UiThread
  public MicMeasurementList_ViewBinding(MicMeasurementList target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a ListView.
    target.mMeasurementListView = Utils.findRequiredViewAsType(source, R.id.mic_measurement_list_view, "field 'mMeasurementListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MicMeasurementList target = this.target;
    // A second unbind throws, because the target reference is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMeasurementListView = null;
  }
}
