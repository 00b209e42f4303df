/*
 * Runs a kinematics screen: frames from the camera or from a loaded video go one at a time into
 * the kin_ routines, and the results are shown as up to three target slots and a diagram image.
 * The state machine inherited from ModuleActivity drives the screen. beforeState blocks recording
 * while no target exists, afterState starts and stops recording, video capture and target resets,
 * and updateUI enables buttons for each state. onCapture passes each frame on and posts target,
 * timer and diagram updates to the UI thread. Calibration freezes the current frame, lets touches
 * drive a WtkMicroscope and redraws it on a background thread guarded by mAutoDrawLock until the
 * popup is dismissed.
 */
package eu.weldador.labcamera.modules.kinematics;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.OnTouch;

import com.dorvatra.Globals;
import com.dorvatra.comp.PictureBox;
import com.dorvatra.nat.WtkMicroscope;
import com.dorvatra.nat.wm;
import com.dorvatra.nat.wr;

import eu.weldador.labcamera.R;
import eu.weldador.labcamera.beans.ModuleFileData;
import eu.weldador.labcamera.dialogs.CalibrationPopupWindow;
import eu.weldador.labcamera.modules.ModuleActivity;
import eu.weldador.labcamera.modules.ModuleVideoPlayer;
import eu.weldador.labcamera.usercontrols.KinTargetObject;
import eu.weldador.labcamera.usercontrols.KinTargetState;
import eu.weldador.labcamera.usercontrols.ModuleFileGridView;
import eu.weldador.labcamera.usercontrols.ModuleRoundedButton;
import eu.weldador.labcamera.usercontrols.VerticalSeekBar;
import eu.weldador.labcamera.usercontrols.VideoPlayerPanel;
import eu.weldador.labcamera.utils.QuickGuideArrowDirection;
import eu.weldador.labcamera.utils.StateType;
import eu.weldador.labcamera.utils.Utils;

import java.util.ArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Threads started in onResume (the picbox drawing thread, video capture, and the auto-draw thread
 * while calibrating) are each stopped and joined in onPause, so the two methods must stay paired
 * when either is changed.
 */
