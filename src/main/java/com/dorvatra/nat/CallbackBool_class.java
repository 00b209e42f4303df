/*
 * Wraps a native object that accepts a boolean through run; the wrapper keeps its raw pointer and
 * frees the native object on finalization only when it owns it.
 */
package com.dorvatra.nat;

class CallbackBool_class {
  private transient long swigCPtr;
  private transient boolean swigCMemOwn;

  private CallbackBool_class(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CallbackBool_class obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  private synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Cleared before the native delete so a repeated call never frees the same pointer twice.
        swigCMemOwn = false;
        wrJNI.delete_CallbackBool_class(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void run(boolean value) {
    wrJNI.CallbackBool_class_run(swigCPtr, this, value);
  }

  public CallbackBool_class() {
    this(wrJNI.new_CallbackBool_class(), true);
  }

}
