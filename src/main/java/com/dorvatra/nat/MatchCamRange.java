/*
 * Package-private wrapper over a native min/max pair. The two bounds are read and written through
 * getMin, getMax, setMin and setMax. transform12, transform21, size, move and center are computed
 * in native code from the current bounds.
 */
package com.dorvatra.nat;

class MatchCamRange {
	private transient long swigCPtr;
	private transient boolean swigCMemOwn;

	/**
	 * Private, so a wrapper comes only from the two public constructors, and each of them owns its
	 * native range.
	 */
	private MatchCamRange(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(MatchCamRange obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	protected void finalize() { delete(); }

	/**
	 * Detaches native pointed, deallocated the native object and frees the reference to it.
	 */
	private synchronized void delete() {
		// Frees the native range at most once: the handle and the ownership flag are both cleared
		// on the first call.
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				wrJNI.delete_MatchCamRange(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public MatchCamRange() {
		this(wrJNI.new_MatchCamRange__SWIG_0(), true);
	}

	/**
	 * Sets both bounds in one native construction instead of default values followed by setMin and
	 * setMax.
	 */
	public MatchCamRange(double min, double max) {
		this(wrJNI.new_MatchCamRange__SWIG_1(min, max), true);
	}

	public void setMax(double value) {
		wrJNI.MatchCamRange_max_set(swigCPtr, this, value);
	}

	public double getMax() {
		return wrJNI.MatchCamRange_max_get(swigCPtr, this);
	}

	public void setMin(double value) {
		wrJNI.MatchCamRange_min_set(swigCPtr, this, value);
	}

	public double getMin() {
		return wrJNI.MatchCamRange_min_get(swigCPtr, this);
	}

	/**
	 * transform12 and transform21 each take one double and forward it, with the current bounds
	 * held natively, for the mapping.
	 */
	public double transform12(double x) {
		return wrJNI.MatchCamRange_transform12(swigCPtr, this, x);
	}

	public double transform21(double x) {
		return wrJNI.MatchCamRange_transform21(swigCPtr, this, x);
	}

	public double size() {
		return wrJNI.MatchCamRange_size(swigCPtr, this);
	}

	public void move(double value, double x) {
		wrJNI.MatchCamRange_move(swigCPtr, this, value, x);
	}

	public double center() {
		return wrJNI.MatchCamRange_center(swigCPtr, this);
	}

}
