/*
 * Package-private wrapper that passes a Bitmap and a String named date to native draw_text. The
 * public constructor owns its native object, and delete is private, so only the finalizer frees
 * it.
 */
package com.dorvatra.nat;

import android.graphics.Bitmap;

class WtkTimeLapse {
  private transient long swigCPtr;
  private transient boolean swigCMemOwn;

  private WtkTimeLapse(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(WtkTimeLapse obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Ownership is cleared before the native delete, so a repeated call frees nothing.
   */
  private synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        wrJNI.delete_WtkTimeLapse(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public WtkTimeLapse() {
    this(wrJNI.new_WtkTimeLapse(), true);
  }

  public void draw_text(Bitmap bmp, String date) {
    wrJNI.WtkTimeLapse_draw_text(swigCPtr, this, bmp, date);
  }

}
