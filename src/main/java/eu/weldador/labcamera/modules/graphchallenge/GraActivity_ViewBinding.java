/*
 * Binds the graph challenge screen's views to the fields of a GraActivity and routes their clicks,
 * touches and list item clicks to its handler methods, using Butter Knife's Utils lookups. The
 * constructor first lets the ModuleActivity_ViewBinding base bind its part, then looks up each
 * view by id, assigns it to the target and attaches a listener whose callback calls the matching
 * target method. Each view that gets a listener is also kept in a field here, so unbind can detach
 * that listener, clear the target's fields and then hand over to the base unbind.
 */
package eu.weldador.labcamera.modules.graphchallenge;

import android.annotation.SuppressLint;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatra.comp.PictureBox;

import eu.weldador.labcamera.R;
import eu.weldador.labcamera.modules.ModuleActivity_ViewBinding;
import eu.weldador.labcamera.usercontrols.EditTextWithKeyboardsEvent;
import eu.weldador.labcamera.usercontrols.ModuleRoundedButton;

public class GraActivity_ViewBinding extends ModuleActivity_ViewBinding {
  /**
   * Set by the constructor and nulled by unbind, so null means the bindings are already cleared.
   */
  private GraActivity target;

  /**
   * Only views that get a listener are held here, because unbind needs them to detach it; views
   * bound without a listener need no holder.
   */
  private View speedModeButtonView;
  private View changeDirectionButtonView;
  private View calibrationButtonView;
  private View picboxView;
  private View showThumbnailButtonView;
  private View showDiagramButtonView;
  private View showHighScoreListButtonView;
  private View thumbnailGridView;
  private View highScoreListView;
  private View showHistoryButtonView;
  private View editDiagramButtonView;
  private View recordButtonView;
  private View saveDiagramButtonView;

