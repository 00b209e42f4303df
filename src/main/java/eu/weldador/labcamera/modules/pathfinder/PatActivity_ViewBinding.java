/*
 * Binds PatActivity's view fields and click handlers to views found in a view hierarchy, and
 * unbind undoes this. The constructor looks up each required view by id, checks it against the
 * field's type, stores it on the target, and for buttons and the file grid attaches a listener
 * that forwards to a target method. Each view that gets a listener is also kept in this object's
 * own fields so that unbind can detach it. The superclass binds its own members first, and unbind
 * clears this class's bindings before handing off to the superclass; a second unbind throws.
 */
package eu.weldador.labcamera.modules.pathfinder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatra.comp.PictureBox;

import eu.weldador.labcamera.R;
import eu.weldador.labcamera.modules.ModuleActivity_ViewBinding;
import eu.weldador.labcamera.usercontrols.ModuleFileGridView;
import eu.weldador.labcamera.usercontrols.ModuleRoundedButton;
import eu.weldador.labcamera.usercontrols.VerticalSeekBar;
import eu.weldador.labcamera.usercontrols.VideoPlayerPanel;

public class PatActivity_ViewBinding extends ModuleActivity_ViewBinding {
  /**
   * Holds the activity until unbind; null marks that the bindings were already cleared.
   */
  private PatActivity target;

  /**
   * Kept only so unbind can remove the listener; each view given a listener has one such field.
   */
  private View changeColorButtonView;

  private View pathModeButtonView;

  private View recordButtonView;

  private View backToCameraButtonView;

  private View loadVideoButtonView;

  private View sampleVideoListButtonView;

  private View userVideoListButtonView;

  /**
   * Stored as a plain View and cast to AdapterView both when its item listener is set and when it
   * is cleared.
   */
  private View moduleFileGridViewView;

  @UiThread
  public PatActivity_ViewBinding(PatActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatActivity_ViewBinding(final PatActivity target, View source) {
    // Runs first so the inherited bindings exist before this class adds its own.
    super(target, source);

    this.target = target;

    View view;
    // The description string names the field and method; ButterKnife puts it in the exception
    // message if the id is absent from source.
    view = Utils.findRequiredView(source, R.id.change_color_btn, "field 'mChangeColorPopupButton' and method 'onChangeColorButtonClick'");
    // castView throws if the found view is not an ImageButton, so a layout mismatch fails here
    // rather than at first use.
    target.mChangeColorPopupButton = Utils.castView(view, R.id.change_color_btn, "field 'mChangeColorPopupButton'", ImageButton.class);
    changeColorButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This is the only handler here that receives the clicked view.
        target.onChangeColorButtonClick(p0);
      }
    });
    // Bound with no listener, so no view reference is kept for unbind.
    target.mMarkingIntensityBar = Utils.findRequiredViewAsType(source, R.id.path_marking_intensity, "field 'mMarkingIntensityBar'", VerticalSeekBar.class);
    view = Utils.findRequiredView(source, R.id.path_mode_btn, "field 'mChangePathMode' and method 'onPathModeClick'");
    target.mChangePathMode = Utils.castView(view, R.id.path_mode_btn, "field 'mChangePathMode'", ImageButton.class);
    pathModeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPathModeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rec_btn, "field 'mRecordButton' and method 'onRecordClick'");
    target.mRecordButton = Utils.castView(view, R.id.rec_btn, "field 'mRecordButton'", ModuleRoundedButton.class);
    recordButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_to_camera_button, "field 'mBackToCameraButton' and method 'onBackToCameraClick'");
    target.mBackToCameraButton = Utils.castView(view, R.id.back_to_camera_button, "field 'mBackToCameraButton'", ModuleRoundedButton.class);
    backToCameraButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackToCameraClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.pat_load_video_btn, "field 'mLoadVideoButton' and method 'onLoadVideoClick'");
    target.mLoadVideoButton = Utils.castView(view, R.id.pat_load_video_btn, "field 'mLoadVideoButton'", ImageButton.class);
    loadVideoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoadVideoClick();
      }
    });
    target.mPicbox = Utils.findRequiredViewAsType(source, R.id.picbox, "field 'mPicbox'", PictureBox.class);
    target.mVideoPlayerPanel = Utils.findRequiredViewAsType(source, R.id.video_player_panel, "field 'mVideoPlayerPanel'", VideoPlayerPanel.class);
    view = Utils.findRequiredView(source, R.id.pat_sample_video_list_button, "field 'mSampleVideoListButton' and method 'onSampleVideoListClick'");
    target.mSampleVideoListButton = Utils.castView(view, R.id.pat_sample_video_list_button, "field 'mSampleVideoListButton'", ImageButton.class);
    sampleVideoListButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSampleVideoListClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.pat_user_video_list_button, "field 'mUserVideoListButton' and method 'onUserVideoListClick'");
    target.mUserVideoListButton = Utils.castView(view, R.id.pat_user_video_list_button, "field 'mUserVideoListButton'", ImageButton.class);
    userVideoListButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserVideoListClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.module_file_grid_view, "field 'mModuleFileGridView' and method 'onThumbnailItemClick'");
    target.mModuleFileGridView = Utils.castView(view, R.id.module_file_grid_view, "field 'mModuleFileGridView'", ModuleFileGridView.class);
    moduleFileGridViewView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the adapter view and the position reach the activity; the clicked item view and row
        // id are dropped.
        target.onThumbnailItemClick(p0, p2);
      }
    });
  }

  @Override
  public void unbind() {
    PatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated call is caught by the check above.
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbind.
    target.mChangeColorPopupButton = null;
    target.mMarkingIntensityBar = null;
    target.mChangePathMode = null;
    target.mRecordButton = null;
    target.mBackToCameraButton = null;
    target.mLoadVideoButton = null;
    target.mPicbox = null;
    target.mVideoPlayerPanel = null;
    target.mSampleVideoListButton = null;
    target.mUserVideoListButton = null;
    target.mModuleFileGridView = null;

    // Each anonymous listener captures target, so removing it cuts the view's reference back to
    // the activity.
    changeColorButtonView.setOnClickListener(null);
    changeColorButtonView = null;
    pathModeButtonView.setOnClickListener(null);
    pathModeButtonView = null;
    recordButtonView.setOnClickListener(null);
    recordButtonView = null;
    backToCameraButtonView.setOnClickListener(null);
    backToCameraButtonView = null;
    loadVideoButtonView.setOnClickListener(null);
    loadVideoButtonView = null;
    sampleVideoListButtonView.setOnClickListener(null);
    sampleVideoListButtonView = null;
    userVideoListButtonView.setOnClickListener(null);
    userVideoListButtonView = null;
    ((AdapterView<?>) moduleFileGridViewView).setOnItemClickListener(null);
    moduleFileGridViewView = null;

    // Called last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
