/*
 * Traces the paths of moving objects in frames from the webcam or from an opened video. Each frame
 * reaches onCapture, goes to the native Pathfinder2 with the slider's marking size, is painted
 * over while recording and is shown in the picture box. Recording is a state cycle driven through
 * setState and afterState. Webcam or Video moves to the matching Processing state to start
 * recording. The Processed state stops recording, saves two JPEGs and returns to Webcam or Video.
 * A still picked from the file grid puts the activity in the Image state, where frames are
 * ignored. The color popup dialog shares mActiveColor and mPathfinder with the activity.
 */
package eu.weldador.labcamera.modules.pathfinder;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.dorvatra.Globals;
import com.dorvatra.comp.PictureBox;
import com.dorvatra.nat.Pathfinder2;
import com.dorvatra.nat.PathfinderDrawModes;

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

public class PatActivity extends ModuleActivity
{
	/**
	 * The view fields are filled by ButterKnife.bind in onCreate and are null before it.
	 */
	@BindView(R.id.rec_btn)							ModuleRoundedButton 	mRecordButton;
	@BindView(R.id.back_to_camera_button)			ModuleRoundedButton		mBackToCameraButton;
	@BindView(R.id.picbox)							PictureBox              mPicbox;
	@BindView(R.id.video_player_panel)				VideoPlayerPanel        mVideoPlayerPanel;
	@BindView(R.id.change_color_btn)				ImageButton				mChangeColorPopupButton;
	@BindView(R.id.path_mode_btn)					ImageButton				mChangePathMode;
	@BindView(R.id.path_marking_intensity)			VerticalSeekBar			mMarkingIntensityBar;
	@BindView(R.id.pat_load_video_btn)				ImageButton				mLoadVideoButton;
	@BindView(R.id.pat_sample_video_list_button)	ImageButton				mSampleVideoListButton;
	@BindView(R.id.pat_user_video_list_button) 		ImageButton				mUserVideoListButton;
	@BindView(R.id.module_file_grid_view) 			protected ModuleFileGridView mModuleFileGridView;

	/**
	 * Created in onCreate after binding, because it needs the bound video player panel.
	 */
	private ModuleVideoPlayer mVideoPlayer;

	/**
	 * The slider runs from 0 to 9 and maps to sizes 1 to 10. The default size 5 is progress 4.
	 */
	private final static int SLIDER_MIN_VALUE     = 1;
	private final static int SLIDER_MAX_VALUE     = 10;
	private final static int SLIDER_DEF_VALUE     = 5;
	/**
	 * Passed to mPathfinder.process for every frame. The slider listener updates it.
	 */
	private int              mPathDiffSize        = SLIDER_DEF_VALUE;
	/**
	 * Shared with ChangeColorPopupDialog. Starting at red means onCreate sends red to the
	 * pathfinder and the first popup hides the red button.
	 */
	private       int        mActiveColor         = Color.RED;
	private final Pathfinder2 mPathfinder          = new Pathfinder2();

