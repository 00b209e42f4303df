/*
 * Wraps a native callback with no arguments and connects it as a director, so native calls to run
 * reach Java, including a subclass's override. The wrapper owns the object its public constructor
 * creates, and finalize frees it unless ownership was released.
 */
package com.dorvatra.nat;

public class CallbackVoid {
  private transient long swigCPtr;
  private transient boolean swigCMemOwn;

  private CallbackVoid(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  static long getCPtr(CallbackVoid obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  private synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        wrJNI.delete_CallbackVoid(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    // Clearing ownership first makes delete zero the pointer without freeing the native object.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    wrJNI.CallbackVoid_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    wrJNI.CallbackVoid_change_ownership(this, swigCPtr, true);
  }

  public void run() {
    // Subclasses take the explicit path so super.run reaches the native base method.
    if (getClass() == CallbackVoid.class) wrJNI.CallbackVoid_run(swigCPtr, this);
    else wrJNI.CallbackVoid_runSwigExplicitCallbackVoid(swigCPtr, this);
  }

  public CallbackVoid() {
    this(wrJNI.new_CallbackVoid(), true);
    wrJNI.CallbackVoid_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
