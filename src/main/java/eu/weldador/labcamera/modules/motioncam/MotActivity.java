/*
 * Runs a motion-triggered camera screen: each webcam frame goes through onCapture to a native
 * motion detector, and the detector's output is shown in the picture box. While detection is
 * armed, any reported motion starts an MP4 clip, and the clip ends after a quiet spell. The record
 * button only arms or disarms detection. checkMotionLimit moves the screen into the VideoRecording
 * and VideoRecorded states, and afterState opens, closes and indexes the clip file on those
 * transitions. A thumbnail grid lists sample or user videos, and picking one plays it in the Video
 * state. Two volatile flags are written by UI handlers and read in the frame callback.
 */
package eu.weldador.labcamera.modules.motioncam;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.OnTouch;

import com.dorvatra.Globals;
import com.dorvatra.comp.PictureBox;
import com.dorvatra.nat.FFmpegInputTypes;
import com.dorvatra.nat.WtkFFmpegRecorder2;
import com.dorvatra.nat.WtkMotionCam;

import eu.weldador.labcamera.R;
import eu.weldador.labcamera.beans.ModuleFileData;
import eu.weldador.labcamera.modules.ModuleActivity;
import eu.weldador.labcamera.modules.ModuleVideoPlayer;
import eu.weldador.labcamera.usercontrols.ModuleFileGridView;
import eu.weldador.labcamera.usercontrols.ModuleRoundedButton;
import eu.weldador.labcamera.usercontrols.VerticalSeekBar;
import eu.weldador.labcamera.usercontrols.VideoPlayerPanel;
import eu.weldador.labcamera.utils.FileIO;
import eu.weldador.labcamera.utils.QuickGuideArrowDirection;
import eu.weldador.labcamera.utils.StateType;
import eu.weldador.labcamera.utils.Utils;

import java.util.ArrayList;

public class MotActivity extends ModuleActivity {
    /**
     * The sensitivity factor sent to the detector runs from 2 to 42. The seek bar works from 0, so
     * each value is offset by the minimum.
     */
    private static final int SLIDER_MIN_VALUE = 2;
    private static final int SLIDER_MAX_VALUE = 42;
    private static final int SLIDER_DEF_VALUE = 20;
    /**
     * Number of quiet frames tolerated before a clip ends. The countdown must drop below zero, so
     * recording stops on the 61st consecutive frame without motion.
     */
    private static final int FRAME_SKIP = 60;

    @BindView(R.id.picbox)
    PictureBox mPicbox;

    @BindView(R.id.rec_btn)
    ModuleRoundedButton mRecordButton;

    @BindView(R.id.mot_sensitivity_slider)
    VerticalSeekBar mSenSlider;

    @BindView(R.id.mot_frame_time_text)
    TextView mFrameTimeText;

    @BindView(R.id.video_player_panel)
    protected VideoPlayerPanel mVideoPlayerPanel;

    @BindView(R.id.mot_sample_video_list_button)
    ImageButton mSampleVideoListButton;

    @BindView(R.id.mot_user_video_list_button)
    ImageButton mUserVideoListButton;

    @BindView(R.id.module_file_grid_view)
    protected ModuleFileGridView mModuleFileGridView;

    private WtkMotionCam wtkMotionCam = null;
    /**
     * Detector output, sized to the picture box width and recreated in onCapture whenever
     * Utils.needToRecreateBitmap asks for it.
     */
    private Bitmap mPicboxBitmap = null;
    /**
     * Quiet frames left while a clip is recording. It is reset to FRAME_SKIP on every frame with
     * motion.
     */
    private int mSkippingFrame = 0;
    /**
     * Armed flag: startRecording sets it and stopRecording clears it. mIsRecording is true only
     * while a motion-started clip is open.
     */
    private volatile boolean mIsStandByMode = false;
    private volatile boolean mIsRecording = false;

    protected WtkFFmpegRecorder2 mVideoRecorder = null;
    /**
     * Output file of the clip in progress. It is set when VideoRecording begins and emptied once
     * the file is closed and handed to the media scanner.
     */
    private String mRecordedVideoPath = "";

