/*
 * Runs the universal logger screen, where detectors placed on a live camera or video frame are
 * read and their values recorded into a diagram. Each frame that reaches onCapture goes to
 * mLogger, which draws the detectors over it into mPicboxBitmap for mPicbox. On the UI thread, the
 * current detector's value is shown, and while recording, samples are stored and the diagram
 * bitmap is redrawn. The state hooks (beforeState, afterState, updateUI) run the Webcam/Video,
 * Processing and Processed cycle; the Processed states stop the logger and fall straight back to
 * their preview state. Touches, buttons and the min/max edit fields feed detector placement and
 * bounds into the same logger.
 */
package eu.weldador.labcamera.modules.universallogger;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;
import butterknife.OnItemClick;
import butterknife.OnTextChanged;
import butterknife.OnTouch;

import com.dorvatra.Globals;
import com.dorvatra.comp.PictureBox;
import com.dorvatra.nat.WtkLogger;

import eu.weldador.labcamera.R;
import eu.weldador.labcamera.beans.ModuleFileData;
import eu.weldador.labcamera.modules.ModuleActivity;
import eu.weldador.labcamera.modules.ModuleVideoPlayer;
import eu.weldador.labcamera.usercontrols.ModuleFileGridView;
import eu.weldador.labcamera.usercontrols.ModuleRoundedButton;
import eu.weldador.labcamera.usercontrols.VerticalSeekBar;
import eu.weldador.labcamera.usercontrols.VideoPlayerPanel;
import eu.weldador.labcamera.utils.QuickGuideArrowDirection;
import eu.weldador.labcamera.utils.StateType;
import eu.weldador.labcamera.utils.Utils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ConstantConditions")
public class UniActivity extends ModuleActivity {

    /**
     * Plays and captures the opened video file; it is built in onCreate after binding, because it
     * needs the bound mVideoPlayerPanel.
     */
    private ModuleVideoPlayer mVideoPlayer;

    @BindView(R.id.rec_btn)
    ModuleRoundedButton mRecordButton;

    @BindView(R.id.uni_load_video_button)
    ImageButton mLoadVideoButton;

    @BindView(R.id.uni_show_diagram_button)
    ImageButton mShowDiagramButton;

    @BindView(R.id.uni_digital_button)
    ImageButton mDigitButton;

    @BindView(R.id.uni_analog_button)
    ImageButton mAnalogButton;

    @BindView(R.id.uni_liquid_button)
    ImageButton mLiquidButton;

    @BindView(R.id.uni_delete_tool_button)
    ImageButton mDeleteToolButton;

    @BindView(R.id.uni_item_settings_panel)
    LinearLayout mItemSettingsLayout;

    @BindView(R.id.uni_diagram_layout)
    LinearLayout mDiagramLayout;

    @BindView(R.id.uni_min_decrease_button)
    ImageButton mMinDecreaseButton;

    @BindView(R.id.uni_min_increase_button)
    ImageButton mMinIncreaseButton;

    @BindView(R.id.uni_max_decrease_button)
    ImageButton mMaxDecreaseButton;

    @BindView(R.id.uni_max_increase_button)
    ImageButton mMaxIncreaseButton;

    @BindView(R.id.uni_min_edit)
    EditText mMinEditText;

    @BindView(R.id.uni_max_edit)
    EditText mMaxEditText;

    @BindView(R.id.uni_sample_rate_seek_bar)
    SeekBar mSamplingRateSeekbar;

    @BindView(R.id.uni_density_seekbar)
    VerticalSeekBar mDiagramDensitySeekbar;

    @BindView(R.id.uni_show_diagram_tab_button)
    ImageButton mShowDiagramTabButton;

    @BindView(R.id.uni_sample_video_list_button)
    ImageButton mSampleVideoListButton;

    @BindView(R.id.uni_user_video_list_button)
    ImageButton mUserVideoListButton;

    @BindView(R.id.picbox)
    PictureBox mPicbox;

    @BindView(R.id.video_player_panel)
    protected VideoPlayerPanel mVideoPlayerPanel;

    @BindView(R.id.uni_diagram_picbox)
    ImageView mDiagramImageView;

