/*
 * Wraps a native media entity created against a WtkPresenter with a key and a source path. Each
 * method forwards swigCPtr and this object to wrJNI. The media type crosses the boundary as an
 * int: set_type sends swigValue, and get_type maps the returned int back through
 * WtkMediaType.swigToEnum. delete is private, so finalize is the only path that releases the
 * native object.
 */
package com.dorvatra.nat;

import android.graphics.Bitmap;

public class WtkMediaEntity {
  private transient long swigCPtr;
  private transient boolean swigCMemOwn;

  /**
   * Package-private, so other classes in this package can wrap an existing native pointer and
   * choose whether this wrapper owns it.
   */
  WtkMediaEntity(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  static long getCPtr(WtkMediaEntity obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  private synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        wrJNI.delete_WtkMediaEntity(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public String get_key() {
    return wrJNI.WtkMediaEntity_get_key(swigCPtr, this);
  }

  public void set_bmp(Bitmap bitmap) {
    wrJNI.WtkMediaEntity_set_bmp(swigCPtr, this, bitmap);
  }

  public WtkMediaEntity(WtkPresenter presenter, String _key, String wtk_source_path) {
    // WtkPresenter.getCPtr turns a null presenter into address 0 rather than throwing, and the
    // presenter object is passed alongside its address.
    this(wrJNI.new_WtkMediaEntity(WtkPresenter.getCPtr(presenter), presenter, _key, wtk_source_path), true);
  }

  public void update() {
    wrJNI.WtkMediaEntity_update(swigCPtr, this);
  }

  public void set_type(WtkMediaType type) {
    wrJNI.WtkMediaEntity_set_type(swigCPtr, this, type.swigValue());
  }

  public WtkMediaType get_type() {
    // An int that matches no constant makes swigToEnum throw IllegalArgumentException.
    return WtkMediaType.swigToEnum(wrJNI.WtkMediaEntity_get_type(swigCPtr, this));
  }

  public void freeze() {
    wrJNI.WtkMediaEntity_freeze(swigCPtr, this);
  }

  public void set_playing(boolean playing) {
    wrJNI.WtkMediaEntity_set_playing(swigCPtr, this, playing);
  }

  public boolean is_frozen() {
    return wrJNI.WtkMediaEntity_is_frozen(swigCPtr, this);
  }

}
