/*
 * Connects the graph editor screen's widgets to the activity's fields and handler methods using
 * ButterKnife helpers, and undoes that link later. The constructor looks up each view under a root
 * view, checks its type and stores it on the activity. The three buttons and the picture box also
 * get listeners that call back into the activity. unbind() then clears those fields and listeners,
 * and a second call throws.
 */
package eu.weldador.labcamera.modules.graphchallenge;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatra.comp.PictureBox;

import eu.weldador.labcamera.R;

public class GraEditorActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bound. unbind() sets it to null, which is what makes a repeated
   * unbind fail.
   */
  private GraEditorActivity target;

  /**
   * Each view that gets a listener is also kept here, so unbind() can detach the listener even
   * after the activity's field has been cleared.
   */
  private View view2131296374;

  private View view2131296377;

  private View view2131296380;

  private View view2131296545;

  @UiThread
  public GraEditorActivity_ViewBinding(GraEditorActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public GraEditorActivity_ViewBinding(final GraEditorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is absent, so a layout missing
    // this button fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.gra_editor_add_point_button, "field 'mAddPointButton' and method 'onAddPointClick'");
    target.mAddPointButton = Utils.castView(view, R.id.gra_editor_add_point_button, "field 'mAddPointButton'", ImageButton.class);
    view2131296374 = view;
    // A debouncing listener drops rapid repeat clicks, so one quick double tap should not add two
    // points.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddPointClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.gra_editor_delete_point_button, "field 'mDeletePointButton' and method 'onDeletePointClick'");
    target.mDeletePointButton = Utils.castView(view, R.id.gra_editor_delete_point_button, "field 'mDeletePointButton'", ImageButton.class);
    view2131296377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeletePointClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.gra_editor_save_button, "field 'mSaveButton' and method 'onSaveClick'");
    target.mSaveButton = Utils.castView(view, R.id.gra_editor_save_button, "field 'mSaveButton'", ImageButton.class);
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClick();
      }
    });
    // The seekbars and the text view get no listener here, so no view reference is kept for them
    // and unbind() only nulls the activity fields.
    target.mSmoothnessSeekbar = Utils.findRequiredViewAsType(source, R.id.gra_editor_smooth_seekbar, "field 'mSmoothnessSeekbar'", SeekBar.class);
    target.mIntervalSeekbar = Utils.findRequiredViewAsType(source, R.id.gra_editor_interval_seekbar, "field 'mIntervalSeekbar'", SeekBar.class);
    target.mIntervalTimeText = Utils.findRequiredViewAsType(source, R.id.gra_editor_interval_time_text, "field 'mIntervalTimeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.picbox, "field 'mPicbox' and method 'onPicboxTouch'");
    target.mPicbox = Utils.castView(view, R.id.picbox, "field 'mPicbox'", PictureBox.class);
    view2131296545 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // The activity's return value is passed straight back; returning true consumes the touch
        // and keeps the rest of the gesture coming to this listener.
        return target.onPicboxTouch(event);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GraEditorActivity target = this.target;
    // A second unbind() throws here before anything is touched, because the first call already set
    // the reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddPointButton = null;
    target.mDeletePointButton = null;
    target.mSaveButton = null;
    target.mSmoothnessSeekbar = null;
    target.mIntervalSeekbar = null;
    target.mIntervalTimeText = null;
    target.mPicbox = null;

    // Listeners are detached as well, because each anonymous listener holds the activity and would
    // keep it reachable through the view.
    view2131296374.setOnClickListener(null);
    view2131296374 = null;
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131296545.setOnTouchListener(null);
    view2131296545 = null;
  }
}