  @UiThread
  public GraActivity_ViewBinding(GraActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up in the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public GraActivity_ViewBinding(final GraActivity target, View source) {
    // The base binding runs first, so its fields are set before this class binds the graph
    // challenge views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout, and puts this description of the
    // field and method into the error message.
    view = Utils.findRequiredView(source, R.id.gra_change_speed_button, "field 'mSpeedModeButton' and method 'onChangeSpeedClick'");
    // castView checks the found view against ImageButton and uses the description in the error if
    // the type does not match.
    target.mSpeedModeButton = Utils.castView(view, R.id.gra_change_speed_button, "field 'mSpeedModeButton'", ImageButton.class);
    speedModeButtonView = view;
    // The debouncing listener ignores a second click that arrives before the first one's re-enable
    // post has run, so a quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeSpeedClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gra_change_direction_button, "field 'mChangeDirectionButton' and method 'onChangeModeClick'");
    target.mChangeDirectionButton = Utils.castView(view, R.id.gra_change_direction_button, "field 'mChangeDirectionButton'", ImageButton.class);
    changeDirectionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeModeClick(p0);
      }
    });
    // Bound as a field only, with no listener, so there is no holder field for it.
    target.mCalibAnimationView = Utils.findRequiredViewAsType(source, R.id.gra_calibration_animation, "field 'mCalibAnimationView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.gra_calibrate_button, "field 'mCalibrationButton' and method 'onCalibrateClick'");
    target.mCalibrationButton = Utils.castView(view, R.id.gra_calibrate_button, "field 'mCalibrationButton'", ImageButton.class);
    calibrationButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCalibrateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.picbox, "field 'mPicbox' and method 'onPicBoxTouch'");
    target.mPicbox = Utils.castView(view, R.id.picbox, "field 'mPicbox'", PictureBox.class);
    picboxView = view;
    // A plain touch listener, not debounced: every MotionEvent on the picture box goes to the
    // handler.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // Only the event is passed on, and the handler's return value decides whether the touch is
        // consumed.
        return target.onPicBoxTouch(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.gra_show_curve_list_button, "field 'mShowThumbnailButton' and method 'onShowThumbnailListClick'");
    target.mShowThumbnailButton = Utils.castView(view, R.id.gra_show_curve_list_button, "field 'mShowThumbnailButton'", ImageButton.class);
    showThumbnailButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowThumbnailListClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.gra_show_diagram_button, "field 'mShowDiagramButton' and method 'onShowDiagramClick'");
    target.mShowDiagramButton = Utils.castView(view, R.id.gra_show_diagram_button, "field 'mShowDiagramButton'", ImageButton.class);
    showDiagramButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowDiagramClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.gra_show_high_score_list_button, "field 'mShowHighScoreListButton' and method 'onShowHighScoreClick'");
    target.mShowHighScoreListButton = Utils.castView(view, R.id.gra_show_high_score_list_button, "field 'mShowHighScoreListButton'", ImageButton.class);
    showHighScoreListButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowHighScoreClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.gra_thumbnail_grid, "field 'mThumbnailGrid', method 'onThumbnailItemClick', and method 'onThumbnailItemLongClick'");
    target.mThumbnailGrid = Utils.castView(view, R.id.gra_thumbnail_grid, "field 'mThumbnailGrid'", GridView.class);
    thumbnailGridView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Passes the adapter view and the item position; the clicked item view and the row id are
        // dropped.
        target.onThumbnailItemClick(p0, p2);
      }
    });
    ((AdapterView<?>) view).setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
      @Override
      public boolean onItemLongClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Returning true consumes the long press, so Android does not also deliver a normal item
        // click for it.
        return target.onThumbnailItemLongClick(p0, p1, p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.gra_highscore_list_view, "field 'mHighScoreListView' and method 'onHighScoreListViewClick'");
    target.mHighScoreListView = Utils.castView(view, R.id.gra_highscore_list_view, "field 'mHighScoreListView'", ListView.class);
    highScoreListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the clicked position reaches the handler.
        target.onHighScoreListViewClick(p2);
      }
    });
    target.mDiagramView = Utils.findRequiredViewAsType(source, R.id.gra_diagram_view, "field 'mDiagramView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.gra_show_history_button, "field 'mShowHistoryButton' and method 'onShowHistoryClick'");
    target.mShowHistoryButton = Utils.castView(view, R.id.gra_show_history_button, "field 'mShowHistoryButton'", ImageButton.class);
    showHistoryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowHistoryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.gra_edit_diagram_button, "field 'mEditDiagramButton' and method 'onEditDiagramClick'");
    target.mEditDiagramButton = Utils.castView(view, R.id.gra_edit_diagram_button, "field 'mEditDiagramButton'", ImageButton.class);
    editDiagramButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditDiagramClick();
      }
    });
    target.mPlayerNameEdit = Utils.findRequiredViewAsType(source, R.id.gra_player_name_edit_text, "field 'mPlayerNameEdit'", EditTextWithKeyboardsEvent.class);
    target.mRightTabLayout = Utils.findRequiredViewAsType(source, R.id.gra_right_tab_layout, "field 'mRightTabLayout'", LinearLayout.class);
    target.mDiagramImage = Utils.findRequiredViewAsType(source, R.id.gra_diagram_picbox, "field 'mDiagramImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rec_btn, "field 'mRecordButton' and method 'onRecordClick'");
    target.mRecordButton = Utils.castView(view, R.id.rec_btn, "field 'mRecordButton'", ModuleRoundedButton.class);
    recordButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecordClick();
      }
    });
    target.mCountDownText = Utils.findRequiredViewAsType(source, R.id.gra_countdown_text, "field 'mCountDownText'", TextView.class);
    target.mHistoryLayout = Utils.findRequiredViewAsType(source, R.id.gra_history_layout, "field 'mHistoryLayout'", LinearLayout.class);
    // Bound without a listener here, so any click handling for this button happens elsewhere.
    target.mClearHistoryButton = Utils.findRequiredViewAsType(source, R.id.gra_clear_history_button, "field 'mClearHistoryButton'", ImageButton.class);
    target.mHistoryListView = Utils.findRequiredViewAsType(source, R.id.gra_history_list, "field 'mHistoryListView'", ListView.class);
    // This button is not assigned to any target field; it is looked up only to attach the save
    // handler.
    view = Utils.findRequiredView(source, R.id.gra_save_diagram_button, "method 'onSaveDiagramClick'");
    saveDiagramButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveDiagramClick();
      }
    });
  }

  @Override
  public void unbind() {
    GraActivity target = this.target;
    // A second unbind call fails here, because the first call already nulled the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other cleanup, so the binding no longer refers to the activity.
    this.target = null;

    // Drops the activity's references to the bound views so they are not used after unbinding.
    target.mSpeedModeButton = null;
    target.mChangeDirectionButton = null;
    target.mCalibAnimationView = null;
    target.mCalibrationButton = null;
    target.mPicbox = null;
    target.mShowThumbnailButton = null;
    target.mShowDiagramButton = null;
    target.mShowHighScoreListButton = null;
    target.mThumbnailGrid = null;
    target.mHighScoreListView = null;
    target.mDiagramView = null;
    target.mShowHistoryButton = null;
    target.mEditDiagramButton = null;
    target.mPlayerNameEdit = null;
    target.mRightTabLayout = null;
    target.mDiagramImage = null;
    target.mRecordButton = null;
    target.mCountDownText = null;
    target.mHistoryLayout = null;
    target.mClearHistoryButton = null;
    target.mHistoryListView = null;

    // Each anonymous listener captures the target, so detaching them removes the views' references
    // back to the activity.
    speedModeButtonView.setOnClickListener(null);
    speedModeButtonView = null;
    changeDirectionButtonView.setOnClickListener(null);
    changeDirectionButtonView = null;
    calibrationButtonView.setOnClickListener(null);
    calibrationButtonView = null;
    picboxView.setOnTouchListener(null);
    picboxView = null;
    showThumbnailButtonView.setOnClickListener(null);
    showThumbnailButtonView = null;
    showDiagramButtonView.setOnClickListener(null);
    showDiagramButtonView = null;
    showHighScoreListButtonView.setOnClickListener(null);
    showHighScoreListButtonView = null;
    ((AdapterView<?>) thumbnailGridView).setOnItemClickListener(null);
    ((AdapterView<?>) thumbnailGridView).setOnItemLongClickListener(null);
    thumbnailGridView = null;
    ((AdapterView<?>) highScoreListView).setOnItemClickListener(null);
    highScoreListView = null;
    showHistoryButtonView.setOnClickListener(null);
    showHistoryButtonView = null;
    editDiagramButtonView.setOnClickListener(null);
    editDiagramButtonView = null;
    recordButtonView.setOnClickListener(null);
    recordButtonView = null;
    saveDiagramButtonView.setOnClickListener(null);
    saveDiagramButtonView = null;

    // The base unbind runs last, the reverse of the constructor, which called the base binding
    // first.
    super.unbind();
  }
}
