/*
 * Wraps a native callback that receives a double and links it as a director so native calls to run
 * can reach Java. Both constructors are private. The ownership flag decides whether finalize frees
 * the native object, and the release and take calls hand that duty across.
 */
package com.dorvatra.nat;

class CallbackDouble {
  private transient long swigCPtr;
  private transient boolean swigCMemOwn;

  private CallbackDouble(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  static long getCPtr(CallbackDouble obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  private synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        wrJNI.delete_CallbackDouble(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    // Clearing ownership before delete makes it zero the pointer without freeing the native
    // object.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    wrJNI.CallbackDouble_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    wrJNI.CallbackDouble_change_ownership(this, swigCPtr, true);
  }

  public void run(double value) {
    // A subclass goes through the explicit variant, so calling super.run reaches the native base
    // method rather than looping back into Java.
    if (getClass() == CallbackDouble.class) wrJNI.CallbackDouble_run(swigCPtr, this, value);
    else wrJNI.CallbackDouble_runSwigExplicitCallbackDouble(swigCPtr, this, value);
  }

  private CallbackDouble() {
    this(wrJNI.new_CallbackDouble(), true);
    wrJNI.CallbackDouble_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
