/*
 * Drives a native FFmpeg player that decodes to RGBA and passes frames to a listener from one
 * scheduled background thread. openVideoFile must succeed before startVideoCapture, because the
 * file's fps sets the tick period. Each CaptureRunnable tick copies a frame into one shared bitmap
 * and reports the position, the end of the video, or the frame that was seeked to while paused.
 * Player calls and the fields they change are guarded by mCaptureLock, so control calls wait for
 * any tick in progress. stopVideoCapture ends the thread, and closeVideoFile resets the stored
 * size, duration and period.
 */
package com.dorvatra.media;

import android.graphics.Bitmap;

import com.dorvatra.Globals;
import com.dorvatra.nat.FFmpegInputTypes;
import com.dorvatra.nat.WtkFFmpegPlayer2;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class RealVideoPlayer {
    public interface EventListener { //这个类是在非UI线程调用的，所以要显示图片之类，需要放到UI线程运行
        /**
         * The same bitmap is passed on every call and overwritten by later frames, and it is
         * replaced when the video size changes, so copy it if it must outlive the call. Callbacks
         * run while mCaptureLock is held.
         */
        void onVideoCapture(Bitmap bitmap);

        void onVideoEnd();

        // @param monotonic_timestamp 当前播放位置，单位是ms
        void onVideoPositionChanged(long monotonic_timestamp);
    }

    // 视频显示所需
    private Bitmap mCaptureBitmap;
    private final WtkFFmpegPlayer2 mFFmpegPlayer = new WtkFFmpegPlayer2();
    private EventListener mEventListener;
    private int mVideoWidth = 0;
    private int mVideoHeight = 0;
    private long mDuration = 0; //单位：ms
    private long mCapturePeriod = -1; //单位：ms
    /**
     * Guards the player, the bitmap and the listener, and is held for a whole tick, including the
     * listener callbacks.
     */
    private final Object mCaptureLock = new Object();
    private ScheduledExecutorService mScheduledExecutorService;
    private boolean mSeekInited = false; //seek后置为true，暂停状态下据此取一帧用于显示seek到的位置

    public boolean openVideoFile(String filePath) {
        synchronized (mCaptureLock) {
            // Each failed check breaks out to close the player and return false; the fields are set
            // only after all checks pass.
            do {
                if (!mFFmpegPlayer.open(filePath, true, true, FFmpegInputTypes.RGBA))
                    break;

                int w = mFFmpegPlayer.width();
                if (w <= 0)
                    break;

                int h = mFFmpegPlayer.height();
                if (h <= 0)
                    break;

                double fps = mFFmpegPlayer.fps();
                if (fps <= 0)
                    break;

                mVideoWidth = w;
                mVideoHeight = h;
                mDuration = (long)mFFmpegPlayer.duration();
                // At 25 fps the period is 40 ms, and at 29.97 fps 1000/29.97 = 33.37 is truncated
                // to 33 ms.
                mCapturePeriod = (long)(1000.0 / fps);
                return true;
            } while (false);

            // Any failed check closes the player again, so a failed open leaves the fields as they
            // were and the player closed.
            mFFmpegPlayer.close();
            return false;
        }
    }

    public void closeVideoFile() {
        synchronized (mCaptureLock) {
            mFFmpegPlayer.close();
            mVideoWidth = 0;
            mVideoHeight = 0;
            mDuration = 0;
            mCapturePeriod = -1;
            // Clearing the seek flag keeps a later tick from reading a frame of a closed file.
            mSeekInited = false;
        }
    }

    public boolean isPlaying() {
        synchronized (mCaptureLock) {
            return !mFFmpegPlayer.paused();
        }
    }

    public void playVideo() {
        synchronized (mCaptureLock) {
            mFFmpegPlayer.resume();
        }
    }

    public void pauseVideo() {
        synchronized (mCaptureLock) {
            mFFmpegPlayer.pause();
        }
    }

    public void setEventListener(EventListener eventListener) {
        synchronized (mCaptureLock) {
            mEventListener = eventListener;
        }
    }

    /**
     * 单位ms
     * @param positionMs
     */
    public void setPosition(long positionMs) {
        synchronized (mCaptureLock) {
            mFFmpegPlayer.seek_to_ms(positionMs);
            mSeekInited = true;
        }
    }

    public long getPosition() {
        synchronized (mCaptureLock) {
            return (long)mFFmpegPlayer.current_pos_ms();
        }
    }

    /**
     * 单位ms
     * @return
     */
    public long getDuration() {
        // Read without the lock; it is 0 before any open and after close.
        return mDuration;
    }

    /**
     * 单位ms
     * @return -1 means not existing
     */
    public long getCapturePeriod() {
        return mCapturePeriod;
    }

    public boolean isOpened() {
        synchronized (mCaptureLock) {
            return mFFmpegPlayer.opened();
        }
    }

    public void peekCurrentFrame() {
        synchronized (mCaptureLock) {
            // The bitmap is made at video size on first use, and is made again whenever
            // Globals.isNeedRecreateBitmap reports it for the current size.
            if (Globals.isNeedRecreateBitmap(mCaptureBitmap, mVideoWidth, mVideoHeight)) {
                mCaptureBitmap = Bitmap.createBitmap(mVideoWidth, mVideoHeight, Bitmap.Config.ARGB_8888);
            }

            // Reading the next frame moves the decoder forward, so stepping back one frame keeps
            // the position where it was. mSeekInited then makes the next paused tick read that
            // frame and pass it to the listener.
            mFFmpegPlayer.get_next_frame(mCaptureBitmap);
            mFFmpegPlayer.seek_backward_one_frame();

            mSeekInited = true;
        }
    }
    
    public boolean isVideoCaptureRunning() {
        // True from the first start until stopVideoCapture, which sets the field to null.
        return mScheduledExecutorService != null && !mScheduledExecutorService.isTerminated();
    }

    public void startVideoCapture() {
        // The executor is reused, so a second start without a stop schedules a second runnable on
        // the same thread.
        if (mScheduledExecutorService == null)
            mScheduledExecutorService = Executors.newSingleThreadScheduledExecutor();

        // Needs an opened file: before that the period is -1, and scheduleAtFixedRate throws
        // IllegalArgumentException for a period that is not above zero.
        mScheduledExecutorService.scheduleAtFixedRate(new CaptureRunnable(), 0, mCapturePeriod, TimeUnit.MILLISECONDS);
    }

    public boolean stopVideoCapture(long millisecondTimeout) throws InterruptedException {
        // With nothing scheduled there is nothing to wait for, so the call counts as stopped.
        if (mScheduledExecutorService == null || mScheduledExecutorService.isShutdown())
            return true;

        // shutdown cancels the periodic task, and awaitTermination waits for a tick that is
        // already running. The field is cleared even on timeout or interrupt, so a later start
        // makes a new executor.
        mScheduledExecutorService.shutdown();
        try {
            return mScheduledExecutorService.awaitTermination(millisecondTimeout, TimeUnit.MILLISECONDS);
        } finally {
            mScheduledExecutorService = null;
        }
    }

    private class CaptureRunnable implements Runnable {

        @Override
        public void run() {
            synchronized (mCaptureLock) {
                // 如果没任何视频被打开，就不截屏
                if (!mFFmpegPlayer.opened())
                    return ;

                if (Globals.isNeedRecreateBitmap(mCaptureBitmap, mVideoWidth, mVideoHeight)) {
                    mCaptureBitmap = Bitmap.createBitmap(mVideoWidth, mVideoHeight, Bitmap.Config.ARGB_8888);
                }

                // isPlaying takes mCaptureLock again, which Java monitors allow on the same
                // thread.
                if (!isPlaying()) {
                    // 暂停状态下也显示当前帧，这样用户拖动进度条时也能显示seek到的位置
                    if (mSeekInited && !mFFmpegPlayer.seeking()) {
                        mSeekInited = false;

                        // 从新seek的位置取下一帧，一次seek只取一帧
                        if (!mFFmpegPlayer.get_next_frame(mCaptureBitmap))
                            return ;
                    }

                    //抓拍
                    if (mEventListener != null)
                        mEventListener.onVideoCapture(mCaptureBitmap);
                    return ;
                }

                // While playing, a tick with no newly decoded frame does nothing, so ticks never
                // repeat a frame.
                if (!mFFmpegPlayer.has_new_frame())
                    return ;

                if (!mFFmpegPlayer.get_next_frame(mCaptureBitmap))
                    return ;

                long current_monotonic_ms = (long)mFFmpegPlayer.current_pos_ms();
                // A negative position skips both callbacks, so that frame is not shown.
                if (mEventListener != null && current_monotonic_ms >= 0) {
                    mEventListener.onVideoPositionChanged(current_monotonic_ms);
                    //抓拍
                    mEventListener.onVideoCapture(mCaptureBitmap);
                }
                
                // Checked after the last frame has been delivered, so the listener sees that frame
                // before onVideoEnd.
                if (mFFmpegPlayer.video_ended()) {
                    // mSeekInited makes the next paused tick read and show frame 0, where the
                    // video now stands.
                    mFFmpegPlayer.seek_to_frame(0); //回到开头
                    mSeekInited = true;
                    mFFmpegPlayer.pause(); //退出播放状态
                    if (mEventListener != null)
                        mEventListener.onVideoEnd();
                }
            }
        }
    }
}
