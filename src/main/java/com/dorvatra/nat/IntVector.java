/*
 * Package-private wrapper of a native int vector. It is created only through its own constructors,
 * always with ownership, and its methods forward the handle and this wrapper to wrJNI.
 */
package com.dorvatra.nat;

class IntVector {
  private transient long swigCPtr;
  private transient boolean swigCMemOwn;

  private IntVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IntVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  private synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        wrJNI.delete_IntVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public IntVector() {
    this(wrJNI.new_IntVector__SWIG_0(), true);
  }

  public IntVector(long size) {
    this(wrJNI.new_IntVector__SWIG_1(size), true);
  }

  public long size() {
    return wrJNI.IntVector_size(swigCPtr, this);
  }

  public long capacity() {
    return wrJNI.IntVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    wrJNI.IntVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return wrJNI.IntVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    wrJNI.IntVector_clear(swigCPtr, this);
  }

  /**
   * Passing the wrapper alongside its handle keeps it reachable during the native call, so the
   * finalizer cannot free the vector while that call runs.
   */
  public void add(int x) {
    wrJNI.IntVector_add(swigCPtr, this, x);
  }

  /**
   * The index is an int although size reports a long, so positions above Integer.MAX_VALUE cannot
   * be reached through get or set.
   */
  public int get(int i) {
    return wrJNI.IntVector_get(swigCPtr, this, i);
  }

  public void set(int i, int val) {
    wrJNI.IntVector_set(swigCPtr, this, i, val);
  }

}
