/*
 * Wraps a native object that takes two ints through run; the wrapper owns what its public
 * constructor creates and frees it when finalized, with no director link back to Java.
 */
package com.dorvatra.nat;

class CallbackIntInt_class {
  private transient long swigCPtr;
  private transient boolean swigCMemOwn;

  private CallbackIntInt_class(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CallbackIntInt_class obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  private synchronized void delete() {
    // A zero pointer means the object was already released, so a second delete does nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        wrJNI.delete_CallbackIntInt_class(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void run(int first, int second) {
    wrJNI.CallbackIntInt_class_run(swigCPtr, this, first, second);
  }

  public CallbackIntInt_class() {
    this(wrJNI.new_CallbackIntInt_class(), true);
  }

}
