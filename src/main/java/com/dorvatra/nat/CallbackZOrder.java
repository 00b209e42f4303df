/*
 * Wraps a native callback taking two booleans, linked as a director so native calls to run can
 * reach Java. Both constructors are private. The ownership flag decides whether finalize frees the
 * native object, and the release and take calls hand that duty between Java and native code.
 */
package com.dorvatra.nat;

class CallbackZOrder {
  private transient long swigCPtr;
  private transient boolean swigCMemOwn;

  private CallbackZOrder(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  static long getCPtr(CallbackZOrder obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  private synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        wrJNI.delete_CallbackZOrder(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    // With ownership cleared, delete just forgets the pointer and the native object stays alive.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    wrJNI.CallbackZOrder_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    wrJNI.CallbackZOrder_change_ownership(this, swigCPtr, true);
  }

  public void run(boolean first, boolean second) {
    // The explicit variant serves subclasses, so super.run reaches the native base method instead
    // of the Java override.
    if (getClass() == CallbackZOrder.class) wrJNI.CallbackZOrder_run(swigCPtr, this, first, second);
    else wrJNI.CallbackZOrder_runSwigExplicitCallbackZOrder(swigCPtr, this, first, second);
  }

  private CallbackZOrder() {
    this(wrJNI.new_CallbackZOrder(), true);
    wrJNI.CallbackZOrder_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