public class KinActivity
  extends ModuleActivity
{
  /**
   * Holds the display mode the popup last chose. Each constant maps to a kin_set_mode value from 1
   * to 5 in declaration order, and Camera matches the mode 1 set in onCreate.
   */
  private KinViewState mKinViewState = KinViewState.Camera;
  
  @BindView(R.id.kin_button_layout)
  LinearLayout mButtonLayout;
  
  @BindView(R.id.kin_showdistance_button)
  ImageButton mShowDistanceButton;
  
  @BindView(R.id.kin_showvelocity_button)
  ImageButton mShowVelocityButton;
  
  /**
   * Tab-style toggle that is activated while the right panel shows mDiagramPicbox. It and the two
   * video list buttons act as a radio group through showDiagram, showSampleVideoList and
   * showUserVideoList.
   */
  @BindView(R.id.kin_show_diagram_button)
  ImageButton mShowDiagramButton;
  
  @BindView(R.id.rec_btn)
  ModuleRoundedButton mRecordButton;
  
  @BindView(R.id.kin_view_type_button)
  ImageButton mViewTypeButton;
  
  @BindView(R.id.kin_help_tracking_text)
  TextView mHelpTrackingText;
  
  /**
   * Opens KinDiagramActivity. updateUI enables it only in the Processed states and disables it
   * while recording. It is a different button from mShowDiagramButton, which only switches the
   * right panel.
   */
  @BindView(R.id.kin_diagram_button)
  ImageButton mShowDiagramView;
  
  @BindView(R.id.picbox)
  PictureBox mPicbox;
  
  /**
   * Vertical slider for the diagram density. Its progress is inverted before use, as traced in
   * onProgressChanged.
   */
  @BindView(R.id.seekbar_density)
  VerticalSeekBar mDiagramDensitySeekbar;
  
  @BindView(R.id.kin_diagram_picbox)
  ImageView mDiagramPicbox;
  
  @BindView(R.id.kin_calibrate_button)
  ImageButton mCalibrateButton;
  
  @BindView(R.id.kin_loadvideo_button)
  ImageButton mLoadVideoButton;
  
  @BindView(R.id.kin_target1)
  KinTargetObject mTargetObject1;
  
  @BindView(R.id.kin_target2)
  KinTargetObject mTargetObject2;
  
  @BindView(R.id.kin_target3)
  KinTargetObject mTargetObject3;
  
  @BindView(R.id.kin_recordingtime_text)
  TextView mRecordingTimeText;
  
  @BindView(R.id.kin_sample_video_list_button)
  ImageButton mSampleVideoListButton;
  
  @BindView(R.id.kin_user_video_list_button)
  ImageButton mUserVideoListButton;
  
  @BindView(R.id.module_file_grid_view)
  ModuleFileGridView mModuleFileGridView;
  
  @BindView(R.id.video_player_panel)
  protected VideoPlayerPanel mVideoPlayerPanel;
  
  
  /**
   * Created in onCreate after ButterKnife binding, because it needs the bound mVideoPlayerPanel.
   */
  private ModuleVideoPlayer mVideoPlayer;
  
  /**
   * Slot i shows the i-th target from kin_get_targets_data. updateVisibleDiagrams indexes this
   * array by the kin_get_targets_count result, so that count must stay within these three slots.
   */
  private final KinTargetObject[] targets = new KinTargetObject[3];
  
  /**
   * Used only while calibrating. The touch handler and the auto-draw thread both call it, so every
   * call made while calibrating sits inside mAutoDrawLock.
   */
  private WtkMicroscope mMicroscope = new WtkMicroscope();
  /**
   * Owned by this activity and replaced on the UI thread whenever the diagram view changes size.
   * The previous bitmap is recycled when it is replaced.
   */
  private Bitmap mDiagramBitmap;
  private boolean mIsCalibrating;
  /**
   * Mutable copy of the frame shown when calibration starts, set as the microscope background.
   * finishCalibrating recycles it and sets it to null.
   */
  private Bitmap mBitmapForCalibration;
  /**
   * Same size as the calibration frame, and it receives each microscope drawing. It is null
   * outside calibration, which the auto-draw loop checks before drawing.
   */
  private Bitmap mPicboxBitmap;
  /**
   * Non-null only between showCalibrationPanel and finishCalibrating, so onCalibrateClick uses it
   * to decide between starting and finishing.
   */
  private CalibrationPopupWindow mCalibPopupWindow;
  private Dialog mPopupButtonWindow;
  /**
   * Remembers the unit chosen in the popup and passes it to the next CalibrationPopupWindow that
   * is created.
   */
  private String mSelectedMeasurementUnit = "cm";
  /**
   * A fair lock, so the touch handler and the 33 ms draw loop take turns instead of one thread
   * taking the lock again straight away.
   */
  private final Lock mAutoDrawLock = new ReentrantLock(true);
  /**
   * Loop condition of the auto-draw thread. It is volatile so that a false value written on the UI
   * thread is seen by the loop.
   */
  private volatile boolean mNeedAutoDraw = false;
  /**
   * Null whenever no auto-draw thread runs, which makes repeated starts and stops do nothing.
   */
  private Thread mAutoDrawThread;
  
  private static final int SLIDER_MAX_VALUE = 380;
  private static final int SLIDER_INIT_VALUE = 368;

  @Override
  @SuppressLint ("NewApi")
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_kin);
    
    // Binding must come before every use of the @BindView fields below.
    ButterKnife.bind(this);
    mShowDiagramButton.setActivated(true);
    
    mVideoPlayer = new ModuleVideoPlayer(this, mVideoPlayerPanel);
    
    mShowDistanceButton.setActivated(true);
    mShowDiagramView.setEnabled(false);

    
    targets[0] = mTargetObject1;
    targets[1] = mTargetObject2;
    targets[2] = mTargetObject3;

    // These IDs and colors are only initial values; updateTargetButtons overwrites them from the
    // target data once targets exist.
    mTargetObject1.ID = 0;
    mTargetObject2.ID = 1;
    mTargetObject3.ID = 2;
    
    mTargetObject1.setOwnBackGroundColor(Color.RED);
    mTargetObject2.setOwnBackGroundColor(Color.BLUE);
    mTargetObject3.setOwnBackGroundColor(Color.GREEN);

    // The maximum is set before the progress so that 368 is not clamped to the SeekBar default
    // maximum. The listener is attached afterwards, so this initial value does not reach
    // kin_set_dia_density here.
    mDiagramDensitySeekbar.setMax(SLIDER_MAX_VALUE);
    mDiagramDensitySeekbar.setProgress(SLIDER_INIT_VALUE);
    mDiagramDensitySeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
      {
        @Override
        public void onStopTrackingTouch(SeekBar seekBar)
        {
          
        }
        
        @Override
        public void onStartTrackingTouch(SeekBar seekBar)
        {
          
        }
        
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
        {
          // Inverts the slider and keeps the value at 20 or more. Progress 368 gives 380 - 368 +
          // 20 = 32, progress 380 gives 20 and progress 0 gives 400.
          wr.kin_set_dia_density(SLIDER_MAX_VALUE - progress + 20);
        }
      });

    addTargetEvents();
    addDefaultEventsAndInits();
    updateTargetButtons();
    
    // Tracking starts from an empty target list and display mode 1, which matches the initial
    // mKinViewState of Camera.
    wr.kin_clear();
    wr.kin_set_options(false, false, 0.00001f, false, false, true, 255, 8, 125, 1);
    wr.kin_set_mode(1);

    // Collects only the permissions not yet granted. The storage pair is requested together if
    // either one is missing. The file grid is initialised here only when both are already held;
    // otherwise onRequestPermissionsResult initialises it.
    ArrayList<String> permissions = new ArrayList<>();
    if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
    {
      permissions.add(android.Manifest.permission.CAMERA);
    }
    if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
        || ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
    {
      permissions.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);
      permissions.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
    else
    {
      mModuleFileGridView.init(Globals.KINEMATICS_PATH, ModuleFileGridView.FILE_TYPE_VIDEO, ModuleFileGridView.FILTER_SAMPLES);
    }
    if (!permissions.isEmpty())
    {
      // REQUEST_PERMISSIONS is the one checked in onRequestPermissionsResult.
      ActivityCompat.requestPermissions(this, permissions.toArray(new String[permissions.size()]), REQUEST_PERMISSIONS);
    }
  }
  
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // PICK_FILE_REQUEST is the file-browser request. A cancelled pick, or a file that fails to open,
    // leaves the state unchanged.
    if ((requestCode == PICK_FILE_REQUEST) && (resultCode == RESULT_OK))
    {
      // Only a successful open switches to Video. afterState then stops the webcam and starts
      // video capture.
      if (mVideoPlayer.openVideoFile(mFileBrowser.getFullPath(data, this)))
      {
        setState(StateType.Video);
      }
    }
  }
  
  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults)
  {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode == REQUEST_PERMISSIONS)
    {
      // Only a granted READ_EXTERNAL_STORAGE initialises the grid. Results for camera and write
      // access are not acted on here.
      for (int i = 0; i < permissions.length; i++)
      {
        if ((permissions[i].equals(android.Manifest.permission.READ_EXTERNAL_STORAGE)) &&
            (grantResults[i] == PackageManager.PERMISSION_GRANTED))
        {
          mModuleFileGridView.init(Globals.KINEMATICS_PATH, ModuleFileGridView.FILE_TYPE_VIDEO, ModuleFileGridView.FILTER_SAMPLES);
        }
      }
    }
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    // A recording that a pause alone cut short (onStop ends one when the screen is left) ends as
    // the record button ends it, so its data is kept for the diagram.
    stopRecording();
    // Restarted on every resume because onPause stops and joins it.
    mPicbox.startDrawingThread("Kinematics-draw-thread");
    // A loaded video survives pause and resume, and its capture, stopped in onPause, starts again
    // (unless the stop above started it). Any other state restarts from Begin.
    if (getState() != StateType.Video)
    {
      setState(StateType.Begin);
    }
    else if (!mVideoPlayer.isVideoCaptureRunning())
    {
      mVideoPlayer.startVideoCapture();
    }
    // The calibration drawing, stopped in onPause, starts again while calibration goes on.
    if (mIsCalibrating)
    {
      startAutoDrawThread();
    }
  }

  @Override
  protected void onPause()
  {
    super.onPause();
    // The auto-draw thread is stopped before the picbox drawing thread because it also calls
    // mPicbox.setImage.
    mModuleFileGridView.waitForRefreshThread();
    stopAndJoinAutoDrawThread();
    mPicbox.stopAndJoinDrawingThread();
    if (mVideoPlayer.isVideoCaptureRunning())
    {
      // Passes 5000L, the same value that afterState passes when leaving a video state.
      mVideoPlayer.stopVideoCapture(5000L);
    }
  }

  @Override
  protected void onStop()
  {
    super.onStop();
    // Ends any recording in progress when the activity leaves the screen, so the Processed states
    // are reached. The camera that the return to Webcam starts is stopped again.
    stopRecording();
    if (mWebcam != null)
    {
      mWebcam.stop();
    }
  }

  @Override
  protected void onDestroy()
  {
    super.onDestroy();
  }
  
  /**
   * Only Webcam and Video can start a recording. beforeState refuses the move when there is no
   * target, and any other state is ignored.
   */
  protected void startRecording()
  {
    if (getState() == StateType.Webcam)
    {
      setState(StateType.WebcamProcessing);
    }
    else if (getState() == StateType.Video)
    {
      setState(StateType.VideoProcessing);
    }
  }
  
  /**
   * Does nothing unless a recording is running, so the lifecycle, video-end and item-click
   * handlers call it unconditionally.
   */
  protected void stopRecording()
  {
    if (getState() == StateType.WebcamProcessing)
    {
      setState(StateType.WebcamProcessed);
    }
    else if (getState() == StateType.VideoProcessing)
    {
      setState(StateType.VideoProcessed);
    }
  }

  @Override
  protected boolean beforeState(StateType stateFrom, StateType stateTo)
  {
    // A veto from the base class wins before the target check below is made.
    if (!super.beforeState(stateFrom, stateTo))
    {
      return false;
    }
    switch (stateTo)
    {
      case WebcamProcessing:
      case VideoProcessing:
        // Recording needs at least one tracked target. Every other transition is allowed once the
        // base class agrees.
        if (wr.kin_get_targets_count() <= 0)
        {
          return false;
        }
        break;
      default:
        return true;
    }
    return true;
  }

  @Override
  protected void afterState(StateType stateFrom, StateType stateTo)
  {
    super.afterState(stateFrom, stateTo);
    
    // Leaving any video state for a non-video one stops capture and clears targets, so targets
    // marked on a video never carry over to the camera.
    if (isVideoState(stateFrom) && !isVideoState(stateTo))
    {
      mVideoPlayer.stopVideoCapture(5000L);
      clearTargets();
    }
    
    switch (stateTo)
    {
      case Webcam:
        wr.kin_set_msec_between_video_frames(-1);
        wr.kin_invalidate_bck();
        break;
      case WebcamProcessing:
        wr.kin_start_recording();
        break;
      // Processed is a passing state: recording stops and setState returns at once to Webcam. From
      // VideoProcessed the same thing happens with Video below.
      case WebcamProcessed:
        wr.kin_stop_recording();
        setState(StateType.Webcam);
        break;
      case VideoProcessing:
        // Recording a video also starts playback if it was paused, so frames keep arriving while
        // recording.
        if (!mVideoPlayer.isPlayingVideo())
        {
          mVideoPlayer.playVideo();
        }
        wr.kin_start_recording();
        break;
      case VideoProcessed:
        if (mVideoPlayer.isPlayingVideo())
        {
          mVideoPlayer.pauseVideo();
        }
        wr.kin_stop_recording();
        setState(StateType.Video);
        break;
      case Video:
        mWebcam.stop();
        if (!mVideoPlayer.isVideoCaptureRunning())
        {
          mVideoPlayer.startVideoCapture();
        }
        // The capture period is cast to int before it is handed over.
        wr.kin_set_msec_between_video_frames((int)mVideoPlayer.getVideoCapturePeriod());
        wr.kin_invalidate_bck();
        // Targets are kept only on the VideoProcessing, VideoProcessed, Video path. Opening a
        // video or coming from any other state clears them.
        if (stateFrom != StateType.VideoProcessed)
        {
          clearTargets();
        }
        break;
      default:
        break;
    }
  }

  @Override
  protected void updateUI(StateType state)
  {
    super.updateUI(state);
    
    mVideoPlayerPanel.setVisibility(isVideoState(state) ? View.VISIBLE : View.GONE);
    
    // Processing means a recording is running. In that state calibration and loading a video are
    // disabled, and the record button shows as active.
    boolean isProcessing = (state == StateType.VideoProcessing) || (state == StateType.WebcamProcessing);
    
    mCalibrateButton.setEnabled(!isProcessing);
    mRecordButton.setActivated(isProcessing);
    // Only the Processed and Processing states change mShowDiagramView, so in every other state it
    // keeps its last value.
    switch (state)
    {
      case VideoProcessed:
      case WebcamProcessed:
        mShowDiagramView.setEnabled(true);
        break;
      case VideoProcessing:
      case WebcamProcessing:
        mShowDiagramView.setEnabled(false);
        break;
      default:
        break;
    }
    mLoadVideoButton.setEnabled((state != StateType.VideoProcessing) && (state != StateType.WebcamProcessing));
    switch (state)
    {
      case None:
      case Begin:
        {
          // In None and Begin the record button follows the target count, just as
          // updateTargetButtons sets it.
          int targetCount = wr.kin_get_targets_count();
          mRecordButton.setEnabled(targetCount > 0);
          mRecordingTimeText.setVisibility(View.GONE);
        }
        break;
      case VideoProcessed:
      case WebcamProcessed:
        mShowDiagramView.setEnabled(true);
        mRecordingTimeText.setVisibility(View.GONE);
        break;
      case VideoProcessing:
      case WebcamProcessing:
        mShowDiagramView.setEnabled(false);
        mRecordingTimeText.setVisibility(View.VISIBLE);
        break;
      default:
        mRecordingTimeText.setVisibility(View.GONE);
        break;
    }
  }
  
  @Override
  protected void initQuickGuide()
  {
    super.initQuickGuide();
    
    mQgControl.addLeftLabel(mFlipCameraXButton, getString(R.string.flip_h));
    mQgControl.addLeftLabel(mChangeCameraButton, getString(R.string.chg_cam));
    mQgControl.addLeftLabel(mLoadVideoButton, getString(R.string.load_vid));
    mQgControl.addLeftLabel(mViewTypeButton, getString(R.string.set_disp_mode));
    mQgControl.addLeftLabel(mShowDistanceButton, getString(R.string.tap_disp_s));
    mQgControl.addLeftLabel(mShowVelocityButton, getString(R.string.tap_disp_v));
    mQgControl.addLeftLabel(mCalibrateButton, getString(R.string.size_calib));
    mQgControl.addLeftLabel(mShowDiagramView, getString(R.string.analyze_rec));
    mQgControl.addLabel(mRecordButton, getString(R.string.start_data_rec), QuickGuideArrowDirection.DOWN, true);
    // The tablet and phone layouts place the video panel differently, so the arrow directions for
    // its three buttons are swapped between the two branches.
    if (sIsTabletScreen)
    {
      mQgControl.addLabel(mVideoPlayerPanel.getBackToCameraButton(), getString(R.string.back_to_cam), QuickGuideArrowDirection.LEFT, false);
      mQgControl.addLabel(mVideoPlayerPanel.getPlayVideoButton(), getString(R.string.play_pause_vid), QuickGuideArrowDirection.DOWN, false);
      mQgControl.addLabel(mVideoPlayerPanel.getPauseVideoButton(), getString(R.string.play_pause_vid), QuickGuideArrowDirection.DOWN, false);
    }
    else
    {
      mQgControl.addLabel(mVideoPlayerPanel.getBackToCameraButton(), getString(R.string.back_to_cam), QuickGuideArrowDirection.DOWN, false);
      mQgControl.addLabel(mVideoPlayerPanel.getPlayVideoButton(), getString(R.string.play_pause_vid), QuickGuideArrowDirection.LEFT, false);
      mQgControl.addLabel(mVideoPlayerPanel.getPauseVideoButton(), getString(R.string.play_pause_vid), QuickGuideArrowDirection.LEFT, false);
    }
    mQgControl.addLabel(mDiagramDensitySeekbar, getString(R.string.graph_density), QuickGuideArrowDirection.RIGHT, false);
    
  }

  @Override
  public void onCapture(Bitmap bmp, byte[] data)
  {
    // Evaluated on the calling thread before posting, so the runnable below uses the state as it
    // was at capture time.
    final boolean isDiagramState = ((getState() == StateType.Webcam) || mVideoPlayer.isPlayingVideo());

    // While calibrating, frames are neither passed on nor shown, so the picbox keeps the
    // microscope drawing from the auto-draw thread.
    if (!mIsCalibrating)
    {
      // The last argument is 1 in video states and 0 for the camera.
      wr.kin_capture(bmp, 4, isVideoState(getState()) ? 1 : 0);
      mPicbox.setImage(bmp);
    }
    runOnUiThread(new Runnable()
    {
      @Override
      public void run()
      {
        // The target buttons and the help text are rebuilt only when a change is reported, not on
        // every frame.
        if (wr.kin_get_target_changed())
        {
          updateTargetButtons();
          mHelpTrackingText.setVisibility((wr.kin_get_targets_count() > 0) ? View.GONE : View.VISIBLE);
        }
        
        // The timer text follows the video position, and only while a video is being recorded.
        if (isRecording() && (getState() == StateType.VideoProcessing))
        {
          String mStrMsec = Utils.millisecToTimeString(KinActivity.this, mVideoPlayer.getVideoPosition());
          mRecordingTimeText.setText(mStrMsec);
        }
        
        if (!isDiagramState)
        {
          return;
        }
        
        int pbWidth = mDiagramPicbox.getWidth();
        int pbHeight = mDiagramPicbox.getHeight();
        // The view has zero size before layout, and a bitmap is only created once both sides are
        // positive.
        if ((pbWidth > 0) && (pbHeight > 0))
        {
          // The old bitmap is recycled before the new one is set on the view. Both steps run on
          // the UI thread, so no draw happens between them.
          if (Utils.needToRecreateBitmap(mDiagramBitmap, pbWidth, pbHeight))
          {
            if (mDiagramBitmap != null)
            {
              mDiagramBitmap.recycle();
            }
            mDiagramBitmap = Bitmap.createBitmap(pbWidth, pbHeight, Bitmap.Config.ARGB_8888);
            mDiagramPicbox.setImageBitmap(mDiagramBitmap);
          }
          wr.kin_dia_get2(mDiagramBitmap, 4, false);
          mDiagramPicbox.invalidate();
        }
      }
    });
  }

  @Override
  protected void onVideoEnd()
  {
    // The end of a video ends recording the same way the record button does: VideoProcessing moves
    // through VideoProcessed back to Video.
    stopRecording();
  }

  @OnTouch (R.id.picbox)
  public boolean onPicBoxTouch(MotionEvent event)
  {
    // Always true, so the touch is consumed and the MOVE and UP events that follow keep coming
    // here.
    boolean sendTouch = true;
    int action = event.getAction() & MotionEvent.ACTION_MASK;

    // Converts view coordinates to bitmap coordinates. The canvas offset is removed first, then
    // each axis is scaled by its own ratio. Example: offset x 100, touch x 300, ratio 2 gives
    // bitmap x 400.
    Point canvasOffset = mPicbox.getCanvasOffset();
    int x = Math.round((event.getX() - canvasOffset.x) * mPicbox.getBitmapCanvasRatioX());
    int y = Math.round((event.getY() - canvasOffset.y) * mPicbox.getBitmapCanvasRatioY());
    int pbBitmapWidth = mPicbox.getBitmapWidth();
    int pbBitmapHeight = mPicbox.getBitmapHeight();
    
    // ACTION_UP is handled even outside the bitmap, so a calibration drag released off the image
    // still ends. Other events count only inside 0..width and 0..height inclusive. With width 640,
    // a press at x 650 is ignored.
    if ((action == MotionEvent.ACTION_UP)
        || ((x >= 0) && (y >= 0) && (x <= pbBitmapWidth) && (y <= pbBitmapHeight)))
    {
      Log.d("labcam", String.format(getResources().getConfiguration().locale
          ,"KinActivity.onPicBoxTouch x:%d y:%d", x, y));
      if (mIsCalibrating)
      {
        // Serialises microscope calls with the auto-draw loop, which draws under the same lock.
        mAutoDrawLock.lock();
        switch (action)
        {
          case MotionEvent.ACTION_DOWN:
            // The move is sent before the down so the microscope sees the pointer at the press
            // position first.
            mMicroscope.mouse_move(x, y);
            mMicroscope.mouse_down(x, y);
            break;
          case MotionEvent.ACTION_MOVE:
            mMicroscope.mouse_move(x, y);
            break;
          case MotionEvent.ACTION_UP:
            mMicroscope.mouse_up(x, y);
            break;
          default:
            break;
        }
        mAutoDrawLock.unlock();
      }
      else if (action == MotionEvent.ACTION_DOWN)
      {
        // Outside calibration only a press reaches kin_click; moves and releases are dropped.
        wr.kin_click(x, y, false);
      }
    }
    return sendTouch;
  }

  @SuppressLint ("InflateParams")
  @OnClick(R.id.kin_view_type_button)
  void onViewPopupClick(View anchor)
  {
    LayoutInflater layoutInflater = (LayoutInflater) getBaseContext().getSystemService(
        LAYOUT_INFLATER_SERVICE);
    View popupView = layoutInflater.inflate(R.layout.kin_view_popup, null);
    // A new Dialog is built on every click and replaces the previous reference, which
    // hidePopupButtonWindow later dismisses.
    mPopupButtonWindow = new Dialog(this);
    mPopupButtonWindow.requestWindowFeature(Window.FEATURE_NO_TITLE);
    mPopupButtonWindow.setContentView(popupView);
    mPopupButtonWindow.setCanceledOnTouchOutside(true);
    Window corrWindow = mPopupButtonWindow.getWindow();
    corrWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    WindowManager.LayoutParams params = corrWindow.getAttributes();
    // With START and TOP gravity, params.x and params.y are offsets from the top-left corner,
    // which the lines below compute.
    corrWindow.setGravity(Gravity.START | Gravity.TOP);

    int[] anchorCoord = new int[2];
    anchor.getLocationInWindow(anchorCoord);
    int[] moduleHeaderCoord = new int[2];
    mModuleHeader.getLocationInWindow(moduleHeaderCoord);
    // Puts the dialog 5 px to the right of the anchor, with y measured from the module header.
    // Anchor y 300, header y 80 and 3 dp as 6 px give y = 214.
    params.x = anchorCoord[0] + anchor.getWidth() + 5;
    params.y = anchorCoord[1] - moduleHeaderCoord[1] - Utils.getPixelFromDp(3.0f, this);

    corrWindow.setAttributes(params);

    ImageButton camButton = popupView.findViewById(R.id.btn_kin_view_cam);
    ImageButton eraseBgButton = popupView.findViewById(R.id.btn_kin_view_erase_bg);
    ImageButton trailButton = popupView.findViewById(R.id.btn_kin_view_trail);
    ImageButton trailWoBgButton = popupView.findViewById(R.id.btn_kin_view_trail_wo_bg);
    ImageButton showDiagButton = popupView.findViewById(R.id.btn_kin_view_show_diag);

    // The button of the current mode is hidden, so only the other modes are offered.
    switch (mKinViewState)
    {
      case Camera:
        camButton.setVisibility(View.GONE);
        break;
      case EraseBg:
        eraseBgButton.setVisibility(View.GONE);
        break;
      case Trail:
        trailButton.setVisibility(View.GONE);
        break;
      case TrailEraseBg:
        trailWoBgButton.setVisibility(View.GONE);
        break;
      case Diagram:
        showDiagButton.setVisibility(View.GONE);
        break;
      default:
        break;
    }

    // Every mode listener follows the same order: set the icon, close the dialog, record the
    // state, then send the matching kin_set_mode value.
    camButton.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        mViewTypeButton.setImageResource(R.drawable.kin_view_cam);
        hidePopupButtonWindow();
        mKinViewState = KinViewState.Camera;

        wr.kin_set_mode(1);
      }
    });
    eraseBgButton.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        mViewTypeButton.setImageResource(R.drawable.kin_view_erase_bg);
        hidePopupButtonWindow();
        mKinViewState = KinViewState.EraseBg;

        wr.kin_set_mode(2);
      }
    });
    trailButton.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        mViewTypeButton.setImageResource(R.drawable.kin_view_trail);
        hidePopupButtonWindow();
        mKinViewState = KinViewState.Trail;

        wr.kin_set_mode(3);
      }
    });
    trailWoBgButton.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        mViewTypeButton.setImageResource(R.drawable.kin_view_trail_erase_bg);
        hidePopupButtonWindow();
        mKinViewState = KinViewState.TrailEraseBg;

        wr.kin_set_mode(4);
      }
    });
    showDiagButton.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        mViewTypeButton.setImageResource(R.drawable.kin_view_show_diag);
        hidePopupButtonWindow();
        mKinViewState = KinViewState.Diagram;

        wr.kin_set_mode(5);
      }
    });

    mPopupButtonWindow.show();
  }

  @OnClick(R.id.kin_showdistance_button)
  void onShowDistanceClick()
  {
    // The flag is toggled first, then every target's visibility is sent again from the new flags.
    mShowDistanceButton.setActivated(!mShowDistanceButton.isActivated());
    updateVisibleDiagrams();
  }

  @OnClick(R.id.kin_showvelocity_button)
  void onShowVelocityClick()
  {
    mShowVelocityButton.setActivated(!mShowVelocityButton.isActivated());
    updateVisibleDiagrams();
  }

  @OnClick(R.id.kin_diagram_button)
  void onShowDiagramClick()
  {
    Intent intent = new Intent(this, KinDiagramActivity.class);
    startActivity(intent);
  }

  @OnClick(R.id.kin_calibrate_button)
  void onCalibrateClick()
  {
    // The same button starts and finishes calibration, depending on whether the popup exists.
    if (mCalibPopupWindow == null)
    {
      startCalibrating();
    }
    else
    {
      finishCalibrating();
    }
  }

  @OnClick(R.id.kin_loadvideo_button)
  void onLoadVideoClick()
  {
    showSampleVideoList();
    // When mSwitchPanelsButton exists, the right panel is also brought into view so the list just
    // shown is visible.
    if (mSwitchPanelsButton != null)
    {
      showRightPanelInMobileView();
    }
  }

  @OnClick(R.id.rec_btn)
  void onRecordClick()
  {
    // The activated flag is flipped here first. updateUI sets it to match the Processing states
    // once a transition takes place.
    boolean checked = !mRecordButton.isActivated();
    mRecordButton.setActivated(checked);
    if (checked)
    {
      startRecording();
    }
    else
    {
      stopRecording();
    }
  }

  @OnClick(R.id.kin_show_diagram_button)
  void onShowDiagramButton()
  {
    showDiagram();
  }
  
  @OnClick(R.id.kin_sample_video_list_button)
  void onSampleVideoListClick()
  {
    showSampleVideoList();
  }
  
  @OnClick(R.id.kin_user_video_list_button)
  void onUserVideoListClick()
  {
    showUserVideoList();
  }
  
  @OnItemClick(R.id.module_file_grid_view)
  void onThumbnailItemClick(AdapterView<?> parent, int position)
  {
    // A recording in progress ends as the record button ends it, so its data is kept for the
    // diagram.
    stopRecording();
    ModuleFileData fileData = (ModuleFileData)parent.getAdapter().getItem(position);
    // The open video is closed before the new one is opened. If the open fails, the state stays
    // unchanged but the old file is already closed.
    if (mVideoPlayer.hasOpenedVideoFile())
    {
      mVideoPlayer.closeVideoFile();
    }
    if (mVideoPlayer.openVideoFile(fileData.mPath))
    {
      setState(StateType.Video);
    }
    parent.setSelection(position);
    // After a pick the right panel goes back to the diagram.
    showDiagram();
    if (mSwitchPanelsButton != null)
    {
      showWebCamFrameInMobileView();
    }
  }
  
  private void showDiagram()
  {
    // Returns early when the diagram panel is already shown, so repeated clicks do no work.
    if (mShowDiagramButton.isActivated())
    {
      return;
    }
    mShowDiagramButton.setActivated(true);
    mSampleVideoListButton.setActivated(false);
    mUserVideoListButton.setActivated(false);
    
    mDiagramPicbox.setVisibility(View.VISIBLE);
    mModuleFileGridView.setVisibility(View.GONE);
  }
  
  private void showSampleVideoList()
  {
    // Same radio-group pattern as showDiagram, except that this one shows the file grid.
    if (mSampleVideoListButton.isActivated())
    {
      return;
    }
    mShowDiagramButton.setActivated(false);
    mSampleVideoListButton.setActivated(true);
    mUserVideoListButton.setActivated(false);
    
    mDiagramPicbox.setVisibility(View.GONE);
    mModuleFileGridView.setVisibility(View.VISIBLE);
    // FILTER_SAMPLES lists sample videos and FILTER_USER_FILES lists user videos. Filters are
    // reapplied only when they change.
    if (mModuleFileGridView.getFileFilters() != ModuleFileGridView.FILTER_SAMPLES)
    {
      mModuleFileGridView.setFileFilters(ModuleFileGridView.FILTER_SAMPLES);
      mModuleFileGridView.applyFileFilters();
    }
  }
  
  private void showUserVideoList()
  {
    if (mUserVideoListButton.isActivated())
    {
      return;
    }
    mShowDiagramButton.setActivated(false);
    mSampleVideoListButton.setActivated(false);
    mUserVideoListButton.setActivated(true);
    
    mDiagramPicbox.setVisibility(View.GONE);
    mModuleFileGridView.setVisibility(View.VISIBLE);
    // The filter is reapplied only when it changes, mirroring showSampleVideoList.
    if (mModuleFileGridView.getFileFilters() != ModuleFileGridView.FILTER_USER_FILES)
    {
      mModuleFileGridView.setFileFilters(ModuleFileGridView.FILTER_USER_FILES);
      mModuleFileGridView.applyFileFilters();
    }
  }

  private void hidePopupButtonWindow()
  {
    if (mPopupButtonWindow == null)
    {
      return;
    }
    // Does nothing before the first popup has been created.
    mPopupButtonWindow.hide();
    mPopupButtonWindow.dismiss();
  }

  private void addTargetEvents()
  {
    for (final KinTargetObject target : targets)
    {// Delete Target
      target.setOnDeleteClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View v)
        {
          // target.ID is refreshed by updateTargetButtons, so the delete goes to whichever target
          // the slot currently shows.
          wr.kin_delete_target(target.ID);
        }
      });

      target.setOnStateChangeListener(new KinTargetObject.OnStateChangeListener()
      {
        @Override
        public void onStateChange(KinTargetState targetState)
        {
          // A change of the X, Y or XY choice on one slot resends the visibility flags of every
          // target.
          updateVisibleDiagrams();
        }
      });
    }
  }

  private void updateVisibleDiagrams()
  {
    boolean showDistance = mShowDistanceButton.isActivated();
    boolean showVelocity = mShowVelocityButton.isActivated();
    // Acceleration is always sent as 0.
    boolean showAccel = false;

    for (int i = 0; i < wr.kin_get_targets_count(); i++)
    {
      KinTargetState targetState = targets[i].getTargetState();

      // Target_XY sets both flags, Target_X only x and Target_Y only y. For example, Target_Y
      // sends x 0 and y 1.
      boolean targetXState = (targetState == KinTargetState.Target_X) || (targetState == KinTargetState.Target_XY);
      boolean targetYState = (targetState == KinTargetState.Target_Y) || (targetState == KinTargetState.Target_XY);

      // The first argument is the slot index i, not target.ID.
      wr.kin_set_visible_dia(i, (showDistance) ? 1 : 0, (showVelocity) ? 1 : 0, (showAccel) ? 1 : 0, targetXState ? 1 : 0, targetYState ? 1 : 0);
    }
  }

  private void updateTargetButtons()
  {
    // The record button follows the target count, whatever the current state is.
    int targets_count = wr.kin_get_targets_count();
    mRecordButton.setEnabled(targets_count > 0);
    // Four ints per slot, three slots: ID, red, green, blue. Slot 1 reads entries 4 to 7.
    int[] target_data = new int[12];
    wr.kin_get_targets_data(target_data);
    for (int i = 0; i < targets.length; i++)
    {
      KinTargetObject target = targets[i];
      if (i < targets_count)
      {
        target.setVisibility(View.VISIBLE);
        final int id = i * 4;
        target.ID = target_data[id];
        target.setOwnBackGroundColor(Color.rgb(target_data[id + 1], target_data[id + 2], target_data[id + 3]));
      }
      else
      {
        target.setVisibility(View.GONE);
        // Unused slots are hidden and reset to Target_X, so a later target in that slot starts
        // from X.
        target.setTargetState(KinTargetState.Target_X);
      }
    }
  }
  
  private void clearTargets()
  {
    // Only hides the slots. Their IDs and states are reset later, when updateTargetButtons runs.
    wr.kin_clear();
    for (KinTargetObject target : targets)
    {
      target.setVisibility(View.GONE);
    }
  }
  
  private void startCalibrating()
  {
    mIsCalibrating = true;
    
    // Needs an image already shown in the picbox. The copy is mutable and does not change with
    // later frames.
    mBitmapForCalibration = mPicbox.getImage().copy(mPicbox.getImage().getConfig(), true);
    mPicboxBitmap = Bitmap.createBitmap(mBitmapForCalibration.getWidth(), mBitmapForCalibration.getHeight(), Bitmap.Config.ARGB_8888);

    mMicroscope.set_bck(mBitmapForCalibration);

    // Hides the controls that finishCalibrating and updateUI later restore.
    mButtonLayout.setVisibility(View.GONE);
    mMicroscope.CalibrateStart();
    mRecordingTimeText.setVisibility(View.GONE);
    mRecordButton.setVisibility(View.GONE);
    mVideoPlayerPanel.setVisibility(View.GONE);
    showCalibrationPanel();
    // Started after the popup is shown and after mPicboxBitmap exists, since the loop draws into
    // that bitmap.
    startAutoDrawThread();
  }
  
  private void finishCalibrating()
  {
    // The thread is stopped and joined before the bitmaps it draws into are recycled below.
    stopAndJoinAutoDrawThread();
    mMicroscope.CalibrateFinish();
    mButtonLayout.setVisibility(View.VISIBLE);
    mRecordButton.setVisibility(View.VISIBLE);
    // updateUI restores the video panel and timer visibility that startCalibrating hid, as they
    // fit the current state.
    updateUI(getState());
    // The popup's dismiss listener calls this method as well, so it is removed first and the
    // teardown runs once.
    mCalibPopupWindow.setOnDismissListener(null);
    mCalibPopupWindow.dismiss();
    mCalibPopupWindow = null;
    mBitmapForCalibration.recycle();
    mBitmapForCalibration = null;
    mPicboxBitmap.recycle();
    mPicboxBitmap = null;
    // Cleared last, so onCapture starts passing frames on again only after teardown.
    mIsCalibrating = false;
  }
  
  void showCalibrationPanel()
  {
    // Created with the unit remembered from the last popup.
    mCalibPopupWindow = new CalibrationPopupWindow(this, mSelectedMeasurementUnit);
    mCalibPopupWindow.setOnButtonClickListener(new CalibrationPopupWindow.OnButtonClickListener()
      {
        @Override
        public void onAcceptClick(String divisionText, double divisionValue)
        {
          mMicroscope.SetUnitText(divisionText);
          mMicroscope.SetUnitValue(divisionValue);
          wr.kin_set_unit_str(divisionText);
          // The calibration value is read through a one-element array and becomes the
          // unit-per-pixel scale.
          double[] res = new double[] { 0.0d };
          wr.get_double(mMicroscope.id(), wm.MIC_GET_CALIB_VALUE, 0, res);
          wr.kin_set_unit_per_px(res[0]);
          // Both accept and cancel only dismiss the popup; the dismiss listener then runs
          // finishCalibrating.
          mCalibPopupWindow.dismiss();
        }
        
        @Override
        public void onCancelClick()
        {
          mCalibPopupWindow.dismiss();
        }
        
        @Override
        public void onMeasurementUnitClick(String measurementUnit)
        {
          // Only stored here; it takes effect when the next popup is created.
          mSelectedMeasurementUnit = measurementUnit;
        }
      });
    mCalibPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener()
      {
        @Override
        public void onDismiss()
        {
          finishCalibrating();
        }
      });
    
    // Shown at the top of the module background, 75 dp down.
    mCalibPopupWindow.showAtLocation((View) findViewById(R.id.moduleBackGround),
        Gravity.TOP, 0, Utils.getPixelFromDp(75.0f, this));
    mMicroscope.CalibrateStart();
  }
  
  private void startAutoDrawThread()
  {
    // Does nothing if a thread already runs, such as when onResume and startCalibrating both ask
    // for one.
    if (mAutoDrawThread != null)
    {
      return;
    }
    mAutoDrawThread = new Thread(new Runnable()
      {
        @Override
        public void run()
        {
          while (mNeedAutoDraw)
          {
            mAutoDrawLock.lock();
            if (mPicboxBitmap != null)
            {
              // Zooms out to the maximum before each draw, so every frame shows the whole
              // calibration image.
              mMicroscope.max_zoom();
              mMicroscope.draw_to(mPicboxBitmap);
              mPicbox.setImage(mPicboxBitmap);
            }
            mAutoDrawLock.unlock();
            
            try
            {
              // A pause of about 33 ms gives roughly 30 redraws per second.
              Thread.sleep(33);
            }
            catch (InterruptedException e)
            {
              e.printStackTrace();
              // An interrupt during the sleep ends the loop at once.
              break;
            }
          }
        }
      });
    // The flag is set before start, so the loop cannot read false and exit straight away.
    mNeedAutoDraw = true;
    mAutoDrawThread.start();
  }
  
  private void stopAndJoinAutoDrawThread()
  {
    if (mAutoDrawThread == null)
    {
      return;
    }
    // The interrupt wakes the sleep, and the cleared flag ends the loop if the thread was
    // elsewhere, for instance waiting on the lock, which lock() does not give up on interrupt.
    mAutoDrawThread.interrupt();
    mNeedAutoDraw = false;
    try
    {
      mAutoDrawThread.join();
    }
    catch (InterruptedException e)
    {
      e.printStackTrace();
    }
    // Reset after the join so the next startAutoDrawThread creates a new thread.
    mAutoDrawThread = null;
  }
  
  /**
   * Constant order matches the mode values 1 to 5 that the popup buttons send.
   */
  enum KinViewState
  {
    Camera, EraseBg, Trail, TrailEraseBg, Diagram
  }
}