    private ModuleVideoPlayer mVideoPlayer;


    @SuppressLint({"NewApi", "ClickableViewAccessibility"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mot);
        ButterKnife.bind(this);

        // Sample videos are the grid's initial list, matching the FILTER_SAMPLES passed to init
        // below.
        mSampleVideoListButton.setActivated(true);

        mVideoPlayer = new ModuleVideoPlayer(this, mVideoPlayerPanel);

        // Detector and recorder are created before the slider listener is attached, because that
        // listener calls into wtkMotionCam.
        wtkMotionCam = new WtkMotionCam();
        mVideoRecorder = new WtkFFmpegRecorder2();

        addSliderEvents();
        addDefaultEventsAndInits();

        // Request missing permissions
        ArrayList<String> permissionsArray = new ArrayList<>();

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
            permissionsArray.add(Manifest.permission.CAMERA);
        // Read and write storage are requested together if either one is missing. The grid is
        // initialised here only when both are granted; otherwise onRequestPermissionsResult does
        // it once reading is allowed.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionsArray.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissionsArray.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else
            mModuleFileGridView.init(Globals.MOTION_CAM_PATH, ModuleFileGridView.FILE_TYPE_VIDEO, ModuleFileGridView.FILTER_SAMPLES);

        if ( !permissionsArray.isEmpty() )
            ActivityCompat.requestPermissions(this, permissionsArray.toArray(new String[permissionsArray.size()]), REQUEST_PERMISSIONS);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with stopAndJoinDrawingThread in onPause, so each resume starts the draw thread
        // again before the state machine is reset to Begin.
        mPicbox.startDrawingThread("Motion-camera-draw-thread");
        setState(StateType.Begin);
        // Motion detection that the pause disarmed is armed again.
        if (mRecordButton.isActivated())
            startRecording();
    }