    @BindView(R.id.uni_value_text)
    TextView valueText;

    @BindView(R.id.module_file_grid_view)
    ModuleFileGridView mModuleFileGridView;

    /**
     * Frame-sized target that mLogger draws into; it is rebuilt only when the camera or video
     * frame size changes.
     */
    private Bitmap mPicboxBitmap;
    /**
     * Sized to mDiagramImageView rather than to the frame, and created lazily on the first sample
     * taken after that view has been laid out.
     */
    private Bitmap mDiagramBitmap;

    /**
     * The one logger shared by capture, touch, button and edit handlers; it holds the detectors,
     * their bounds, the recorded data and the diagram settings.
     */
    private final WtkLogger mLogger = new WtkLogger();

    /**
     * 10 h expressed in ms: 10*60*60*1000 = 36,000,000, which still fits in an int.
     */
    private final int SAMPLERATE_MAX_MILLIS = 10*60*60*1000;
    private final int SAMPLERATE_MIN_MILLIS = 100;
    private final int SAMPLERATE_DEF_VALUE = SAMPLERATE_MIN_MILLIS;

    /**
     * -1 means no sample has been taken since recording started, so the next recorded frame is
     * always sampled; afterState resets it on each start.
     */
    private long mLastMeasureTimestamp = -1;
    /**
     * Minimum gap between recorded webcam samples; it changes only when the sampling seekbar
     * reports a change.
     */
    long mMeasureIntervalMs = SAMPLERATE_MIN_MILLIS;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uni);
        ButterKnife.bind(this);

        // Must follow ButterKnife.bind, since the panel field is null until binding.
        mVideoPlayer = new ModuleVideoPlayer(this, mVideoPlayerPanel);

        mShowDiagramTabButton.setActivated(true);

        mShowDiagramButton.setEnabled(false);

        addDefaultEventsAndInits();
        addSliderEvents();

        List<String> neededPermissions = new ArrayList<>();

        if(ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
            neededPermissions.add(Manifest.permission.CAMERA);

        // Storage needs both read and write; if either is missing, both are requested and the file
        // grid is set up later in onRequestPermissionsResult.
        if( ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
            mModuleFileGridView.init(Globals.LOGGER_PATH, ModuleFileGridView.FILE_TYPE_VIDEO, ModuleFileGridView.FILTER_SAMPLES);
        }
        else{
            neededPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            neededPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        // Camera and storage permissions are asked for in one request, and only when something is
        // missing.
        if(!neededPermissions.isEmpty())
            ActivityCompat.requestPermissions(UniActivity.this, neededPermissions.toArray(new String[neededPermissions.size()]), REQUEST_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if(requestCode == REQUEST_PERMISSIONS){
            // Results are matched by name because only the permissions actually requested appear,
            // in request order; a granted read permission is what lets the file grid load.
            for(int i = 0; i < permissions.length; i++){
                if(permissions[i].equals(Manifest.permission.READ_EXTERNAL_STORAGE) && grantResults[i] == PackageManager.PERMISSION_GRANTED){
                    mModuleFileGridView.init(Globals.LOGGER_PATH, ModuleFileGridView.FILE_TYPE_VIDEO, ModuleFileGridView.FILTER_SAMPLES);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A recording that the pause cut short ends as the record button ends it, so its data is
        // kept for the diagram.
        stopRecording();

        mPicbox.startDrawingThread("Universal-logger-draw-thread");

        // when a video is open, pausing and resuming the Activity shouldn't change the state;
        // its capture, stopped in onPause, starts again (unless the stop above started it)
        if(getState() != StateType.Video) {
            setState(StateType.Begin);
        }
        else if(!mVideoPlayer.isVideoCaptureRunning()) {
            mVideoPlayer.startVideoCapture();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The file grid's refresh thread and the drawing thread are both finished before the
        // activity goes to the background.
        mModuleFileGridView.waitForRefreshThread();

        // Off thread draw to picbox
        mPicbox.stopAndJoinDrawingThread();

        if(mVideoPlayer.isVideoCaptureRunning()) {
            // Capture is stopped here and restarted in onResume when the state is still Video.
            mVideoPlayer.stopVideoCapture(5000);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == PICK_FILE_REQUEST && resultCode == RESULT_OK) {
            if(mVideoPlayer.openVideoFile(mFileBrowser.getFullPath(data, this))) {
                setState(StateType.Video);
            }
        }
    }

    private void addSliderEvents() {
        // Progress runs from 0 to 35,999,900 (max minus min), and the listener maps it back onto
        // the 100 ms to 36,000,000 ms span.
        mSamplingRateSeekbar.setMax(SAMPLERATE_MAX_MILLIS - SAMPLERATE_MIN_MILLIS);
        // Set before the listener is attached, so mMeasureIntervalMs keeps its initial 100 ms
        // until the user moves the slider.
        mSamplingRateSeekbar.setProgress(SAMPLERATE_DEF_VALUE);

        mSamplingRateSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The progress, within the 0..max range, becomes an interval through Utils.lin2Exp
                // with the bounds 100 and 36,000,000 ms, and the result is truncated to a long.
                mMeasureIntervalMs = (long)Utils.lin2Exp(mSamplingRateSeekbar.getProgress(), 0, mSamplingRateSeekbar.getMax(),
                        SAMPLERATE_MIN_MILLIS, SAMPLERATE_MAX_MILLIS);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
                return;
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                return;
            }
        });

        mDiagramDensitySeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The scale is inverted: progress 380 gives density 20, and progress 0 gives 400.
                mLogger.set_dia_density(400 - progress);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
                return;
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                return;
            }
        });
        // The listener is attached first, so the setProgress(380) below can pass density 400 - 380
        // = 20 to the logger.
        mDiagramDensitySeekbar.setMax(380);
        mDiagramDensitySeekbar.setProgress(380);
        mDiagramDensitySeekbar.incrementProgressBy(10);
    }

    @Override
    protected void initQuickGuide() {
        super.initQuickGuide();

        mQgControl.addLeftLabel(mFlipCameraXButton, getString(R.string.flip_h));
        mQgControl.addLeftLabel(mChangeCameraButton, getString(R.string.chg_cam));
        mQgControl.addLeftLabel(mLoadVideoButton, getString(R.string.load_vid));
        mQgControl.addLeftLabel(mDigitButton, getString(R.string.digit_disp));
        mQgControl.addLeftLabel(mAnalogButton, getString(R.string.radial_disp));
        mQgControl.addLeftLabel(mLiquidButton, getString(R.string.liquid_disp));
        mQgControl.addLeftLabel(mShowDiagramButton, getString(R.string.analyze_rec));

        mQgControl.addLabel(mRecordButton, getString(R.string.start_data_rec), QuickGuideArrowDirection.DOWN, true);

        // Tablet and phone layouts place the player buttons differently, so their guide arrows
        // point in different directions.
        if(sIsTabletScreen){
            mQgControl.addLabel(mVideoPlayerPanel.getBackToCameraButton(), getString(R.string.back_to_cam), QuickGuideArrowDirection.LEFT, false);
            mQgControl.addLabel(mVideoPlayerPanel.getPlayVideoButton(), getString(R.string.play_pause_vid), QuickGuideArrowDirection.DOWN, false);
            mQgControl.addLabel(mVideoPlayerPanel.getPauseVideoButton(), getString(R.string.play_pause_vid), QuickGuideArrowDirection.DOWN, false);
        }
        else{
            mQgControl.addLabel(mVideoPlayerPanel.getBackToCameraButton(), getString(R.string.back_to_cam), QuickGuideArrowDirection.DOWN, false);
            mQgControl.addLabel(mVideoPlayerPanel.getPlayVideoButton(), getString(R.string.play_pause_vid), QuickGuideArrowDirection.LEFT, false);
            mQgControl.addLabel(mVideoPlayerPanel.getPauseVideoButton(), getString(R.string.play_pause_vid), QuickGuideArrowDirection.LEFT, false);
        }

        mQgControl.addLabel(mDiagramDensitySeekbar, getString(R.string.graph_density), QuickGuideArrowDirection.RIGHT, false);
        mQgControl.addLabel(mSamplingRateSeekbar, getString(R.string.set_sampl_rate), QuickGuideArrowDirection.RIGHT, false);
    }

    /**
     * Called with each camera or video frame; the drawing happens on the calling thread, and the
     * text and diagram updates are posted to the UI thread.
     */
    @Override
    public void onCapture(Bitmap bitmap, byte[] yuvBytes) {
        // A new target bitmap also resets the logger's visible size and zoom, so detector
        // coordinates follow the new frame size.
        if(Utils.needToRecreateBitmap(mPicboxBitmap, bitmap.getWidth(), bitmap.getHeight())) {
            if(mPicboxBitmap != null) {
                mPicboxBitmap.recycle();
            }

            mPicboxBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
            mLogger.set_visible_size(mPicboxBitmap.getWidth(), mPicboxBitmap.getHeight());
            mLogger.max_zoom();
        }

        // The frame becomes the logger's background, and draw_to composes the background and
        // detectors into mPicboxBitmap, which is then handed to mPicbox.
        mLogger.set_bck(bitmap);
        mLogger.draw_to(mPicboxBitmap);

        mPicbox.setImage(mPicboxBitmap);

        UniActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With no detector there is no current index to read, so the value text keeps its
                // last contents.
                if(mLogger.get_detector_count() > 0) {
                    int index = mLogger.get_current_detector();
                    valueText.setText(NumberFormat.getInstance().format(mLogger.get_value(index)));
                }

                if(isRecording()) {
                    long now = System.currentTimeMillis();

                    // Video processing records every frame. Webcam recording records the first
                    // frame, then frames where more than mMeasureIntervalMs has passed: with a 100
                    // ms interval and a last sample at 1000, a frame at 1050 is skipped and one at
                    // 1101 is recorded.
                    if(getState() == StateType.VideoProcessing || mLastMeasureTimestamp == -1 || now - mLastMeasureTimestamp > mMeasureIntervalMs) {
                        mLastMeasureTimestamp = now;

                        // Every detector is sampled in the same pass with its current value and
                        // bounds; the last argument marks video-sourced samples.
                        for(int detIter=0; detIter < mLogger.get_detector_count(); detIter++) {
                            float min = (float)mLogger.get_min(detIter);
                            float max = (float)mLogger.get_max(detIter);
                            float value = (float)mLogger.get_value(detIter);

                            if(getState() == StateType.VideoProcessing) {
                                mLogger.set_data(detIter, value, min, max, true);
                            }
                            else {
                                mLogger.set_data(detIter, value, min, max, false);
                            }
                        }

                        int bitmapWidth = mDiagramImageView.getWidth();
                        int bitmapHeight = mDiagramImageView.getHeight();

                        // Until mDiagramImageView is laid out its size is 0, and creating a bitmap
                        // of that size would fail, so the diagram is skipped.
                        if(bitmapWidth > 0 && bitmapHeight > 0) {

                            if (Utils.needToRecreateBitmap(mDiagramBitmap, bitmapWidth, bitmapHeight)) {
                                if (mDiagramBitmap != null) {
                                    mDiagramBitmap.recycle();
                                }

                                mDiagramBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
                            }

                            // The logger renders its recorded data into the view-sized bitmap,
                            // which is then shown.
                            mLogger.dia_get(mDiagramBitmap);
                            mDiagramImageView.setImageBitmap(mDiagramBitmap);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onVideoEnd() {
        // When playback reaches the end, a recording still in progress ends as if the record
        // button had been pressed.
        stopRecording();
    }
    @Override
    protected boolean beforeState(StateType oldState, StateType newState){
        if(!super.beforeState(oldState, newState)) {
            return false;
        }

        // Recording cannot start without at least one detector; beforeState returns false to
        // refuse the change, so the record button has to resync itself in onRecordClick.
        switch (newState) {
            case WebcamProcessing:
            case VideoProcessing:
                if(mLogger.get_detector_count() <= 0)
                    return false;
        }

        return true;
    }

    @Override
    protected void afterState(StateType oldState, StateType newState) {
        super.afterState(oldState, newState);

        // Capture runs only in the video states; any move from a video state to a non-video state
        // stops it.
        if(isVideoState(oldState) && !isVideoState(newState)) {
            mVideoPlayer.stopVideoCapture(5000);
        }

        switch (newState)
        {
            case VideoProcessing:
                // Recording from a video starts playback, so frames keep arriving to be sampled.
                if(!mVideoPlayer.isPlayingVideo()){
                    mVideoPlayer.playVideo();
                }

                // Each new recording is sampled from its first frame on.
                mLastMeasureTimestamp = -1;
                mLogger.start_recording();
                break;

            case WebcamProcessing:
                mLastMeasureTimestamp = -1;
                mLogger.start_recording();
                break;

            case WebcamProcessed:
                mLogger.stop_recording();
                // Processed is only a passing state: recording is stopped, and then the preview
                // state is re-entered so detectors can be edited again.
                setState(StateType.Webcam);
                break;

            case VideoProcessed:
                if(mVideoPlayer.isPlayingVideo()) {
                    mVideoPlayer.pauseVideo();
                }

                mLogger.stop_recording();
                setState(StateType.Video);
                break;

            case Webcam:
                // Detectors survive the return from a finished recording but are cleared when the
                // webcam view is entered any other way.
                if(oldState != StateType.WebcamProcessed) {
                    mLogger.clear_targets();
                }
                break;

            case Video:
                // The webcam is stopped so only video frames reach onCapture.
                mWebcam.stop();
                if(!mVideoPlayer.isVideoCaptureRunning()) {
                    mVideoPlayer.startVideoCapture();
                }
                // As with Webcam, targets are cleared unless the state is coming back from a
                // finished video recording.
                if(oldState != StateType.VideoProcessed) {
                    mLogger.clear_targets();
                }
                break;
        }
    }

    @Override
    protected void updateUI(StateType state) {
        super.updateUI(state);

        mVideoPlayerPanel.setVisibility(isVideoState(state) ? View.VISIBLE : View.GONE);

        // Detector buttons work only in Video or Webcam, so none can be added during recording or
        // in Begin.
        boolean isPreviewState = state == StateType.Video || state == StateType.Webcam;
        boolean isRecordingState = state == StateType.VideoProcessing || state == StateType.WebcamProcessing;

        mDigitButton.setEnabled(isPreviewState);
        mAnalogButton.setEnabled(isPreviewState);
        mLiquidButton.setEnabled(isPreviewState);
        mRecordButton.setActivated(isRecordingState);

        // Recording shows the live diagram in place of the detector settings; the Processed states
        // swap them back and enable the diagram button.
        switch (state) {
            case VideoProcessing:
            case WebcamProcessing:
                mShowDiagramButton.setEnabled(false);

                mItemSettingsLayout.setVisibility(View.GONE);
                mDiagramLayout.setVisibility(View.VISIBLE);
                break;

            case WebcamProcessed:
            case VideoProcessed:
                mShowDiagramButton.setEnabled(true);

                mItemSettingsLayout.setVisibility(View.VISIBLE);
                mDiagramLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Does nothing outside the Webcam and Video states, and beforeState can still refuse the
     * change when no detector exists.
     */
    protected void startRecording() {
        if (getState() == StateType.Webcam)
            setState(StateType.WebcamProcessing);
        else if (getState() == StateType.Video) {
            setState(StateType.VideoProcessing);
        }
    }

    /**
     * Does nothing unless a recording is running, which makes it harmless to call from onResume,
     * onVideoEnd and thumbnail clicks.
     */
    protected void stopRecording() {
        if (getState() == StateType.WebcamProcessing)
            setState(StateType.WebcamProcessed);
        else if (getState() == StateType.VideoProcessing) {
            setState(StateType.VideoProcessed);
        }
    }

    /**
     * Both fields must hold integers, or parseInt throws; callers write "0" into an empty field
     * first. Example: min 50 and max 30 set max to 50.
     */
    private void correctMaxIfNeeded() {
        int min = Integer.parseInt(mMinEditText.getText().toString());
        int max = Integer.parseInt(mMaxEditText.getText().toString());

        if(min > max) {
            mMaxEditText.setText(String.valueOf(min));
        }
    }

    /**
     * Mirror of correctMaxIfNeeded: with max 30 and min 50, min is set to 30. The change goes
     * through setText, so the text watcher passes the new value to the logger.
     */
    private void correctMinIfNeeded() {
        int min = Integer.parseInt(mMinEditText.getText().toString());
        int max = Integer.parseInt(mMaxEditText.getText().toString());

        if(max < min) {
            mMinEditText.setText(String.valueOf(max));
        }
    }

    /**
     * Lowering min keeps min <= max, so the max field is not checked.
     */
    @OnClick(R.id.uni_min_decrease_button)
    void onMinDecreaseClick() {
        int min = Integer.parseInt(mMinEditText.getText().toString()) - 5;
        mMinEditText.setText(String.valueOf(min));
    }

    @OnClick(R.id.uni_min_increase_button)
    void onMinIncreaseClick() {
        // Raising min by 5 can pass max, and max is then pulled up to match: with min 100 and max
        // 102, both become 105.
        int min = Integer.parseInt(mMinEditText.getText().toString()) + 5;
        mMinEditText.setText(String.valueOf(min));

        int max = Integer.parseInt(mMaxEditText.getText().toString());

        if(min > max) {
            mMaxEditText.setText(String.valueOf(min));
        }
    }

    @OnClick(R.id.uni_max_decrease_button)
    void onMaxDecreaseClick() {
        // Lowering max by 5 can drop below min, and min then follows: with min 50 and max 52, both
        // become 47.
        int max = Integer.parseInt(mMaxEditText.getText().toString()) - 5;
        mMaxEditText.setText(String.valueOf(max));

        int min = Integer.parseInt(mMinEditText.getText().toString());

        if(max < min) {
            mMinEditText.setText(String.valueOf(max));
        }
    }

    @OnClick(R.id.uni_max_increase_button)
    void onMaxIncreaseClick() {
        // Raising max keeps min <= max, so the min field is not checked.
        int max = Integer.parseInt(mMaxEditText.getText().toString()) + 5;
        mMaxEditText.setText(String.valueOf(max));
    }

    @OnFocusChange(R.id.uni_min_edit)
    void onMinEditFocusChange(boolean hasFocus) {
        // Only acts when focus leaves the field, so typing is not interrupted.
        if(hasFocus) {
            return;
        }

        if(mMinEditText.getText().toString().isEmpty()) {
            mMinEditText.setText("0");
        }

        correctMaxIfNeeded();
    }

    /**
     * An empty field becomes "0" on any editor action, but the max check runs only for Done/Search
     * or an Enter key-down.
     */
    @OnEditorAction(R.id.uni_min_edit)
    boolean onMinEditEditorAction(int actionId, KeyEvent event) {

        if(mMinEditText.getText().toString().isEmpty()) {
            mMinEditText.setText("0");
        }

        if(actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
            correctMaxIfNeeded();
        }
        else if(event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            correctMaxIfNeeded();
        }

        // Returning false leaves the keyboard's default handling in place.
        return false;
    }

    /**
     * Every text change, including those made by the step buttons and corrections, is sent to the
     * logger; an empty field sends nothing until it is refilled.
     */
    @OnTextChanged(value = R.id.uni_min_edit, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onMinTextChanged() {
        String text = mMinEditText.getText().toString();

        if(!text.isEmpty()) {
            mLogger.set_min(Integer.parseInt(text));
        }
    }

    @OnFocusChange(R.id.uni_max_edit)
    void onMaxEditFocusChange(boolean hasFocus) {
        if(hasFocus) {
            return;
        }

        if(mMaxEditText.getText().toString().isEmpty()) {
            mMaxEditText.setText("0");
        }

        correctMinIfNeeded();
    }

    /**
     * Same handling as the min field, with correctMinIfNeeded pulling min down instead.
     */
    @OnEditorAction(R.id.uni_max_edit)
    boolean onMaxEditEditorAction(int actionId, KeyEvent event) {

        if(mMaxEditText.getText().toString().isEmpty()) {
            mMaxEditText.setText("0");
        }

        if(actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
            correctMinIfNeeded();
        }
        else if(event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            correctMinIfNeeded();
        }

        return false;
    }

    @OnTextChanged(value = R.id.uni_max_edit, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onMaxChanged() {
        String text = mMaxEditText.getText().toString();

        if(!text.isEmpty()) {
            mLogger.set_max(Integer.parseInt(text));
        }
    }

    @OnClick(R.id.uni_load_video_button)
    void onLoadVideoClick() {
        showSampleVideoListPanel();
        // mSwitchPanelsButton is present only in the layout that shows one panel at a time, so the
        // right panel is brought forward only there.
        if(mSwitchPanelsButton != null) {
            showRightPanelInMobileView();
        }

    }

    @OnClick(R.id.uni_show_diagram_button)
    void onShowDiagramClick() {
        Intent intent = new Intent(this, UniDiagramActivity.class);
        // The diagram is shown in a separate activity started as a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @OnClick(R.id.uni_digital_button)
    void onDigitalClick() {
        mItemSettingsLayout.setVisibility(View.VISIBLE);

        // At most 3 detectors can be created; the settings panel still opens at the limit, but
        // nothing is added.
        if(mLogger.get_detector_count() >= 3) {
            return;
        }

        // The bounds 0 and 100 are set on the logger right after creation, but the min and max
        // edit fields are not changed here.
        mLogger.new_detector_digi();
        mLogger.set_min(0.0);
        mLogger.set_max(100.0);
    }

    @OnClick(R.id.uni_analog_button)
    void onAnalogClick() {
        mItemSettingsLayout.setVisibility(View.VISIBLE);

        if(mLogger.get_detector_count() >= 3) {
            return;
        }

        mLogger.new_detector_analog();
        mLogger.set_min(0.0);
        mLogger.set_max(100.0);
    }

    @OnClick(R.id.uni_liquid_button)
    void onLiquidClick() {
        mItemSettingsLayout.setVisibility(View.VISIBLE);

        if(mLogger.get_detector_count() >= 3) {
            return;
        }

        mLogger.new_detector_thermo();
        mLogger.set_min(0.0);
        mLogger.set_max(100.0);
    }

    @OnClick(R.id.uni_delete_tool_button)
    void onDeleteToolClick() {
        // Only the current detector is removed, and only if any exist.
        if(mLogger.get_detector_count() > 0) {
            mLogger.delete_target(mLogger.get_current_detector());
        }
    }

    @OnClick(R.id.rec_btn)
    void onRecordClick() {
        // The button is flipped first, then set again from isRecording(), so it ends up matching
        // the real state whether or not the change was accepted.
        boolean newActivated = !mRecordButton.isActivated();
        mRecordButton.setActivated(newActivated);

        if(newActivated) {
            startRecording();
        }
        else {
            stopRecording();
        }
        // A refused start (no detector) calls no updateUI, so the button follows the state here.
        mRecordButton.setActivated(isRecording());
    }

    @OnClick(R.id.uni_show_diagram_tab_button)
    void onShowDiagramTabButtonClick() {
        showDiagramAndSettingsPanel();
    }

    @OnClick(R.id.uni_sample_video_list_button)
    void onSampleVideoListClick() {
        showSampleVideoListPanel();
    }

    @OnClick(R.id.uni_user_video_list_button)
    void onUserVideoListClick() {
        showUserVideoListPanel();
    }

    @OnItemClick(R.id.thumbnails_grid_view)
    void onThumbnailItemClick(AdapterView<?> parent, int position) {
        // A recording in progress ends as the record button ends it, so its data is kept for the
        // diagram.
        stopRecording();
        // The previous file is closed before a new one is opened, so at most one video is open at
        // a time.
        ModuleFileData thumbnailData = (ModuleFileData) parent.getAdapter().getItem(position);

        if(mVideoPlayer.hasOpenedVideoFile()) {
            mVideoPlayer.closeVideoFile();
        }

        // Switches to Video only if the file opened.
        if(mVideoPlayer.openVideoFile(thumbnailData.mPath)) {
            setState(StateType.Video);
        }
        // The selection and the diagram/settings panel change even if the file failed to open.
        parent.setSelection(position);
        showDiagramAndSettingsPanel();

        if(mSwitchPanelsButton != null) {
            showWebCamFrameInMobileView();
        }
    }

    @OnTouch(R.id.picbox)
    boolean onPicBoxTouch(MotionEvent event) {
        int action = event.getAction();
        int maskedAction = action & MotionEvent.ACTION_MASK;

        Point canvasOffset = mPicbox.getCanvasOffset();

        // Maps view coordinates to bitmap coordinates: remove the canvas offset, then scale each
        // axis by its own ratio. With offset (0, 40) and ratio 2, a touch at (100, 140) becomes
        // (200, 200).
        int x = Math.round((event.getX() - canvasOffset.x) * mPicbox.getBitmapCanvasRatioX());
        int y = Math.round((event.getY() - canvasOffset.y) * mPicbox.getBitmapCanvasRatioY());

        // Up is always forwarded, even outside the bitmap, so a drag ends when the finger lifts
        // elsewhere. The edges count as inside, so x = width and y = height are forwarded.
        if( ( maskedAction == MotionEvent.ACTION_UP ) ||
                ( x >= 0 && y >= 0 &&
                   x <= mPicbox.getBitmapWidth() && y <= mPicbox.getBitmapHeight()) ) {
            switch(maskedAction) {
                case MotionEvent.ACTION_DOWN:
                {
                    // The position is sent before the press, so the logger knows the pointer
                    // position when the press starts.
                    mLogger.mouse_move(x, y);
                    mLogger.mouse_down(x, y);
                    break;
                }
                case MotionEvent.ACTION_UP:
                {
                    mLogger.mouse_up(x, y);
                    break;
                }
                case MotionEvent.ACTION_MOVE:
                {
                    mLogger.mouse_move(x, y);
                    break;
                }
            }
        }

        // Always true, so the view keeps getting the move and up events of every gesture it sees.
        return true;
    }

    /**
     * The three tab buttons act as one group: each show method activates its own button, clears
     * the other two and returns early if it is already active.
     */
    private void showDiagramAndSettingsPanel() {

        if(mShowDiagramTabButton.isActivated()) {
            return;
        }

        mShowDiagramTabButton.setActivated(true);
        mSampleVideoListButton.setActivated(false);
        mUserVideoListButton.setActivated(false);

        // The same choice of panel that updateUI makes for recording versus other states, so the
        // diagram tab reopens on the right panel.
        switch (getState()) {
            case VideoProcessing:
            case WebcamProcessing:
                mItemSettingsLayout.setVisibility(View.GONE);
                mDiagramLayout.setVisibility(View.VISIBLE);
                break;

            default:
                mItemSettingsLayout.setVisibility(View.VISIBLE);
                mDiagramLayout.setVisibility(View.GONE);
                break;
        }

        mModuleFileGridView.setVisibility(View.GONE);
    }

    private void showSampleVideoListPanel() {

        if(mSampleVideoListButton.isActivated()) {
            return;
        }

        mShowDiagramTabButton.setActivated(false);
        mSampleVideoListButton.setActivated(true);
        mUserVideoListButton.setActivated(false);

        mItemSettingsLayout.setVisibility(View.GONE);
        mDiagramLayout.setVisibility(View.GONE);

        mModuleFileGridView.setVisibility(View.VISIBLE);
        // FILTER_SAMPLES is the one used for the sample list; the grid is refiltered only when it
        // changes.
        if (mModuleFileGridView.getFileFilters() != ModuleFileGridView.FILTER_SAMPLES) {
            mModuleFileGridView.setFileFilters(ModuleFileGridView.FILTER_SAMPLES);
            mModuleFileGridView.applyFileFilters();
        }
    }

    private void showUserVideoListPanel() {
        if(mUserVideoListButton.isActivated()) {
            return;
        }

        mShowDiagramTabButton.setActivated(false);
        mSampleVideoListButton.setActivated(false);
        mUserVideoListButton.setActivated(true);

        mItemSettingsLayout.setVisibility(View.GONE);
        mDiagramLayout.setVisibility(View.GONE);

        mModuleFileGridView.setVisibility(View.VISIBLE);
        // FILTER_USER_FILES is the one used for the user list; the grid is refiltered only when it
        // changes.
        if (mModuleFileGridView.getFileFilters() != ModuleFileGridView.FILTER_USER_FILES) {
            mModuleFileGridView.setFileFilters(ModuleFileGridView.FILTER_USER_FILES);
            mModuleFileGridView.applyFileFilters();
        }
    }
}
