/*
 * Runs a camera screen that shows live frames, saves the current frame as a JPEG on request, and
 * records a time-lapse video in which a frame is written only when more than the chosen interval
 * has passed since the previous one. A vertical slider sets that interval, and a grid lists saved
 * pictures and videos; picking one opens a video in the player or shows an image. setState drives
 * the screen: afterState opens or closes the recorder and starts or stops player capture, and
 * updateUI shows and hides controls. onCapture keeps a copy of the latest frame, which
 * onTakePictureClick saves; mCaptureLock guards that shared bitmap.
 */
package eu.weldador.labcamera.modules.timelapse;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.dorvatra.Globals;
import com.dorvatra.comp.PictureBox;
import com.dorvatra.nat.FFmpegInputTypes;
import com.dorvatra.nat.WtkFFmpegRecorder2;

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

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Activity used to take photos or quick video snapshots in the background with custom delay.
 */
public class TlsActivity extends ModuleActivity
{
    /**
     * These fields are filled by ButterKnife.bind in onCreate and must not be used before it.
     */
    @BindView(R.id.picbox)                      PictureBox                  mPicbox;
    @BindView(R.id.tls_user_video_list_button)  ImageButton                 mUserVideoListButton;
    @BindView(R.id.tls_sample_video_list_button)ImageButton                 mSampleVideoListButton;
    @BindView(R.id.seekbar_timelapse_interval)  VerticalSeekBar             mIntervalSeekbar;
    @BindView(R.id.rec_btn)                     ModuleRoundedButton         mRecordButton;
    @BindView(R.id.tls_frame_time_text)         TextView                    mIntervalText;
    @BindView(R.id.tls_frame_counter_text)      TextView                    mFrameCounterText;
    @BindView(R.id.rec_and_take_picture_layout) LinearLayout                mRecordAndTakePictureLayout;
    @BindView(R.id.take_picture_button)         ModuleRoundedButton         mTakePictureButton;
    @BindView(R.id.back_to_camera_button)       ModuleRoundedButton         mBackToCameraButton;
    @BindView(R.id.video_player_panel)          protected VideoPlayerPanel  mVideoPlayerPanel;
    @BindView(R.id.module_file_grid_view)       protected ModuleFileGridView mModuleFileGridView;

    /**
     * Progress runs 0 to 600, and 600 is also the top input bound passed to lin2Exp3.
     */
    private final int SLIDER_MAX = 600;
    /**
     * Minimum gap in milliseconds between recorded frames; the slider listener overwrites it.
     */
    private long mDelayMillis = 1000;
    /**
     * -1 means no frame has been written in the current recording, so the next one is written at
     * once.
     */
    private long mLastFrameTime = -1;

    /**
     * Copy of the latest frame, separate from the bitmap passed to onCapture, so a photo can be
     * saved from it later.
     */
    private Bitmap mLastCaptureBitmap;
    /**
     * Staging buffer for the pixel copy, sized to the frame's byte count.
     */
    private Buffer mCaptureCopyBuffer;

    private ReentrantLock mCaptureLock = new ReentrantLock();
    /**
     * Holds the output file name only while a recording is open.
     */
    private String mRecordedVideoPath = "";

