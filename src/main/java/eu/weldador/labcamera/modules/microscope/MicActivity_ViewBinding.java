/*
 * Wires the microscope screen's views to its activity: each view is looked up by id in a root
 * view, cast to its field type, stored on the activity, and given a click, touch or item-click
 * listener that calls the matching activity method. The base binding runs first, so the parent
 * class's fields are bound before these. Views that carry a listener are also kept in this object
 * so unbind() can detach them later. unbind() then clears the activity's fields, removes the
 * listeners and hands off to the base unbind, and it may run only once per binding.
 */
package eu.weldador.labcamera.modules.microscope;

import android.annotation.SuppressLint;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatra.comp.PictureBox;

import eu.weldador.labcamera.R;
import eu.weldador.labcamera.modules.ModuleActivity_ViewBinding;
import eu.weldador.labcamera.usercontrols.MicMeasurementList;
import eu.weldador.labcamera.usercontrols.ModuleFileGridView;
import eu.weldador.labcamera.usercontrols.VerticalSeekBar;

public class MicActivity_ViewBinding extends ModuleActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind(); a null here is how a second unbind() call is
   * detected.
   */
  private MicActivity target;

  /**
   * These fields hold the bound views themselves. They are kept only so unbind()
   * can detach the listeners set on them.
   */
  private View sampleListButtonView;
  private View userFileListButtonView;
  private View showMicListButtonView;
  private View measurementChangeButtonView;
  private View moveButtonView;
  private View undoButtonView;
  private View saveButtonView;
  private View calibrationButtonView;
  private View loadPictureButtonView;
  private View takePictureButtonView;
  private View backToCameraButtonView;
  private View picboxView;
  private View moduleFileGridViewView;

  @UiThread
  public MicActivity_ViewBinding(MicActivity target) {
    // Uses the window's decor view as the search root, so any id in the whole activity layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The lint warning is silenced because the picbox gets a touch listener without a matching
   * performClick call.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public MicActivity_ViewBinding(final MicActivity target, View source) {
    // Base bindings come first; if any lookup below throws, the views bound before it stay
    // assigned on the activity.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.mic_sample_list_button, "field 'mSampleListButton' and method 'onSampleListClick'");
    // castView throws if the found view is not an ImageButton, so a layout change of view type
    // fails here rather than later.
    target.mSampleListButton = Utils.castView(view, R.id.mic_sample_list_button, "field 'mSampleListButton'", ImageButton.class);
    sampleListButtonView = view;
    // The debouncing listener filters rapid repeat clicks before doClick runs, so a double tap
    // does not start the sample list action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSampleListClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mic_user_file_list_button, "field 'mUserFileListButton' and method 'onUserFileListClick'");
    target.mUserFileListButton = Utils.castView(view, R.id.mic_user_file_list_button, "field 'mUserFileListButton'", ImageButton.class);
    userFileListButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUserFileListClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mic_show_mic_list_button, "field 'mShowMicListButton' and method 'onShowMicListClick'");
    target.mShowMicListButton = Utils.castView(view, R.id.mic_show_mic_list_button, "field 'mShowMicListButton'", ImageButton.class);
    showMicListButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onShowMicListClick();
      }
    });
    // This list gets no listener, so no view reference is kept for it and unbind() only clears the
    // activity field.
    target.mMeasurementList = Utils.findRequiredViewAsType(source, R.id.mic_measurement_list, "field 'mMeasurementList'", MicMeasurementList.class);
    view = Utils.findRequiredView(source, R.id.mic_measurement_change_button, "field 'mMeasurementChangeButton' and method 'onMeasurementChangeClick'");
    target.mMeasurementChangeButton = Utils.castView(view, R.id.mic_measurement_change_button, "field 'mMeasurementChangeButton'", ImageButton.class);
    measurementChangeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Unlike the other buttons, this handler receives the clicked view, so the activity can
        // act on the button itself.
        target.onMeasurementChangeClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mic_move_button, "field 'mMoveButton' and method 'onMoveClick'");
    target.mMoveButton = Utils.castView(view, R.id.mic_move_button, "field 'mMoveButton'", ImageButton.class);
    moveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMoveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mic_undo_button, "field 'mUndoButton' and method 'onUndoClick'");
    target.mUndoButton = Utils.castView(view, R.id.mic_undo_button, "field 'mUndoButton'", ImageButton.class);
    undoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUndoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mic_save_button, "field 'mSaveButton' and method 'onSaveClick'");
    target.mSaveButton = Utils.castView(view, R.id.mic_save_button, "field 'mSaveButton'", ImageButton.class);
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSaveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mic_calibration_button, "field 'mCalibrationButton' and method 'onCalibrationClick'");
    target.mCalibrationButton = Utils.castView(view, R.id.mic_calibration_button, "field 'mCalibrationButton'", ImageButton.class);
    calibrationButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCalibrationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mic_load_picture_button, "field 'mLoadPictureButton' and method 'onLoadPictureClick'");
    target.mLoadPictureButton = Utils.castView(view, R.id.mic_load_picture_button, "field 'mLoadPictureButton'", ImageButton.class);
    loadPictureButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLoadPictureClick();
      }
    });
    // These two ids lack the mic_ prefix, so they may come from a layout shared with other
    // modules.
    view = Utils.findRequiredView(source, R.id.take_picture_button, "field 'mTakePictureButton' and method 'onTakePictureClick'");
    target.mTakePictureButton = Utils.castView(view, R.id.take_picture_button, "field 'mTakePictureButton'", ImageButton.class);
    takePictureButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTakePictureClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_to_camera_button, "field 'mBackToCameraButton' and method 'onBackToCameraClick'");
    target.mBackToCameraButton = Utils.castView(view, R.id.back_to_camera_button, "field 'mBackToCameraButton'", ImageButton.class);
    backToCameraButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackToCameraClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.picbox, "field 'mPicbox' and method 'onPicBoxTouch'");
    target.mPicbox = Utils.castView(view, R.id.picbox, "field 'mPicbox'", PictureBox.class);
    picboxView = view;
    // A plain touch listener, not a debounced one, so every motion event of a gesture reaches the
    // activity.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        // The activity's return value decides whether the touch is consumed; returning true keeps
        // later events of the same gesture coming to this listener.
        return target.onPicBoxTouch(event);
      }
    });
    view = Utils.findRequiredView(source, R.id.module_file_grid_view, "field 'mModuleFileGridView' and method 'onThumbnailItemClick'");
    target.mModuleFileGridView = Utils.castView(view, R.id.module_file_grid_view, "field 'mModuleFileGridView'", ModuleFileGridView.class);
    moduleFileGridViewView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id
      ) {
        // Only the adapter view and position are forwarded; the clicked item view and row id are
        // dropped.
        target.onThumbnailItemClick(parent, position);
      }
    });
    // The zoom bar is read by type only, with no listener, so like the measurement list it needs
    // no stored view.
    target.mZoomBar = Utils.findRequiredViewAsType(source, R.id.seekbar_density, "field 'mZoomBar'", VerticalSeekBar.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is nulled, so the rest of the method can still reach the
    // activity.
    MicActivity target = this.target;
    // A second unbind() fails fast here instead of failing on the already cleared view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from keeping references to views after the
    // binding is released.
    target.mSampleListButton = null;
    target.mUserFileListButton = null;
    target.mShowMicListButton = null;
    target.mMeasurementList = null;
    target.mMeasurementChangeButton = null;
    target.mMoveButton = null;
    target.mUndoButton = null;
    target.mSaveButton = null;
    target.mCalibrationButton = null;
    target.mLoadPictureButton = null;
    target.mTakePictureButton = null;
    target.mBackToCameraButton = null;
    target.mPicbox = null;
    target.mModuleFileGridView = null;
    target.mZoomBar = null;

    // Each listener captures the activity, so removing it stops these views from keeping the
    // activity reachable through it.
    sampleListButtonView.setOnClickListener(null);
    sampleListButtonView = null;
    userFileListButtonView.setOnClickListener(null);
    userFileListButtonView = null;
    showMicListButtonView.setOnClickListener(null);
    showMicListButtonView = null;
    measurementChangeButtonView.setOnClickListener(null);
    measurementChangeButtonView = null;
    moveButtonView.setOnClickListener(null);
    moveButtonView = null;
    undoButtonView.setOnClickListener(null);
    undoButtonView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    calibrationButtonView.setOnClickListener(null);
    calibrationButtonView = null;
    loadPictureButtonView.setOnClickListener(null);
    loadPictureButtonView = null;
    takePictureButtonView.setOnClickListener(null);
    takePictureButtonView = null;
    backToCameraButtonView.setOnClickListener(null);
    backToCameraButtonView = null;
    // The picbox had a touch listener, not a click listener, so the touch listener is the one
    // cleared.
    picboxView.setOnTouchListener(null);
    picboxView = null;
    ((AdapterView<?>) moduleFileGridViewView).setOnItemClickListener(null);
    moduleFileGridViewView = null;

    // The base class is unbound last, mirroring the constructor where it was bound first.
    super.unbind();
  }
}
