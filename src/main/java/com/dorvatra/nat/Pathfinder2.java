/*
 * Wraps a handle to an object behind wrJNI that is set up with a size, fed bitmaps with a frame
 * number and rate, can record, and paints or saves in a chosen draw mode. Each method passes the
 * handle and this wrapper to the matching wrJNI call, with draw modes sent as their int codes, so
 * a null mode throws NullPointerException before the call. Only the public constructor creates a
 * handle; the wrapper owns it and frees it from finalize.
 */
package com.dorvatra.nat;

import android.graphics.Bitmap;

public class Pathfinder2 {
  private transient long swigCPtr;
  private transient boolean swigCMemOwn;

  private Pathfinder2(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Pathfinder2 obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized; it clears the owner flag before the release and zeroes the handle after it, so a
   * repeated call frees nothing twice.
   */
  private synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        wrJNI.delete_Pathfinder2(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Pathfinder2() {
    this(wrJNI.new_Pathfinder2(), true);
  }

  public void init(int width, int height) {
    wrJNI.Pathfinder2_init(swigCPtr, this, width, height);
  }

  public void set_transparent_color(int r, int g, int b) {
    wrJNI.Pathfinder2_set_transparent_color(swigCPtr, this, r, g, b);
  }

  public void set_mode(PathfinderDrawModes mode) {
    wrJNI.Pathfinder2_set_mode(swigCPtr, this, mode.swigValue());
  }

  public void process(Bitmap bitmap, int frame, int fps) {
    wrJNI.Pathfinder2_process(swigCPtr, this, bitmap, frame, fps);
  }

  public void paint(Bitmap bitmap) {
    wrJNI.Pathfinder2_paint__SWIG_0(swigCPtr, this, bitmap);
  }

  public void paint(Bitmap bitmap, PathfinderDrawModes mode) {
    wrJNI.Pathfinder2_paint__SWIG_1(swigCPtr, this, bitmap, mode.swigValue());
  }

  public void start_recording() {
    wrJNI.Pathfinder2_start_recording(swigCPtr, this);
  }

  public void stop_recording() {
    wrJNI.Pathfinder2_stop_recording(swigCPtr, this);
  }

  public boolean save_to_file(String file_path, PathfinderDrawModes mode) {
    return wrJNI.Pathfinder2_save_to_file(swigCPtr, this, file_path, mode.swigValue());
  }

  public boolean is_recording() {
    return wrJNI.Pathfinder2_is_recording(swigCPtr, this);
  }

}
