/*
 * Opaque carrier for a pointer value; it owns and frees nothing, and getCPtr gives 0 for null.
 */
package com.dorvatra.nat;

class SWIGTYPE_p_WtkMessage {
  private transient long swigCPtr;

  protected SWIGTYPE_p_WtkMessage(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_WtkMessage() {
    swigCPtr = 0;
  }

  static long getCPtr(SWIGTYPE_p_WtkMessage obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
