/*
 * Looks up a VideoPlayerPanel's play, pause and back-to-camera buttons and its frame seek bar by
 * id, assigns them into the panel's package-visible fields, and nulls them on unbind. The
 * one-argument constructor searches the panel itself, and the other searches a given source view.
 * A second unbind on the same object throws IllegalStateException.
 */
package eu.weldador.labcamera.usercontrols;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.weldador.labcamera.R;

public class VideoPlayerPanel_ViewBinding implements Unbinder
{
    private VideoPlayerPanel target;

    @UiThread
    public VideoPlayerPanel_ViewBinding(VideoPlayerPanel target)
    {
        this(target, target);
    }

    @UiThread
    public VideoPlayerPanel_ViewBinding(VideoPlayerPanel target, View source)
    {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another class. A layout lacking
        // one of these four controls therefore fails when binding, not at first use.
        target.mPlayVideo = Utils.findRequiredViewAsType(source, R.id.video_play_button, "field 'mPlayVideo'", ImageButton.class);
        target.mPauseVideo = Utils.findRequiredViewAsType(source, R.id.video_pause_button, "field 'mPauseVideo'", ImageButton.class);
        target.mVideoFrameSeekBar = Utils.findRequiredViewAsType(source, R.id.video_frame_seek_bar, "field 'mVideoFrameSeekBar'", SeekBar.class);
        target.mBackToCamera = Utils.findRequiredViewAsType(source, R.id.video_backtocamera, "field 'mBackToCamera'", ImageButton.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        VideoPlayerPanel target = this.target;
        // Nulling this.target first marks the binding as used, so any repeat call throws at the
        // check above.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPlayVideo = null;
        target.mPauseVideo = null;
        target.mVideoFrameSeekBar = null;
        target.mBackToCamera = null;
    }
}
