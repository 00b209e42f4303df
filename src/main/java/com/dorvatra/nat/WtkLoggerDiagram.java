/*
 * Wraps a native diagram object built from an integer id, extending WtkTable with its own native
 * address kept beside the upcast one. redraw renders into a caller's Bitmap, zoom passes a zoom
 * value with a maximum, and the line, count and smoothing setters change native state. CSV output
 * uses two separate calls, init_csv returning an int and get_csv taking a path. get_dia_index is
 * static and needs no instance.
 */
package com.dorvatra.nat;

import android.graphics.Bitmap;

public class WtkLoggerDiagram extends WtkTable {
  private transient long swigCPtr;

  private WtkLoggerDiagram(long cPtr, boolean cMemoryOwn) {
    // The base class receives the address converted by WtkLoggerDiagram_SWIGUpcast, and this class
    // keeps cPtr for its own calls.
    super(wrJNI.WtkLoggerDiagram_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(WtkLoggerDiagram obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees the diagram's native object only if the inherited swigCMemOwn flag is set, clears the
   * flag and the address, then chains to WtkTable.delete.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        wrJNI.delete_WtkLoggerDiagram(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public WtkLoggerDiagram(int _id) {
    this(wrJNI.new_WtkLoggerDiagram(_id), true);
  }

  public void redraw(Bitmap output) {
    wrJNI.WtkLoggerDiagram_redraw(swigCPtr, this, output);
  }

  public void set_visible_dia(int value, int signalID) {
    wrJNI.WtkLoggerDiagram_set_visible_dia(swigCPtr, this, value, signalID);
  }

  public void set_added_lines_count(int numberOfLines) {
    wrJNI.WtkLoggerDiagram_set_added_lines_count(swigCPtr, this, numberOfLines);
  }

  /**
   * No pointer is passed, so the value comes from native state shared by all instances.
   */
  public static int get_dia_index() {
    return wrJNI.WtkLoggerDiagram_get_dia_index();
  }

  public int get_targets_count() {
    return wrJNI.WtkLoggerDiagram_get_targets_count(swigCPtr, this);
  }

  public void smoothlines(int level) {
    wrJNI.WtkLoggerDiagram_smoothlines(swigCPtr, this, level);
  }

  public void set_smoothline(int smoothLineToSet) {
    wrJNI.WtkLoggerDiagram_set_smoothline(swigCPtr, this, smoothLineToSet);
  }

  public int get_count() {
    return wrJNI.WtkLoggerDiagram_get_count(swigCPtr, this);
  }

  public void set_count(int countToSet) {
    wrJNI.WtkLoggerDiagram_set_count(swigCPtr, this, countToSet);
  }

  public void zoom(double zoom, double _maxZ) {
    wrJNI.WtkLoggerDiagram_zoom(swigCPtr, this, zoom, _maxZ);
  }

  public int init_csv() {
    return wrJNI.WtkLoggerDiagram_init_csv(swigCPtr, this);
  }

  public void get_csv(String Path) {
    wrJNI.WtkLoggerDiagram_get_csv(swigCPtr, this, Path);
  }

  public void set_quality(WtkPictureQuality pq) {
    // A null pq throws NullPointerException here, before wrJNI is reached.
    wrJNI.WtkLoggerDiagram_set_quality(swigCPtr, this, pq.swigValue());
  }

}
