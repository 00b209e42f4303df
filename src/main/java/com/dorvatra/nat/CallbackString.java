/*
 * Wraps a native callback that receives an int and a string and links it as a director so native
 * calls to run reach Java. Both constructors are private, and the ownership flag decides whether
 * finalize frees the native object or leaves it to native code.
 */
package com.dorvatra.nat;

class CallbackString {
  private transient long swigCPtr;
  private transient boolean swigCMemOwn;

  private CallbackString(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CallbackString obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  private synchronized void delete() {
    // The pointer check makes delete idempotent, so finalize after a disconnect does nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        wrJNI.delete_CallbackString(swigCPtr);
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
    wrJNI.CallbackString_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    wrJNI.CallbackString_change_ownership(this, swigCPtr, true);
  }

  public void run(int number, String text) {
    // Subclasses use the explicit variant, so super.run goes to the native base method rather than
    // back into the override.
    if (getClass() == CallbackString.class) wrJNI.CallbackString_run(swigCPtr, this, number, text);
    else wrJNI.CallbackString_runSwigExplicitCallbackString(swigCPtr, this, number, text);
  }

  private CallbackString() {
    this(wrJNI.new_CallbackString(), true);
    wrJNI.CallbackString_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
