/*
 * Holds the app-wide constants and static helpers: media and auth paths under external storage,
 * sample file lists, UI language choice, a trial period kept in two hidden files, the license-key
 * dialog, and camera, resolution, bitmap and file-name utilities. The trial is started by
 * generateTrialDateMd5 and read by getRemainingTrialDays, which the license dialog and the cancel
 * listener both call. A key entered in the dialog goes to SendLicenseThread, which calls
 * curlLicense in the background and reports back on the UI thread. Much state is static and
 * mutable: curlLicense must be assigned before a key is submitted, and fillCamerasInformations
 * must run before the camera getters are read.
 */
package com.dorvatra;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.hardware.Camera.Size;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.widget.TextView;

import com.dorvatra.nat.CpuArchTester;
import com.dorvatra.nat.CurlNetworkLicense;
import com.dorvatra.nat.LanguageInfo;
import com.dorvatra.nat.LanguageInfoCollection;
import com.dorvatra.nat.tx;
import com.dorvatra.nat.tx.Lang;

import eu.weldador.labcamera.usercontrols.MaskedEditText;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class Globals {
	
	/**
	 * Bounds the backward day search in getRemainingTrialDays and is the count reported on the
	 * start day itself.
	 */
	public static final int TRIAL_DAYS = 15;
	/**
	 * Holds the last computed remaining-day count as decimal text, while the start-day file holds
	 * a 32-character hex MD5 of the start date string; both names are appended directly to
	 * AUTH_DIR.
	 */
	public static final String TRIAL_REMAINING_DAYS_FILE = ".b63f06a249f43feed16598d44eab60ee7772e267";
	public static final String TRIAL_START_DAY_FILE = ".6936055dd269736c2339628f3fe3499006e45a29";

	public static final String VIDEO_EXT = ".mp4";

	/**
	 * Computed once at class load; the directory name carries leading and trailing slashes, so the
	 * subfolder names below can be appended directly.
	 */
	public static final String PUBLIC_MEDIA_DIR = Environment.getExternalStorageDirectory() + getPublicMediaDirName();
	public static final String PATHFINDER_PATH = PUBLIC_MEDIA_DIR + "PathFinder/";
	public static final String TIME_LAPSE_PATH = PUBLIC_MEDIA_DIR + "TimeLapse/";
	public static final String MOTION_CAM_PATH = PUBLIC_MEDIA_DIR + "MotionCam/";
	public static final String MICROSCOPE_PATH = PUBLIC_MEDIA_DIR + "Microscope/";
	public static final String KINEMATICS_PATH = PUBLIC_MEDIA_DIR + "Kinematics/";
	public static final String LOGGER_PATH = PUBLIC_MEDIA_DIR + "UniversalLogger/";
	public static final String GRAPH_CHALLENGE_PATH = PUBLIC_MEDIA_DIR + "GraphChallenge/";
	public static final String MEDIA_CAM_PATH = Environment.getExternalStorageDirectory() + "/MediaCamera/";

	public static final String AUTH_DIR = Environment.getExternalStorageDirectory() + getAuthDirName();
	
	public static int TargetDensity = DisplayMetrics.DENSITY_DEFAULT; 
	public static boolean isMediaCam = false;
	
	/**
	 * Written only by fillCamerasInformations; until then they keep the int default of 0.
	 */
	private static int BackCameraOrientation;
	private static int BackCameraID;
	private static int FrontCameraOrientation;
	
	/**
	 * Dereferenced without a null check by SendLicenseThread, so it must be assigned before any
	 * key is submitted.
	 */
	public static CurlNetworkLicense curlLicense;
	/**
	 * Set to true only by SendLicenseThread, on return code 1.
	 */
	public static boolean isAppActivated = false;
	
	public static final String[] PATHFINDER_FILE_LIST = {
			"Sample_ants.mp4", "Sample_termite_trails.jpg", "Sample_traffic.mp4"
	};
	
	public static final String[] KINEMATICS_FILE_LIST = {
			"Sample_freefall.mp4", "Sample_pendulum.mp4", "Sample_rotation.mp4"
	};

	public static final String[] MOTION_CAM_FILE_LIST = {
			"Sample_birdfeeder.mp4", "Sample_mole_rat.mp4", "Sample_spider.mp4"
	};

	public static final String[] MICROSCOPE_FILE_LIST = {
			"Sample_butterfly_antenna.jpg", "Sample_onion_epidermis.jpg", "Sample_snow.jpg", "Sample_sugar.jpg"
	};

	public static final String[] TIME_LAPSE_FILE_LIST = {
			"Sample_mimosa.mp4", "Sample_muffin.mp4", "Sample_tomato_plant.mp4"
	};

	public static final String[] LOGGER_FILE_LIST = {
			"Sample_liquid.mp4", "Sample_digital.mp4"
	};

	/**
	 * Holds 9 curve files, one PDF and 8 tutorial videos; the videos are the same names as in
	 * GRAPH_CHALLENGE_TUTORIAL_VIDEOS.
	 */
	public static final String[] GRAPH_CHALLENGE_FILE_LIST = {
			"cosine.mch", "curve1.mch", "curve2.mch", "jumpy.mch", "parahold.mch", "sine.mch", "v.mch", "ramp1.mch", "ramp2.mch",
			"marker.pdf",
			"01_Object_tracking_New.mp4", "02_Selecting_a_curve_New.mp4", "03_Selecting_movement_type_New.mp4",
            "04_Challennge_speed_New.mp4", "05_Movement_area_calibration_New.mp4",
            "06_Size_calibration_New.mp4", "07_Set_name_new.mp4", "08_Playing_a_challenge_New.mp4"
	};

	public static final List<String> GRAPH_CHALLENGE_TUTORIAL_VIDEOS = Arrays.asList("01_Object_tracking_New.mp4",
            "02_Selecting_a_curve_New.mp4", "03_Selecting_movement_type_New.mp4",
            "04_Challennge_speed_New.mp4", "05_Movement_area_calibration_New.mp4",
            "06_Size_calibration_New.mp4", "07_Set_name_new.mp4", "08_Playing_a_challenge_New.mp4");

    /**
     * Static fields initialize in textual order, so this must stay below the path constants and
     * file arrays it reads; placed earlier, the arrays would still be null and class loading would
     * fail.
     */
    public static final List<String> SAMPLE_FILE_PATH_LIST = createSampleFilePathList();

    /**
     * Joins each folder path with its file names in a fixed order: time-lapse, kinematics, motion
     * cam, microscope, logger, pathfinder, graph challenge, giving 3+3+3+4+2+3+18 = 36 entries.
     */
    static List<String> createSampleFilePathList() {
	    List<String> results = new ArrayList<>();

        for (String fileName : TIME_LAPSE_FILE_LIST) {
            results.add(TIME_LAPSE_PATH + fileName);
        }
        for (String fileName : KINEMATICS_FILE_LIST) {
            results.add(KINEMATICS_PATH + fileName);
        }
        for (String fileName : MOTION_CAM_FILE_LIST) {
            results.add(MOTION_CAM_PATH + fileName);
        }
        for (String fileName : MICROSCOPE_FILE_LIST) {
            results.add(MICROSCOPE_PATH + fileName);
        }
        for (String fileName : LOGGER_FILE_LIST) {
            results.add(LOGGER_PATH + fileName);
        }
        for (String fileName : PATHFINDER_FILE_LIST) {
            results.add(PATHFINDER_PATH + fileName);
        }
        for (String fileName : GRAPH_CHALLENGE_FILE_LIST) {
            results.add(GRAPH_CHALLENGE_PATH + fileName);
        }

        return results;
    }

	public static AlertDialog licenseAlertDialog;

	
	/**
	 * Chooses the UI language. A LANG_CODE property other than "NONE" overrides the device
	 * locale's three-letter name; if tx then yields ENU, the full culture string is tried as a
	 * second lookup.
	 */
	public static Lang loadLanguage(){
		
		// Must run first so that GlobalsInformation.prop is populated before LANG_CODE is read.
		GlobalsInformation.loadProperties();
		
		// Built as language-country, for example "de" and "DE" give "de-DE"; with no country set
		// it ends in a bare hyphen and may match no entry.
		String culture = Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry();
		
		Log.d("language", "culture: " + culture);
		
		String windows3Letter = getWin3letterStringFromCultureCode(culture);
		Log.d("language", "windows3Letter: " + windows3Letter);
		
		String lang = GlobalsInformation.prop.getProperty("LANG_CODE", "NONE");
		
		Log.d("language", "loadLanguage: " + lang);
		
		if(!lang.equals("NONE")) {
			windows3Letter = lang;
		}
		
		Lang ret = tx.api_get_lang_from_string(windows3Letter);
		
		if(ret == Lang.ENU ){
			ret = tx.api_get_lang_from_culture_string(culture);
			Log.d("language", "ret == ENU, check from culture: " + ret);
		}
		
		Log.d("language", "  return " + ret);
		
		return ret;
	}
	
	/**
	 * Scans the available languages in order and returns the first exact CultureName match; the
	 * "NONE" it returns on no match is the same marker loadLanguage uses as its property default.
	 */
	private static String getWin3letterStringFromCultureCode(String code) {
		
		LanguageInfoCollection infoList = LanguageInfo.AvailableLanguages();
		
		for (int i = 0; i < infoList.size(); ++i)
		{
			LanguageInfo info = infoList.get(i);
			
			if(info.CultureName().equals(code)){
				return info.ThreeLetterWindowsLanguageName();
			} 
		}
		
		return "NONE";
	}

	/**
	 * Starts the trial by hashing the current date, formatted as a US short date, and writing the
	 * hex digest to the start-day file, overwriting any earlier one. Returns false if MD5, UTF-8
	 * or the write fails.
	 */
	public static boolean generateTrialDateMd5() {
		GregorianCalendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
		DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.SHORT, Locale.US);
		Date currDate = calendar.getTime();
		String currDateStr = dateFormat.format(currDate);
		MessageDigest messageDigest = null;
		try {
			messageDigest = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			Log.e("labcam", e.getMessage(), e);
			return false;
		}
		try {
			messageDigest.update(currDateStr.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			Log.e("labcam", e.getMessage(), e);
			return false;
		}
		byte[] arr = messageDigest.digest();
		// A positive BigInteger printed with %032x is zero-padded, so a digest with leading zero
		// bytes still gives 32 characters, matching the comparison in getRemainingTrialDays.
		String currDateMd5 = String.format("%032x", new BigInteger(1, arr));
		try {
			// FileOutputStream does not create AUTH_DIR, so the write fails and false is returned
			// if that directory is missing.
			FileOutputStream fos = new FileOutputStream(AUTH_DIR + TRIAL_START_DAY_FILE);
			fos.write(currDateMd5.getBytes("UTF-8"));
			fos.close();
		} catch (IOException e) {
			Log.e("labcam", e.getMessage(), e);
			return false;
		}
		return true;
	}
	
	/**
	 * Returns 0 when the start file is missing or unreadable. Otherwise it hashes today and each
	 * earlier day until one matches the stored digest, giving TRIAL_DAYS minus the days elapsed,
	 * then rejects any count higher than the last stored one and stores the result.
	 */
	public static long getRemainingTrialDays() {
		if (!(new File(AUTH_DIR, TRIAL_START_DAY_FILE)).exists()) {
			return 0;
		}
		// Sized for the 32-character digest and reused below to read the remaining-days file.
		byte[] arr = new byte[64];
		int n;
		try {
			FileInputStream fis = new FileInputStream(AUTH_DIR + TRIAL_START_DAY_FILE);
			n = fis.read(arr);
			fis.close();
		} catch (IOException e) {
			Log.e("labcam", e.getMessage(), e);
			return 0;
		}
		String trialStartDateMd5;
		try {
			trialStartDateMd5 = new String(arr, 0, n, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			Log.e("labcam", e.getMessage(), e);
			return 0;
		}
		MessageDigest messageDigest = null;
		try {
			messageDigest = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			Log.e("labcam", e.getMessage(), e);
			return 0;
		}
		// -1 means no stored count exists, which turns off the upper limit applied after the loop.
		int maxRemainingDays = -1;
		if ((new File(AUTH_DIR, TRIAL_REMAINING_DAYS_FILE)).exists()) {
			try {
				FileInputStream fis = new FileInputStream(AUTH_DIR + TRIAL_REMAINING_DAYS_FILE);
				n = fis.read(arr);
				fis.close();
				maxRemainingDays = Integer.parseInt(new String(arr, 0, n, "UTF-8"));
			} catch (IOException e) {
				Log.e("labcam", e.getMessage(), e);
			}
		}
		GregorianCalendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
		// Formatter settings match generateTrialDateMd5, so the same day produces the same string
		// and therefore the same digest.
		DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.SHORT, Locale.US);
		int remainingDays = 0;
		// Walk back day by day looking for the stored start-date hash
		for (int i = 0; i < TRIAL_DAYS; i++) {
			Date currDate = calendar.getTime();
			String currDateStr = dateFormat.format(currDate);
			try {
				messageDigest.update(currDateStr.getBytes("UTF-8"));
			} catch (UnsupportedEncodingException e) {
				Log.e("labcam", e.getMessage(), e);
				continue;
			}
			// digest() also resets the MessageDigest, so each pass hashes only that day's string
			// and not every date before it.
			byte[] arr2 = messageDigest.digest();
			String currDateMd5 = String.format("%032x", new BigInteger(1, arr2));
			if (trialStartDateMd5.equals(currDateMd5)) {
				// A match found after stepping back 3 days gives 15 - 3 = 12; no match within 15
				// days leaves 0.
				remainingDays = TRIAL_DAYS - i;
				break;
			}
			// Steps back one day only when the current day did not match.
			calendar.add(Calendar.DATE, -1);
		}
		// The count is only allowed to fall: with 5 stored and 7 computed, the result becomes 0,
		// and once 0 is stored every later positive result is also cut to 0.
		if (maxRemainingDays != -1 && remainingDays > maxRemainingDays) {
			remainingDays = 0;
		}
		try {
			// Saved on every call so the next call has a limit to compare against.
			FileOutputStream fos = new FileOutputStream(new File(AUTH_DIR, TRIAL_REMAINING_DAYS_FILE));
			fos.write(Integer.toString(remainingDays).getBytes("UTF-8"));
			fos.close();
		} catch (IOException e) {
			Log.e("labcam", e.getMessage(), e);
		}
		return remainingDays;
	}
	
	/**
	 * Supplies the address inserted into the trial-expired and license error messages.
	 */
	public static String getContactEmail() {
		if ("experilyser".equals("experilyser")) {
			return "support@vendor-one.example";
		} else {
			return "office@vendor-two.example";
		}
	}
	
	/**
	 * Shows a non-cancelable license-key dialog unless one is already showing. The positive
	 * button's click handler is replaced after show() with a View.OnClickListener, so a tap keeps
	 * the dialog open while the key is checked, and only a successful activation dismisses it.
	 */
	public static void showLicenceDialog(final Activity activity, DialogInterface.OnClickListener onCancelDialogClickListener) {
		if (licenseAlertDialog != null && licenseAlertDialog.isShowing()) {
			return;
		}    	
    	
		licenseAlertDialog = new AlertDialog.Builder(activity)
	    .setView(View.inflate(activity, eu.weldador.labcamera.R.layout.license_dialog, null))
	    .setTitle(eu.weldador.labcamera.R.string.lic_key)
	    .setCancelable(false)
	    .create();
		licenseAlertDialog.setCanceledOnTouchOutside(false);
    	// A listener is required here so the positive button is created at all; its dismissing
    	// behavior is bypassed by the handler set after show().
    	licenseAlertDialog.setButton(Dialog.BUTTON_POSITIVE, activity.getString(eu.weldador.labcamera.R.string.ok), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				/* do nothing, the set action will be overridden below */
			}
		});
    	// With no caller listener, Cancel just closes the dialog; OnCancelLicenseDialogClick can
    	// be passed to end the app instead.
    	if (onCancelDialogClickListener == null) {
    		
			onCancelDialogClickListener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					/* do nothing */
				}
			};
    	}
    	licenseAlertDialog.setButton(Dialog.BUTTON_NEGATIVE, activity.getString(eu.weldador.labcamera.R.string.cancel), onCancelDialogClickListener);
    	
    	
		
    	// AlertDialog buttons and layout views are available only after show(), so the getButton
    	// and findViewById lookups below depend on this order.
    	licenseAlertDialog.show();
    	
    	final TextView messageTextView = (TextView)licenseAlertDialog.findViewById(eu.weldador.labcamera.R.id.license_message_text);
    	
    	TextView remainingDaysTextView = (TextView)licenseAlertDialog.findViewById(eu.weldador.labcamera.R.id.license_remaining_days_text);
    	// Besides returning the count, this call rewrites the remaining-days file.
    	long remainingTrialDays = getRemainingTrialDays();
    	if (remainingTrialDays > 0) {
    		// The "%" in the string resource is replaced by the day count, and by the contact
    		// address in the expired case.
    		remainingDaysTextView.setText(activity.getString(eu.weldador.labcamera.R.string.act_days_left).replace("%", Long.toString(remainingTrialDays)));
    	} else {
    		remainingDaysTextView.setText(activity.getString(eu.weldador.labcamera.R.string.trial_expired) + "\n" +
    				activity.getString(eu.weldador.labcamera.R.string.please_contact).replace("%", Globals.getContactEmail()));
    	}
    	
    	final MaskedEditText editText = (MaskedEditText)licenseAlertDialog.findViewById(eu.weldador.labcamera.R.id.license_edit_text);
    	licenseAlertDialog.getButton(Dialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				messageTextView.setText("");

				String key = editText.getText().toString();
				// A key shorter than the input mask is rejected without any network call;
				// otherwise its first seven characters are dropped before sending.
				if (key.length() < editText.getMask().length()) {
					messageTextView.setText(activity.getString(eu.weldador.labcamera.R.string.invalid_lic_key));
				} else {
					// join blocks the UI thread for up to 10000 ms; because the thread posts its
					// result through runOnUiThread, the outcome appears only after this handler
					// returns.
					Thread sendLicenseThread = new SendLicenseThread(activity, key.substring(7), licenseAlertDialog, messageTextView);
					sendLicenseThread.start();
					try {
						sendLicenseThread.join(10000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		});
    	// Clearing the field on dismiss lets the next call to showLicenceDialog build a new
    	// dialog.
    	licenseAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				licenseAlertDialog = null;
			}
		});
	}

	/**
	 * Cancel listener that closes every activity in the task and exits the process when no trial
	 * days remain; during the trial it does nothing, so Cancel just closes the dialog.
	 */
	public static class OnCancelLicenseDialogClick implements DialogInterface.OnClickListener {

		Activity mActivity;

		public OnCancelLicenseDialogClick(Activity activity) {
			mActivity = activity;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			if (getRemainingTrialDays() <= 0) {
				mActivity.finishAffinity();
				System.exit(0);
			}
		}
	}
	
	/**
	 * Runs the blocking license request off the UI thread, then on the UI thread either activates
	 * the app and closes the dialog or shows an error message.
	 */
	static class SendLicenseThread extends Thread {
		
		Activity mActivity; 
		String mKey;
		AlertDialog mAlertDialog;
		TextView mMessageTextView;
		
		public SendLicenseThread(Activity activity, String key, AlertDialog alertDialog, TextView messageTextView) {
			mActivity = activity;
			mKey = key;
			mAlertDialog = alertDialog;
			mMessageTextView = messageTextView;
		}
		
		@Override
		public void run() {
			// Return code 1 means success; any other code is turned into a message below.
			final int returnCode = Globals.curlLicense.key_based_license(mKey);
			
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (returnCode == 1) {
						Globals.isAppActivated = true;
						mAlertDialog.dismiss();
					} else {
						String errorMessage;
						// Several codes share one message, such as 1005 to 1008 and 102 to 104;
						// codes not listed fall to the unknown-error text.
						switch (returnCode) {
							case 1001: 
								errorMessage = mActivity.getString(eu.weldador.labcamera.R.string.licerr_notres);
								break;
							case 124:
								errorMessage = mActivity.getString(eu.weldador.labcamera.R.string.licerr_usedup);
								break;
							case 1002: 
								errorMessage = mActivity.getString(eu.weldador.labcamera.R.string.licerr_noemail);
								break;
								
							case 1003: 
								errorMessage = mActivity.getString(eu.weldador.labcamera.R.string.licerr_tcpfailed);
								break;
							case 1004: 
								errorMessage = mActivity.getString(eu.weldador.labcamera.R.string.licerr_resolveipfailed);
								break;
							case 1005:
							case 1006:
							case 1007:
							case 1008:
								errorMessage = mActivity.getString(eu.weldador.labcamera.R.string.licerr_connectionfailed);
								break;
								
							case 102:
							case 103:
							case 104:
								errorMessage = mActivity.getString(eu.weldador.labcamera.R.string.licerr_servererror);
								break;
								
							case 101:
								errorMessage = mActivity.getString(eu.weldador.labcamera.R.string.invalid_lic_key);
								break;
							case 151:
								errorMessage = mActivity.getString(eu.weldador.labcamera.R.string.licerr_notreshostname);
								break;
							case 152:
								errorMessage = mActivity.getString(eu.weldador.labcamera.R.string.licerr_hostnamenotwellformed);
								break;
								
							default:
								errorMessage = mActivity.getString(eu.weldador.labcamera.R.string.licerr_unknownerror);
						}
						// Every error message ends with the numeric code and the contact address,
						// whichever branch chose the first line.
						errorMessage += "\n" + mActivity.getString(eu.weldador.labcamera.R.string.error_code).replace("%", Integer.toString(returnCode));
						errorMessage += "\n" + mActivity.getString(eu.weldador.labcamera.R.string.please_contact).replace("%", Globals.getContactEmail());
						mMessageTextView.setText(errorMessage);
					}
				}
			});
		}
	}
	
	/**
	 * Returns a name with leading and trailing slashes, since it is concatenated directly onto the
	 * storage root and then onto subfolder names.
	 */
	private static String getPublicMediaDirName() {
		if ("experilyser".equals("experilyser")) {
			return "/Experilyser/";
		}
		return "/LabCamera/";
	}
	
	/**
	 * Also concatenated directly, so the trailing slash is what separates it from the trial file
	 * names.
	 */
	private static String getAuthDirName() {
		if ("experilyser".equals("experilyser")) {
			return "/.eu.weldador.system.2/";
		}
		return "/.eu.weldador.system.1/";
	}

	/**
	 * True only for API levels 14 and 15.
	 */
	public static boolean isIceCreamSandwich()
	{
		return(getAndroidVersion() == android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH || getAndroidVersion() == android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1);
			
	}

	public static int getCameraSleepTime()
	{
		// Ice Cream Sandwich devices need a longer pause
		if(isIceCreamSandwich())
			return 200;
		
		return 100;
	}


	/**
	 * Solves y = a * b^x through the points (x1, y1) and (x2, y2), returning {a, b}. It needs x1
	 * != x2 and positive y1 and y2. Example: x1=0, x2=10, y1=1, y2=1024 gives b = 1024^(1/10) = 2
	 * and a = 1.
	 */
	private static double[] ExpScale(double x1, double x2, double y1, double y2)
	{
		double[] fScales = new double[2]; 
		fScales[0] = Math.pow(y1,x2/(x2-x1))/Math.pow(y2,x1/(x2-x1));
		fScales[1] = Math.pow(y2/y1,(1/(x2-x1)));
		return fScales;
	}



	/**
	 * With the example scale, x=5 gives 1 * 2^5 = 32.
	 */
	public static double lin2Exp(double x, double x1, double x2, double y1, double y2)
	{
		double [] fScales = ExpScale(x1,x2,y1,y2);
		return fScales[0]*Math.pow(fScales[1],x);
	}


	/**
	 * Inverse of lin2Exp, rounded to a whole number although returned as double: with the example
	 * scale, y=32 gives 5, and y=40 gives log2(40) = 5.32, rounded to 5.
	 */
	public static double exp2Lin(double y, double x1, double x2, double y1, double y2)
	{
		double [] fScales = ExpScale(x1,x2,y1,y2);
		return (int)Math.round(Math.log10(y/fScales[0])/Math.log10(fScales[1]));
	}	
	
	
	/**
	 * Creates the folder if needed and returns the first unused path without its extension, trying
	 * name.ext, then name-1.ext, name-2.ext and so on. Example: with video.mp4 and video-1.mp4
	 * present it returns ".../video-2", and the caller adds the extension back.
	 */
	public static String getValidFileName(String curPath, String fileShortName, String ext){
		File curDir = new  File(curPath);
		
		if(!curDir.exists()){
			curDir.mkdirs();
		}
		
		File curFile = new File(curDir.getPath(), fileShortName + ext);
		
		if(!curFile.exists()){
			return getFilePathWithoutExtension(curFile.getPath());
		} else {
			int no = 1;
			
			while (true) {
				curFile = new File(curDir.getPath(), fileShortName + "-" + no + ext);
				if(!curFile.exists()){
					return getFilePathWithoutExtension(curFile.getPath());
				}
				
				no += 1;
			}
		}
	}

	private static int getAndroidVersion() {
		return android.os.Build.VERSION.SDK_INT;
	}

	/**
	 * Cuts at the last dot; a path with no dot makes substring throw, and "unknown" is returned
	 * instead.
	 */
	private static String getFilePathWithoutExtension(String path) {
		try {
			return path.substring(0, path.lastIndexOf("."));
		} catch (Exception e) {
			return "unknown";
		}
	}
	
	public static String getValidTimeLapseName(){
		return getValidFileName(TIME_LAPSE_PATH, "video", ".mp4");
	}

	public static String getValidPathfinderName(){
		return getValidFileName(PATHFINDER_PATH, "image", ".jpg");
	}
	
	public static String getValidMicroscopeName(){
		return getValidFileName(MICROSCOPE_PATH, "image", ".jpg");
	}

	public static String getValidKinematicsName(){
		return getValidFileName(KINEMATICS_PATH, "image", ".png");
	}

	public static String getValidMotionCamName(){
		return getValidFileName(MOTION_CAM_PATH, "video", ".mp4");
	}

	public static String getValidLoggerName(){
		return getValidFileName(LOGGER_PATH, "image", ".png");
	}

	public static String getValidGraphCallengeNamePdf(){
		return getValidFileName(GRAPH_CHALLENGE_PATH, "Graph", ".pdf");
	}
	public static String getValidGraphCallengeName(){
		return getValidFileName(GRAPH_CHALLENGE_PATH, "GraphChallenge", ".mch");
	}

	public static String getValidGraphCallengeNamePng(){
		return getValidFileName(GRAPH_CHALLENGE_PATH, "Graph", ".png");
	}
	
	/**
	 * Returns null, not an empty list, for null or empty input, which getClosestRes also treats as
	 * no resolution.
	 */
	public static List<Point> convertSizeToPoint(List<Size> sizes){
		if(sizes != null && sizes.size() > 0){
			List<Point> points = new ArrayList<Point>();
			
			for (Size size : sizes) {
				points.add(new Point(size.width, size.height));
			}
			
			return points;
		} else {
			return null;
		}
	}
	
	/**
	 * Picks the resolution whose pixel area is closest to the desired area, keeping the first on
	 * ties. Example: desired 1280x720 (921600) chooses 1280x960 (diff 307200) over 800x600 (diff
	 * 441600). Returns null if the best entry has a zero dimension.
	 */
	public static Point getClosestRes(Point desired, List<Point> availableResolutions){
		if(availableResolutions != null && availableResolutions.size() > 0){
			int points = desired.x * desired.y;
			int minDif = Integer.MAX_VALUE;
			int currW = 0;
			int currH = 0;
			
			for (Point point : availableResolutions) {
				int dif = Math.abs(point.x * point.y - points);
				if(dif < minDif){
					currW = point.x;
					currH = point.y;
					minDif = dif;
				}
			}
			
			if(currW > 0 && currH > 0){
				return new Point(currW, currH);
			} else {
				return null;
			}
		}
		
		return null;
	}
	
	public static int getScreenOrientation(Context ctx){
		int ret = -1;
		// The context must be an Activity, or the cast throws.
		int rotation = ((Activity) ctx).getWindowManager().getDefaultDisplay().getRotation();
		switch(rotation){
			case Surface.ROTATION_0:
				ret = 0;
				break;
			case Surface.ROTATION_90:
				ret = 90;
				break;
			case Surface.ROTATION_180:
				ret = 180;
				break;
			case Surface.ROTATION_270:
				ret = 270;
				break;
			default:
				ret = -1;
				break;
		}
		
		return ret;
	}

	/**
	 * Resets all three values, then records facing and orientation for each camera; with several
	 * back cameras the last one scanned wins. Exceptions are swallowed, leaving BackCameraID at -1
	 * while both orientations fall back to 0.
	 */
	public static void fillCamerasInformations(){
		BackCameraOrientation = -1;
		FrontCameraOrientation = -1;
		BackCameraID = -1;
		try{
			final int No = Camera.getNumberOfCameras();
			if(No > 0){
				
				Camera.CameraInfo info = new Camera.CameraInfo();
				for (int i = 0 ; i < No; i++) {
					Camera.getCameraInfo(i, info);

					if(info.facing == CameraInfo.CAMERA_FACING_BACK){
						BackCameraOrientation = info.orientation;
						BackCameraID = i;
					}else if(info.facing == CameraInfo.CAMERA_FACING_FRONT){
						FrontCameraOrientation = info.orientation;
					}
				}
			}
		}catch(Exception e){
			
		}
		
		if(BackCameraOrientation < 0){
			BackCameraOrientation = 0;
		}
		
		if(FrontCameraOrientation < 0){
			FrontCameraOrientation = 0;
		}
	}
	
	/**
	 * Any ID other than the recorded back camera gets the front orientation, including IDs of
	 * extra cameras.
	 */
	public static int getCameraOrientation(int CameraID){
		int ret = 0;
		
		if(CameraID == BackCameraID){
			ret = BackCameraOrientation;
		}else{
			ret = FrontCameraOrientation;
		}
		
		return ret;
	}
	public static int getBackCameraID(){
		return BackCameraID;
	}
	
	/**
	 * A new bitmap is needed when the current one is missing, recycled, immutable, or not exactly
	 * width by height.
	 */
	public static boolean isNeedRecreateBitmap(Bitmap bmp, int width, int height){
		
		return (bmp == null) || bmp.isRecycled() || !bmp.isMutable() || bmp.getWidth() != width || bmp.getHeight() != height;
	}

	public static boolean isARM() {
		return CpuArchTester.isARM();
	}
}
