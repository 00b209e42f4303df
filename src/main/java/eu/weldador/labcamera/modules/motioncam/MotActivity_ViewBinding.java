/*
 * Connects MotActivity to its layout. Each required view is found by id in the source view, cast
 * to its field's type and stored in the activity. The touch, click and item-click views also get
 * listeners that forward to the matching activity handlers. Those views are kept so that unbind
 * can detach the listeners. super(target, source) runs before any of this, and super.unbind runs
 * after this class has cleared its own references.
 */
package eu.weldador.labcamera.modules.motioncam;

import android.annotation.SuppressLint;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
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

public class MotActivity_ViewBinding extends ModuleActivity_ViewBinding {
    /**
     * Holds the bound activity until unbind, which sets it to null; a null value marks the
     * bindings as already cleared.
     */
    private MotActivity target;
    /**
     * Views that carry listeners, kept only so that unbind can remove those listeners.
     */
    private View mPicboxView;
    private View mRecordButtonView;
    private View mSampleVideoListButtonView;
    private View mUserVideoListButtonView;
    private View mThumbnailGridView;

    @UiThread
    public MotActivity_ViewBinding(MotActivity target) {
        // Binds against the activity's decor view, so the ids are looked up across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @SuppressLint("ClickableViewAccessibility")
    @UiThread
    public MotActivity_ViewBinding(final MotActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredView fails with the quoted field description if the id is absent, so a
        // layout missing any of these views cannot be bound.
        target.mSenSlider = Utils.findRequiredViewAsType(source, R.id.mot_sensitivity_slider, "field 'mSenSlider'", VerticalSeekBar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.picbox, "field 'mPicbox' and method 'onPicBoxTouch'");
        target.mPicbox = Utils.castView(view, R.id.picbox, "field 'mPicbox'", PictureBox.class);
        mPicboxView = view;
        // Touch events go straight to onPicBoxTouch, and its return value decides whether the
        // picture box consumes them.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onPicBoxTouch(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.rec_btn, "field 'mRecordButton' and method 'onRecordClick'");
        target.mRecordButton = Utils.castView(view, R.id.rec_btn, "field 'mRecordButton'", ModuleRoundedButton.class);
        mRecordButtonView = view;
        // Clicks go through DebouncingOnClickListener, which drops a click that arrives right
        // after another, so a fast double tap toggles the record button only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRecordClick();
            }
        });
        target.mFrameTimeText = Utils.findRequiredViewAsType(source, R.id.mot_frame_time_text, "field 'mFrameTimeText'", TextView.class);
        target.mVideoPlayerPanel = Utils.findRequiredViewAsType(source, R.id.video_player_panel, "field 'mVideoPlayerPanel'", VideoPlayerPanel.class);
        view = Utils.findRequiredView(source, R.id.mot_sample_video_list_button, "field 'mSampleVideoListButton' and method 'onSampleVideoListClick'");
        target.mSampleVideoListButton = Utils.castView(view, R.id.mot_sample_video_list_button, "field 'mSampleVideoListButton'", ImageButton.class);
        mSampleVideoListButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSampleVideoListClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.mot_user_video_list_button, "field 'mUserVideoListButton' and method 'onUserVideoListClick'");
        target.mUserVideoListButton = Utils.castView(view, R.id.mot_user_video_list_button, "field 'mUserVideoListButton'", ImageButton.class);
        mUserVideoListButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUserVideoListClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.module_file_grid_view, "field 'mModuleFileGridView' and method 'onThumbnailItemClick'");
        target.mModuleFileGridView = Utils.castView(view, R.id.module_file_grid_view, "field 'mModuleFileGridView'", ModuleFileGridView.class);
        mThumbnailGridView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                target.onThumbnailItemClick(p0, p2);
            }
        });
    }

    @Override
    public void unbind() {
        MotActivity target = this.target;
        // A second call to unbind throws instead of doing nothing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // target is cleared first, so any later call hits the check above.
        this.target = null;
        target.mSenSlider = null;
        target.mPicbox = null;
        target.mRecordButton = null;
        target.mFrameTimeText = null;
        target.mVideoPlayerPanel = null;
        target.mSampleVideoListButton = null;
        target.mUserVideoListButton = null;
        target.mModuleFileGridView = null;

        // The listeners capture the activity, so removing them stops the views from holding
        // references into it.
        mPicboxView.setOnTouchListener(null);
        mPicboxView = null;
        mRecordButtonView.setOnClickListener(null);
        mRecordButtonView = null;
        mSampleVideoListButtonView.setOnClickListener(null);
        mSampleVideoListButtonView = null;
        mUserVideoListButtonView.setOnClickListener(null);
        mUserVideoListButtonView = null;
        ((AdapterView<?>) mThumbnailGridView).setOnItemClickListener(null);
        mThumbnailGridView = null;

        super.unbind();
    }
}
