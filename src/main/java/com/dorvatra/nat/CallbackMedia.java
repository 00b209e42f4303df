/*
 * Wraps a native callback taking two strings and a double, connected as a director so native calls
 * to run can reach Java. Both constructors are private. The ownership flag decides whether
 * finalize frees the native object, and the release and take calls shift that duty to or from
 * native code.
 */
package com.dorvatra.nat;

class CallbackMedia {
  private transient long swigCPtr;
  private transient boolean swigCMemOwn;

  private CallbackMedia(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  static long getCPtr(CallbackMedia obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  private synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        wrJNI.delete_CallbackMedia(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    // Clearing ownership first means delete only forgets the pointer and does not free the native
    // object.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    wrJNI.CallbackMedia_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    wrJNI.CallbackMedia_change_ownership(this, swigCPtr, true);
  }

  public void run(String firstText, String secondText, double value) {
    // The explicit variant serves subclasses, so super.run reaches the native base method instead
    // of re-entering the Java override.
    if (getClass() == CallbackMedia.class) wrJNI.CallbackMedia_run(swigCPtr, this, firstText, secondText, value);
    else wrJNI.CallbackMedia_runSwigExplicitCallbackMedia(swigCPtr, this, firstText, secondText, value);
  }

  private CallbackMedia() {
    this(wrJNI.new_CallbackMedia(), true);
    wrJNI.CallbackMedia_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
