/*
 * Wraps a native motion detector that extends WtkRoiTable, with its own address kept beside the
 * upcast one. capture takes a comparison Bitmap and a source Bitmap with a float coefficient and a
 * decimation value and returns the native int result. set_factor and get_limit_exc set and read
 * native state, and delete chains to WtkRoiTable.
 */
package com.dorvatra.nat;

import android.graphics.Bitmap;

public class WtkMotionCam extends WtkRoiTable {
  private transient long swigCPtr;

  private WtkMotionCam(long cPtr, boolean cMemoryOwn) {
    // WtkRoiTable receives the address converted by WtkMotionCam_SWIGUpcast, and cPtr is kept here
    // for this class's calls.
    super(wrJNI.WtkMotionCam_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(WtkMotionCam obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees only when the inherited owned flag is set, clearing it first, then chains to
   * WtkRoiTable.delete.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        wrJNI.delete_WtkMotionCam(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public WtkMotionCam() {
    this(wrJNI.new_WtkMotionCam(), true);
  }

  public int get_limit_exc() {
    return wrJNI.WtkMotionCam_get_limit_exc(swigCPtr, this);
  }

  public void set_factor(int factor) {
    wrJNI.WtkMotionCam_set_factor(swigCPtr, this, factor);
  }

  public int capture(Bitmap comp, Bitmap src, float coeff, int decimation) {
    return wrJNI.WtkMotionCam_capture(swigCPtr, this, comp, src, coeff, decimation);
  }

}
