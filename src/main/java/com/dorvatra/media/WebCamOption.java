/*
 * Settings read by WebCam.cameraOpen, which may overwrite the size, DeviceNumber and Buffered with
 * the values the camera actually supports.
 */
package com.dorvatra.media;

import android.view.SurfaceHolder;

import com.dorvatra.GlobalsInformation;

import eu.weldador.labcamera.modules.ModuleActivity;

@SuppressWarnings("deprecation")
public class WebCamOption implements Cloneable {

	public static final String DeviceIndexPropertyName = "WebCam.DeviceIndex";

	/**
	 * Requested preview size; cameraOpen replaces it when unsupported.
	 */
	public int mWidth = 160;
	public int mHeight = 120;

	/** Frames per second */
	public int Fps = 30;
	public SurfaceHolder mHolder = null;
	public boolean Buffered = true;
	/**
	 * set it to -1 for automatic value.
	 */
	public int DeviceNumber;
	/**
	 * Extra preview buffers to queue; -1 lets cameraOpen derive the count from the width.
	 */
	public int BufferNumber = -1;

	public boolean NeedFrames = true;
	public boolean NeedYV12Frames = false;
	public boolean SetOutputPic = false;

	public ModuleActivity formContext = null;

	/**
	 * Starts from the device index that cameraOpen last saved. A missing or unparsable value gives
	 * -1, which cameraOpen turns into the back camera, or 0.
	 */
	public WebCamOption() {
		String s = GlobalsInformation.prop.getProperty(DeviceIndexPropertyName,
				Integer.toString(-1));

		try {
			DeviceNumber = Integer.parseInt(s);
		} catch (Exception e) {
			DeviceNumber = -1;
		}
	}
}