	/**
	 * Replaced by a new dialog on every color button click.
	 */
	private Dialog							  mPopupButtonWindow;
	/**
	 * Whether the last pause stopped a recording, so that the resume starts a new one.
	 */
	private boolean							  mPausedRecording;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pat);
		// Binding must come before any use of the annotated fields below.
		ButterKnife.bind(this);

		// Matches the FILTER_SAMPLES filter that the grid is initialized with.
		mSampleVideoListButton.setActivated(true);

		mVideoPlayer = new ModuleVideoPlayer(this, mVideoPlayerPanel);

		mPathfinder.set_transparent_color(Color.red(mActiveColor), Color.green(mActiveColor), Color.blue(mActiveColor));

		addSliderEvents();
		addDefaultEventsAndInits();

		// Read and write storage are requested together if either one is missing. The grid is
		// initialized here only when both are already granted; otherwise
		// onRequestPermissionsResult does it.
		ArrayList<String> allNeededPermissions = new ArrayList<>();
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
			allNeededPermissions.add(Manifest.permission.CAMERA);
		if ((ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) ||
				(ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED))
		{
			allNeededPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
			allNeededPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}
		else
			mModuleFileGridView.init(Globals.PATHFINDER_PATH, ModuleFileGridView.FILE_TYPE_PICTURE | ModuleFileGridView.FILE_TYPE_VIDEO, ModuleFileGridView.FILTER_SAMPLES);

		// Skips the request when nothing is missing, so a request is made only for permissions
		// that are not yet granted.
		if (!allNeededPermissions.isEmpty())
			ActivityCompat.requestPermissions(this, allNeededPermissions.toArray(new String[allNeededPermissions.size()]), REQUEST_PERMISSIONS);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// A drawing thread is started on every resume, and onPause stops and joins it.
		mPicbox.startDrawingThread("Pathfinder-draw-thread");
        // An opened video keeps its Video state across pause and resume, and its capture, stopped
        // in onPause, starts again. Every other state restarts at Begin.
        if (getState()!= StateType.Video) setState(StateType.Begin);
        else mVideoPlayer.startVideoCapture();
		// A recording that the pause stopped goes on with a new path.
		if (mPausedRecording) startRecording();
	}

	@Override
	protected void onPause()
	{
		// A recording in progress is stopped as the record button stops it, so its path is saved.
		mPausedRecording = isRecording();
		// stopRecording goes through afterState, which stops the native recording and saves the
		// images while the drawing thread and video capture are still running.
		stopRecording();
		super.onPause();
		// The video capture is stopped only if it is running. In the Video state onResume starts
		// it again.
		mModuleFileGridView.waitForRefreshThread();
		mPicbox.stopAndJoinDrawingThread();
		if (mVideoPlayer.isVideoCaptureRunning()) mVideoPlayer.stopVideoCapture(5000L);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode)
		{
			case REQUEST_PERMISSIONS:
			{
				// Only a granted READ_EXTERNAL_STORAGE initializes the grid. A request that held
				// only CAMERA, or a denied read, leaves the grid uninitialized.
				for (int i=0; i<permissions.length; i++)
				{
					if (permissions[i].equals(Manifest.permission.READ_EXTERNAL_STORAGE) && grantResults[i] == PackageManager.PERMISSION_GRANTED)
						mModuleFileGridView.init(Globals.PATHFINDER_PATH, ModuleFileGridView.FILE_TYPE_PICTURE | ModuleFileGridView.FILE_TYPE_VIDEO, ModuleFileGridView.FILTER_SAMPLES);
				}
			}
		}
	}

	@Override
	protected void updateUI(StateType state)
	{
		super.updateUI(state);

		mVideoPlayerPanel.setVisibility(isVideoState(state) ? View.VISIBLE : View.GONE);
		// The load button is disabled in both processing states.
		mLoadVideoButton.setEnabled(state!=StateType.VideoProcessing && state!=StateType.WebcamProcessing);

		mRecordButton.setVisibility(state != StateType.Image ? View.VISIBLE : View.GONE);
		// The record button's activated look follows the processing states. For example, when a
		// video end moves the state through VideoProcessed to Video, the button is deactivated, so
		// the next click in onRecordClick starts recording again.
		final boolean isRecording = state == StateType.VideoProcessing || state == StateType.WebcamProcessing;
		mRecordButton.setActivated(isRecording);

		mBackToCameraButton.setVisibility(state == StateType.Image ? View.VISIBLE : View.GONE);
	}

	private void addSliderEvents()
	{
		// Max 9 and progress 4 give size 5. In onProgressChanged, progress 9 gives 1 + 9 = 10.
		mMarkingIntensityBar.setMax             (SLIDER_MAX_VALUE - 1);
		mMarkingIntensityBar.setProgress        (SLIDER_DEF_VALUE - SLIDER_MIN_VALUE);
		mMarkingIntensityBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
			{ PatActivity.this.mPathDiffSize = SLIDER_MIN_VALUE + mMarkingIntensityBar.getProgress(); }
			@Override
			public void onStartTrackingTouch(SeekBar seekBar){}
			@Override
			public void onStopTrackingTouch(SeekBar seekBar){}
		});
	}

	@Override
	protected void initQuickGuide()
	{
		super.initQuickGuide();
		mQgControl.addLeftLabel     (mFlipCameraXButton,        getString(R.string.flip_h));
		mQgControl.addLeftLabel     (mChangeCameraButton,       getString(R.string.chg_cam));
		mQgControl.addLeftLabel     (mLoadVideoButton,          getString(R.string.load_vid));
		mQgControl.addLeftLabel     (mChangeColorPopupButton,   getString(R.string.chg_color));
		mQgControl.addLeftLabel     (mChangePathMode,           getString(R.string.toggle_disp_mode));
		mQgControl.addLabel         (mMarkingIntensityBar,          getString(R.string.set_marking_intens),        QuickGuideArrowDirection.RIGHT,   false);
        mQgControl.addLabel         (mRecordButton,                 getString(R.string.start_rec),        QuickGuideArrowDirection.DOWN,    true);
        // On tablets and on phones the player panel buttons sit in different places, so their
        // guide arrows point in different directions.
        if (sIsTabletScreen)
        {
            mQgControl.addLabel     (mVideoPlayerPanel.getBackToCameraButton(), getString(R.string.back_to_cam),     QuickGuideArrowDirection.LEFT, false);
            mQgControl.addLabel     (mVideoPlayerPanel.getPlayVideoButton(),    getString(R.string.play_pause_vid),  QuickGuideArrowDirection.DOWN, false);
			mQgControl.addLabel     (mVideoPlayerPanel.getPauseVideoButton(),   getString(R.string.play_pause_vid),  QuickGuideArrowDirection.DOWN, false);

		}
        else
        {
			mQgControl.addLabel     (mVideoPlayerPanel.getBackToCameraButton(), getString(R.string.back_to_cam),     QuickGuideArrowDirection.DOWN, false);
			mQgControl.addLabel     (mVideoPlayerPanel.getPlayVideoButton(),    getString(R.string.play_pause_vid),  QuickGuideArrowDirection.LEFT, false);
			mQgControl.addLabel     (mVideoPlayerPanel.getPauseVideoButton(),   getString(R.string.play_pause_vid),  QuickGuideArrowDirection.LEFT, false);
        }
	}

	@Override
	protected void afterState(StateType oldState, StateType newState)
	{
		super.afterState(oldState, newState);
		// Capture stops only when the state leaves the group of video states. Video to
		// VideoProcessing keeps the capture running.
		if (isVideoState(oldState) && !isVideoState(newState))
			mVideoPlayer.stopVideoCapture(5000);

		switch (newState)
		{
		case Video:
			// The webcam is stopped so only video frames reach onCapture. The capture is started
			// unless onResume already started it.
			mWebcam.stop();
			if(!mVideoPlayer.isVideoCaptureRunning()) mVideoPlayer.startVideoCapture();
			break;
		case WebcamProcessing:
			mPathfinder.start_recording();
			break;
		// The Processed states are transient: this case stops recording, saves the images and at
		// once moves to plain Webcam, which runs afterState again.
		case WebcamProcessed:
			mPathfinder.stop_recording();
			saveResults();
			setState(StateType.Webcam);
			break;
		case VideoProcessing:
			// Playback is started if it is paused, so frames flow while the path is recorded.
			if (!mVideoPlayer.isPlayingVideo()) mVideoPlayer.playVideo();
			mPathfinder.start_recording();
			break;
		case VideoProcessed:
			if (mVideoPlayer.isPlayingVideo()) mVideoPlayer.pauseVideo();
			mPathfinder.stop_recording();
			saveResults();
			setState(StateType.Video);
			break;
		}
	}

	protected void startRecording()
	{
		// Only the Webcam and Video states start recording. In Begin or Image this method does
		// nothing.
		if(getState() == StateType.Webcam)
			setState(StateType.WebcamProcessing);
		else if(getState() == StateType.Video)
			setState(StateType.VideoProcessing);
	}

	protected void stopRecording()
	{
		// Outside the two processing states this method does nothing, so onPause and the thumbnail
		// click can call it unconditionally.
		if(getState() == StateType.WebcamProcessing)
			setState(StateType.WebcamProcessed);
		else if(getState() == StateType.VideoProcessing)
			setState(StateType.VideoProcessed);
	}

	void saveResults()
	{
		// The H file is saved in TRANSPARENT draw mode and the S file in BLUE mode. Each name
		// comes from getValidFileName with ".jpg" appended.
		String fileH = Globals.getValidFileName(Globals.PATHFINDER_PATH, "imageH", ".jpg") + ".jpg";
		String fileS = Globals.getValidFileName(Globals.PATHFINDER_PATH, "imageS", ".jpg") + ".jpg";
		mPathfinder.save_to_file    (fileH, PathfinderDrawModes.TRANSPARENT);
		mPathfinder.save_to_file    (fileS, PathfinderDrawModes.BLUE);
		// The media scanner's completion callback runs for each scanned path. Each time, it waits
		// for any running grid refresh before starting a new one.
		FileIO.updateMediaLibrary(new String[]{fileH, fileS}, new String[]{"image/jpeg", "image/jpeg"}, getApplicationContext(), new MediaScannerConnection.OnScanCompletedListener()
		{
			@Override
			public void onScanCompleted(String path, Uri uri)
			{
				PatActivity.this.mModuleFileGridView.waitForRefreshThread();
				PatActivity.this.mModuleFileGridView.refreshFileList();
			}
		});
	}

	@Override
	public void onCapture(Bitmap image, byte[] data)
	{
		// In the Image state frames are dropped, so the still picture stays on screen.
		if (getState()== StateType.Image) return;
		mPathfinder.process(image, 80, mPathDiffSize);
		// Paths are drawn onto the frame only while recording; otherwise the frame is shown
		// unmarked.
		if (mPathfinder.is_recording())
			mPathfinder.paint(image);
		mPicbox.setImage(image);
	}

	@Override
	protected void onVideoEnd()
	{
		// The end of a video ends a recording just as the record button does, so its results are
		// saved.
		stopRecording();
	}

	@OnClick(R.id.change_color_btn)
	void onChangeColorButtonClick(View v)
	{
		mPopupButtonWindow = new ChangeColorPopupDialog(this);
		Window window = mPopupButtonWindow.getWindow();
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		WindowManager.LayoutParams wlp = window.getAttributes();
		// TOP|START gravity makes wlp.x and wlp.y offsets from the window's top-left corner.
		window.setGravity(Gravity.TOP | Gravity.START);

		int[] buttonCoords = new int[2];
		v.getLocationInWindow(buttonCoords);

		int[] headerCoords = new int[2];
		mModuleHeader.getLocationInWindow(headerCoords);

		// The popup opens 5 px to the right of the button. For example, with the button top at
		// y=300, the header top at y=60 and 3 dp at 9 px, y is 300 - 60 - 9 = 231.
		wlp.x = buttonCoords[0] + v.getWidth() + 5;
		wlp.y = buttonCoords[1] - headerCoords[1] - Utils.getPixelFromDp(3, this);
		window.setAttributes(wlp);
		mPopupButtonWindow.show();
	}

	@OnClick(R.id.path_mode_btn)
	void onPathModeClick()
	{
		// Activated selects BLUE and not activated selects TRANSPARENT. saveResults writes both
		// modes regardless of this setting.
		final boolean isActivated = !mChangePathMode.isActivated();
		mChangePathMode.setActivated(isActivated);
		if (isActivated) mPathfinder.set_mode(PathfinderDrawModes.BLUE);
		else mPathfinder.set_mode(PathfinderDrawModes.TRANSPARENT);
	}

	@OnClick(R.id.rec_btn)
	void onRecordClick()
	{
		final boolean isActivated = !mRecordButton.isActivated();
		mRecordButton.setActivated(isActivated);
		if (isActivated) startRecording();
		else stopRecording();
	}

	@OnClick(R.id.back_to_camera_button)
	void onBackToCameraClick()
	{
		setState(StateType.Webcam);
	}

	@OnClick(R.id.pat_load_video_btn)
	void onLoadVideoClick()
	{
		// mSwitchPanelsButton is non-null only in the mobile layout, where panels are switched.
		if (mSwitchPanelsButton != null)
			showRightPanelInMobileView();
	}

	@OnClick(R.id.pat_sample_video_list_button)
	void onSampleVideoListClick()
	{
		// A click on the list that is already active is ignored, so the filter is not reapplied.
		if (mSampleVideoListButton.isActivated())
			return;

		mSampleVideoListButton.setActivated(true);
		mUserVideoListButton.setActivated(false);
		mModuleFileGridView.setFileFilters(ModuleFileGridView.FILTER_SAMPLES);
		mModuleFileGridView.applyFileFilters();
	}

	@OnClick(R.id.pat_user_video_list_button)
	void onUserVideoListClick()
	{
		if (mUserVideoListButton.isActivated())
			return;

		mSampleVideoListButton.setActivated(false);
		mUserVideoListButton.setActivated(true);
		mModuleFileGridView.setFileFilters(ModuleFileGridView.FILTER_USER_FILES);
		mModuleFileGridView.applyFileFilters();
	}

	@OnItemClick(R.id.module_file_grid_view)
	void onThumbnailItemClick(AdapterView<?> parent, int position)
	{
		// A recording in progress is stopped as the record button stops it, so its path is saved.
		stopRecording();
		// The recording is stopped first, so a new file never replaces the frames mid-recording.
		parent.setSelection(position);

		ModuleFileData fileData = (ModuleFileData) parent.getAdapter().getItem(position);
		if (fileData.mIsVideo)
		{
			// Entries with an empty path are ignored.
			if (fileData.mPath.isEmpty())
				return;

			// The state changes only when the file opens. afterState for Video then stops the
			// webcam and starts capture.
			if (mVideoPlayer.openVideoFile(fileData.mPath))
				setState(StateType.Video);
		}
		else
		{
			final String path = fileData.mPath;
			if(path.isEmpty())return;
			// The limit is 3 * 1024 * 1024 = 3,145,728 bytes. A null bitmap ends the click with no
			// state change.
			Bitmap bmp = Utils.loadBitmapFromFileWithMemoryLimit(path, 3 * 1024 * 1024);
			if (bmp == null) return;
			// The webcam, which the stop above may have started again, is stopped before the still
			// is shown, so no later frame replaces it.
			if (mWebcam != null) mWebcam.stop();
			mPicbox.setImage(bmp);
			// setState is called only when the state actually changes.
			if (getState() != StateType.Image)
				setState(StateType.Image);
			if (mSwitchPanelsButton != null)
				showWebCamFrameInMobileView();
		}
	}

	/**
	 * An inner class, so it writes the activity's mActiveColor and mPathfinder directly.
	 */
	class ChangeColorPopupDialog extends Dialog
	{
		@BindView(R.id.changecolor_popup_button_red)
		ImageButton	mRedButton;
		@BindView(R.id.changecolor_popup_button_blue)
		ImageButton	mBlueButton;
		@BindView(R.id.changecolor_popup_button_yellow)
		ImageButton	mYellowButton;
		@BindView(R.id.changecolor_popup_button_green)
		ImageButton	mGreenButton;
		@BindView(R.id.changecolor_popup_button_black)
		ImageButton	mBlackButton;
		@BindView(R.id.changecolor_popup_button_white)
		ImageButton	mWhiteButton;

		@OnClick({R.id.changecolor_popup_button_red, R.id.changecolor_popup_button_blue, R.id.changecolor_popup_button_yellow, R.id.changecolor_popup_button_green, R.id.changecolor_popup_button_black, R.id.changecolor_popup_button_white})
		void onButtonClick(View v)
		{
			// Buttons are matched by identity. A click from any other view leaves the color
			// unchanged but still resends it and dismisses the dialog.
			if (v == mRedButton)    		PatActivity.this.mActiveColor = Color.RED;
			else if (v == mBlueButton)		PatActivity.this.mActiveColor = Color.BLUE;
			else if (v == mYellowButton)	PatActivity.this.mActiveColor = Color.YELLOW;
			else if (v == mGreenButton)		PatActivity.this.mActiveColor = Color.GREEN;
			else if (v == mBlackButton)		PatActivity.this.mActiveColor = Color.BLACK;
			else if (v == mWhiteButton)		PatActivity.this.mActiveColor = Color.WHITE;
			PatActivity.this.mPathfinder.set_transparent_color(Color.red(mActiveColor), Color.green(mActiveColor), Color.blue(mActiveColor));
			dismiss();
		}

		public ChangeColorPopupDialog(@NonNull Context context)
		{
			super(context);

			// Android requires window features to be requested before the content view is set.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.pat_change_color_popup);
			setCanceledOnTouchOutside(true);

			// Binding runs after setContentView so the buttons can be found in the dialog window.
			ButterKnife.bind(this);

			// the currently active color is not offered again
			switch (PatActivity.this.mActiveColor)
			{
				// A switch on an int works here because the Color constants are compile-time
				// constants. Colors outside the six hide no button.
				case Color.RED:     mRedButton.setVisibility(View.GONE); break;
				case Color.BLUE:    mBlueButton.setVisibility(View.GONE); break;
				case Color.YELLOW:  mYellowButton.setVisibility(View.GONE); break;
				case Color.GREEN:   mGreenButton.setVisibility(View.GONE); break;
				case Color.BLACK:   mBlackButton.setVisibility(View.GONE); break;
				case Color.WHITE:   mWhiteButton.setVisibility(View.GONE); break;
			}
		}
	}
}
