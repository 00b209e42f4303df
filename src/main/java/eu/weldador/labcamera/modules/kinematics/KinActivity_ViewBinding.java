/*
 * Binds the kinematics screen's widgets and handlers onto the activity, on top of the bindings its
 * superclass makes for the shared module screen. The constructor first lets the superclass bind
 * its part, then looks up each required view under the root view and assigns it to a field on the
 * activity. Buttons, the picture box and the file grid get listeners that forward events to the
 * activity. unbind() clears this class's fields and listeners, and only then hands over to the
 * superclass, so the teardown runs in the reverse order of the binding.
 */
package eu.weldador.labcamera.modules.kinematics;

import android.annotation.SuppressLint;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatra.comp.PictureBox;

import eu.weldador.labcamera.R;
import eu.weldador.labcamera.modules.ModuleActivity_ViewBinding;
import eu.weldador.labcamera.usercontrols.KinTargetObject;
import eu.weldador.labcamera.usercontrols.ModuleFileGridView;
import eu.weldador.labcamera.usercontrols.ModuleRoundedButton;
import eu.weldador.labcamera.usercontrols.VerticalSeekBar;
import eu.weldador.labcamera.usercontrols.VideoPlayerPanel;

public class KinActivity_ViewBinding extends ModuleActivity_ViewBinding {
  /**
   * Kept separately from whatever reference the superclass holds, so this class can reach the
   * kinematics fields with the right type. It is null once unbind() has run.
   */
  private KinActivity target;

  /**
   * Views that received a listener are kept so unbind() can remove the listener. Views bound
   * without a listener get no field here.
   */
  private View view2131296461;

  private View view2131296452;

  private View view2131296453;

  private View view2131296443;

  private View view2131296431;

  private View view2131296446;

  private View view2131296545;

  private View view2131296515;

  private View view2131296559;

  private View view2131296451;

  private View view2131296449;

  private View view2131296460;

