/*
 * Runs a legacy Android Camera on its own looper thread and turns each NV21 preview frame into an
 * RGBA bitmap, and optionally a YV12 byte array, for a capture listener. start() ends any earlier
 * session and launches that thread. The thread opens and configures the camera through openCamera
 * and cameraOpen, starts the preview, installs previewCallback and loops until stop() quits its
 * looper, then releases the camera. A timer re-derives the display orientation every 500 ms and
 * turns it into flip flags for frame conversion or into the camera's display rotation. The
 * volatile mode field, shared by caller, camera and timer threads, gates frame delivery and the
 * lifecycle steps.
 */
package com.dorvatra.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.dorvatra.Globals;
import com.dorvatra.GlobalsInformation;
import com.dorvatra.comp.FpsRangeComparator;
import com.dorvatra.comp.SizeComparator;
import com.dorvatra.nat.WtkYuv;
import com.dorvatra.nat.tx;

import java.io.FileOutputStream;
import java.util.Timer;
import java.util.TimerTask;

public class WebCam extends WebCamBasic {

	/**
	 * Horizontal flip passed to the NV21 conversion; checkDisplayAndCamera sets it only when
	 * NeedFrames is on.
	 */
	public boolean mLeftRight = false;
	/**
	 * The camera thread made by startThread; stop() waits on it and joins it.
	 */
	Thread thread = null;
	Camera mCamera = null;
	/**
	 * Set true on the camera thread once the preview starts and cleared by stopCamera; frames
	 * reach onCaptureListener only while it is true.
	 */
	boolean mEnabled;
	public int mCamFps;
	public int mWidth;
	public int mHeight;

	/**
	 * When true, the bitmap is recycled as soon as onCapture returns, so a listener must copy
	 * anything it keeps.
	 */
	boolean autoRecycle = false;
	/**
	 * Filled only by decodeFrameNeedYV12 and handed to onCapture with every frame; it stays null
	 * until that method first runs.
	 */
	byte[] yv12Array = null;
	private boolean mUpDown = false;
	private Runnable onStartedListener;
	private Runnable onStoppedListener;

	private boolean isBackCamera = false;
	/**
	 * Size the YV12 array was allocated for; -1 makes the first YV12 frame allocate it.
	 */
	private int yv12ArrayWidth = -1;
	private int yv12ArrayHeight = -1;
	private WtkYuv wtkyuv = new WtkYuv();
	/**
	 * Volatile because the caller sets it and the picture callback clears it; while true, further
	 * takePicture calls return at once.
	 */
	private volatile boolean takePictureWorking = false;
	/**
	 * Reused for every frame, so each onCapture call receives the same Bitmap object until the
	 * frame size changes.
	 */
	private Bitmap rgbBitmap = null;

	private Timer checkDisplayOrientationTimer = null;
	/**
	 * Last computed orientation in degrees; checkDisplayTimerStart resets it to -1 so the first
	 * check always counts as a change.
	 */
	private int displayOrientation = 0;
	/**
	 * Device number seen by the previous check; a mismatch forces the flags or the rotation to be
	 * reapplied.
	 */
	private int pre_devicenumber = 0;
	/**
	 * Written by the camera thread and read by stop() on another thread, hence volatile.
	 */
	private volatile Looper looper;
	/**
	 * When true, the next frame goes to onTakeBigPic(Bitmap) instead of the capture listener.
	 */
	private boolean takePic = false;

	/**
	 * Camera delivers callbacks on the looper of the thread that opened it, so this runs on the
	 * camera thread; frames are processed only in RUNNING mode, yet the buffer is always returned.
	 */
	private Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {

		@Override
		public void onPreviewFrame(byte[] data, android.hardware.Camera camera) {
			if (m_cameraMode == CamModesEnum.CAMERA_RUNNING) {
				if (takePic) {
					// Cleared before decoding so that exactly one frame is taken as a picture.
					takePic = false;
					Bitmap bmp = decodeFrame(data);
					if (bmp != null)
						onTakeBigPictureListener.onTakeBigPic(bmp);

				} else {
					if (mEnabled && onCaptureListener != null) {
						Bitmap bmp = (mWebCamOption.NeedYV12Frames) ? decodeFrameNeedYV12(data)
								: decodeFrame(data);
						if (bmp != null) {
							onCaptureListener.onCapture(bmp, yv12Array);
							if (autoRecycle)
								bmp.recycle();
						}
					}
				}
			}

			// give the buffer back to the camera
			if (mCamera != null && mWebCamOption.Buffered)
				mCamera.addCallbackBuffer(data);
		}
	};