    @Override
    protected void onPause() {
        // A clip in progress is closed and saved.
        stopRecording();
        super.onPause();

        // Waits for any grid refresh, including one started from a media scan callback, before the
        // picture box thread is stopped.
        mModuleFileGridView.waitForRefreshThread();

        mPicbox.stopAndJoinDrawingThread();
        // Player capture is stopped with the same 5000 argument that afterState uses when leaving
        // a video state.
        if (mVideoPlayer.isVideoCaptureRunning())
            mVideoPlayer.stopVideoCapture(5000);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String permissions[], @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode)
        {
            // Matches the request code REQUEST_PERMISSIONS passed to requestPermissions in onCreate.
            case REQUEST_PERMISSIONS:
            {
                // Only the read-storage grant is checked, so a denial leaves the grid
                // uninitialised. The loop relies on permissions and grantResults sharing indexes.
                for (int i = 0; i < permissions.length; i++)
                    if (permissions[i].equals(Manifest.permission.READ_EXTERNAL_STORAGE) && grantResults[i] == PackageManager.PERMISSION_GRANTED)
                        mModuleFileGridView.init(Globals.MOTION_CAM_PATH, ModuleFileGridView.FILE_TYPE_VIDEO, ModuleFileGridView.FILTER_SAMPLES);
                break;
            }
            default:
                break;
        }
    }

    private void addSliderEvents() {
        // With max 40, progress 0 gives factor 2 and progress 40 gives factor 42.
        mSenSlider.setMax(SLIDER_MAX_VALUE - SLIDER_MIN_VALUE);
        // This runs before the listener is attached, so the default progress of 18 is not
        // forwarded to set_factor here.
        mSenSlider.setProgress(SLIDER_DEF_VALUE - SLIDER_MIN_VALUE);
        mSenSlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
                // Every change, whether from the user or from code, sets the detector factor,
                // because fromUser is not checked.
                wtkMotionCam.set_factor(progress + SLIDER_MIN_VALUE);
            }

            @Override
            public void onStartTrackingTouch(final SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(final SeekBar seekBar) {
            }
        });
    }

    /**
     * Arms detection only; no file is opened until checkMotionLimit sees motion. Camera flip and
     * switch stay disabled while armed.
     */
    protected void startRecording() {
        mIsStandByMode = true;
        mFlipCameraXButton.setEnabled(false);
        mChangeCameraButton.setEnabled(false);
    }

    /**
     * Disarms detection. If a clip is open, it moves to VideoRecorded so that afterState closes
     * and indexes the file. When idle, this only clears the flags and enables the buttons.
     */
    protected void stopRecording() {
        mIsStandByMode = false;
        mIsRecording = false;
        mFlipCameraXButton.setEnabled(true);
        mChangeCameraButton.setEnabled(true);

        if (getState() == StateType.VideoRecording) {
            setState(StateType.VideoRecorded);
        }
    }

    @Override
    protected void updateUI(final StateType state) {
        super.updateUI(state);

        // The player panel shows in video states, the record button hides in Video and Image, and
        // the clip timer shows only while recording.
        mVideoPlayerPanel.setVisibility(isVideoState(state) ? View.VISIBLE : View.GONE);
        mRecordButton.setVisibility(state == StateType.Video || state == StateType.Image ? View.GONE : View.VISIBLE);
        mFrameTimeText.setVisibility(state == StateType.VideoRecording ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void afterState(StateType oldState, StateType newState) {
        super.afterState(oldState, newState);

        // Leaving any video state stops the player's capture before the new state's setup runs.
        if (isVideoState(oldState) && !isVideoState(newState))
            mVideoPlayer.stopVideoCapture(5000);

        switch (newState) {
            case Webcam:
                if (mWebcam != null) {
                    // Each axis falls back to DEFAULT_CAM_RESOLUTION on its own when the webcam
                    // reports a non-positive size. For example, width 0 and height 480 gives
                    // DEFAULT_CAM_RESOLUTION.x by 480.
                    final int w = (mWebcam.mWidth > 0) ? mWebcam.mWidth : DEFAULT_CAM_RESOLUTION.x;
                    final int h = (mWebcam.mHeight > 0) ? mWebcam.mHeight : DEFAULT_CAM_RESOLUTION.y;
                    wtkMotionCam.init(w, h);
                }
                break;
            case Video:
                // The webcam is stopped so that frames come from the player instead, and onCapture
                // then just displays them.
                mWebcam.stop();
                if ( !mVideoPlayer.isVideoCaptureRunning() )
                    mVideoPlayer.startVideoCapture();
                break;
            case VideoRecording:
                mRecordedVideoPath = Globals.getValidMotionCamName() + ".mp4";
                // The recorder uses the webcam's size and frame rate with RGBA input. Its frames
                // are the webcam Bitmaps passed to add_frame in onCapture.
                mVideoRecorder.open(mRecordedVideoPath, mWebcam.mWidth, mWebcam.mHeight, mWebcam.mCamFps, FFmpegInputTypes.RGBA, -1, false);
                break;
            case VideoRecorded:
                // The file is closed before the media scan starts. The grid refresh runs in the
                // scan callback and first waits for any refresh already running.
                mVideoRecorder.close();
                FileIO.updateMediaLibrary(mRecordedVideoPath, "video/mp4", getApplicationContext(), new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        mModuleFileGridView.waitForRefreshThread();
                        mModuleFileGridView.refreshFileList();
                    }
                });
                mRecordedVideoPath = "";
                // Returning to Webcam resumes detection. mIsStandByMode stays set, so the next
                // motion opens a new clip.
                setStateFromUIThread(StateType.Webcam);
                break;
        }
    }

    @Override
    public void onCapture(final Bitmap img, final byte[] data) {
        // The bitmap takes the box width and a height that keeps the frame's aspect ratio. For
        // example, a 640x480 frame in a 1080-wide box gives 480*1080/640 = 810. Multiplying before
        // dividing avoids truncating the ratio to an integer first.
        if (Utils.needToRecreateBitmap(mPicboxBitmap, mPicbox.getWidth(), mPicbox.getHeight()))
            mPicboxBitmap = Bitmap.createBitmap(mPicbox.getWidth(), img.getHeight() * mPicbox.getWidth() / img.getWidth(), Bitmap.Config.ARGB_8888);

        // Detection runs only in Webcam and VideoRecording. In VideoRecorded, frames are neither
        // analysed nor shown until afterState switches back to Webcam.
        if (getState() == StateType.Webcam || getState() == StateType.VideoRecording) {
            final float ajThresh = 0.532f;
            final int minArea = 20;
            wtkMotionCam.capture(img, mPicboxBitmap, ajThresh, minArea);
            wtkMotionCam.get_limit_exc();

            if (mIsStandByMode)
                mPicbox.drawRectangle(mPicboxBitmap);

            mPicbox.copyImage(mPicboxBitmap);
            checkMotionLimit();

            // Check if it is recording right now
            if (getState() == StateType.VideoRecording && mVideoRecorder != null) {
                // The raw camera frame is recorded, not mPicboxBitmap with the detector output.
                mVideoRecorder.add_frame(img);

                // Print the frame time on the main thread because of threading rules
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The recorder's length is multiplied by 1000 before being formatted by
                        // millisecToTimeString.
                        mFrameTimeText.setText(Utils.millisecToTimeString(MotActivity.this, mVideoRecorder.current_video_length() * 1000.0));
                    }
                });
            }
        } else if (getState() == StateType.Video)
            mPicbox.setImage(img);
    }

    private void checkMotionLimit() {
        // Does nothing unless armed. A frame counts as motion when get_limit_exc returns more than
        // zero.
        if (mIsStandByMode) {
            int max = wtkMotionCam.get_limit_exc();

            if (mIsRecording) {
                // While recording, motion reloads the countdown and quiet frames drain it. After
                // the last motion, 60 quiet frames bring it to 0 and the 61st to -1, which closes
                // the clip.
                if (max > 0)
                    mSkippingFrame = FRAME_SKIP;
                else
                    --mSkippingFrame;

                if (mSkippingFrame < 0) {
                    mIsRecording = false;
                    setStateFromUIThread(StateType.VideoRecorded);
                }
            } else {
                // When armed but idle, the first frame with motion opens a clip with a full
                // countdown.
                if (max > 0) {
                    mIsRecording = true;
                    mSkippingFrame = FRAME_SKIP;
                    setStateFromUIThread(StateType.VideoRecording);
                }
            }
        }
    }

    @Override
    public boolean isRecording() {
        // Armed standby counts as recording, as well as an open clip.
        return mIsRecording || mIsStandByMode;
    }

    @Override
    protected void initQuickGuide() {
        super.initQuickGuide();

        mQgControl.addLeftLabel(mFlipCameraXButton, getString(R.string.flip_h));
        mQgControl.addLeftLabel(mChangeCameraButton, getString(R.string.chg_cam));
        mQgControl.addLabel(mSenSlider, getString(R.string.set_sens_levels), QuickGuideArrowDirection.RIGHT, false);
        mQgControl.addLabel(mRecordButton, getString(R.string.take_vid), QuickGuideArrowDirection.DOWN, true);
        // Arrow directions for the player buttons differ between tablet and other screens.
        if (sIsTabletScreen) {
            mQgControl.addLabel(mVideoPlayerPanel.getBackToCameraButton(), getString(R.string.back_to_cam), QuickGuideArrowDirection.LEFT, false);
            mQgControl.addLabel(mVideoPlayerPanel.getPlayVideoButton(), getString(R.string.play_pause_vid), QuickGuideArrowDirection.DOWN, false);
            mQgControl.addLabel(mVideoPlayerPanel.getPauseVideoButton(), getString(R.string.play_pause_vid), QuickGuideArrowDirection.DOWN, false);
        } else {
            mQgControl.addLabel(mVideoPlayerPanel.getBackToCameraButton(), getString(R.string.back_to_cam), QuickGuideArrowDirection.DOWN, false);
            mQgControl.addLabel(mVideoPlayerPanel.getPlayVideoButton(), getString(R.string.play_pause_vid), QuickGuideArrowDirection.LEFT, false);
            mQgControl.addLabel(mVideoPlayerPanel.getPauseVideoButton(), getString(R.string.play_pause_vid), QuickGuideArrowDirection.LEFT, false);
        }
    }

    @OnTouch(R.id.picbox)
    public boolean onPicBoxTouch(final View view, final MotionEvent event) {
        // Masking strips the pointer index bits, so the switch below compares only the action
        // code.
        final int type = event.getAction() & MotionEvent.ACTION_MASK;
        final Point offset = mPicbox.getCanvasOffset();
        // Converts view pixels to bitmap pixels after removing the canvas offset, each axis by its
        // own ratio, as the picture box may stretch the bitmap.

        // Map the touch position to bitmap coordinates
        final int x = Math.round( (event.getX() - offset.x) * mPicbox.getBitmapCanvasRatioX() );
        final int y = Math.round( (event.getY() - offset.y) * mPicbox.getBitmapCanvasRatioY() );


        // Ignore if out of bounds
        if ( type != MotionEvent.ACTION_UP ) {
            if (x < 0 || y < 0 || x > mPicbox.getBitmapWidth() || y > mPicbox.getBitmapHeight())
                return true;
        }

        // Actions other than down, up and move fall through, and returning true still consumes
        // them.
        switch (type) {
            case MotionEvent.ACTION_DOWN:
                wtkMotionCam.mouse_down(x, y);
                break;
            case MotionEvent.ACTION_UP:
                wtkMotionCam.mouse_up(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                wtkMotionCam.mouse_move(x, y);
                break;
        }

        return true;
    }

    /* --------------------------------------------------------------------------
     * Everything else
     * -------------------------------------------------------------------------- */

    @OnClick(R.id.rec_btn)
    void onRecordClick() {
        // The button's activation is the armed flag that onResume reads to re-arm after a pause.
        boolean isActivated = !mRecordButton.isActivated();
        mRecordButton.setActivated(isActivated);
        if (isActivated)
            startRecording();
        else
            stopRecording();
    }

    @OnClick(R.id.mot_sample_video_list_button)
    void onSampleVideoListClick() {
        // Clicking the list that is already active does nothing. Otherwise the two buttons swap
        // activation, like radio buttons, and the grid is filtered again.
        if (mSampleVideoListButton.isActivated())
            return;

        mSampleVideoListButton.setActivated(true);
        mUserVideoListButton.setActivated(false);

        mModuleFileGridView.setFileFilters(ModuleFileGridView.FILTER_SAMPLES);
        mModuleFileGridView.applyFileFilters();
    }

    @OnClick(R.id.mot_user_video_list_button)
    void onUserVideoListClick() {
        // Same pattern as onSampleVideoListClick, but for the user file filter.
        if (mUserVideoListButton.isActivated())
            return;

        mSampleVideoListButton.setActivated(false);
        mUserVideoListButton.setActivated(true);

        mModuleFileGridView.setFileFilters(ModuleFileGridView.FILTER_USER_FILES);
        mModuleFileGridView.applyFileFilters();
    }

    @OnItemClick(R.id.module_file_grid_view)
    void onThumbnailItemClick(final AdapterView<?> parent, final int position) {
        // Armed detection is disarmed as the record button does, so a clip in progress is saved.
        if (mRecordButton.isActivated())
            onRecordClick();
        ModuleFileData fileData = (ModuleFileData) parent.getAdapter().getItem(position);
        // Any open file is closed first. The Video state is entered only if the new file opens, so
        // a failed open keeps the current state.
        if (mVideoPlayer.hasOpenedVideoFile())
            mVideoPlayer.closeVideoFile();
        if (mVideoPlayer.openVideoFile(fileData.mPath))
            setState(StateType.Video);
        parent.setSelection(position);

        if (mSwitchPanelsButton != null)
            showWebCamFrameInMobileView();
    }
}
