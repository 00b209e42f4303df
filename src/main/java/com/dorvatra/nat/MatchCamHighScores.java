/*
 * Exposes a native list of MatchCamHighScoreItem with size, capacity, reserve, add, get and set.
 * MatchCam.highscores and MatchCam.history return owning instances of it.
 * MatchCamCurve.getHighscores returns a non-owning one, or null when the native pointer is 0.
 */
package com.dorvatra.nat;

public class MatchCamHighScores {
	private transient boolean swigCMemOwn;
	private transient long swigCPtr;

	/**
	 * Package-private so that other wrappers can choose ownership: true for lists returned by
	 * MatchCam, false for the list inside a curve.
	 */
	MatchCamHighScores(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	static long getCPtr(MatchCamHighScores obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	protected void finalize() { delete(); }

	/**
	 * Detaches native pointed, deallocated the native object and frees the reference to it.
	 */
	private synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				wrJNI.delete_MatchCamHighScores(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public MatchCamHighScores() {
		this(wrJNI.new_MatchCamHighScores__SWIG_0(), true);
	}

	public MatchCamHighScores(long n) {
		this(wrJNI.new_MatchCamHighScores__SWIG_1(n), true);
	}

	public long size() {
		return wrJNI.MatchCamHighScores_size(swigCPtr, this);
	}

	public long capacity() {
		return wrJNI.MatchCamHighScores_capacity(swigCPtr, this);
	}

	public void reserve(long n) {
		wrJNI.MatchCamHighScores_reserve(swigCPtr, this, n);
	}

	public boolean isEmpty() {
		return wrJNI.MatchCamHighScores_isEmpty(swigCPtr, this);
	}

	public void clear() {
		wrJNI.MatchCamHighScores_clear(swigCPtr, this);
	}

	/**
	 * Passes both the item's handle and the item itself; a null item becomes handle 0.
	 */
	public void add(MatchCamHighScoreItem x) {
		wrJNI.MatchCamHighScores_add(swigCPtr, this, MatchCamHighScoreItem.getCPtr(x), x);
	}

	/**
	 * Wraps element i without ownership, so deleting or finalizing the returned item never frees
	 * list memory; the item depends on this list staying alive.
	 */
	public MatchCamHighScoreItem get(int i) {
		return new MatchCamHighScoreItem(wrJNI.MatchCamHighScores_get(swigCPtr, this, i), false);
	}

	public void set(int i, MatchCamHighScoreItem val) {
		wrJNI.MatchCamHighScores_set(swigCPtr, this, i, MatchCamHighScoreItem.getCPtr(val), val);
	}

}