	/**
	 * Preview target set in cameraOpen, which lets the preview and its callbacks run without any
	 * on-screen view.
	 */
	private SurfaceTexture mSurfaceTexture = new SurfaceTexture(555);

	/**
	 * Opens the camera only to list its preview sizes, each reported at 30 fps. If anything
	 * throws, the camera is released and the returned collection is whatever was added before the
	 * failure.
	 */
	public static PropCollection GetPropCollection(int deviceNo) {
		PropCollection pc = new PropCollection();
		Camera cm = null;
		try {
			cm = Camera.open(deviceNo);
			java.util.List<Camera.Size> fsizes = cm.getParameters()
					.getSupportedPreviewSizes();

			for (Camera.Size fsize : fsizes) {
				pc.Add(fsize.width, fsize.height, 30);
			}
			// Nulling cm marks success, so the release below runs only when an exception cut the
			// loop short.
			cm.release();
			cm = null;
		} catch (Exception ex) {
		}
		if (cm != null)
			cm.release();
		pc.Sort();
		return pc;
	}

	/**
	 * Returns -1 if the query throws. cameraOpen then compares against -2, so any device number of
	 * 0 or more is replaced by the back camera's ID.
	 */
	public static int DevicesNumber() {
		int n = -1;
		try {
			n = Camera.getNumberOfCameras();
		} catch (Exception ex) {
		}
		return n;
	}

	public WebCam(WebCamOption w) {
		super(w);

	}

	// The camera thread starts the timer while the main thread may stop it: one at a time.
	private synchronized void checkDisplayTimerStop() {

		if (checkDisplayOrientationTimer != null) {
			checkDisplayOrientationTimer.cancel();
			checkDisplayOrientationTimer.purge();
			checkDisplayOrientationTimer = null;
		}

	}

	/**
	 * Sets the orientation to |screen - camera|. For a front camera mounted at 90 or 270, a result
	 * of 0 becomes 180 and 180 becomes 0. Example: front camera at 270 and screen at 90 give 180,
	 * which becomes 0, so mLeftRight = true and mUpDown = false. Runs on the timer thread and,
	 * once, on the camera thread; all exceptions are swallowed.
	 */
	private void checkDisplayAndCamera() {
		try {

			if (mWebCamOption == null)
				return;

			if (mWebCamOption.formContext == null)
				return;

			if (mCamera == null)
				return;

			int screenOrientation = Globals.getScreenOrientation(mWebCamOption.formContext);
			int cameraOrientation = Globals
					.getCameraOrientation(mWebCamOption.DeviceNumber);
			int orientation = Math.abs(screenOrientation - cameraOrientation);

			if (!isBackCamera) {
				if ((cameraOrientation == 90 || cameraOrientation == 270)
						&& (orientation == 0 || orientation == 180)) {
					if (orientation == 0)
						orientation = 180;
					else
						orientation = 0;
				}
			}
			boolean somethingChanged = false;
			if (displayOrientation != orientation
					|| mWebCamOption.DeviceNumber != pre_devicenumber) {
				somethingChanged = true;
			}

			// Stored before acting, so the next tick does nothing unless the orientation or the
			// device changes again.
			displayOrientation = orientation;
			pre_devicenumber = mWebCamOption.DeviceNumber;

			if (somethingChanged) {
				// With frames needed, the turn is applied in software by the conversion flags;
				// otherwise the camera rotates its own preview display.
				if (mWebCamOption.NeedFrames) {
					if (isBackCamera) {
						// A 180 degree turn equals flipping both axes; the front camera is
						// mirrored left-right in the 0 case.
						if (orientation == 180) {
							mLeftRight = true;
							mUpDown = true;
						} else {
							mLeftRight = false;
							mUpDown = false;

						}
					} else {
						if (orientation == 180) {
							mLeftRight = false;
							mUpDown = true;
						} else {
							mLeftRight = true;
							mUpDown = false;
						}
					}

				} else {
					mCamera.setDisplayOrientation(orientation);
				}

			}

		} catch (Exception ex) {

		}
	}

