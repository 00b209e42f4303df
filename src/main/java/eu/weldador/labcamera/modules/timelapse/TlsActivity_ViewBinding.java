/*
 * Wires the timelapse screen's views into fields of a TlsActivity, sends its button clicks and
 * grid item clicks to the activity's handler methods, and undoes all of it on unbind. The
 * constructor looks up each required view by resource id in the given root, casts it and stores it
 * in the activity. Every view that gets a listener is also kept in this class's own fields, so
 * unbind can detach exactly those listeners. Construction and unbind both run on the UI thread.
 * unbind may run only once per instance, and afterwards the activity's bound fields are null.
 */
package eu.weldador.labcamera.modules.timelapse;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatra.comp.PictureBox;

import eu.weldador.labcamera.R;
import eu.weldador.labcamera.modules.ModuleActivity_ViewBinding;
import eu.weldador.labcamera.usercontrols.ModuleFileGridView;
import eu.weldador.labcamera.usercontrols.ModuleRoundedButton;
import eu.weldador.labcamera.usercontrols.VerticalSeekBar;
import eu.weldador.labcamera.usercontrols.VideoPlayerPanel;

public class TlsActivity_ViewBinding extends ModuleActivity_ViewBinding {
  /**
   * Activity that receives the bound views; unbind sets it to null, and that is how a second
   * unbind is detected.
   */
  private TlsActivity target;

  /**
   * The View fields below are kept only so unbind can remove the listeners attached to them; the
   * activity holds its own references in separate fields.
   */
  private View view2131296559;

  private View view2131296609;

  private View view2131296301;

  private View view2131296640;

  private View view2131296641;

  /**
   * Held as a plain View but set to the grid, an AdapterView, so unbind casts it back to clear the
   * item click listener.
   */
  private View view2131296515;

  /**
   * Binds against the activity's window decor view, so the content view must already be set or the
   * first required lookup throws.
   */
  @UiThread
  public TlsActivity_ViewBinding(TlsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TlsActivity_ViewBinding(final TlsActivity target, View source) {
    // The superclass binds its own fields first. Each lookup below throws IllegalStateException
    // naming the field if the id is absent, and castView throws if the view is not the stated
    // type, so a layout change can stop binding midway with the activity partly filled.
    super(target, source);

    this.target = target;

    View view;
    target.mIntervalSeekbar = Utils.findRequiredViewAsType(source, R.id.seekbar_timelapse_interval, "field 'mIntervalSeekbar'", VerticalSeekBar.class);
    target.mIntervalText = Utils.findRequiredViewAsType(source, R.id.tls_frame_time_text, "field 'mIntervalText'", TextView.class);
    target.mFrameCounterText = Utils.findRequiredViewAsType(source, R.id.tls_frame_counter_text, "field 'mFrameCounterText'", TextView.class);
    target.mPicbox = Utils.findRequiredViewAsType(source, R.id.picbox, "field 'mPicbox'", PictureBox.class);
    target.mRecordAndTakePictureLayout = Utils.findRequiredViewAsType(source, R.id.rec_and_take_picture_layout, "field 'mRecordAndTakePictureLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rec_btn, "field 'mRecordButton' and method 'onRecordClick'");
    target.mRecordButton = Utils.castView(view, R.id.rec_btn, "field 'mRecordButton'", ModuleRoundedButton.class);
    view2131296559 = view;
    // DebouncingOnClickListener ignores taps that arrive before it re-enables itself, so a quick
    // double tap reaches onRecordClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRecordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.take_picture_button, "field 'mTakePictureButton' and method 'onTakePictureClick'");
    target.mTakePictureButton = Utils.castView(view, R.id.take_picture_button, "field 'mTakePictureButton'", ModuleRoundedButton.class);
    view2131296609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTakePictureClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_to_camera_button, "field 'mBackToCameraButton' and method 'onBackToCameraClick'");
    target.mBackToCameraButton = Utils.castView(view, R.id.back_to_camera_button, "field 'mBackToCameraButton'", ModuleRoundedButton.class);
    view2131296301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackToCameraClick();
      }
    });
    target.mVideoPlayerPanel = Utils.findRequiredViewAsType(source, R.id.video_player_panel, "field 'mVideoPlayerPanel'", VideoPlayerPanel.class);
    view = Utils.findRequiredView(source, R.id.tls_sample_video_list_button, "field 'mSampleVideoListButton' and method 'onSampleVideoListClick'");
    target.mSampleVideoListButton = Utils.castView(view, R.id.tls_sample_video_list_button, "field 'mSampleVideoListButton'", ImageButton.class);
    view2131296640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSampleVideoListClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tls_user_video_list_button, "field 'mUserVideoListButton' and method 'onUserVideoListClick'");
    target.mUserVideoListButton = Utils.castView(view, R.id.tls_user_video_list_button, "field 'mUserVideoListButton'", ImageButton.class);
    view2131296641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserVideoListClick();
      }
    });
    // The grid gets an item click listener rather than a click listener; only the adapter view and
    // the tapped position reach the handler, while the item view and row id are dropped.
    view = Utils.findRequiredView(source, R.id.module_file_grid_view, "field 'mModuleFileGridView' and method 'onThumbnailItemClick'");
    target.mModuleFileGridView = Utils.castView(view, R.id.module_file_grid_view, "field 'mModuleFileGridView'", ModuleFileGridView.class);
    view2131296515 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onThumbnailItemClick(parent, position);
      }
    });
  }

  /**
   * Works in reverse of the constructor: the activity fields are nulled and listeners detached
   * first, and the superclass is unbound last.
   */
  @Override
  public void unbind() {
    TlsActivity target = this.target;
    // A repeated call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIntervalSeekbar = null;
    target.mIntervalText = null;
    target.mFrameCounterText = null;
    target.mPicbox = null;
    target.mRecordAndTakePictureLayout = null;
    target.mRecordButton = null;
    target.mTakePictureButton = null;
    target.mBackToCameraButton = null;
    target.mVideoPlayerPanel = null;
    target.mSampleVideoListButton = null;
    target.mUserVideoListButton = null;
    target.mModuleFileGridView = null;

    // Removing the listeners keeps the anonymous classes, which capture the activity, from holding
    // it reachable through these views.
    view2131296559.setOnClickListener(null);
    view2131296559 = null;
    view2131296609.setOnClickListener(null);
    view2131296609 = null;
    view2131296301.setOnClickListener(null);
    view2131296301 = null;
    view2131296640.setOnClickListener(null);
    view2131296640 = null;
    view2131296641.setOnClickListener(null);
    view2131296641 = null;
    ((AdapterView<?>) view2131296515).setOnItemClickListener(null);
    view2131296515 = null;

    super.unbind();
  }
}
