/*
 * Wraps a native callback taking an int and a string and connects it as a director, so native
 * calls to run can reach a Java subclass's override. The ownership flag decides whether finalize
 * frees the native object, and the release and take calls move that duty between Java and native
 * code.
 */
package com.dorvatra.nat;

public class CallbackCreatedMeasurement {
  private transient long swigCPtr;
  private transient boolean swigCMemOwn;

  private CallbackCreatedMeasurement(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  static long getCPtr(CallbackCreatedMeasurement obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  private synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        wrJNI.delete_CallbackCreatedMeasurement(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    // Ownership is dropped first so delete only zeroes the pointer and leaves the native object
    // alive.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    wrJNI.CallbackCreatedMeasurement_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    wrJNI.CallbackCreatedMeasurement_change_ownership(this, swigCPtr, true);
  }

  public void run(int number, String text) {
    // Exact-class instances call the native run; subclasses use the explicit variant, so super.run
    // reaches the native base method instead of re-entering the override.
    if (getClass() == CallbackCreatedMeasurement.class) wrJNI.CallbackCreatedMeasurement_run(swigCPtr, this, number, text);
    else wrJNI.CallbackCreatedMeasurement_runSwigExplicitCallbackCreatedMeasurement(swigCPtr, this, number, text);
  }

  protected CallbackCreatedMeasurement() {
    this(wrJNI.new_CallbackCreatedMeasurement(), true);
    wrJNI.CallbackCreatedMeasurement_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
