/*
 * Base class holding the lifecycle mode, the settings and the three listeners that WebCam reads
 * directly. Its own start and stop only set the mode, and pause, resume and takePicture do
 * nothing.
 */
package com.dorvatra.media;

import android.graphics.Bitmap;
import android.util.Log;

public abstract class WebCamBasic {

	/**
	 * Volatile because caller, camera and timer threads all read and write it in WebCam.
	 */
	volatile CamModesEnum m_cameraMode;
	OnCaptureListener onCaptureListener = null;
	OnTakeBigPictureListener onTakeBigPictureListener = null;
	OnErrorOnCameraListener onErrorOnCameraListener = null;

	WebCamOption mWebCamOption;

	WebCamBasic(WebCamOption w) {
		m_cameraMode = CamModesEnum.CAMERA_CLOSED;
		mWebCamOption = w;
		Log.d("elrood", "cpu count: " + Runtime.getRuntime().availableProcessors());
	}

	public void setOnCaptureListener(OnCaptureListener onCaptureListener) {
		this.onCaptureListener = onCaptureListener;
	}

	public void setOnTakeBigPictureListener(
			OnTakeBigPictureListener onTakeBigPictureListener) {
		this.onTakeBigPictureListener = onTakeBigPictureListener;
	}

	public void setOnErrorOnCameraListener(
			OnErrorOnCameraListener onErrorOnCameraListener) {
		this.onErrorOnCameraListener = onErrorOnCameraListener;
	}

	public void start() {
		m_cameraMode = CamModesEnum.CAMERA_RUNNING;
	}

	public void stop() {
		m_cameraMode = CamModesEnum.CAMERA_CLOSED;
	}

	public void pause() {
	}

	public void resume() {
	}

	public void takePicture(String fileNamePath) {
	}

	public interface OnCaptureListener {
		public void onCapture(Bitmap video, byte[] byts4nat);
	}

	public interface OnErrorOnCameraListener {
		public void onErrorOnCamera(String errorCode);
	}

	public interface OnTakeBigPictureListener {
		/**
		 * WebCam passes true with the saved file path on success and false with the same path on
		 * failure.
		 */
		public void onTakeBigPic(boolean withError, String errorType);

		/**
		 * Receives one decoded preview frame when WebCam's takePic flag is set.
		 */
		public void onTakeBigPic(Bitmap bmp);
	}

	public enum CamModesEnum {
		CAMERA_STARTING, CAMERA_OPENED, CAMERA_RUNNING, CAMERA_CLOSED, CAMERA_ERROR, CAMERA_PAUSED
	}
}
