/*
 * Wraps a native callback that receives one string, connected as a director so native calls to run
 * can reach Java. Both constructors are private. Finalize frees the native object only while the
 * ownership flag is set, and the release and take calls change that flag on both sides.
 */
package com.dorvatra.nat;

class CallbackThumbnail {
  private transient long swigCPtr;
  private transient boolean swigCMemOwn;

  private CallbackThumbnail(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  static long getCPtr(CallbackThumbnail obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  private synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        wrJNI.delete_CallbackThumbnail(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    // Ownership is dropped before delete so only the pointer is cleared and the native object
    // survives.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    wrJNI.CallbackThumbnail_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    wrJNI.CallbackThumbnail_change_ownership(this, swigCPtr, true);
  }

  public void run(String text) {
    // The exact-class check sends subclasses to the explicit variant, so super.run reaches the
    // native base method without recursion.
    if (getClass() == CallbackThumbnail.class) wrJNI.CallbackThumbnail_run(swigCPtr, this, text);
    else wrJNI.CallbackThumbnail_runSwigExplicitCallbackThumbnail(swigCPtr, this, text);
  }

  private CallbackThumbnail() {
    this(wrJNI.new_CallbackThumbnail(), true);
    wrJNI.CallbackThumbnail_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
