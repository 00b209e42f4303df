/*
 * Connects the universal logger screen's views to fields of a UniActivity and forwards user input
 * from them to the activity's handler methods. The forwarded input covers button clicks, grid item
 * selection, editor actions, focus changes and text edits on the min and max fields, and raw
 * touches on the picture box. The constructor looks up each view in the given root by resource id,
 * casts and stores it, and keeps in this class every view that got a listener, plus the two text
 * watchers. unbind nulls the activity fields, detaches every listener and then calls the
 * superclass. It must run once, on the UI thread, after the constructor.
 */
package eu.weldador.labcamera.modules.universallogger;

import android.annotation.SuppressLint;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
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

public class UniActivity_ViewBinding extends ModuleActivity_ViewBinding {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private UniActivity target;

  /**
   * Each View field below refers to a view that received at least one listener; it is kept so
   * unbind can detach the listener without looking the view up again.
   */
  private View view2131296668;

  private View view2131296678;

  private View view2131296665;

  private View view2131296655;

  private View view2131296667;

  private View view2131296679;

  private View view2131296677;

  private View view2131296680;

  /**
   * Stored as a plain View although it is the grid, an AdapterView; unbind casts it back to clear
   * the item listener.
   */
  private View view2131296515;

  private View view2131296672;

  private View view2131296673;

  /**
   * Kept because removeTextChangedListener needs the same instance that was added; a new watcher
   * would not match, and the old one would stay attached.
   */
  private TextWatcher view2131296673TextWatcher;

  private View view2131296674;

  private View view2131296669;

  private View view2131296670;

  /**
   * Max-field counterpart of the min watcher, held for the same removal reason.
   */
  private TextWatcher view2131296670TextWatcher;

  private View view2131296671;

  private View view2131296656;

  private View view2131296559;

  private View view2131296545;

