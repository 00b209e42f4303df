/*
 * Shows a bitmap on a SurfaceView from its own drawing thread, and turns touch and pinch input
 * into queued events that the thread handles before each frame. onTouchEvent, the scale listener
 * and runOnThread add events to a concurrent queue. invalidate and invalidateNice set a pending
 * dirty state under renderLock and signal the thread's condition. On each pass the thread turns
 * the dirty state into a drawing state, drains the queue, may ask the CreateBitmapListener for a
 * new bitmap, and draws it letterboxed if the aspect ratios differ by more than 0.1.
 * startDrawingThread must run before any invalidation has an effect.
 */
package com.dorvatra.comp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.dorvatra.Globals;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * PictureBox
 * Custom Android surface view to handle user inputs and show the bitmap image.
 */
public class PictureBox extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Bitmap drawn each frame; setImage, copyImage or the listener's return value on the drawing
     * thread can replace it.
     */
    private Bitmap mBitmap;
    private SurfaceHolder mSurfaceHolder;
	private DrawingThread mDrawingThread;

    /**
     * Kept between copyImage calls and reallocated only when the source's byte count changes.
     */
    private Buffer mBitmapCopyBuffer;

    /**
     * With DELAYED_NICE, every UGLY redraw also schedules a NICE redraw once input pauses; UGLY
     * schedules nothing more.
     */
    public enum Quality {
        DELAYED_NICE,
        UGLY
    }

    /**
     * Why the current pass draws, and the value passed to the listener; NONE means this pass draws
     * nothing.
     */
    public enum DrawingState {
        NONE,
        UGLY,
        NICE
    }
    /**
     * Pending request: invalidate sets UGLY and invalidateNice sets NICE. waitForConditionSignal
     * consumes it and clears it.
     */
    public enum DirtyState {
        NONE,
        UGLY,
        NICE
    }

    /**
     * WAIT while a NICE redraw is scheduled for niceTime.
     */
    protected enum DelayState {
        NONE,
        WAIT
    }

    public boolean enableScale = true;

    private Paint paint = new Paint();
    private ScaleGestureDetector scaleDetector;
    private boolean mEnabled = true;
    private CreateBitmapListener onCreateBitmapListener;

    private long niceTime = 0;
    private long lastDrawTime = 0;
    /**
     * Adaptive estimate of the gap between frames, moved in steps of 5 ms and clamped to 30..1000
     * ms; it sets how long the delayed NICE redraw waits.
     */
    private long averageTimeBetweenDrawings = 100;

    public enum EventType {
        TOUCH_DOWN,
        TOUCH_MOVE,
        TOUCH_UP,
        SCALE,
        RUNNABLE
    }

    /**
     * For touch events, x1,y1 is pointer 0 and x2,y2 is pointer 1, or 0,0 with one pointer. SCALE
     * uses dscale and RUNNABLE uses runnable.
     */
    public class Event {
        public EventType type;
        double dscale;
        public int x1;
        public int y1;
        public int x2;
        public int y2;
        public int count;
        public int pointerId;
        Runnable runnable;
    }

    private volatile DirtyState dirtyState = DirtyState.NONE;
    private volatile DelayState delayState = DelayState.NONE;
    private volatile DrawingState drawingState = DrawingState.NONE;

    private Quality quality = Quality.UGLY;
    /**
     * Fair lock that the drawing thread holds for a whole frame; the condition used for wake-ups
     * belongs to it.
     */
    public ReentrantLock renderLock = new ReentrantLock(true);
    private Condition condition;
    private ConcurrentLinkedQueue<Event> events = new ConcurrentLinkedQueue<Event>();

    public interface EventHandler {
        boolean onHandle(Event event);
    }

    private EventHandler eventHandler;
    /**
     * Called on the drawing thread on every drawing pass while enabled; its return value replaces
     * mBitmap, and null means nothing is drawn.
     */
    public interface CreateBitmapListener
    {
        Bitmap onCreateBitmap(int width, int height, DrawingState state);
    }

    public PictureBox(Context context) {
        this(context, null);
    }

    public PictureBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PictureBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // In the layout editor the holder, condition and scale detector stay null, so the view
        // only draws its default look there.
        if (isInEditMode())
            return;

		mSurfaceHolder = getHolder();
		mSurfaceHolder.addCallback(this);

        condition = renderLock.newCondition();
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                Event e = new Event();
                e.type = EventType.SCALE;
                e.dscale = detector.getScaleFactor();
                // The pinch factor is applied on the drawing thread through the event handler, and
                // invalidate asks for an UGLY frame.
                addEvent(e);
                invalidate();
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // Returning true makes the detector go on reporting onScale for this gesture.
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {

            }
        });
    }

    public void setOnCreateBitmapListener(CreateBitmapListener listener) {
        onCreateBitmapListener = listener;
    }

    private void addEvent(Event event) {
        events.add(event);
    }

    public void setEventHandler(EventHandler handler) {
        eventHandler = handler;
    }

    /**
     * Runs on the drawing thread. The handler's return value is ignored, and touch or scale events
     * are dropped when no handler is set.
     */
    private void onHandleEvent(Event event) {
        if (event.type == EventType.RUNNABLE) {
            event.runnable.run();
        } else if (eventHandler != null) {
            eventHandler.onHandle(event);
        }
    }

    private void addTouchEvent(EventType type, int count, int pointerId, int x1, int y1, int x2, int y2) {
        Event e = new Event();
        e.type = type;
        e.count = count;
        e.pointerId = pointerId;
        e.x1  = x1;
        e.y1  = y1;
        e.x2 = x2;
        e.y2 = y2;
        addEvent(e);
    }

    /**
     * Runs func on the drawing thread with the next drained queue, but asks for no redraw itself;
     * it waits until something else wakes the thread.
     */
    public void runOnThread(Runnable func) {
        Event e = new Event();
        e.type = EventType.RUNNABLE;
        e.runnable = func;
        addEvent(e);
    }

    public Thread getDrawingThread() {
        return mDrawingThread;
    }

	/**
	 * Only stores the flag the draw loop checks: while false, events stay queued and the listener
	 * is not called, but the current bitmap is still drawn.
	 */
	@Override
	public void setEnabled(boolean enabled) {
		mEnabled = enabled;
	}

	public synchronized void setImage(Bitmap bitmap) {
		mBitmap = bitmap;
		invalidate();
	}

	public synchronized Bitmap getImage() {
		return mBitmap;
	}

    /**
     * Copies pixels into a bitmap owned by this view. When the size check reports a mismatch, the
     * old one is replaced, not recycled: the drawing thread or whoever set it may still use it.
     */
    public void copyImage(Bitmap bitmap) {
        if (Globals.isNeedRecreateBitmap(mBitmap, bitmap.getWidth(), bitmap.getHeight())) {
            mBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }
        if (mBitmapCopyBuffer == null || mBitmapCopyBuffer.capacity() != bitmap.getByteCount())
            mBitmapCopyBuffer = ByteBuffer.allocate(bitmap.getByteCount());
        // copyPixelsToBuffer moves the position forward, so the buffer is rewound before the write
        // and again before the read.
        mBitmapCopyBuffer.rewind();
        bitmap.copyPixelsToBuffer(mBitmapCopyBuffer);
        mBitmapCopyBuffer.rewind();
        mBitmap.copyPixelsFromBuffer(mBitmapCopyBuffer);
        invalidate();
    }

	@Override
	public void invalidate() {
		if (mDrawingThread == null) {
			return;
		}
        // A request is passed on only while the thread is waiting on the condition or sleeping
        // between passes; if it is mid-frame or blocked, the call does nothing.
        Thread.State threadState = mDrawingThread.getState();
        if (threadState == Thread.State.WAITING || threadState == Thread.State.TIMED_WAITING) {
            try {
                // Blocks the caller for up to 5 s while a frame holds the lock; on timeout no
                // state is set.
                if (renderLock.tryLock(5000, TimeUnit.MILLISECONDS)) {
                    dirtyState = DirtyState.UGLY;
                    condition.signal();
                    renderLock.unlock();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same handshake as invalidate, but it asks for a NICE frame at once.
     */
    public void invalidateNice() {
        if (mDrawingThread == null) {
            return;
        }
        Thread.State threadState = mDrawingThread.getState();
        if (threadState == Thread.State.WAITING || threadState == Thread.State.TIMED_WAITING) {
            try {
                if (renderLock.tryLock(5000, TimeUnit.MILLISECONDS)) {
                    dirtyState = DirtyState.NICE;
                    condition.signal();
                    renderLock.unlock();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
	public void surfaceCreated(SurfaceHolder holder) {
		// A new surface gets a frame as soon as the thread is waiting.
		invalidate();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {

	}

	class DrawingThread extends Thread
	{
		volatile boolean mRunning;

		@Override
		public void run() {
			// Each pass: wait for a request under the lock, handle events, draw, unlock, then
			// sleep 16 ms so other threads can take the lock.
			while (mRunning) {
                renderLock.lock();
                try {
                    // An interrupt while waiting ends the thread, and the lock is released first.
                    waitForConditionSignal();
                } catch (InterruptedException e) {
                    renderLock.unlock();
                    return;
                }
				// NONE after a timed delay wait or an early wake-up; whatever that left in
				// dirtyState is handled on the next pass.
				if (drawingState == DrawingState.NONE) {
                    renderLock.unlock();
                    try {
                        Thread.sleep(16);
                    } catch (InterruptedException e) {
                        return;
                    }
                    continue;
				}
                if (mEnabled) {
                    // Drains everything queued, including events added during the loop, so one
                    // frame reflects all input so far.
                    while (events.size() > 0) {
                        Event e = events.poll();
                        onHandleEvent(e);
                    }
                    if (onCreateBitmapListener != null) mBitmap = onCreateBitmapListener.onCreateBitmap(
                            getWidth(), getHeight(), drawingState);
                }

				if (mBitmap != null && mSurfaceHolder != null) {
                    // lockCanvas can give null, for example before the surface exists; the frame
                    // is then skipped.
                    Canvas c = mSurfaceHolder.lockCanvas();
                    if (c != null) {
                        int t = 0, l = 0, w = getWidth(), h = getHeight();
                        double vratio = (double)getWidth() / getHeight();
                        double bratio = (double)mBitmap.getWidth()/mBitmap.getHeight();
                        boolean badAspectRatio = Math.abs(vratio - bratio) > 0.1;

                        // Letterbox the bitmap when its aspect ratio differs from the view's
                        if (badAspectRatio)
                        {
                            // Example: a 1000x500 view (2.0) with an 800x800 bitmap (1.0) goes to
                            // the else branch: h=500, w=800*500/800=500, l=(1000-500)/2=250.
                            if (vratio < bratio) {
                                w = getWidth();
                                h = (int) (mBitmap.getHeight() * ((double) w / mBitmap.getWidth()));
                                t = (getHeight() - h) / 2;
                            } else {
                                h = getHeight();
                                w = (int) (mBitmap.getWidth() * ((double) h / mBitmap.getHeight()));
                                l = (getWidth() - w) / 2;
                            }
                            // The background is filled only when letterboxing; otherwise the
                            // stretched bitmap covers the whole view.
                            c.drawARGB(0xff, 0x28, 0x28, 0x28);
                        }
                        c.drawBitmap(mBitmap,
                                new Rect(0, 0,
                                        mBitmap.getWidth(),
                                        mBitmap.getHeight()),
                                new Rect(l, t, l+w, h+t),
                                paint );
                        long now = System.currentTimeMillis();
                        // Counts the time since the last draw, idle time included. Example: with
                        // an average of 100, a 120 ms gap raises it to 105 and a 60 ms gap lowers
                        // it to 95.
                        if (now - lastDrawTime > averageTimeBetweenDrawings)
                            averageTimeBetweenDrawings += 5;
                        else averageTimeBetweenDrawings -= 5;
                        averageTimeBetweenDrawings = Math.max(30, averageTimeBetweenDrawings);
                        averageTimeBetweenDrawings = Math.min(1000, averageTimeBetweenDrawings);
                        lastDrawTime = now;
                        if (mSurfaceHolder != null)
                            mSurfaceHolder.unlockCanvasAndPost(c);
                    }
				}
                renderLock.unlock();
                try {
                    // The lock is released before sleeping, so invalidate from another thread can
                    // get it within this pause.
                    Thread.sleep(16);
                } catch (InterruptedException e) {
                    break;
                }
            }
		}

        /**
         * Called with renderLock held; await releases it while waiting. After an UGLY draw under
         * DELAYED_NICE, the next call finds WAIT and sets dirtyState to NICE before a timed wait.
         * A timeout leaves NICE for the following pass, which then draws NICE. A new invalidate
         * overwrites it with UGLY, which moves niceTime later.
         */
        void waitForConditionSignal() throws InterruptedException {
            drawingState = DrawingState.NONE;
            // No blocking wait when a request is already pending or a delayed NICE frame is
            // scheduled.
            if (delayState != DelayState.WAIT && dirtyState == DirtyState.NONE) {
                condition.await();
            }

            switch (dirtyState) {
                case UGLY:
                    drawingState = DrawingState.UGLY;
                    if (getQuality() == Quality.DELAYED_NICE) {
                        // Example: with an average of 100 ms, the NICE frame is due 150 ms after
                        // this UGLY one.
                        niceTime = System.currentTimeMillis() + averageTimeBetweenDrawings + 50;
                        delayState = DelayState.WAIT;
                    }
                    break;
                case NICE:
                    drawingState = DrawingState.NICE;
                    break;
            }

            dirtyState = DirtyState.NONE;

            switch (delayState) {
                case WAIT:
                    long timeLeft = niceTime - System.currentTimeMillis();
                    // The deadline has passed, so this pass draws NICE and clears the delay.
                    if (timeLeft <= 0) {
                        Log.d("picturebox", "nice");
                        delayState = DelayState.NONE;
                        drawingState = DrawingState.NICE;
                        break;
                    }
                    if (drawingState == DrawingState.NONE) {
                        dirtyState = DirtyState.NICE;
                        condition.await(timeLeft, TimeUnit.MILLISECONDS);
                    }
                    break;
            }
        }
	}

    /**
     * Does nothing if a thread already exists, so repeated calls keep one drawing thread.
     */
    public void startDrawingThread(String threadName) {
        if (mDrawingThread != null) {
            return;
        }
        mDrawingThread = new DrawingThread();
        mDrawingThread.setName(threadName);
        mDrawingThread.mRunning = true;
        mDrawingThread.start();
    }

    public void stopAndJoinDrawingThread() {
        if (mDrawingThread == null) {
            return;
        }
        // The interrupt wakes the thread from await or sleep, which ends its loop. join then
        // blocks the caller until it exits, and clearing the field lets a later start make a new
        // thread.
        mDrawingThread.interrupt();
        mDrawingThread.mRunning = false;
        try {
            mDrawingThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        mDrawingThread = null;
    }

    private Quality getQuality() {
        return quality;
    }

    public void setQuality(Quality newQuality) {
        quality = newQuality;
    }

    /**
     * Top-left of the letterboxed image in view coordinates, using the same fitting as the draw
     * loop: 0,0 when the bitmap is stretched over the view. An image must be set.
     */
    public Point getCanvasOffset()
    {
        Point point = null;
        if (Math.abs((double)getWidth() / getHeight() - (double)mBitmap.getWidth() / mBitmap.getHeight()) <= 0.1)
            point = new Point(0, 0);
        else if ((double)getWidth() / getHeight() < (double)mBitmap.getWidth() / mBitmap.getHeight())
            point = new Point(0,
                    (getHeight() - (int) (mBitmap.getHeight() * ((double)getWidth() / mBitmap.getWidth())))/2);
        else
            point = new Point((getWidth() - (int) (mBitmap.getWidth() * ((double)getHeight() / mBitmap.getHeight())))/2,0);
        return point;
    }

    public float getBitmapCanvasRatioX()
    {
        // Bitmap pixels per view pixel of the drawn image. Example: a 2000-wide bitmap drawn over
        // a 1000-wide view gives 2.0; letterboxed 500 wide in it, 4.0.
        return (float)mBitmap.getWidth() / (getWidth() - 2 * getCanvasOffset().x);
    }

    /**
     * Same as the X ratio, using the vertical offset from getCanvasOffset.
     */
    public float getBitmapCanvasRatioY()
    {
        return (float)mBitmap.getHeight() / (getHeight() - 2 * getCanvasOffset().y);
    }

    /**
     * Both size getters need an image to be set.
     */
    public int getBitmapWidth()
    {
        return mBitmap.getWidth();
    }
    public int getBitmapHeight()
    {
        return mBitmap.getHeight();
    }
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Let the ScaleGestureDetector inspect all events; those of a pinch in progress go to it alone.
        if (enableScale && scaleDetector.onTouchEvent(event) && scaleDetector.isInProgress())
            return true;
        int count = event.getPointerCount();
        // For POINTER_DOWN and POINTER_UP this is the pointer that changed; for MOVE it is pointer
        // 0.
        int pointerId = event.getPointerId(event.getActionIndex());
        int action = event.getActionMasked();
        int x1 =  (int) event.getX(0);
        int y1 =  (int) event.getY(0);
        int x2 = count > 1 ? (int) event.getX(1) : 0;
        int y2 = count > 1 ? (int) event.getY(1) : 0;
        switch (action)
        {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                addTouchEvent(EventType.TOUCH_DOWN, count, pointerId, x1, y1, x2, y2);
                // A MOVE right after DOWN gives the handler the starting position as a move too.
                addTouchEvent(EventType.TOUCH_MOVE, count, pointerId, x1, y1, x2, y2);
                break;
            case MotionEvent.ACTION_MOVE:
                addTouchEvent(EventType.TOUCH_MOVE, count, pointerId, x1, y1, x2, y2);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // count still includes the lifting pointer: a last-finger UP has 1 and gets a
                // final MOVE, while lifting one of two fingers sends only UP.
                if (count < 2)
                {
                    addTouchEvent(EventType.TOUCH_MOVE, count, pointerId, x1, y1, x2, y2);
                }
                addTouchEvent(EventType.TOUCH_UP, count, pointerId, x1, y1, x2, y2);
                break;
        }
        // Every touch asks for an UGLY frame, and returning true keeps the whole gesture in this
        // view.
        invalidate();
        return true;
    }

    public void drawRectangle(Bitmap bmp)
    {
        if (bmp == null)
            return;
        Canvas canvas = new Canvas(bmp);
        Paint p = new Paint();
        p.setColor(Color.rgb(255, 0, 0));
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(6f);
        // Red 6 px border inset 3 px, sized to the view rather than to bmp, so it frames bmp fully
        // only when their sizes match.
        canvas.drawRect(3, 3, getWidth() - 3, getHeight() - 3, p);
    }
}
