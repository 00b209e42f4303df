/*
 * Holds one high-score entry, a name and an integer score, stored in native memory and reached
 * through wrJNI accessors.
 */
package com.dorvatra.nat;

public class MatchCamHighScoreItem {
	private transient boolean swigCMemOwn;
	private transient long swigCPtr;

	/**
	 * Package-private so that MatchCamHighScores.get can wrap an element it does not own; that
	 * wrapper passes false and never frees the entry.
	 */
	MatchCamHighScoreItem(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	static long getCPtr(MatchCamHighScoreItem obj) {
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
				wrJNI.delete_MatchCamHighScoreItem(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public void setName(String value) {
		wrJNI.MatchCamHighScoreItem_name_set(swigCPtr, this, value);
	}

	public String getName() {
		return wrJNI.MatchCamHighScoreItem_name_get(swigCPtr, this);
	}

	public void setScore(int value) {
		wrJNI.MatchCamHighScoreItem_score_set(swigCPtr, this, value);
	}

	public int getScore() {
		return wrJNI.MatchCamHighScoreItem_score_get(swigCPtr, this);
	}

	/**
	 * The public constructor creates a new native entry and owns it.
	 */
	public MatchCamHighScoreItem() {
		this(wrJNI.new_MatchCamHighScoreItem(), true);
	}

}