  /**
   * Uses the window's decor view as the root, so setContentView must have run or the first
   * required lookup throws.
   */
  @UiThread
  public UniActivity_ViewBinding(UniActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The suppression covers the touch listener on the picture box, which handles MotionEvents
   * directly without a performClick call.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public UniActivity_ViewBinding(final UniActivity target, View source) {
    // The superclass fields are bound first. Every lookup below is required: a missing id throws
    // IllegalStateException naming the field, and a type mismatch throws from castView, leaving
    // the activity partly bound.
    super(target, source);

    this.target = target;

    View view;
    // The sampling rate seek bar, like the density seek bar further down, is bound with no
    // listener here.
    target.mSamplingRateSeekbar = Utils.findRequiredViewAsType(source, R.id.uni_sample_rate_seek_bar, "field 'mSamplingRateSeekbar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.uni_load_video_button, "field 'mLoadVideoButton' and method 'onLoadVideoClick'");
    target.mLoadVideoButton = Utils.castView(view, R.id.uni_load_video_button, "field 'mLoadVideoButton'", ImageButton.class);
    view2131296668 = view;
    // Debounced: taps that arrive before the listener re-enables itself are ignored, so a rapid
    // double tap runs onLoadVideoClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoadVideoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.uni_show_diagram_button, "field 'mShowDiagramButton' and method 'onShowDiagramClick'");
    target.mShowDiagramButton = Utils.castView(view, R.id.uni_show_diagram_button, "field 'mShowDiagramButton'", ImageButton.class);
    view2131296678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowDiagramClick();
      }
    });
    target.mDiagramDensitySeekbar = Utils.findRequiredViewAsType(source, R.id.uni_density_seekbar, "field 'mDiagramDensitySeekbar'", VerticalSeekBar.class);
    // The digital, analog and liquid buttons each call their own no-argument handler; none of them
    // receives the clicked view.
    view = Utils.findRequiredView(source, R.id.uni_digital_button, "field 'mDigitButton' and method 'onDigitalClick'");
    target.mDigitButton = Utils.castView(view, R.id.uni_digital_button, "field 'mDigitButton'", ImageButton.class);
    view2131296665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDigitalClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.uni_analog_button, "field 'mAnalogButton' and method 'onAnalogClick'");
    target.mAnalogButton = Utils.castView(view, R.id.uni_analog_button, "field 'mAnalogButton'", ImageButton.class);
    view2131296655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnalogClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.uni_liquid_button, "field 'mLiquidButton' and method 'onLiquidClick'");
    target.mLiquidButton = Utils.castView(view, R.id.uni_liquid_button, "field 'mLiquidButton'", ImageButton.class);
    view2131296667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLiquidClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.uni_show_diagram_tab_button, "field 'mShowDiagramTabButton' and method 'onShowDiagramTabButtonClick'");
    target.mShowDiagramTabButton = Utils.castView(view, R.id.uni_show_diagram_tab_button, "field 'mShowDiagramTabButton'", ImageButton.class);
    view2131296679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowDiagramTabButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.uni_sample_video_list_button, "field 'mSampleVideoListButton' and method 'onSampleVideoListClick'");
    target.mSampleVideoListButton = Utils.castView(view, R.id.uni_sample_video_list_button, "field 'mSampleVideoListButton'", ImageButton.class);
    view2131296677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSampleVideoListClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.uni_user_video_list_button, "field 'mUserVideoListButton' and method 'onUserVideoListClick'");
    target.mUserVideoListButton = Utils.castView(view, R.id.uni_user_video_list_button, "field 'mUserVideoListButton'", ImageButton.class);
    view2131296680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserVideoListClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.module_file_grid_view, "field 'mModuleFileGridView' and method 'onThumbnailItemClick'");
    target.mModuleFileGridView = Utils.castView(view, R.id.module_file_grid_view, "field 'mModuleFileGridView'", ModuleFileGridView.class);
    view2131296515 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onThumbnailItemClick(parent, position);
      }
    });
    target.mItemSettingsLayout = Utils.findRequiredViewAsType(source, R.id.uni_item_settings_panel, "field 'mItemSettingsLayout'", LinearLayout.class);
    // valueText, like the settings panel above it, is bound without any listener.
    target.valueText = Utils.findRequiredViewAsType(source, R.id.uni_value_text, "field 'valueText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.uni_min_decrease_button, "field 'mMinDecreaseButton' and method 'onMinDecreaseClick'");
    target.mMinDecreaseButton = Utils.castView(view, R.id.uni_min_decrease_button, "field 'mMinDecreaseButton'", ImageButton.class);
    view2131296672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMinDecreaseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.uni_min_edit, "field 'mMinEditText', method 'onMinEditEditorAction', method 'onMinEditFocusChange', and method 'onMinTextChanged'");
    target.mMinEditText = Utils.castView(view, R.id.uni_min_edit, "field 'mMinEditText'", EditText.class);
    view2131296673 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return target.onMinEditEditorAction(actionId, event);
      }
    });
    // Runs both when the field gains focus and when it loses focus; hasFocus tells which.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onMinEditFocusChange(hasFocus);
      }
    });
    // Only afterTextChanged forwards, and it fires for typing and for text set from code alike, so
    // onMinTextChanged sees every change to the field.
    view2131296673TextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        target.onMinTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296673TextWatcher);
    view = Utils.findRequiredView(source, R.id.uni_min_increase_button, "field 'mMinIncreaseButton' and method 'onMinIncreaseClick'");
    target.mMinIncreaseButton = Utils.castView(view, R.id.uni_min_increase_button, "field 'mMinIncreaseButton'", ImageButton.class);
    view2131296674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMinIncreaseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.uni_max_decrease_button, "field 'mMaxDecreaseButton' and method 'onMaxDecreaseClick'");
    target.mMaxDecreaseButton = Utils.castView(view, R.id.uni_max_decrease_button, "field 'mMaxDecreaseButton'", ImageButton.class);
    view2131296669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMaxDecreaseClick();
      }
    });
    // Wired like the min field, with an editor action, a focus change and a text change, but the
    // text handler here is onMaxChanged.
    view = Utils.findRequiredView(source, R.id.uni_max_edit, "field 'mMaxEditText', method 'onMaxEditEditorAction', method 'onMaxEditFocusChange', and method 'onMaxChanged'");
    target.mMaxEditText = Utils.castView(view, R.id.uni_max_edit, "field 'mMaxEditText'", EditText.class);
    view2131296670 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return target.onMaxEditEditorAction(actionId, event);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onMaxEditFocusChange(hasFocus);
      }
    });
    // Again only afterTextChanged forwards; the other two callbacks are empty, so edits in
    // progress are never reported.
    view2131296670TextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        target.onMaxChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296670TextWatcher);
    view = Utils.findRequiredView(source, R.id.uni_max_increase_button, "field 'mMaxIncreaseButton' and method 'onMaxIncreaseClick'");
    target.mMaxIncreaseButton = Utils.castView(view, R.id.uni_max_increase_button, "field 'mMaxIncreaseButton'", ImageButton.class);
    view2131296671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMaxIncreaseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.uni_delete_tool_button, "field 'mDeleteToolButton' and method 'onDeleteToolClick'");
    target.mDeleteToolButton = Utils.castView(view, R.id.uni_delete_tool_button, "field 'mDeleteToolButton'", ImageButton.class);
    view2131296656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteToolClick();
      }
    });
    target.mDiagramLayout = Utils.findRequiredViewAsType(source, R.id.uni_diagram_layout, "field 'mDiagramLayout'", LinearLayout.class);
    target.mDiagramImageView = Utils.findRequiredViewAsType(source, R.id.uni_diagram_picbox, "field 'mDiagramImageView'", ImageView.class);
    // Uses the same rec_btn id and onRecordClick wiring as the timelapse binding.
    view = Utils.findRequiredView(source, R.id.rec_btn, "field 'mRecordButton' and method 'onRecordClick'");
    target.mRecordButton = Utils.castView(view, R.id.rec_btn, "field 'mRecordButton'", ModuleRoundedButton.class);
    view2131296559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRecordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.picbox, "field 'mPicbox' and method 'onPicBoxTouch'");
    target.mPicbox = Utils.castView(view, R.id.picbox, "field 'mPicbox'", PictureBox.class);
    view2131296545 = view;
    // Each touch event goes straight to onPicBoxTouch and its result is returned; true consumes
    // the event, so the view's own onTouchEvent does not run for it.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onPicBoxTouch(event);
      }
    });
    // The video player panel is bound last and gets no listener.
    target.mVideoPlayerPanel = Utils.findRequiredViewAsType(source, R.id.video_player_panel, "field 'mVideoPlayerPanel'", VideoPlayerPanel.class);
  }

  /**
   * Reverses the constructor: activity fields are nulled first, then each listener is detached
   * from its stored view, and the superclass is unbound last.
   */
  @Override
  public void unbind() {
    UniActivity target = this.target;
    // A repeated unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSamplingRateSeekbar = null;
    target.mLoadVideoButton = null;
    target.mShowDiagramButton = null;
    target.mDiagramDensitySeekbar = null;
    target.mDigitButton = null;
    target.mAnalogButton = null;
    target.mLiquidButton = null;
    target.mShowDiagramTabButton = null;
    target.mSampleVideoListButton = null;
    target.mUserVideoListButton = null;
    target.mModuleFileGridView = null;
    target.mItemSettingsLayout = null;
    target.valueText = null;
    target.mMinDecreaseButton = null;
    target.mMinEditText = null;
    target.mMinIncreaseButton = null;
    target.mMaxDecreaseButton = null;
    target.mMaxEditText = null;
    target.mMaxIncreaseButton = null;
    target.mDeleteToolButton = null;
    target.mDiagramLayout = null;
    target.mDiagramImageView = null;
    target.mRecordButton = null;
    target.mPicbox = null;
    target.mVideoPlayerPanel = null;

    // Each click listener is set to null so the anonymous classes, which capture the activity, are
    // no longer reachable from the views.
    view2131296668.setOnClickListener(null);
    view2131296668 = null;
    view2131296678.setOnClickListener(null);
    view2131296678 = null;
    view2131296665.setOnClickListener(null);
    view2131296665 = null;
    view2131296655.setOnClickListener(null);
    view2131296655 = null;
    view2131296667.setOnClickListener(null);
    view2131296667 = null;
    view2131296679.setOnClickListener(null);
    view2131296679 = null;
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
    view2131296680.setOnClickListener(null);
    view2131296680 = null;
    ((AdapterView<?>) view2131296515).setOnItemClickListener(null);
    view2131296515 = null;
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    ((TextView) view2131296673).setOnEditorActionListener(null);
    view2131296673.setOnFocusChangeListener(null);
    ((TextView) view2131296673).removeTextChangedListener(view2131296673TextWatcher);
    // Nulled only after the removal above, because removal needs this exact object.
    view2131296673TextWatcher = null;
    view2131296673 = null;
    view2131296674.setOnClickListener(null);
    view2131296674 = null;
    view2131296669.setOnClickListener(null);
    view2131296669 = null;
    ((TextView) view2131296670).setOnEditorActionListener(null);
    view2131296670.setOnFocusChangeListener(null);
    ((TextView) view2131296670).removeTextChangedListener(view2131296670TextWatcher);
    view2131296670TextWatcher = null;
    view2131296670 = null;
    view2131296671.setOnClickListener(null);
    view2131296671 = null;
    view2131296656.setOnClickListener(null);
    view2131296656 = null;
    view2131296559.setOnClickListener(null);
    view2131296559 = null;
    // Cleared with setOnTouchListener, matching how the picture box listener was attached.
    view2131296545.setOnTouchListener(null);
    view2131296545 = null;

    super.unbind();
  }
}
