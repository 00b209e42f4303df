/*
 * Wraps a native curve editor that is also a WtkTable. The constructor hands an upcast handle to
 * the superclass and keeps its own handle in swigCPtr. set_curve and the change-flag methods
 * forward to wrJNI using that handle.
 */
package com.dorvatra.nat;

/**
 * Editor for a MatchCam curve.
 */
public class MatchCamEditor extends WtkTable {
	private transient long swigCPtr;

	private MatchCamEditor(long cPtr, boolean cMemoryOwn) {
		// The superclass receives the handle converted by MatchCamEditor_SWIGUpcast, plus the same
		// ownership flag.
		super(wrJNI.MatchCamEditor_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	protected static long getCPtr(MatchCamEditor obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	protected void finalize() { delete(); }

	/**
	 * Detaches native pointed, deallocated the native object and frees the reference to it.
	 */
	@Override
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				wrJNI.delete_MatchCamEditor(swigCPtr);
			}
			swigCPtr = 0;
		}
		// Always chains to the superclass delete, after this class has zeroed its own handle.
		super.delete();
	}

	public MatchCamEditor() {
		this(wrJNI.new_MatchCamEditor(), true);
	}

	public void set_curve(MatchCamCurve curve) {
		wrJNI.MatchCamEditor_set_curve(swigCPtr, this, MatchCamCurve.getCPtr(curve), curve);
	}

	public void reset_change_value() {
		wrJNI.MatchCamEditor_reset_change_value(swigCPtr, this);
	}

	public boolean get_change_variable() {
		return wrJNI.MatchCamEditor_get_change_variable(swigCPtr, this);
	}

	public void set_change_variable(boolean flag) {
		wrJNI.MatchCamEditor_set_change_variable(swigCPtr, this, flag);
	}

}