	/**
	 * Cancels any earlier timer first, so only one ever ticks. The first tick comes after 100 ms,
	 * then one every 500 ms on the timer's own thread, acting only while RUNNING.
	 */
	private synchronized void checkDisplayTimerStart() {

		checkDisplayTimerStop();
		displayOrientation = -1;
		checkDisplayOrientationTimer = new Timer("checkDisplayOrientationTimer");
		checkDisplayOrientationTimer.scheduleAtFixedRate(new TimerTask() {

			@Override
			public void run() {
				if (m_cameraMode == CamModesEnum.CAMERA_RUNNING)
					checkDisplayAndCamera();
			}
		}, 100, 500);
	}

	public int getDisplayOrientation() {
		return displayOrientation;
	}

	public CamModesEnum getState() {
		return m_cameraMode;
	}

	public boolean IsBack() {
		return (mWebCamOption.DeviceNumber == Globals.getBackCameraID());
	}

	/**
	 * From PAUSED, CLOSED or RUNNING, it ends the old session and starts a new camera thread. From
	 * OPENED, the mode takePicture leaves, it only reinstalls the preview callback. In STARTING or
	 * ERROR it does nothing further. setError registers on the current camera, if there is one.
	 */
	@Override
	public void start() {
		setError();
		if (m_cameraMode == CamModesEnum.CAMERA_PAUSED
				|| m_cameraMode == CamModesEnum.CAMERA_CLOSED
				|| m_cameraMode == CamModesEnum.CAMERA_RUNNING) {
			stop();
			m_cameraMode = CamModesEnum.CAMERA_STARTING;
			startThread();
		} else if (m_cameraMode == CamModesEnum.CAMERA_OPENED) {
			setCallBack();
			m_cameraMode = CamModesEnum.CAMERA_RUNNING;
		}
	}

