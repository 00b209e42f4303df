package com.dorvatra.nat;

/**
 * Keeps a pointer value without ownership; here getCPtr is protected rather than package-private
 * and still returns 0 for null.
 */
class SWIGTYPE_p_wchar_t {
  private transient long swigCPtr;

  protected SWIGTYPE_p_wchar_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_wchar_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_wchar_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
