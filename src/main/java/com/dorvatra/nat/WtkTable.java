/*
 * Base wrapper for native drawing tables. It holds the native handle and the ownership flag that
 * subclasses share, and passes sizing, zoom, pointer input and drawing calls to wrJNI. It also
 * keeps Java references to invalidate callbacks. Subclasses pass an upcast handle into the
 * package-private constructor and call delete here last, after freeing their own object. snapshot
 * is the only method with logic on the Java side.
 */
package com.dorvatra.nat;

import android.graphics.Bitmap;

public class WtkTable {
  private Bitmap bck;
  private Bitmap bckCurrent;

  /**
   * If a background bitmap is held in bck, it moves to bckCurrent, bck becomes null, and set_bck
   * hands it to native code. Later snapshots skip that step until bck holds a bitmap again.
   * Drawing then goes through draw_to, which dispatches to a subclass override such as
   * WtkPresenter's. The boolean from draw_to is not used, and true is returned on every call.
   */
  public boolean snapshot(Bitmap bmp)
  {
    if(bck != null){
      bckCurrent = bck;
      bck = null;
      set_bck(bckCurrent);
    }
    this.draw_to(bmp);
    return true;
  }

  private transient long swigCPtr;
  /**
   * Package-private so that subclass delete methods can clear it; once it is false, delete here
   * never calls delete_WtkTable.
   */
  transient boolean swigCMemOwn;

  WtkTable(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(WtkTable obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        wrJNI.delete_WtkTable(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public WtkTable(WtkType type) {
    this(wrJNI.new_WtkTable__SWIG_0(type.swigValue()), true);
  }

  public WtkTable(int type) {
    this(wrJNI.new_WtkTable__SWIG_1(type), true);
  }

  public void set_size(int width, int height) {
    wrJNI.WtkTable_set_size(swigCPtr, this, width, height);
  }

  public void set_visible_size(int width, int height) {
    wrJNI.WtkTable_set_visible_size(swigCPtr, this, width, height);
  }

  public void set_bck(Bitmap bck) {
    wrJNI.WtkTable_set_bck(swigCPtr, this, bck);
  }

  public void set_antialiasing(boolean val) {
    wrJNI.WtkTable_set_antialiasing(swigCPtr, this, val);
  }

  public void set_focus(boolean focus) {
    wrJNI.WtkTable_set_focus(swigCPtr, this, focus);
  }

  public void zoom(double distQuad) {
    wrJNI.WtkTable_zoom(swigCPtr, this, distQuad);
  }

  public void zoom_delta(double delta) {
    wrJNI.WtkTable_zoom_delta(swigCPtr, this, delta);
  }

  public void max_zoom() {
    wrJNI.WtkTable_max_zoom(swigCPtr, this);
  }

  public double get_zoom() {
    return wrJNI.WtkTable_get_zoom(swigCPtr, this);
  }

  public boolean draw_to(Bitmap bmp) {
    return wrJNI.WtkTable_draw_to(swigCPtr, this, bmp);
  }

  public void mouse_down(int x, int y) {
    wrJNI.WtkTable_mouse_down(swigCPtr, this, x, y);
  }

  public void mouse_up(int x, int y) {
    wrJNI.WtkTable_mouse_up(swigCPtr, this, x, y);
  }

  public void mouse_move(int x, int y) {
    wrJNI.WtkTable_mouse_move(swigCPtr, this, x, y);
  }

  /**
   * type must not be null, because swigValue() is read before the native call; the same holds for
   * the WtkType constructor and set_picture_quality.
   */
  public void mouse_pointers(wm type, int lastX1, int lastY1, int x1, int y1, int x2, int y2) {
    wrJNI.WtkTable_mouse_pointers(swigCPtr, this, type.swigValue(), lastX1, lastY1, x1, y1, x2, y2);
  }

  public void mouse_double_click() {
    wrJNI.WtkTable_mouse_double_click(swigCPtr, this);
}

  public void add_cb_invalidate(CallbackVoid cb) {
    // The table keeps each callback it is given, so that none is freed while the native side
    // still calls it.
    invalidateCallbacks.add(cb);
    // The callback is stored in the list before the native registration.
    wrJNI.WtkTable_add_cb_invalidate(swigCPtr, this, CallbackVoid.getCPtr(cb), cb);
  }

  /**
   * Holds one entry for each add_cb_invalidate call, in call order; passing the same callback
   * twice adds it twice.
   */
  java.util.List<CallbackVoid> invalidateCallbacks = new java.util.ArrayList<CallbackVoid>();

  public void invalidate() {
    wrJNI.WtkTable_invalidate(swigCPtr, this);
  }

  public int id() {
    return wrJNI.WtkTable_id(swigCPtr, this);
  }

  public void set_panning(boolean val) {
    wrJNI.WtkTable_set_panning(swigCPtr, this, val);
  }

  public void set_picture_quality(WtkPictureQuality quality) {
    wrJNI.WtkTable_set_picture_quality(swigCPtr, this, quality.swigValue());
  }

  public void test_window() {
    wrJNI.WtkTable_test_window(swigCPtr, this);
  }

}
