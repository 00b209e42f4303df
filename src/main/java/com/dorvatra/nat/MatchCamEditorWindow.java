/*
 * Package-private wrapper around a native editor window. set_curve attaches a curve, create_dots,
 * layout and draw forward to native code, and has_changes is a native flag read and written
 * through getHas_changes and setHas_changes. When built by the public constructor, it owns the
 * native object and frees it once in delete.
 */
package com.dorvatra.nat;

class MatchCamEditorWindow {
	private transient long swigCPtr;
	private transient boolean swigCMemOwn;

	/**
	 * Adopts a handle as given; only the public constructor below passes true for ownership.
	 */
	private MatchCamEditorWindow(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(MatchCamEditorWindow obj) {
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
				wrJNI.delete_MatchCamEditorWindow(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public MatchCamEditorWindow() {
		this(wrJNI.new_MatchCamEditorWindow(), true);
	}

	public void set_curve(MatchCamCurve curve) {
		wrJNI.MatchCamEditorWindow_set_curve(swigCPtr, this, MatchCamCurve.getCPtr(curve), curve);
	}

	/**
	 * Passes only the graphics context's handle, not the context object, unlike set_curve, which
	 * passes both the handle and the curve.
	 */
	public void draw(SWIGTYPE_p_table__Context gc) {
		wrJNI.MatchCamEditorWindow_draw(swigCPtr, this, SWIGTYPE_p_table__Context.getCPtr(gc));
	}

	public void create_dots() {
		wrJNI.MatchCamEditorWindow_create_dots(swigCPtr, this);
	}

	public void layout() {
		wrJNI.MatchCamEditorWindow_layout(swigCPtr, this);
	}

	public void setHas_changes(boolean value) {
		wrJNI.MatchCamEditorWindow_has_changes_set(swigCPtr, this, value);
	}

	public boolean getHas_changes() {
		return wrJNI.MatchCamEditorWindow_has_changes_get(swigCPtr, this);
	}

	/**
	 * Forwards to native code separately from setHas_changes, so resetting is not spelled out here
	 * as writing false to the flag.
	 */
	public void reset_change_value() {
		wrJNI.MatchCamEditorWindow_reset_change_value(swigCPtr, this);
	}

}
