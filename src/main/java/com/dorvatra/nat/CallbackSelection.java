/*
 * Wraps a native callback taking two strings, an entity type and four ints, connected as a
 * director so native calls to run can reach Java. Both constructors are private. Finalize frees
 * the native object only while this wrapper owns it, and the release and take calls move that
 * ownership.
 */
package com.dorvatra.nat;

class CallbackSelection {
  private transient long swigCPtr;
  private transient boolean swigCMemOwn;

  private CallbackSelection(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  static long getCPtr(CallbackSelection obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  private synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        wrJNI.delete_CallbackSelection(swigCPtr);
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
    wrJNI.CallbackSelection_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    wrJNI.CallbackSelection_change_ownership(this, swigCPtr, true);
  }

  public void run(String firstText, String secondText, EntityTypeCodesEnum entityType, int first, int second, int third, int fourth) {
    // The enum goes across as its swigValue int, so a null entityType throws before any native
    // call is made; subclasses take the explicit variant, so super.run reaches the native base
    // method.
    if (getClass() == CallbackSelection.class) wrJNI.CallbackSelection_run(swigCPtr, this, firstText, secondText, entityType.swigValue(), first, second, third, fourth);
    else wrJNI.CallbackSelection_runSwigExplicitCallbackSelection(swigCPtr, this, firstText, secondText, entityType.swigValue(), first, second, third, fourth);
  }

  private CallbackSelection() {
    this(wrJNI.new_CallbackSelection(), true);
    wrJNI.CallbackSelection_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
