/*
 * A horizontal bar that inflates the video player panel layout into itself and binds its play,
 * pause and back-to-camera buttons and its frame seek bar. No listeners are attached here; other
 * code reaches the controls through the getters and wires up their behavior.
 */
package eu.weldador.labcamera.usercontrols;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.weldador.labcamera.R;

public class VideoPlayerPanel extends LinearLayout
{
    @BindView(R.id.video_play_button)
    ImageButton mPlayVideo;

    @BindView(R.id.video_pause_button)
    ImageButton mPauseVideo;

    @BindView(R.id.video_backtocamera)
    ImageButton mBackToCamera;

    @BindView(R.id.video_frame_seek_bar)
    SeekBar mVideoFrameSeekBar;

    public VideoPlayerPanel(Context context)
    {
        this(context, null);
    }

    public VideoPlayerPanel(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public VideoPlayerPanel(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        inflate(context, R.layout.video_player_panel, this);
        ButterKnife.bind(this);

        // Set after inflation so the children of video_player_panel sit in one row, centered
        // vertically, regardless of the attributes this view was given.
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public ImageButton getBackToCameraButton()
    {
        return mBackToCamera;
    }


    public ImageButton getPlayVideoButton()
    {
        return mPlayVideo;
    }

    public ImageButton getPauseVideoButton()
    {
        return mPauseVideo;
    }

    public SeekBar getVideoFrameSeekBar()
    {
        return mVideoFrameSeekBar;
    }
}