    //Video recording
    protected WtkFFmpegRecorder2 mVideoRecorder = null;
    private ModuleVideoPlayer mVideoPlayer;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tls);
        // Must run before any bound field is touched below.
        ButterKnife.bind(this);

        // The sample list starts selected, matching the FILTER_SAMPLES filter the grid is
        // initialised with.
        mSampleVideoListButton.setActivated(true);
        mVideoPlayer = new ModuleVideoPlayer(this, mVideoPlayerPanel);

        //Init video recorder
        mVideoRecorder = new WtkFFmpegRecorder2();

        // Sets up the interval slider before the defaults and permission checks run.
        addEvents();
        addDefaultEventsAndInits();

        //Check permissions
        final ArrayList<String> permissionsNeeded = new ArrayList<>();

        if(ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
            permissionsNeeded.add(Manifest.permission.CAMERA);

        // Both storage permissions are requested together if either is missing; the grid is
        // initialised now only when both are held.
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
        {
            permissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }else
        {
            mModuleFileGridView.init(Globals.TIME_LAPSE_PATH, ModuleFileGridView.FILE_TYPE_PICTURE | ModuleFileGridView.FILE_TYPE_VIDEO, ModuleFileGridView.FILTER_SAMPLES);
        }

        if (!permissionsNeeded.isEmpty())
        {
            // Asked only when something is missing; the result arrives in
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, permissionsNeeded.toArray(new String[permissionsNeeded.size()]), REQUEST_PERMISSIONS);
        }
    }

    @Override protected void onResume()
    {
        super.onResume();
        // The drawing thread is started on each resume and stopped and joined in onPause.
        mPicbox.startDrawingThread("Timelapse-draw-thread");
        // Each resume restarts the screen from the Begin state.
        setState(StateType.Begin);
        // A recording that onPause closed goes on in a new file.
        if(mRecordButton.isActivated()) startRecording();
    }

    @Override protected void onPause()
    {
        super.onPause();

        // A recording in progress is closed, so its file is whole.
        if(getState() == StateType.VideoRecording) setState(StateType.VideoRecorded);
        // Stop background processes.
        mModuleFileGridView.waitForRefreshThread();
        mPicbox.stopAndJoinDrawingThread();
        // Player capture is stopped only if it is running, passing 5000 as the wait limit.
        if(mVideoPlayer.isVideoCaptureRunning()) mVideoPlayer.stopVideoCapture(5000);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only REQUEST_PERMISSIONS is handled here; other codes reach just the superclass.
        switch(requestCode)
        {
            case REQUEST_PERMISSIONS:
                // permissions and grantResults are read as parallel arrays by the same index.
                for (int i = 0; i < permissions.length; i++)
                {
                    // REQUEST_PERMISSIONS matches the request made in onCreate. The grid is set up here
                    // only if read storage was granted.
                    if (permissions[i].equals(Manifest.permission.READ_EXTERNAL_STORAGE) && grantResults[i] == PackageManager.PERMISSION_GRANTED)
                    {
                        mModuleFileGridView.init(Globals.TIME_LAPSE_PATH, ModuleFileGridView.FILE_TYPE_PICTURE | ModuleFileGridView.FILE_TYPE_VIDEO, ModuleFileGridView.FILTER_SAMPLES);
                    }
                }
        }
    }

    private void addEvents()
    {
        // Progress values 0 to 600 are all mapped to an interval by the listener below.
        mIntervalSeekbar.setMax(SLIDER_MAX);
        mIntervalSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onProgressChanged(SeekBar slider, int progress, boolean isChanged)
            {
                //Convert slider value to time
                if(progress == 0)
                    mDelayMillis = 500;
                else
                    mDelayMillis = Math.round(Utils.lin2Exp3(progress, 1.0, 200.0, 600.0,
                            1.0, 50.0, 1000.0, 86400.0) * 1000.0);

                // The label is updated through runOnUiThread.
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {

                        Locale loc = getResources().getConfiguration().locale;

                        // At one second or more, integer division shows whole seconds, so 1500 ms
                        // shows "1"; below that the fraction is kept, so progress 0 (500 ms) shows
                        // "0.5".
                        if(mDelayMillis >= 1000)
                            mIntervalText.setText(NumberFormat.getInstance(loc).format(mDelayMillis / 1000));
                        else
                            mIntervalText.setText(NumberFormat.getInstance(loc).format((double) mDelayMillis / 1000.0));
                    }
                });
            }

            @Override public void onStartTrackingTouch(SeekBar seekBar){}
            @Override public void onStopTrackingTouch(SeekBar seekBar){}
        });
        // Set after the listener is installed, so the listener can compute the starting interval
        // and label.
        mIntervalSeekbar.setProgress(10);
    }

    @Override
    protected void afterState(StateType prevState, StateType currState)
    {
        super.afterState(prevState, currState);

        // Leaving a video state for any other state stops the player's capture.
        if(isVideoState(prevState) && !isVideoState(currState))
        {
            mVideoPlayer.stopVideoCapture(5000);
        }

        switch (currState)
        {
            case Webcam:
                break;

            case Video:
                // The camera is stopped before playback capture starts, and capture is started
                // only if not already running.
                mWebcam.stop();
                if(!mVideoPlayer.isVideoCaptureRunning()) mVideoPlayer.startVideoCapture();
                break;

            case VideoRecording:
                // Resetting here makes the first captured frame of a new recording be written
                // straight away.
                mLastFrameTime = -1;
                // Each recording gets a new file name from Globals.
                mRecordedVideoPath = Globals.getValidTimeLapseName() + ".mp4";
                // The recorder is sized to the camera's width, height and frame rate and takes
                // RGBA input.
                mVideoRecorder.open(mRecordedVideoPath, mWebcam.mWidth, mWebcam.mHeight, mWebcam.mCamFps, FFmpegInputTypes.RGBA, -1, true);
                break;

            case VideoRecorded:
                // The file is closed before the media library is told about it; once the scan
                // completes the grid is refreshed.
                mVideoRecorder.close();
                FileIO.updateMediaLibrary(mRecordedVideoPath, "video/mp4", getApplicationContext(), new MediaScannerConnection.OnScanCompletedListener()
                {
                    @Override
                    public void onScanCompleted(String s, Uri uri)
                    {
                        mModuleFileGridView.waitForRefreshThread();
                        mModuleFileGridView.refreshFileList();
                    }
                });
                // The path was already passed to updateMediaLibrary, so clearing it here does not
                // affect the scan.
                mRecordedVideoPath = "";
                break;
        }
    }

    @Override
    protected void updateUI(StateType currState)
    {
        super.updateUI(currState);

        mVideoPlayerPanel.setVisibility(isVideoState(currState) ? View.VISIBLE : View.GONE);
        // Recording and photo controls are hidden while a video or image is being viewed.
        mRecordAndTakePictureLayout.setVisibility(currState == StateType.Video || currState == StateType.Image ? View.GONE : View.VISIBLE);
        mBackToCameraButton.setVisibility(currState == StateType.Image ? View.VISIBLE : View.GONE);

        switch (currState)
        {
            // The frame counter shows only while a recording is open.
            case VideoRecording:
                mFrameCounterText.setVisibility(View.VISIBLE);
                break;
            default:
                mFrameCounterText.setVisibility(View.GONE);
                break;
        }
    }

    protected void startRecording()
    {
        // afterState opens the recorder on this transition.
        setState(StateType.VideoRecording);
    }

    protected void stopRecording()
    {
        // Two separate steps, so afterState closes and scans the file, then the screen returns to
        // the live camera.
        setState(StateType.VideoRecorded);
        setState(StateType.Webcam);
    }

    @Override
    protected void initQuickGuide()
    {
        super.initQuickGuide();

        mQgControl.addLeftLabel(mFlipCameraXButton, getString(R.string.flip_h));
        mQgControl.addLeftLabel(mChangeCameraButton, getString(R.string.chg_cam));
        mQgControl.addLabel(mIntervalSeekbar, getString(R.string.set__time_between_snap), QuickGuideArrowDirection.RIGHT, false);
        mQgControl.addLabel(mRecordButton, getString(R.string.start_rec), QuickGuideArrowDirection.DOWN, true);

        // Arrow directions differ between tablet and phone because the player panel is laid out
        // differently.
        if(sIsTabletScreen)
        {
            mQgControl.addLabel(mVideoPlayerPanel.getBackToCameraButton(), getString(R.string.back_to_cam), QuickGuideArrowDirection.LEFT, false);
            mQgControl.addLabel(mVideoPlayerPanel.getPlayVideoButton(), getString(R.string.play_pause_vid), QuickGuideArrowDirection.DOWN, false);
            mQgControl.addLabel(mVideoPlayerPanel.getPauseVideoButton(), getString(R.string.play_pause_vid), QuickGuideArrowDirection.DOWN, false);
        }else
        {
            mQgControl.addLabel(mVideoPlayerPanel.getBackToCameraButton(), getString(R.string.back_to_cam), QuickGuideArrowDirection.DOWN, false);
            mQgControl.addLabel(mVideoPlayerPanel.getPlayVideoButton(), getString(R.string.play_pause_vid), QuickGuideArrowDirection.LEFT, false);
            mQgControl.addLabel(mVideoPlayerPanel.getPauseVideoButton(), getString(R.string.play_pause_vid), QuickGuideArrowDirection.LEFT, false);
        }
    }

    @Override
    public void onCapture(final Bitmap bmp, byte[] yuvBuff)
    {
        // In Image state live frames are dropped, so the picture chosen from the grid stays on
        // screen.
        if(getState() == StateType.Image)
        {
            return;
        }

        // Reallocated when the byte count changes; for example a 640x480 frame at 4 bytes per
        // pixel needs 1,228,800 bytes.
        if (mCaptureCopyBuffer == null || mCaptureCopyBuffer.capacity() != bmp.getByteCount())
        {
            mCaptureCopyBuffer = ByteBuffer.allocate(bmp.getByteCount());
        }

        // Held while the copy is replaced, so onTakePictureClick never saves a half-copied or
        // recycled bitmap.
        mCaptureLock.lock();

        // The copy is reused unless the frame size changed, in which case the old one is recycled
        // first.
        if(mLastCaptureBitmap == null || mLastCaptureBitmap.getWidth() != bmp.getWidth() || mLastCaptureBitmap.getHeight() != bmp.getHeight())
        {
            if(mLastCaptureBitmap != null)
                mLastCaptureBitmap.recycle();

            mLastCaptureBitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), bmp.getConfig());
        }

        // copyPixelsToBuffer advances the position, so the buffer is rewound both before writing
        // and before reading back.
        mCaptureCopyBuffer.rewind();
        bmp.copyPixelsToBuffer(mCaptureCopyBuffer);
        mCaptureCopyBuffer.rewind();
        mLastCaptureBitmap.copyPixelsFromBuffer(mCaptureCopyBuffer);

        mCaptureLock.unlock();

        // Writing frames needs both the recording state and a recorder.
        if (getState() == StateType.VideoRecording && mVideoRecorder != null)
        {
            long ms = System.currentTimeMillis();
            // Uses strictly greater than: with a 1000 ms interval and frames at 0, 400 and 1200
            // ms, the frame at 0 is written (first frame), 400 is skipped and 1200 is written.
            if (mLastFrameTime == -1 || ms - mLastFrameTime > mDelayMillis)
            {
                mLastFrameTime = ms;
                mVideoRecorder.add_frame(bmp);

                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // The recorder's length is multiplied by 1000 before formatting, and the
                        // label reads like "length / 42" with the frame count after the slash.
                        String len = Utils.millisecToTimeString(TlsActivity.this, mVideoRecorder.current_video_length() * 1000.0);
                        String str = String.format(getResources().getConfiguration().locale, "%s / %d", len, (int) mVideoRecorder.current_video_frame_count());
                        mFrameCounterText.setText(str);
                    }
                });
            }
        }

        // The live frame is shown whether or not it was recorded.
        mPicbox.setImage(bmp);
    }

    @OnClick(R.id.rec_btn) void onRecordClick()
    {
        // The button's activated flag is the recording flag; onResume reads it to resume
        // recording.
        boolean isRecording = !mRecordButton.isActivated();
        mRecordButton.setActivated(isRecording);

        if (isRecording)
        {
            startRecording();
        } else
        {
            stopRecording();
        }
    }

    @OnClick(R.id.back_to_camera_button) void onBackToCameraClick()
    {
        setState(StateType.Webcam);
    }

    @OnClick(R.id.take_picture_button) void onTakePictureClick()
    {
        // Locks so onCapture cannot replace the bitmap while it is being saved.
        mCaptureLock.lock();

        // Null until the first frame has arrived, so a click before then saves nothing.
        if(mLastCaptureBitmap != null)
        {
            String path = Globals.getValidFileName(Globals.TIME_LAPSE_PATH, "image", ".jpg");
            // ".jpg" is appended here to the name returned by getValidFileName to form the file
            // name.
            String filename = path + ".jpg";
            // The grid is refreshed only after the media scan reports the new file.
            FileIO.saveImageJpeg(filename, mLastCaptureBitmap, getApplicationContext(), new MediaScannerConnection.OnScanCompletedListener()
            {
                @Override
                public void onScanCompleted(String s, Uri uri)
                {
                    mModuleFileGridView.waitForRefreshThread();
                    mModuleFileGridView.refreshFileList();
                }
            });
        }

        mCaptureLock.unlock();
    }

    @OnClick(R.id.tls_sample_video_list_button) void onSampleVideoListClick()
    {
        // Clicking the already selected list does nothing.
        if(mSampleVideoListButton.isActivated()) return;

        mSampleVideoListButton.setActivated(true);
        mUserVideoListButton.setActivated(false);
        // The filter is set first and then applied to the grid.
        mModuleFileGridView.setFileFilters(ModuleFileGridView.FILTER_SAMPLES);
        mModuleFileGridView.applyFileFilters();
    }

    @OnClick(R.id.tls_user_video_list_button) void onUserVideoListClick()
    {
        if(mUserVideoListButton.isActivated()) return;

        mSampleVideoListButton.setActivated(false);
        mUserVideoListButton.setActivated(true);
        mModuleFileGridView.setFileFilters(ModuleFileGridView.FILTER_USER_FILES);
        mModuleFileGridView.applyFileFilters();
    }

    @OnItemClick(R.id.module_file_grid_view) void onThumbnailItemClick(AdapterView<?> parent, int index)
    {
        // Playback, the camera and a recording in progress are stopped before the selected file
        // is shown.
        if(mVideoPlayer.hasOpenedVideoFile()) mVideoPlayer.closeVideoFile();
        if(mWebcam != null) mWebcam.stop();
        // Calling the toggle while activated clears the flag and goes through stopRecording, which
        // ends in Webcam state before the new state is set below.
        if(mRecordButton.isActivated()) onRecordClick();

        // The adapter item at the clicked position is read as a ModuleFileData.
        ModuleFileData fdata = (ModuleFileData) parent.getAdapter().getItem(index);

        if(fdata.mIsVideo)
        {
            mVideoPlayer.openVideoFile(fdata.mPath);
            // The state is set only when it differs, so afterState does not run again for the same
            // state.
            if(getState() != StateType.Video)setState(StateType.Video);
        }else
        {
            String path = fdata.mPath;
            if(path.isEmpty()) return;
            // Loads the image within a 3 MiB limit (3,145,728 bytes); null means it could not be
            // loaded.
            Bitmap bmp = Utils.loadBitmapFromFileWithMemoryLimit(path, 3L * 1024 * 1024);
            // On failure the method returns and the state is left unchanged.
            if(bmp == null) return;
            mPicbox.setImage(bmp);
            mPicbox.invalidate();
            if(getState() != StateType.Image)setState(StateType.Image);
        }

        // Selects the clicked item in the grid.
        parent.setSelection(index);

        if(mSwitchPanelsButton != null)
        {
            // Runs only when the switch-panels button is present.
            showWebCamFrameInMobileView();
        }
    }
}
