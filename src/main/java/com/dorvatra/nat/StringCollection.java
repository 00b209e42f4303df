/*
 * Wraps a growable list of strings held behind wr_txJNI, with every method passing the stored
 * handle and this wrapper to the matching call. The public constructors own the list they create,
 * one of them reserving room for a given capacity, and free it from finalize. The package-private
 * constructor wraps an existing handle, with ownership set by the caller.
 */
package com.dorvatra.nat;

public class StringCollection {
  private transient long swigCPtr;
  private transient boolean swigCMemOwn;

  /**
   * With cMemoryOwn false, the wrapper never releases the handle and leaves the list to its owner;
   * a handle of 0 skips release entirely.
   */
  StringCollection(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(StringCollection obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  private synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        wr_txJNI.delete_StringCollection(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public StringCollection() {
    this(wr_txJNI.new_StringCollection__SWIG_0(), true);
  }

  public StringCollection(long capacity) {
    this(wr_txJNI.new_StringCollection__SWIG_1(capacity), true);
  }

  public long size() {
    return wr_txJNI.StringCollection_size(swigCPtr, this);
  }

  public long capacity() {
    return wr_txJNI.StringCollection_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    wr_txJNI.StringCollection_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return wr_txJNI.StringCollection_isEmpty(swigCPtr, this);
  }

  public void clear() {
    wr_txJNI.StringCollection_clear(swigCPtr, this);
  }

  public void add(String value) {
    wr_txJNI.StringCollection_add(swigCPtr, this, value);
  }

  public String get(int index) {
    return wr_txJNI.StringCollection_get(swigCPtr, this, index);
  }

  public void set(int index, String value) {
    wr_txJNI.StringCollection_set(swigCPtr, this, index, value);
  }

}
