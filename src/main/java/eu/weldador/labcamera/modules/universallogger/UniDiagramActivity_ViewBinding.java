/*
 * Finds the five views of a UniDiagramActivity under a given root view and assigns them to its
 * fields. It also connects the two image buttons to onSavePictureClick and onSaveDataClick through
 * debouncing click listeners. unbind undoes all of this.
 */
package eu.weldador.labcamera.modules.universallogger;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatra.comp.PictureBox;

import eu.weldador.labcamera.R;

public class UniDiagramActivity_ViewBinding implements Unbinder {
  private UniDiagramActivity target;

  private View view2131296660;

  private View view2131296659;

  @UiThread
  public UniDiagramActivity_ViewBinding(UniDiagramActivity target) {
    // The window's decor view is the search root, so this constructor can only find the views
    // after setContentView, as onCreate calls it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UniDiagramActivity_ViewBinding(final UniDiagramActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type; the quoted
    // text names the field in that error.
    target.mPicbox = Utils.findRequiredViewAsType(source, R.id.picbox, "field 'mPicbox'", PictureBox.class);
    view = Utils.findRequiredView(source, R.id.uni_diag_save_pic_button, "field 'mSavePictureButton' and method 'onSavePictureClick'");
    target.mSavePictureButton = Utils.castView(view, R.id.uni_diag_save_pic_button, "field 'mSavePictureButton'", ImageButton.class);
    // The button views are kept so that unbind can detach their click listeners.
    view2131296660 = view;
    // The debouncing listener ignores further clicks until the current one is handled, so quick
    // repeated taps run the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSavePictureClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.uni_diag_save_data_button, "field 'mSaveDataButton' and method 'onSaveDataClick'");
    target.mSaveDataButton = Utils.castView(view, R.id.uni_diag_save_data_button, "field 'mSaveDataButton'", ImageButton.class);
    view2131296659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveDataClick();
      }
    });
    target.mSmoothnessSeekbar = Utils.findRequiredViewAsType(source, R.id.uni_diag_smooth_seekbar, "field 'mSmoothnessSeekbar'", SeekBar.class);
    target.mDensitySeekbar = Utils.findRequiredViewAsType(source, R.id.uni_diag_density_seekbar, "field 'mDensitySeekbar'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UniDiagramActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPicbox = null;
    target.mSavePictureButton = null;
    target.mSaveDataButton = null;
    target.mSmoothnessSeekbar = null;
    target.mDensitySeekbar = null;

    // Removing the listeners drops their references to the activity.
    view2131296660.setOnClickListener(null);
    view2131296660 = null;
    view2131296659.setOnClickListener(null);
    view2131296659 = null;
  }
}
