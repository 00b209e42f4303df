/*
 * Connects a RealVideoPlayer to a VideoPlayerPanel for a ModuleActivity. Player events flow out:
 * each decoded frame goes to the activity's onCapture with null data, position changes move the
 * seek bar on the UI thread, and the end of the video rewinds the bar and calls the activity's
 * onVideoEnd. Panel input flows in: play, pause and back-to-camera buttons, and user drags of the
 * seek bar, which seek the player. openVideoFile must succeed before the seek bar range matches
 * the video.
 */
package eu.weldador.labcamera.modules;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import com.dorvatra.media.RealVideoPlayer;

import eu.weldador.labcamera.usercontrols.VideoPlayerPanel;
import eu.weldador.labcamera.utils.StateType;

public class ModuleVideoPlayer {
	final ModuleActivity mActivity;
	final RealVideoPlayer mVideoPlayer;
	final VideoPlayerPanel mVideoPlayerPanel;

	/**
	 * True while the user drags the seek bar; set by the seek bar listener and read in the
	 * position callback.
	 */
	boolean mIsSeekbarTracking = false;

	public ModuleVideoPlayer(final ModuleActivity activity, VideoPlayerPanel videoPlayerPanel) {
		mActivity = activity;
		mVideoPlayerPanel = videoPlayerPanel;

		mVideoPlayer = new RealVideoPlayer();
		mVideoPlayer.setEventListener(new RealVideoPlayer.EventListener() {
			@Override
			public void onVideoCapture(Bitmap bm) {
				mActivity.onCapture(bm, null);
			}

			@Override
			public void onVideoPositionChanged(final long position) {
				// Updates are dropped during a drag so the thumb doesn't jump back under the
				// finger.
				if (mIsSeekbarTracking)
					return;

				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The position is cast to int, in the same units as the duration that
						// openVideoFile sets as the bar's maximum.
						mVideoPlayerPanel.getVideoFrameSeekBar().setProgress(
								(int) position);
					}
				});
			}

			@Override
			public void onVideoEnd() {
				// Rewinds the bar and shows the play button. The rewind and the activity hook are
				// posted to the UI thread, after the last position update posted there.
				setPlayButton(false);
				mVideoPlayerPanel.post(new Runnable() {
					@Override
					public void run() {
						mVideoPlayerPanel.getVideoFrameSeekBar().setProgress(0);
						activity.onVideoEnd();
					}
				});
			}
		});

		mVideoPlayerPanel.getBackToCameraButton().setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Only changes the activity's state; the open file and the player are left
						// as they are.
						mActivity.setState(StateType.Webcam);
					}
				});

		mVideoPlayerPanel.getPlayVideoButton().setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						playVideo();
					}
				});

		mVideoPlayerPanel.getPauseVideoButton().setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						pauseVideo();
					}
				});

		mVideoPlayerPanel.getVideoFrameSeekBar().setOnSeekBarChangeListener(
				new SeekBar.OnSeekBarChangeListener() {
					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
						// Only user changes seek; the setProgress calls from position updates and
						// rewinds report fromUser false and so never feed back into the player.
						if (!fromUser)
							return;
						mVideoPlayer.setPosition(progress);
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
						mIsSeekbarTracking = true;
					}

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
						mIsSeekbarTracking = false;
					}
				});
	}

	public boolean isVideoCaptureRunning() {
		return mVideoPlayer.isVideoCaptureRunning();
	}

	public void startVideoCapture() {
		mVideoPlayer.startVideoCapture();
	}

	/**
	 * A false result means capture did not stop within the timeout and is only logged; an
	 * interruption is printed and swallowed, so the caller gets no signal either way.
	 */
	public void stopVideoCapture(long timeout) {
		try {
			if (!mVideoPlayer.stopVideoCapture(timeout)) {
				Log.e("labcam", "Video capture hasn't shutdown before starting video capture");
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	public void playVideo() {
		setPlayButton(true);
		mVideoPlayer.playVideo();
	}

	public void pauseVideo() {
		setPlayButton(false);
		mVideoPlayer.pauseVideo();
	}

	public boolean isPlayingVideo() {
		return mVideoPlayer.isPlaying();
	}

	public boolean hasOpenedVideoFile() {
		return mVideoPlayer.isOpened();
	}

	/**
	 * On failure it returns false and leaves the panel untouched. On success the bar is reset to 0
	 * with the duration as maximum, the player is asked for the current frame, and the play button
	 * is shown. Example: a duration of 5000 makes the bar range 0 to 5000.
	 */
	public boolean openVideoFile(String path) {
		if (!mVideoPlayer.openVideoFile(path))
			return false;

		mVideoPlayerPanel.getVideoFrameSeekBar().setProgress(0);
		mVideoPlayerPanel.getVideoFrameSeekBar().setMax((int) mVideoPlayer.getDuration());

		mVideoPlayer.peekCurrentFrame();

		setPlayButton(false);

		return true;
	}

	public void closeVideoFile() {
		mVideoPlayer.closeVideoFile();
	}

	public long getVideoPosition() {
		return mVideoPlayer.getPosition();
	}

	public long getVideoCapturePeriod() {
		return mVideoPlayer.getCapturePeriod();
	}

	/**
	 * Posted to the panel so it can be called from any thread; it always leaves exactly one of
	 * play and pause visible.
	 */
	private void setPlayButton(final boolean isPlaying) {
		mVideoPlayerPanel.post(new Runnable() {
			@Override
			public void run() {
				mVideoPlayerPanel.getPauseVideoButton().setVisibility(
						isPlaying ? View.VISIBLE : View.GONE);
				mVideoPlayerPanel.getPlayVideoButton().setVisibility(
						!isPlaying ? View.VISIBLE : View.GONE);
			}
		});
	}
}
