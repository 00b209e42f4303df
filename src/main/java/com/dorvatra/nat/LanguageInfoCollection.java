/*
 * Wraps a native growable sequence of LanguageInfo values through wr_txJNI, with the same size,
 * capacity, reserve, add, get and set operations as the numeric vectors. Elements cross to the
 * native side as handles taken with LanguageInfo.getCPtr.
 */
package com.dorvatra.nat;

public class LanguageInfoCollection {
  private transient long swigCPtr;
  private transient boolean swigCMemOwn;

  LanguageInfoCollection(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(LanguageInfoCollection obj) {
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
        wr_txJNI.delete_LanguageInfoCollection(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public LanguageInfoCollection() {
    this(wr_txJNI.new_LanguageInfoCollection__SWIG_0(), true);
  }

  public LanguageInfoCollection(long size) {
    this(wr_txJNI.new_LanguageInfoCollection__SWIG_1(size), true);
  }

  public long size() {
    return wr_txJNI.LanguageInfoCollection_size(swigCPtr, this);
  }

  public long capacity() {
    return wr_txJNI.LanguageInfoCollection_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    wr_txJNI.LanguageInfoCollection_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return wr_txJNI.LanguageInfoCollection_isEmpty(swigCPtr, this);
  }

  public void clear() {
    wr_txJNI.LanguageInfoCollection_clear(swigCPtr, this);
  }

  public void add(LanguageInfo x) {
    // A null element is passed as handle 0, because getCPtr maps null to zero.
    wr_txJNI.LanguageInfoCollection_add(swigCPtr, this, LanguageInfo.getCPtr(x), x);
  }

  public LanguageInfo get(int i) {
    // The returned wrapper is built with ownership false, so finalizing it never frees the
    // element's native memory.
    return new LanguageInfo(wr_txJNI.LanguageInfoCollection_get(swigCPtr, this, i), false);
  }

  public void set(int i, LanguageInfo val) {
    // Like add, this sends both the handle and the wrapper, so the passed LanguageInfo stays
    // reachable for the length of the native call.
    wr_txJNI.LanguageInfoCollection_set(swigCPtr, this, i, LanguageInfo.getCPtr(val), val);
  }

}
