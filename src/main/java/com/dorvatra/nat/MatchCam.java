/*
 * Wraps a native object through the long handle in swigCPtr, and every public method forwards to a
 * static wrJNI call that receives that handle together with this. A wrapper built by the public
 * constructor owns its native object and frees it once, in delete, which finalize calls. After
 * delete the handle is 0, and later calls pass 0 to native code. Camera frames go in through
 * analyze_camera_image, and the diagram comes out through draw_diagram or the two GL draw methods.
 * Recording runs between start_recording and stop_recording_and_calibrating.
 */
package com.dorvatra.nat;

import android.graphics.Bitmap;

/**
 * The main document model for MatchCam.
 *
 * Camera images are analyzed via {@link #analyze_camera_image}, and the diagram with the recognized position is drawn via {@link #draw_diagram}.
 *
 * The target curve is set via {@link #set_target_curve} or loaded via {@link #load_target_curve_from_dummy} or {@link #load_target_curve_from_file}.
 *
 * A recording is controlled via {@link #draw_countdown}, {@link #start_recording} and {@link #stop_recording_and_calibrating}; a score can be stored via {@link #save_score}.
 */
public class MatchCam {

	/**
	 * Returns 0 for a null wrapper, so a missing object reaches native code as a zero handle;
	 * otherwise it returns the raw handle and leaves ownership with obj.
	 */
	protected static long getCPtr(MatchCam obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	/**
	 * Runs when the collector reclaims this wrapper, so native memory is freed only then unless
	 * delete is reached some other way.
	 */
	@Override
	protected void finalize() { delete(); }

	/** Detaches native pointed, deallocated the native object and frees the reference to it. */
	private synchronized void delete() {
		// The zero check makes delete idempotent: a second call finds swigCPtr already 0 and does
		// nothing.
		if (swigCPtr != 0) {
			// Only an owning wrapper frees native memory. The flag is cleared before the native
			// delete, so the free happens at most once.
			if (swigCMemOwn) {
				swigCMemOwn = false;
				wrJNI.delete_MatchCam(swigCPtr);
			}
			// The handle is zeroed whether or not this wrapper owned it, so a non-owning wrapper
			// just drops its reference.
			swigCPtr = 0;
		}
	}


                        
	/**
	 * Creates a new native object and takes ownership of it, so this wrapper frees it in delete.
	 */
	public MatchCam() {
		this(wrJNI.new_MatchCam(), true);
	}

	/**
	 * True while this wrapper is responsible for freeing the native object; delete sets it to
	 * false.
	 */
	private transient boolean swigCMemOwn;
	

	/**
	 * Native handle passed to every wrJNI call; 0 once delete has run.
	 */
	private transient long swigCPtr;

	
	/**
	 * Adopts an existing handle; cMemoryOwn decides whether delete will free it.
	 */
	private MatchCam(long cPtr, boolean cMemoryOwn) {
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}


	public void click_on_camera_image(int x, int y) {
		wrJNI.MatchCam_click_on_camera_image(swigCPtr, this, x, y);
	}

	public void click_on_diagram_image(int x, int y) {
		wrJNI.MatchCam_click_on_diagram_image(swigCPtr, this, x, y);
	}

	public void set_show_cam(boolean value) {
		wrJNI.MatchCam_set_show_cam(swigCPtr, this, value);
	}

	public boolean get_show_cam() {
		return wrJNI.MatchCam_get_show_cam(swigCPtr, this);
	}

	public void set_camera_width_on_diagram(int px) {
		wrJNI.MatchCam_set_camera_width_on_diagram(swigCPtr, this, px);
	}


	
	/**
	 * Crosses to native code as the integer from swigValue, not as the enum object.
	 */
	public void set_recognition_mode(MatchCamRecognitionMode mode) {
		wrJNI.MatchCam_set_recognition_mode(swigCPtr, this, mode.swigValue());
	}

	
	/**
	 * Maps the native integer back through swigToEnum, which throws IllegalArgumentException when
	 * no constant matches.
	 */
	public MatchCamRecognitionMode get_recognition_mode() {
		return MatchCamRecognitionMode.swigToEnum(wrJNI.MatchCam_get_recognition_mode(swigCPtr, this));
	}

	
	public void set_direction_mode(MatchCamDirectionMode mode) {
		wrJNI.MatchCam_set_direction_mode(swigCPtr, this, mode.swigValue());
	}

	
	public MatchCamDirectionMode get_direction_mode() {
		return MatchCamDirectionMode.swigToEnum(wrJNI.MatchCam_get_direction_mode(swigCPtr, this));
	}


	
	public void set_recording_fps(double value) {
		wrJNI.MatchCam_set_recording_fps(swigCPtr, this, value);
	}

	public void set_user_name(String name) {
		wrJNI.MatchCam_set_user_name(swigCPtr, this, name);
	}

	/**
	 * Passes both the callback's handle and the callback itself; getCPtr turns a null event into
	 * handle 0.
	 */
	public void set_auto_range_size_warning(CallbackVoid event) {
		wrJNI.MatchCam_set_auto_range_size_warning(swigCPtr, this, CallbackVoid.getCPtr(event), event);
	}

	public void set_calibration_ended(CallbackVoid event) {
		wrJNI.MatchCam_set_calibration_ended(swigCPtr, this, CallbackVoid.getCPtr(event), event);
	}

	public void set_target_is_present_changed(CallbackVoid event) {
		wrJNI.MatchCam_set_target_is_present_changed(swigCPtr, this, CallbackVoid.getCPtr(event), event);
	}


	public void set_target_extension(double first, double second) {
		wrJNI.MatchCam_set_target_extension(swigCPtr, this, first, second);
	}

	
	public void set_fov(double degrees) {
		wrJNI.MatchCam_set_fov(swigCPtr, this, degrees);
	}

	
	public double get_fov_deg() {
		return wrJNI.MatchCam_get_fov_deg(swigCPtr, this);
	}

	
	public boolean is_calibration() {
		return wrJNI.MatchCam_is_calibration(swigCPtr, this);
	}

	
	public void reset_z_ratio() {
		wrJNI.MatchCam_reset_z_ratio(swigCPtr, this);
	}




	public void analyze_camera_image(Bitmap image) {
		wrJNI.MatchCam_analyze_camera_image(swigCPtr, this, image);
	}



	
	public void draw_diagram(Bitmap diagram) {
		wrJNI.MatchCam_draw_diagram(swigCPtr, this, diagram);
	}



	/**
	 * This overload also hands native code a second bitmap named copy; the two-argument overload
	 * uses a separate native entry point with only the target bitmap and count.
	 */
	public void draw_countdown(Bitmap bitmap, Bitmap copy, int count) {
		wrJNI.MatchCam_draw_countdown__SWIG_0(swigCPtr, this, bitmap, copy, count);
	}

	public void draw_countdown(Bitmap bitmap, int count) {
		wrJNI.MatchCam_draw_countdown__SWIG_1(swigCPtr, this, bitmap, count);
	}




	public void save_to_pdf(String file_name, int width, int height) {
		wrJNI.MatchCam_save_to_pdf(swigCPtr, this, file_name, width, height);
	}

	public void save_to_png(String file_name, int width, int height) {
		wrJNI.MatchCam_save_to_png(swigCPtr, this, file_name, width, height);
	}

	public void set_target_curve(MatchCamCurve curve) {
		wrJNI.MatchCam_set_target_curve(swigCPtr, this, MatchCamCurve.getCPtr(curve), curve);
	}

	public boolean load_target_curve_from_dummy() {
		return wrJNI.MatchCam_load_target_curve_from_dummy(swigCPtr, this);
	}

	public boolean load_target_curve_from_file(String filename) {
		return wrJNI.MatchCam_load_target_curve_from_file(swigCPtr, this, filename);
	}


	/**
	 * With info this calls the __SWIG_0 native entry; the no-argument overload below calls a
	 * different entry, __SWIG_1.
	 */
	public void save_score(String info) {
		wrJNI.MatchCam_save_score__SWIG_0(swigCPtr, this, info);
	}

	public void save_score() {
		wrJNI.MatchCam_save_score__SWIG_1(swigCPtr, this);
	}

	public void delete_score(String game_name, String datetime, int score) {
		wrJNI.MatchCam_delete_score__SWIG_0(swigCPtr, this, game_name, datetime, score);
	}

	/**
	 * Without datetime this reaches a separate native overload, so entries are matched only by
	 * game_name and score.
	 */
	public void delete_score(String game_name, int score) {
		wrJNI.MatchCam_delete_score__SWIG_1(swigCPtr, this, game_name, score);
	}

	/**
	 * Each call wraps the returned pointer in a new owning MatchCamHighScores, so that wrapper
	 * frees the native list when it is deleted or finalized.
	 */
	public MatchCamHighScores highscores() {
		return new MatchCamHighScores(wrJNI.MatchCam_highscores(swigCPtr, this), true);
	}

	/**
	 * Like highscores, this returns an owning wrapper, so each call yields an independent object
	 * to be freed.
	 */
	public MatchCamHighScores history() {
		return new MatchCamHighScores(wrJNI.MatchCam_history(swigCPtr, this), true);
	}

	public void select_history(int index) {
		wrJNI.MatchCam_select_history(swigCPtr, this, index);
	}

	public void generate_test_history() {
		wrJNI.MatchCam_generate_test_history(swigCPtr, this);
	}

	public void set_show_history(boolean value) {
		wrJNI.MatchCam_set_show_history(swigCPtr, this, value);
	}


	
	public void start_recording() {
		wrJNI.MatchCam_start_recording(swigCPtr, this);
	}

	public void stop_recording_and_calibrating(boolean normal) {
		wrJNI.MatchCam_stop_recording_and_calibrating__SWIG_0(swigCPtr, this, normal);
	}

	/**
	 * The no-argument overload calls its own native entry point instead of passing a default for
	 * normal on the Java side.
	 */
	public void stop_recording_and_calibrating() {
		wrJNI.MatchCam_stop_recording_and_calibrating__SWIG_1(swigCPtr, this);
	}


	
	public boolean is_recording() {
		return wrJNI.MatchCam_is_recording(swigCPtr, this);
	}

	
	public boolean can_start_recording() {
		return wrJNI.MatchCam_can_start_recording(swigCPtr, this);
	}

	
	public boolean target_is_present() {
		return wrJNI.MatchCam_target_is_present(swigCPtr, this);
	}


	
	public void auto_range_location() {
		wrJNI.MatchCam_auto_range_location(swigCPtr, this);
	}

	public boolean auto_range_size() {
		return wrJNI.MatchCam_auto_range_size(swigCPtr, this);
	}
	public void camera_calibration_step_1() {
		wrJNI.MatchCam_camera_calibration_step_1(swigCPtr, this);
	}

	public void camera_calibration_step_2(double target_size) {
		wrJNI.MatchCam_camera_calibration_step_2__SWIG_0(swigCPtr, this, target_size);
	}

	/**
	 * The extra before argument selects a second native overload; the single-argument form calls
	 * the other one.
	 */
	public void camera_calibration_step_2(double target_size, double before) {
		wrJNI.MatchCam_camera_calibration_step_2__SWIG_1(swigCPtr, this, target_size, before);
	}

	public double camera_calibration_step_3_get_target_size() {
		return wrJNI.MatchCam_camera_calibration_step_3_get_target_size(swigCPtr, this);
	}

	public void camera_calibration_step_4(double size_mm) {
		wrJNI.MatchCam_camera_calibration_step_4(swigCPtr, this, size_mm);
	}

	
	public void continue_auto_range_size() {
		wrJNI.MatchCam_continue_auto_range_size(swigCPtr, this);
	}


	
	public void reset_diagram() {
		wrJNI.MatchCam_reset_diagram(swigCPtr, this);
	}

	
	public void draw_diagram_gl(int width, int height) {
		wrJNI.MatchCam_draw_diagram_gl(swigCPtr, this, width, height);
	}

	
	public void draw_diagram_gl_2(int width, int height) {
		wrJNI.MatchCam_draw_diagram_gl_2(swigCPtr, this, width, height);
	}

	
	public void invalidate_bck() {
		wrJNI.MatchCam_invalidate_bck(swigCPtr, this);
	}

}
