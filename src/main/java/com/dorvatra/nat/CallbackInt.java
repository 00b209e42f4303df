/*
 * Wraps a native callback taking an int and connects it as a director, so native calls to run can
 * land in a Java subclass's override. The protected constructor lets subclasses create and connect
 * the native object, and the ownership flag tells finalize whether to free it.
 */
package com.dorvatra.nat;

public class CallbackInt {
  private transient long swigCPtr;
  private transient boolean swigCMemOwn;

  private CallbackInt(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for a null wrapper so it can be passed on as an empty native pointer.
   */
  static long getCPtr(CallbackInt obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  private synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        wrJNI.delete_CallbackInt(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    wrJNI.CallbackInt_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    wrJNI.CallbackInt_change_ownership(this, swigCPtr, true);
  }

  public void run(int value) {
    // Only a subclass takes the explicit path, which lets super.run reach the native base method
    // without recursion.
    if (getClass() == CallbackInt.class) wrJNI.CallbackInt_run(swigCPtr, this, value);
    else wrJNI.CallbackInt_runSwigExplicitCallbackInt(swigCPtr, this, value);
  }

  protected CallbackInt() {
    this(wrJNI.new_CallbackInt(), true);
    wrJNI.CallbackInt_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
