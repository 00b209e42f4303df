/*
 * Wraps a native logger that extends WtkTable; this class keeps its own native address while the
 * base class receives the address returned by WtkLogger_SWIGUpcast. Methods forward to wrJNI.
 * Targets are added as int ids, fed with set_data and read back through get_value, get_min and
 * get_max. Recording runs between start_recording and stop_recording. Detectors are created by
 * kind, each call returning an int, and dia_get draws into a Bitmap the caller supplies. save and
 * load each have a form with an explicit path and one without.
 */
package com.dorvatra.nat;

import android.graphics.Bitmap;

public class WtkLogger extends WtkTable {
  private transient long swigCPtr;

  private WtkLogger(long cPtr, boolean cMemoryOwn) {
    // The base class stores the upcast address, while this class keeps the original cPtr for its
    // own wrJNI calls.
    super(wrJNI.WtkLogger_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(WtkLogger obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * swigCMemOwn is not declared here, so it is the field inherited from WtkTable. The logger's
   * native object is freed only when that flag is set, and the flag is cleared first so a second
   * call or a later finalize frees nothing here. super.delete then lets WtkTable handle its own
   * address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        wrJNI.delete_WtkLogger(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public WtkLogger() {
    // Passing true makes this wrapper the owner, so delete frees the native logger.
    this(wrJNI.new_WtkLogger(), true);
  }

  public void clear_targets() {
    wrJNI.WtkLogger_clear_targets(swigCPtr, this);
  }

  public int new_detector_digi() {
    return wrJNI.WtkLogger_new_detector_digi(swigCPtr, this);
  }

  public int new_detector_analog() {
    return wrJNI.WtkLogger_new_detector_analog(swigCPtr, this);
  }

  public int new_detector_thermo() {
    return wrJNI.WtkLogger_new_detector_thermo(swigCPtr, this);
  }

  public int new_detector_area() {
    return wrJNI.WtkLogger_new_detector_area(swigCPtr, this);
  }

  public int get_current_detector() {
    return wrJNI.WtkLogger_get_current_detector(swigCPtr, this);
  }

  public int get_detector_count() {
    return wrJNI.WtkLogger_get_detector_count(swigCPtr, this);
  }

  public double get_digits(int detectorIndex) {
    return wrJNI.WtkLogger_get_digits(swigCPtr, this, detectorIndex);
  }

  /**
   * Nothing is returned; the result lands in the caller's Bitmap.
   */
  public void dia_get(Bitmap output) {
    wrJNI.WtkLogger_dia_get(swigCPtr, this, output);
  }

  public void set_visible_dia(int value, int signalID) {
    wrJNI.WtkLogger_set_visible_dia(swigCPtr, this, value, signalID);
  }

  public void set_dia_density(int density) {
    wrJNI.WtkLogger_set_dia_density(swigCPtr, this, density);
  }

  public void set_data(int _targetID, float _value, float _min, float _max, boolean isBit) {
    wrJNI.WtkLogger_set_data(swigCPtr, this, _targetID, _value, _min, _max, isBit);
  }

  /**
   * Returns the int id that set_data, get_value, get_min and get_max take as _targetID, and that
   * delete_target takes as num.
   */
  public int add_target() {
    return wrJNI.WtkLogger_add_target(swigCPtr, this);
  }

  public void delete_target(int num) {
    wrJNI.WtkLogger_delete_target(swigCPtr, this, num);
  }

  public void start_recording() {
    wrJNI.WtkLogger_start_recording(swigCPtr, this);
  }

  public void stop_recording() {
    wrJNI.WtkLogger_stop_recording(swigCPtr, this);
  }

  public double get_value(int _targetID) {
    return wrJNI.WtkLogger_get_value(swigCPtr, this, _targetID);
  }

  public double get_min(int _targetID) {
    return wrJNI.WtkLogger_get_min(swigCPtr, this, _targetID);
  }

  public double get_max(int _targetID) {
    return wrJNI.WtkLogger_get_max(swigCPtr, this, _targetID);
  }

  public void set_min(double _min) {
    wrJNI.WtkLogger_set_min(swigCPtr, this, _min);
  }

  public void set_max(double _max) {
    wrJNI.WtkLogger_set_max(swigCPtr, this, _max);
  }

  /**
   * The two overloads reach separate native entry points, __SWIG_0 with a path and __SWIG_1
   * without; load is split the same way.
   */
  public void save(String path) {
    wrJNI.WtkLogger_save__SWIG_0(swigCPtr, this, path);
  }

  public void save() {
    wrJNI.WtkLogger_save__SWIG_1(swigCPtr, this);
  }

  public void load(String path) {
    wrJNI.WtkLogger_load__SWIG_0(swigCPtr, this, path);
  }

  public void load() {
    wrJNI.WtkLogger_load__SWIG_1(swigCPtr, this);
  }

}
