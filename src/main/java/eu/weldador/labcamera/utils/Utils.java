/*
 * Static helpers for an Android camera app: dp-to-pixel and file-size formatting, curves that map
 * a linear control value to an exponential output, default shared-preference access, camera
 * preview-size probing and memory-bounded bitmap loading. lin2Exp and exp2Lin both build their
 * curve from expScale, so with the same ranges one undoes the other. Each camera helper opens the
 * camera by id and releases it before returning, so the camera must be free when they are called.
 * getInstanceId writes a random id to default preferences on its first call and returns that
 * stored id afterwards.
 */
package eu.weldador.labcamera.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.hardware.Camera;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;

import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class Utils {
	/**
	 * 3 * 1024 * 1024 bytes.
	 */
	public static final int DEFAULT_BITMAP_MEMORY_LIMIT = 3145728; // 3 MB
	
	public static boolean needToRecreateBitmap(Bitmap img, int width, int height) {
		return (img == null || img.getWidth() != width || img.getHeight() != height);
	}
	
	public static int getPixelFromDp(float dp, Context ctx)	{
		// densityDpi is divided by the 160 dpi baseline, so a 240 dpi screen gives 1.5.
		float logicalDensity = ctx.getResources().getDisplayMetrics().densityDpi/ (float)DisplayMetrics.DENSITY_DEFAULT;
		// Adding 0.5 before truncation rounds positive results to the nearest pixel, e.g. 7 dp at
		// 1.5 gives 10.5 + 0.5 = 11.
		return (int) ((dp * logicalDensity) + 0.5f);
	}
	
	/**
	 * Returns readable file size from given number of bytes
	 * 
	 * @param bytes number of bytes
	 * @return readable file size in KB, MB or GB, rounded to two decimal places
	 */
	public static String smartFileSize(long bytes) {
		String ret;
		
		double size;
		double divider = 1024;
		String suffix = " KB";

		// Both thresholds are strict, so exactly 1048576 bytes stays in KB and prints as 1024.0
		// KB.
		if(bytes > 1048576)	{
			divider = 1024*1024;
			suffix = " MB";
		}	
		if(bytes > (1024*1024*1024))	{
			divider = 1024*1024*1024;
			suffix = " GB";
		}

		// Scaling by 100, rounding and dividing by 100 keeps two decimals, e.g. 1536 bytes gives
		// 153600 / 1024 = 150, then 1.5 KB.
		size = ((double)Math.round((double)bytes*100/divider))/100;
		ret = Double.toString(size) + suffix;	
		
		return ret;
	}
	
	// Coefficients a, b of y = a * b^x mapping [low, high] onto [startValue, endValue]
	private static double[] expScale(double low, double high, double startValue, double endValue) {
		double[] values = new double[2];
		double minp = low;
		double maxp = high;
		double minv = startValue;
		double maxv = endValue;
		// a is chosen so that a * b^low equals startValue; low equal to high divides by zero.
		values[0] = Math.pow(minv, maxp/(maxp-minp))/Math.pow(maxv, minp/(maxp-minp));
		// E.g. low 0, high 10, start 1, end 1024 gives b = 1024^0.1 = 2 and a = 1, so y(10) =
		// 1024.
		values[1] = Math.pow((maxv/minv), 1.0/(maxp-minp));
		return values;
	}
	
	public static double lin2Exp(double value, double low, double high, double startValue, double endValue) {
	    double[] values = expScale(low, high, startValue, endValue);
	    return values[0]*Math.pow(values[1],value);
	}
	
	private static double lin2Exp2(double value, double start, double center, double a, double b, double c) {
		double h = b-a;
		double s = (c-b)/h;
		double scale = h/(s- 1);
		
		// With scale = h / (s - 1) the curve gives a at start, b halfway to center (exponent 1)
		// and c at center (exponent 2); equal steps b - a and c - b make s 1 and divide by zero.
		return (scale*Math.pow(s, 2*(value-start)/(center-start)) + (a-scale));
	}
	
	public static double lin2Exp3(double value, double xStart, double xMiddle, double xEnd, double yStart, double yMiddle, double yMiddleEnd, double yEnd) {
		// Below xMiddle the line joins (xStart, yStart) to (xMiddle, yMiddle); from xMiddle the
		// exponential part starts at yMiddle, so both pieces meet there.
		if(value < xMiddle) { //linear
			double h = yMiddle - yStart;
			double w = xMiddle - xStart;
			double k = h/w;
			return yStart + k*(value-xStart);
		} else { //exp
			// yMiddleEnd is reached halfway between xMiddle and xEnd.
			return lin2Exp2(value, xMiddle, xEnd, yMiddle, yMiddleEnd, yEnd);
		}
	}
	
	public static double exp2Lin(double value, double low, double high, double startValue, double endValue) {
		double[] values = expScale(low, high, startValue, endValue);
		// Solves a * b^x = value for x and rounds it, e.g. 1024 with the curve above gives 10.
		return (int)Math.round(Math.log10(value/(values[0])) / Math.log10(values[1]));
	}
	
	/**
	 * Get boolean value from application's shared preferences.
	 * Gets default shared preferences instance for Shared Preferences
	 * 
	 * @param ctx android context
	 * @param key key to get value
	 * @param defValue default value
	 * @return boolean value
	 */
	public static boolean getBooleanFromSP(Context ctx, String key, boolean defValue)
	{
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
		return prefs.getBoolean(key, defValue);
	}
	
	public static void saveBooleanInSP(Context ctx, String key, boolean value) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
		
		SharedPreferences.Editor editor = prefs.edit(); //for saving data
		editor.putBoolean(key, value);
		editor.apply();
	}
	
	public static String millisecToTimeString(Context context, double millisec) {
		Locale locale = context.getResources().getConfiguration().locale;
		double centi, sec, min;
		// E.g. 83456 ms gives centi 45, sec 83, min 1, printed as 01:23:45; minutes do not wrap at
		// 60.
		centi = Math.floor((millisec % 1000) / 10);
		sec = Math.floor(millisec / 1000);
		min = Math.floor(sec / 60);
		return String.format(locale, "%02d:%02d:%02d", (int)min, (int)(sec % 60), (int) centi);
	}
	
	public static boolean isMainActivity(Activity activity) {
		// ACTION_MAIN with category CATEGORY_LAUNCHER is the main entry point,
		String packageName = activity.getPackageName();
		boolean isMainIntent = activity.getPackageManager().getLaunchIntentForPackage(packageName).getComponent().equals(activity.getComponentName());

		return isMainIntent;
	}
	
	public static boolean isCameraSupportsResolution(int cameraId, Point resolution) {
		boolean cameraSupportsResolution = false;
		//check if camera supports required resolution
		Camera mcamera=Camera.open(cameraId);
		Camera.Parameters params = mcamera.getParameters();
		final List<Camera.Size> previewSizes = params.getSupportedPreviewSizes();
		// Width and height must match exactly, so 720x1280 does not match a 1280x720 size.
		for(int i1 = 0; i1 < previewSizes.size(); i1++){
			if(previewSizes.get(i1).width == resolution.x && previewSizes.get(i1).height == resolution.y) {
				cameraSupportsResolution = true;
				break;
			}
		}
		mcamera.release();
		return cameraSupportsResolution;
	}
	
	public static Camera.Size getHighestCameraPreviewResolution(int cameraId) {
		Camera.Size highestCameraResolution = null;
		Camera mCamera=Camera.open(cameraId);
		Camera.Parameters params = mCamera.getParameters();
		final List<Camera.Size> previewSizes = params.getSupportedPreviewSizes();
		int maxResX = 0;
		int maxResY = 0;
		int maxRes = 0;
		for(int i1 = 0; i1 < previewSizes.size(); i1++){
			int x = previewSizes.get(i1).width;
			int y = previewSizes.get(i1).height;
			// The strict comparison keeps the first of equal-area sizes; an empty list returns
			// null.
			if(x*y > maxRes) {
				maxResX = x;
				maxResY = y;
				maxRes = maxResX*maxResY;
				highestCameraResolution = previewSizes.get(i1);
			}
		}
		mCamera.release();
		return highestCameraResolution;
	}
	
	public static Bitmap loadBitmapFromFileWithMemoryLimit(String path, long memoryLimit) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		options.inJustDecodeBounds = true;
		// With inJustDecodeBounds only outWidth and outHeight are filled and no pixels are
		// allocated.
		BitmapFactory.decodeFile(path, options);
		
		int bitmapWidth = options.outWidth;
		int bitmapHeight = options.outHeight;
		
		int scaledWidth = bitmapWidth;
		int scaledHeight = bitmapHeight;
		int inSampleSize = 1;
		
		//scale image to fit memory limit
		while (scaledWidth * scaledHeight * 4 >= memoryLimit) {
			scaledWidth /= 2;
			scaledHeight /= 2;
			inSampleSize *= 2;
		}
		
		
		//load actual image
		options.inJustDecodeBounds = false;
		options.inSampleSize = inSampleSize;
		
		return BitmapFactory.decodeFile(path, options);
	}
	
	public static String getInstanceId(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// A null default marks the first call, which then generates and stores the id.
		String instanceId = prefs.getString("instanceId", null);
		if (instanceId != null) {
			return instanceId;
		}

		String generatedId = UUID.randomUUID().toString();
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("instanceId", generatedId);
		editor.apply();
		return generatedId;
	}
}
