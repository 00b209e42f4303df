/*
 * Wraps a native table subtype that holds begin and end coordinate pairs, following the same
 * handle pattern as WtkPresenter. The base WtkTable gets an upcast handle, this class keeps its
 * own, and delete frees the subclass object before the base handle is zeroed.
 */
package com.dorvatra.nat;

/**
 * Constructors are package-private, so only code in com.dorvatra.nat creates these. The no-argument
 * constructor owns its native object.
 */
public class WtkRoiTable extends WtkTable {
  private transient long swigCPtr;

  WtkRoiTable(long cPtr, boolean cMemoryOwn) {
    super(wrJNI.WtkRoiTable_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(WtkRoiTable obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Same order as WtkPresenter.delete: ownership is cleared, the subclass object is freed, and
   * then super.delete only zeroes the base handle, because swigCMemOwn is already false.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        wrJNI.delete_WtkRoiTable(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  WtkRoiTable() {
    this(wrJNI.new_WtkRoiTable(), true);
  }

  public void set_begin_roi(int x, int y) {
    wrJNI.WtkRoiTable_set_begin_roi(swigCPtr, this, x, y);
  }

  public void set_end_roi(int x, int y) {
    wrJNI.WtkRoiTable_set_end_roi(swigCPtr, this, x, y);
  }

  /**
   * Only the handles taken from x and y by SWIGTYPE_p_int.getCPtr reach wrJNI, not int values;
   * get_end_roi works the same way.
   */
  public void get_begin_roi(SWIGTYPE_p_int x, SWIGTYPE_p_int y) {
    wrJNI.WtkRoiTable_get_begin_roi(swigCPtr, this, SWIGTYPE_p_int.getCPtr(x), SWIGTYPE_p_int.getCPtr(y));
  }

  public void get_end_roi(SWIGTYPE_p_int x, SWIGTYPE_p_int y) {
    wrJNI.WtkRoiTable_get_end_roi(swigCPtr, this, SWIGTYPE_p_int.getCPtr(x), SWIGTYPE_p_int.getCPtr(y));
  }

  public void init(int width, int height) {
    wrJNI.WtkRoiTable_init(swigCPtr, this, width, height);
  }

  public void reset_visible_size() {
    wrJNI.WtkRoiTable_reset_visible_size(swigCPtr, this);
  }

}