  @UiThread
  public KinActivity_ViewBinding(KinActivity target) {
    // Searches the whole window from the decor view, which assumes the content view is already
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public KinActivity_ViewBinding(final KinActivity target, View source) {
    // The superclass binds its shared views before this class binds its own, so a missing shared
    // view fails first.
    super(target, source);

    this.target = target;

    View view;
    // Plain lookups like this one assign the typed view and attach nothing; a wrong view type at
    // this id throws during binding.
    target.mButtonLayout = Utils.findRequiredViewAsType(source, R.id.kin_button_layout, "field 'mButtonLayout'", LinearLayout.class);
    target.mHelpTrackingText = Utils.findRequiredViewAsType(source, R.id.kin_help_tracking_text, "field 'mHelpTrackingText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.kin_view_type_button, "field 'mViewTypeButton' and method 'onViewPopupClick'");
    target.mViewTypeButton = Utils.castView(view, R.id.kin_view_type_button, "field 'mViewTypeButton'", ImageButton.class);
    view2131296461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the other buttons, this handler receives the clicked view itself.
        target.onViewPopupClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.kin_showdistance_button, "field 'mShowDistanceButton' and method 'onShowDistanceClick'");
    target.mShowDistanceButton = Utils.castView(view, R.id.kin_showdistance_button, "field 'mShowDistanceButton'", ImageButton.class);
    view2131296452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowDistanceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.kin_showvelocity_button, "field 'mShowVelocityButton' and method 'onShowVelocityClick'");
    target.mShowVelocityButton = Utils.castView(view, R.id.kin_showvelocity_button, "field 'mShowVelocityButton'", ImageButton.class);
    view2131296453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowVelocityClick();
      }
    });
    // This diagram button is a different id and field from the later show-diagram button, and the
    // two call different handlers, so changing one does not affect the other.
    view = Utils.findRequiredView(source, R.id.kin_diagram_button, "field 'mShowDiagramView' and method 'onShowDiagramClick'");
    target.mShowDiagramView = Utils.castView(view, R.id.kin_diagram_button, "field 'mShowDiagramView'", ImageButton.class);
    view2131296443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowDiagramClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.kin_calibrate_button, "field 'mCalibrateButton' and method 'onCalibrateClick'");
    target.mCalibrateButton = Utils.castView(view, R.id.kin_calibrate_button, "field 'mCalibrateButton'", ImageButton.class);
    view2131296431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCalibrateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.kin_loadvideo_button, "field 'mLoadVideoButton' and method 'onLoadVideoClick'");
    target.mLoadVideoButton = Utils.castView(view, R.id.kin_loadvideo_button, "field 'mLoadVideoButton'", ImageButton.class);
    view2131296446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoadVideoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.picbox, "field 'mPicbox' and method 'onPicBoxTouch'");
    target.mPicbox = Utils.castView(view, R.id.picbox, "field 'mPicbox'", PictureBox.class);
    view2131296545 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // The touch result goes back to the framework unchanged, so the activity decides whether
        // the picture box keeps receiving the gesture.
        return target.onPicBoxTouch(event);
      }
    });
    target.mDiagramPicbox = Utils.findRequiredViewAsType(source, R.id.kin_diagram_picbox, "field 'mDiagramPicbox'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.module_file_grid_view, "field 'mModuleFileGridView' and method 'onThumbnailItemClick'");
    target.mModuleFileGridView = Utils.castView(view, R.id.module_file_grid_view, "field 'mModuleFileGridView'", ModuleFileGridView.class);
    view2131296515 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onThumbnailItemClick(parent, position);
      }
    });
    view = Utils.findRequiredView(source, R.id.rec_btn, "field 'mRecordButton' and method 'onRecordClick'");
    target.mRecordButton = Utils.castView(view, R.id.rec_btn, "field 'mRecordButton'", ModuleRoundedButton.class);
    view2131296559 = view;
    // The record button is a custom rounded button, but its click still goes through the same
    // debouncing listener as the image buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRecordClick();
      }
    });
    // The three target markers and the remaining views up to the video panel are bound for direct
    // use by the activity only; no events are wired for them here.
    target.mTargetObject1 = Utils.findRequiredViewAsType(source, R.id.kin_target1, "field 'mTargetObject1'", KinTargetObject.class);
    target.mTargetObject2 = Utils.findRequiredViewAsType(source, R.id.kin_target2, "field 'mTargetObject2'", KinTargetObject.class);
    target.mTargetObject3 = Utils.findRequiredViewAsType(source, R.id.kin_target3, "field 'mTargetObject3'", KinTargetObject.class);
    target.mRecordingTimeText = Utils.findRequiredViewAsType(source, R.id.kin_recordingtime_text, "field 'mRecordingTimeText'", TextView.class);
    target.mDiagramDensitySeekbar = Utils.findRequiredViewAsType(source, R.id.seekbar_density, "field 'mDiagramDensitySeekbar'", VerticalSeekBar.class);
    target.mVideoPlayerPanel = Utils.findRequiredViewAsType(source, R.id.video_player_panel, "field 'mVideoPlayerPanel'", VideoPlayerPanel.class);
    view = Utils.findRequiredView(source, R.id.kin_show_diagram_button, "field 'mShowDiagramButton' and method 'onShowDiagramButton'");
    target.mShowDiagramButton = Utils.castView(view, R.id.kin_show_diagram_button, "field 'mShowDiagramButton'", ImageButton.class);
    view2131296451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowDiagramButton();
      }
    });
    // The sample list and user list buttons open separate handlers; both are required views, so
    // the layout must provide each one.
    view = Utils.findRequiredView(source, R.id.kin_sample_video_list_button, "field 'mSampleVideoListButton' and method 'onSampleVideoListClick'");
    target.mSampleVideoListButton = Utils.castView(view, R.id.kin_sample_video_list_button, "field 'mSampleVideoListButton'", ImageButton.class);
    view2131296449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSampleVideoListClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.kin_user_video_list_button, "field 'mUserVideoListButton' and method 'onUserVideoListClick'");
    target.mUserVideoListButton = Utils.castView(view, R.id.kin_user_video_list_button, "field 'mUserVideoListButton'", ImageButton.class);
    view2131296460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserVideoListClick();
      }
    });
  }

  @Override
  public void unbind() {
    KinActivity target = this.target;
    // A repeated unbind() fails here, before either this class or the superclass clears anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released even if the activity object outlives its
    // layout.
    target.mButtonLayout = null;
    target.mHelpTrackingText = null;
    target.mViewTypeButton = null;
    target.mShowDistanceButton = null;
    target.mShowVelocityButton = null;
    target.mShowDiagramView = null;
    target.mCalibrateButton = null;
    target.mLoadVideoButton = null;
    target.mPicbox = null;
    target.mDiagramPicbox = null;
    target.mModuleFileGridView = null;
    target.mRecordButton = null;
    target.mTargetObject1 = null;
    target.mTargetObject2 = null;
    target.mTargetObject3 = null;
    target.mRecordingTimeText = null;
    target.mDiagramDensitySeekbar = null;
    target.mVideoPlayerPanel = null;
    target.mShowDiagramButton = null;
    target.mSampleVideoListButton = null;
    target.mUserVideoListButton = null;

    // Each stored view loses the listener that captured the activity, and its reference is dropped
    // afterwards.
    view2131296461.setOnClickListener(null);
    view2131296461 = null;
    view2131296452.setOnClickListener(null);
    view2131296452 = null;
    view2131296453.setOnClickListener(null);
    view2131296453 = null;
    view2131296443.setOnClickListener(null);
    view2131296443 = null;
    view2131296431.setOnClickListener(null);
    view2131296431 = null;
    view2131296446.setOnClickListener(null);
    view2131296446 = null;
    view2131296545.setOnTouchListener(null);
    view2131296545 = null;
    ((AdapterView<?>) view2131296515).setOnItemClickListener(null);
    view2131296515 = null;
    view2131296559.setOnClickListener(null);
    view2131296559 = null;
    view2131296451.setOnClickListener(null);
    view2131296451 = null;
    view2131296449.setOnClickListener(null);
    view2131296449 = null;
    view2131296460.setOnClickListener(null);
    view2131296460 = null;

    // The superclass runs last, after this class's own fields and listeners are gone, which
    // mirrors the binding order in the constructor.
    super.unbind();
  }
}
