package com.dorvatra.nat;

import android.graphics.Bitmap;

/**
 * A course curve of a MatchCam game together with the high scores for this course.
 */
public class MatchCamCurve {
	private transient long swigCPtr;
	private transient boolean swigCMemOwn;

	private MatchCamCurve(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	/**
	 * Returns 0 for null so a missing curve reaches native code as a null pointer.
	 */
	static long getCPtr(MatchCamCurve obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	/**
	 * Frees the native curve once this wrapper is collected, if it owns it.
	 */
	@Override
	protected void finalize() { delete(); }

	/**
	 * Detaches native pointed, deallocated the native object and frees the reference to it.
	 */
	private synchronized void delete() {
		// A second call does nothing, because the pointer is already 0.
		if (swigCPtr != 0) {
			// The flag is cleared before the native delete, so the curve is freed at most once by
			// this wrapper.
			if (swigCMemOwn) {
				swigCMemOwn = false;
				wrJNI.delete_MatchCamCurve(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public void setHighscores(MatchCamHighScores value) {
		wrJNI.MatchCamCurve_highscores_set(swigCPtr, this, MatchCamHighScores.getCPtr(value), value);
	}

	public MatchCamHighScores getHighscores() {
		long cPtr = wrJNI.MatchCamCurve_highscores_get(swigCPtr, this);
		// A 0 pointer maps to null. Otherwise the wrapper does not own the list and never frees
		// it.
		return (cPtr == 0) ? null : new MatchCamHighScores(cPtr, false);
	}





	public double smooth() {
		return wrJNI.MatchCamCurve_smooth(swigCPtr, this);
	}

	/**
	 * The duration of the course in seconds.
	 */
	public double duration_sec() {
		return wrJNI.MatchCamCurve_duration_sec(swigCPtr, this);
	}


	/** The items of the curve; the returned vector is not owned by the caller. */
	public DoubleVector items() {
		return new DoubleVector(wrJNI.MatchCamCurve_items(swigCPtr, this), false);
	}

	/** The dense items of the curve; the returned vector is not owned by the caller. */
	public DoubleVector dense_items() {
		return new DoubleVector(wrJNI.MatchCamCurve_dense_items(swigCPtr, this), false);
	}

	/** The base items of the curve; the returned vector is not owned by the caller. */
	public DoubleVector base_items() {
		return new DoubleVector(wrJNI.MatchCamCurve_base_items(swigCPtr, this), false);
	}

	public void clear() {
		wrJNI.MatchCamCurve_clear(swigCPtr, this);
	}

	public void add_item(double value) {
		wrJNI.MatchCamCurve_add_item(swigCPtr, this, value);
	}



	/** The weight for smoothing. */
	public void set_smooth(double value) {
		wrJNI.MatchCamCurve_set_smooth(swigCPtr, this, value);
	}

	/**
	 * The duration of the course in seconds.
	 */
	public void set_duration_sec(double value) {
		wrJNI.MatchCamCurve_set_duration_sec(swigCPtr, this, value);
	}



	public void draw_thumbnail(Bitmap diagram) {
		wrJNI.MatchCamCurve_draw_thumbnail(swigCPtr, this, diagram);
	}


	public boolean load_from_file(String path) {
		return wrJNI.MatchCamCurve_load_from_file(swigCPtr, this, path);
	}

	public boolean load_from_string(String content) {
		return wrJNI.MatchCamCurve_load_from_string(swigCPtr, this, content);
	}

	public boolean load_from_dummy() {
		return wrJNI.MatchCamCurve_load_from_dummy(swigCPtr, this);
	}

	public void save(String path) {
		wrJNI.MatchCamCurve_save(swigCPtr, this, path);
	}

	public void save_score(String user_name, String game_name, int score) {
		wrJNI.MatchCamCurve_save_score(swigCPtr, this, user_name, game_name, score);
	}

	public void delete_score(String category, String user, int score) {
		wrJNI.MatchCamCurve_delete_score(swigCPtr, this, category, user, score);
	}

	public void generate_items(DoubleVector base, int count, double duration) {
		// A null base is passed as pointer 0.
		wrJNI.MatchCamCurve_generate_items__SWIG_0(swigCPtr, this, DoubleVector.getCPtr(base), base, count, duration);
	}

	public void generate_items() {
		wrJNI.MatchCamCurve_generate_items__SWIG_1(swigCPtr, this);
	}

	public void inc_count() {
		wrJNI.MatchCamCurve_inc_count(swigCPtr, this);
	}

	public void dec_count() {
		wrJNI.MatchCamCurve_dec_count(swigCPtr, this);
	}

	public MatchCamCurve() {
		// Creates a new native curve owned by this wrapper.
		this(wrJNI.new_MatchCamCurve(), true);
	}

}