	@Override
	public void stop() {

		if (m_cameraMode == CamModesEnum.CAMERA_CLOSED)
			return;
		m_cameraMode = CamModesEnum.CAMERA_CLOSED;
		checkDisplayTimerStop();

		if (onStoppedListener != null)
			onStoppedListener.run();

		// A thread that start() has only just begun gets its looper first, so that it is quit too.
		while (looper == null && thread != null && thread.isAlive())
			SystemClock.sleep(1);
		if (looper != null) {
			// Quitting makes the camera thread leave Looper.loop() and release the camera itself;
			// the join waits at most 1 s for that.
			looper.quit();
			looper = null;
			try {
				thread.join(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
				stopCamera();
			}
		} else {
			stopCamera();
		}
	}

	/**
	 * The looper is published before openCamera, so a concurrent stop() can quit it. If opening
	 * fails, the thread ends without looping, leaving the mode ERROR or CLOSED.
	 */
	private void startThread() {

		thread = new Thread() {
			public void run() {
				Looper.prepare();
				looper = Looper.myLooper();
				openCamera();

				if (m_cameraMode == CamModesEnum.CAMERA_OPENED) {
					mEnabled = true;
					mCamFps = mWebCamOption.Fps;
					// Registered again here because start() called setError before mCamera
					// existed.
					setError();
					mCamera.startPreview();
					setCallBack();
					m_cameraMode = CamModesEnum.CAMERA_RUNNING;
					Looper.loop();

					// looper quit: release the camera, unless an error has released it already
					if (mCamera == null)
						return;
					mCamera.setPreviewCallbackWithBuffer(null);
					mCamera.setPreviewCallback(null);
					SystemClock.sleep(Globals.getCameraSleepTime());
					mCamera.stopPreview();
					SystemClock.sleep(Globals.getCameraSleepTime());
					mCamera.release();
					SystemClock.sleep(Globals.getCameraSleepTime());
					mCamera = null;

				}

			}
		};
		thread.setPriority(Thread.MAX_PRIORITY);
		thread.start();
	}

	/**
	 * In buffered mode, frames arrive only into buffers queued by cameraOpen and handed back by
	 * previewCallback.
	 */
	private void setCallBack() {
		if (mCamera == null) {
			return;
		}
		if (mWebCamOption.Buffered) {
			mCamera.setPreviewCallbackWithBuffer(previewCallback);
		} else {
			mCamera.setPreviewCallback(previewCallback);
		}
	}

	private void openCamera() {
		// Allows at most 11 attempts, calling stopCamera() and pausing 1 ms between them; stop()
		// would quit this thread's own looper. When all fail, the mode becomes ERROR and the
		// listener gets the last failure's message.
		int cc = 10;
		String error = null;
		while (true) {
			try {
				cameraOpen();
			} catch (Exception ex) {
				error = ex.getMessage();
			}
			// The mode is checked rather than the exception, so a throw after cameraOpen set
			// OPENED, for instance while saving properties, still ends the retries as a success.
			if (m_cameraMode == CamModesEnum.CAMERA_OPENED) {
				break;
			}
			if (cc-- <= 0) {
				m_cameraMode = CamModesEnum.CAMERA_ERROR;
				if (onErrorOnCameraListener != null)
					onErrorOnCameraListener.onErrorOnCamera(error);
				break;
			}
			try {
				stopCamera();
				Thread.sleep(1);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Stops the preview but keeps the camera object; only the camera thread or the error callback
	 * releases it.
	 */
	private void stopCamera() {
		m_cameraMode = CamModesEnum.CAMERA_CLOSED;
		if (mCamera != null) {
			mCamera.stopPreview();
		}

		mEnabled = false;
	}

	/**
	 * On server death or an unknown error the camera is released, the mode becomes CLOSED, the camera
	 * thread's looper quits and the listener gets a text code. Exceptions during cleanup are
	 * swallowed.
	 */
	void setError() {
		if (mCamera == null) {
			return;
		}
		mCamera.setErrorCallback(new Camera.ErrorCallback() {
			@Override
			public void onError(int error, Camera camera) {

				// Other error codes are ignored and leave the camera running.
				if (error == Camera.CAMERA_ERROR_SERVER_DIED || error == Camera.CAMERA_ERROR_UNKNOWN) {

					try {
						camera.stopPreview();
						camera.setPreviewCallback(null);
						camera.setPreviewCallbackWithBuffer(null);
						camera.release();
						mCamera = null;
						m_cameraMode = CamModesEnum.CAMERA_CLOSED;
						// Ends the camera thread, which this runs on: stop() returns at once when CLOSED.
						Looper.myLooper().quit();

						if (onErrorOnCameraListener != null) {
							String message = (error == Camera.CAMERA_ERROR_SERVER_DIED) ? "CAMERA_ERROR_SERVER_DIED"
									: "CAMERA_ERROR_UNKNOWN";
							onErrorOnCameraListener.onErrorOnCamera(message);
						}
					} catch (Exception ex) {
					}
				}
			}
		});

	}

	public int getID() {
		return mWebCamOption.DeviceNumber;
	}

	public Camera getCamera() {
		return mCamera;
	}

	@Override
	public void takePicture(final String fpath) {
		// The mode becomes OPENED so that previewCallback delivers nothing while the picture is
		// taken.
		if (mCamera == null || takePictureWorking) {

			return;
		}

		takePictureWorking = true;
		m_cameraMode = CamModesEnum.CAMERA_OPENED;

		Camera.PictureCallback jpegCall = new Camera.PictureCallback() {

			@Override
			public void onPictureTaken(byte[] data, android.hardware.Camera c) {
				try {
					// Any positive orientation decodes, rotates and re-encodes the JPEG at quality
					// 95. Example: 90 rotates the image by 90 degrees before saving. At 0, the
					// camera's bytes are written unchanged.
					if (displayOrientation > 0) {
						Bitmap bmp = BitmapFactory.decodeByteArray(data, 0,
								data.length);
						Matrix matrix = new Matrix();
						matrix.postRotate(displayOrientation);
						Bitmap rotated = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(),
								bmp.getHeight(), matrix, true);

						try (FileOutputStream fos = new FileOutputStream(fpath)) {
							rotated.compress(Bitmap.CompressFormat.JPEG, 95, fos);
							fos.flush();
						}

						bmp.recycle();
						rotated.recycle();

						if (onTakeBigPictureListener != null)
							onTakeBigPictureListener.onTakeBigPic(true, fpath);
					} else {
						try (FileOutputStream outStream = new FileOutputStream(fpath)) {
							outStream.write(data);
						}
						if (onTakeBigPictureListener != null)
							onTakeBigPictureListener.onTakeBigPic(true, fpath);
					}

				} catch (Exception e) {
					// On failure the listener gets false with the same path; in both branches the
					// first argument is true only on success.
					if (onTakeBigPictureListener != null)
						onTakeBigPictureListener.onTakeBigPic(false, fpath);
				} finally {
					takePictureWorking = false;
					// The camera stops its preview for a picture; start() then resumes the frames.
					c.startPreview();
				}
			}
		};

		Camera.ShutterCallback sh = new Camera.ShutterCallback() {

			@Override
			public void onShutter() {
			}
		};

		Camera.PictureCallback silent = new Camera.PictureCallback() {

			@Override
			public void onPictureTaken(byte[] data, android.hardware.Camera camera) {
			}
		};

		// The raw-data callback ignores its data; only jpegCall writes the file.
		mCamera.takePicture(sh, silent, jpegCall);
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	/**
	 * Order matters here: size, picture size, fps range and format are set in one setParameters
	 * call, then buffers and the preview texture are added, then OPENED is set.
	 */
	@SuppressWarnings("deprecation")
	void cameraOpen() throws Exception {

		try {

			m_cameraMode = CamModesEnum.CAMERA_STARTING;

			if (mWebCamOption == null)
				throw new Exception("Webcamoptions is null");

			if (mWebCamOption.DeviceNumber < 0
					|| mWebCamOption.DeviceNumber > DevicesNumber() - 1) {
				int b = Globals.getBackCameraID();
				mWebCamOption.DeviceNumber = (b < 0) ? 0 : b;
			}

			// When Globals reports this platform level, buffering is turned off, so setCallBack
			// uses the plain callback.
			if (Globals.isIceCreamSandwich())
				mWebCamOption.Buffered = false;

			mCamera = Camera.open(mWebCamOption.DeviceNumber);

			Camera.Parameters p = mCamera.getParameters();

			java.util.List<Camera.Size> sizes = p.getSupportedPreviewSizes();
			java.util.Collections.sort(sizes, new SizeComparator());

			// minRect holds the last listed size no wider than requested. It only shows whether
			// such a size exists, since the actual choice comes from Globals.getClosestRes.
			Rect minRect = new Rect(0, 0, 0, 0);
			boolean exist = false;
			for (Camera.Size size : sizes) {

				if (size.width == mWebCamOption.mWidth
						&& size.height == mWebCamOption.mHeight) {
					exist = true;
					break;
				}

				if (size.width <= mWebCamOption.mWidth) {
					minRect.right = size.width;
					minRect.bottom = size.height;
				}
			}

			if (!exist) {
				if (sizes.size() == 0)
					throw new Exception("there is no camera");

				if (minRect.bottom != 0 && minRect.right != 0) {// requested size not supported:
																// use the closest one
					java.util.List<Point> s = Globals.convertSizeToPoint(sizes);
					Point closePoint = Globals.getClosestRes(new Point(
							mWebCamOption.mWidth, mWebCamOption.mHeight), s);

					if (closePoint == null)
						throw new Exception(tx.error());
					else {
						mWebCamOption.mWidth = closePoint.x;
						mWebCamOption.mHeight = closePoint.y;
					}

				} else { // pick first item in the supported size list
					// Example: 160x120 is requested and only 176x144 and 320x240 exist; both are
					// wider, minRect stays empty and the first sorted size is used.
					mWebCamOption.mWidth = sizes.get(0).width;
					mWebCamOption.mHeight = sizes.get(0).height;
				}

			}

			if (mWebCamOption.SetOutputPic) {
				java.util.List<Camera.Size> outputSizes = p.getSupportedPictureSizes();
				java.util.Collections.sort(outputSizes, new SizeComparator());
				Rect minOutputRect = new Rect(0, 0, 0, 0);
				for (Camera.Size size : outputSizes) {
					// Keeps the last size before the first one with a side of 2000 or more.
					// Example: a list 640x480, 1600x1200, 2048x1536 yields 1600x1200.
					if (size.width >= 2000 || size.height >= 2000)
						break;

					minOutputRect.right = size.width;
					minOutputRect.bottom = size.height;
				}
				p.setPictureSize(minOutputRect.right, minOutputRect.bottom);
			}

			p.setPreviewSize(mWebCamOption.mWidth, mWebCamOption.mHeight);

			// Ranges are in thousandths of fps. A fixed 30000-30000 range wins; otherwise the last
			// range whose upper bound stays at or below 30000 before the first range above it is
			// used. Example: [15000,20000], [7000,30000], [15000,60000] gives 7000-30000.
			java.util.List<int[]> FpsRanges = p.getSupportedPreviewFpsRange();
			if (FpsRanges != null && FpsRanges.size() > 0) {
				java.util.Collections.sort(FpsRanges, new FpsRangeComparator());

				boolean fpsseted = false;

				int max = 0;
				int min = 0;

				for (int[] fpss : FpsRanges) {
					if (fpss == null || fpss.length != 2)
						continue;

					if (fpss[0] == 30000 && fpss[1] == 30000) {
						p.setPreviewFpsRange(30000, 30000);
						fpsseted = true;
						break;
					}

					if (fpss[1] > 30000) {
						fpsseted = false;
						break;
					}

					min = fpss[0];
					max = fpss[1];

				}

				// If the very first range already exceeds 30000, min and max stay 0 and the
				// camera's default range is kept.
				if (!fpsseted && min > 0 && max > 0) {
					p.setPreviewFpsRange(min, max);
				}
			}

			java.util.List<Integer> fmts = p.getSupportedPreviewFormats();
			boolean nvfound = false;
			for (Integer fmt : fmts) {
				if (fmt == ImageFormat.NV21) {
					nvfound = true;
					break;
				}
			}

			// decodeFrame converts only from NV21, so a camera without it is rejected.
			if (!nvfound)
				throw new Exception("NV21 not supported");

			p.setPreviewFormat(ImageFormat.NV21);

			mCamera.setParameters(p);

			Camera.Size s = p.getPreviewSize();

			// Read back after setParameters; the frame conversion sizes come from these values.
			mWidth = s.width;
			mHeight = s.height;

			if (mWebCamOption.Buffered && mWebCamOption.NeedFrames) {
				int format = p.getPreviewFormat();
				// NV21 uses 12 bits per pixel, so 320x240 needs 115200 bytes per buffer.
				int bufSize = s.width * s.height * ImageFormat.getBitsPerPixel(format) / 8;
				byte[] buffer = new byte[bufSize];
				mCamera.addCallbackBuffer(buffer);

				int count;
				if (mWebCamOption.BufferNumber > -1)
					count = mWebCamOption.BufferNumber;
				else {
					// Example: width 320 gives (3)*2 = 6 extra buffers, 7 in all; width 640 gives
					// 12, capped to 10, so 11 in all.
					count = (s.width / 100) * 2;
					if (count > 10)
						count = 10;
				}

				for (int i = 0; i < count; i++) {
					byte[] buf2 = new byte[bufSize];
					mCamera.addCallbackBuffer(buf2);
				}
			}

			mCamera.setPreviewTexture(mSurfaceTexture);

			mCamFps = mWebCamOption.Fps;

			isBackCamera = mWebCamOption.DeviceNumber == Globals
					.getBackCameraID();

			m_cameraMode = CamModesEnum.CAMERA_OPENED;

			checkDisplayTimerStart();

			// Forces the immediate check to treat the device as changed and apply flags or
			// rotation now.
			pre_devicenumber = -1;
			checkDisplayAndCamera();

			// Saved so that the next WebCamOption reads this device as its default.
			GlobalsInformation.prop.setProperty(
					WebCamOption.DeviceIndexPropertyName,
					Integer.toString(mWebCamOption.DeviceNumber));
			GlobalsInformation.saveProperties();

			if (onStartedListener != null)
				onStartedListener.run();

		} catch (Exception ex) {
			// A camera opened here but not set up is released, so a retry can open it again.
			if (mCamera != null && m_cameraMode != CamModesEnum.CAMERA_OPENED) {
				mCamera.release();
				mCamera = null;
			}
			throw new Exception(ex.getMessage());
		}
	}

	public WebCamOption getWo() {
		return mWebCamOption;
	}

	public void setWo(WebCamOption w) {
		this.mWebCamOption = w;
	}

	/**
	 * Converts an NV21 frame to the reused RGBA bitmap, flipped as set by
	 * mLeftRight and mUpDown.
	 * 
	 * @param f
	 *            NV21 frame
	 * @return bitmap.
	 */
	Bitmap decodeFrame(byte[] f) {
		// A new bitmap is made only when Globals decides the current one doesn't fit mWidth x
		// mHeight; otherwise the same object is overwritten.
		if (Globals.isNeedRecreateBitmap(rgbBitmap, mWidth, mHeight)) {
			rgbBitmap = Bitmap.createBitmap(mWidth, mHeight,
					Bitmap.Config.ARGB_8888);
			Log.d("elrood", "createBitmap decode");
		}

		// Set on each call because decodeFrameNeedYV12 switches wtkyuv to YV12 output afterwards.
		wtkyuv.set_convert_function(WtkYuv.Colorspaces.NV21,
				WtkYuv.Colorspaces.RGBA);

		wtkyuv.convert(f, rgbBitmap, mLeftRight, mUpDown);

		return rgbBitmap;
	}

	/**
	 * Decodes the frame to a bitmap and additionally converts it to YV12 into
	 * yv12Array, with its own left/right flip. The second conversion costs
	 * performance on big video formats.
	 * 
	 * @param f
	 *            NV21 frame
	 * @return bitmap.
	 */
	Bitmap decodeFrameNeedYV12(byte[] f) {
		Bitmap bmp = decodeFrame(f);

		// For the back camera this equals mLeftRight; for the front camera it is the opposite.
		// Example: front camera with mLeftRight true gives false.
		boolean yv12LeftRight = (isBackCamera == mLeftRight);

		wtkyuv.set_convert_function(WtkYuv.Colorspaces.NV21,
				WtkYuv.Colorspaces.YV12);

		if (yv12Array == null || yv12ArrayWidth != mWidth
				|| yv12ArrayHeight != mHeight) {
			int yuvSize = mWidth * mHeight;
			// YV12 needs 1.5 bytes per pixel: 320x240 gives 115200 bytes.
			int bufSize = (int) (yuvSize * 1.5f);
			yv12Array = new byte[bufSize];
			yv12ArrayWidth = mWidth;
			yv12ArrayHeight = mHeight;

			Log.d("elrood", "new byte yv12Array");
		}

		wtkyuv.convert(f, yv12Array, mWidth, mHeight, yv12LeftRight, mUpDown);

		return bmp;
	}

	public void setDeviceNumber(int deviceNumber) {
		this.mWebCamOption.DeviceNumber = deviceNumber;
	}

	public int getNextDeviceID() {
		int NextDeviceNumber = mWebCamOption.DeviceNumber + 1;

		// Wraps to 0 after the last camera. With 2 cameras, 1 goes to 0; if the count query
		// failed, the result is always 0.
		if (NextDeviceNumber > DevicesNumber() - 1)
			NextDeviceNumber = 0;
		return NextDeviceNumber;
	}

	/**
	 * Used at the next cameraOpen, which may replace it with the nearest supported size.
	 */
	public void setResolution(int fWidth, int fHeight) {
		this.mWebCamOption.mWidth = fWidth;
		this.mWebCamOption.mHeight = fHeight;
	}

	public void setOnStartedListener(Runnable onStartedListener) {
		this.onStartedListener = onStartedListener;
	}

	public void setOnStoppedListener(Runnable onStoppedListener) {
		this.onStoppedListener = onStoppedListener;
	}

}
