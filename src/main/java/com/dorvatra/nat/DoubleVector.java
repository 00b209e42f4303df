/*
 * Wraps a native vector of doubles behind a long handle. Each method forwards the handle and this
 * wrapper to wrJNI. The native storage is released once, through delete, when the wrapper is
 * finalized while it owns that storage.
 */
package com.dorvatra.nat;

public class DoubleVector {
  /**
   * Native address of the vector; it becomes zero once delete has run.
   */
  private transient long swigCPtr;
  private transient boolean swigCMemOwn;

  DoubleVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  static long getCPtr(DoubleVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Ownership is cleared before the native free and the handle is zeroed after it, so a second
   * call frees nothing. A handle the wrapper does not own is only dropped, never freed.
   */
  private synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        wrJNI.delete_DoubleVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public DoubleVector() {
    this(wrJNI.new_DoubleVector__SWIG_0(), true);
  }

  public DoubleVector(long size) {
    this(wrJNI.new_DoubleVector__SWIG_1(size), true);
  }

  public long size() {
    return wrJNI.DoubleVector_size(swigCPtr, this);
  }

  public long capacity() {
    return wrJNI.DoubleVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    wrJNI.DoubleVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return wrJNI.DoubleVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    wrJNI.DoubleVector_clear(swigCPtr, this);
  }

  public void add(double x) {
    wrJNI.DoubleVector_add(swigCPtr, this, x);
  }

  public double get(int i) {
    return wrJNI.DoubleVector_get(swigCPtr, this, i);
  }

  public void set(int i, double val) {
    wrJNI.DoubleVector_set(swigCPtr, this, i, val);
  }

}
