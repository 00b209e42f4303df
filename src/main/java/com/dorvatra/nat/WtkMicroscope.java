/*
 * Wraps a native microscope measurement object that extends WtkTable, keeping its own native
 * address beside the upcast one passed to the base class. Each method forwards swigCPtr and this
 * object to wrJNI. Measurements are addressed by int index: getMeasurementLength gives the count,
 * two methods return the description and value text for an item, and others select, describe or
 * delete one. Callback objects for created and deleted measurements are registered with both their
 * native address and the Java object. Drawing modes cross as WtkMicDrawType swigValue integers,
 * and the three template images are written into Bitmaps the caller supplies.
 */
package com.dorvatra.nat;

import android.graphics.Bitmap;

public class WtkMicroscope extends WtkTable {
  private transient long swigCPtr;

  private WtkMicroscope(long cPtr, boolean cMemoryOwn) {
    // The base class gets the address converted by WtkMicroscope_SWIGUpcast; this class keeps cPtr
    // for its own calls.
    super(wrJNI.WtkMicroscope_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(WtkMicroscope obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees the microscope's native object only when the inherited swigCMemOwn flag is set, clearing
   * the flag first, zeroing swigCPtr, and then chaining to WtkTable.delete.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        wrJNI.delete_WtkMicroscope(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public WtkMicroscope() {
    // The new native object is owned by this wrapper, so delete frees it.
    this(wrJNI.new_WtkMicroscope(), true);
  }

  public void add_cb_mesaurementCreated(CallbackCreatedMeasurement f) {
    // Both the callback's native address, from its getCPtr, and the Java object itself are handed
    // to native code.
    wrJNI.WtkMicroscope_add_cb_mesaurementCreated(swigCPtr, this, CallbackCreatedMeasurement.getCPtr(f), f);
  }

  public void add_cb_measurementDeleted(CallbackInt f) {
    wrJNI.WtkMicroscope_add_cb_measurementDeleted(swigCPtr, this, CallbackInt.getCPtr(f), f);
  }

  /**
   * The item argument uses the same int index space as setSelectedIndex and deleteMeasurementItem;
   * getMeasurementLength returns the count.
   */
  public String getItemsDescriptionString(int item) {
    return wrJNI.WtkMicroscope_getItemsDescriptionString(swigCPtr, this, item);
  }

  public String getItemsValueString(int item) {
    return wrJNI.WtkMicroscope_getItemsValueString(swigCPtr, this, item);
  }

  public int getMeasurementLength() {
    return wrJNI.WtkMicroscope_getMeasurementLength(swigCPtr, this);
  }

  public void setMeasurementDescription(int id, String description) {
    wrJNI.WtkMicroscope_setMeasurementDescription(swigCPtr, this, id, description);
  }

  public void setSelectedIndex(int index) {
    wrJNI.WtkMicroscope_setSelectedIndex(swigCPtr, this, index);
  }

  public void deleteMeasurementItem(int index) {
    wrJNI.WtkMicroscope_deleteMeasurementItem(swigCPtr, this, index);
  }

  public void setDefaultMeasurementDescription(String description) {
    wrJNI.WtkMicroscope_setDefaultMeasurementDescription(swigCPtr, this, description);
  }

  public void Init() {
    wrJNI.WtkMicroscope_Init(swigCPtr, this);
  }

  public void SetUnitValue(double _val) {
    wrJNI.WtkMicroscope_SetUnitValue(swigCPtr, this, _val);
  }

  public void SetUnitText(String _txt) {
    wrJNI.WtkMicroscope_SetUnitText(swigCPtr, this, _txt);
  }

  public void Undo() {
    wrJNI.WtkMicroscope_Undo(swigCPtr, this);
  }

  public void CancelDraw() {
    wrJNI.WtkMicroscope_CancelDraw(swigCPtr, this);
  }

  public void SetColor(double _r, double _g, double _b) {
    wrJNI.WtkMicroscope_SetColor(swigCPtr, this, _r, _g, _b);
  }

  public void SetBckColor(double _r, double _g, double _b) {
    wrJNI.WtkMicroscope_SetBckColor(swigCPtr, this, _r, _g, _b);
  }

  public void CalibrateStart() {
    wrJNI.WtkMicroscope_CalibrateStart(swigCPtr, this);
  }

  public void CalibrateFinish() {
    wrJNI.WtkMicroscope_CalibrateFinish(swigCPtr, this);
  }

  public void SetMapVisible(boolean _visible) {
    wrJNI.WtkMicroscope_SetMapVisible(swigCPtr, this, _visible);
  }

  /**
   * This calls the native SetDrawType method. The lower-case setDrawType below writes the drawType
   * field directly through drawType_set, which getDrawType reads. A null dt throws
   * NullPointerException before either call.
   */
  public void SetDrawType(WtkMicDrawType dt) {
    wrJNI.WtkMicroscope_SetDrawType(swigCPtr, this, dt.swigValue());
  }

  public void setDrawType(WtkMicDrawType value) {
    wrJNI.WtkMicroscope_drawType_set(swigCPtr, this, value.swigValue());
  }

  public WtkMicDrawType getDrawType() {
    // A native value with no matching WtkMicDrawType makes swigToEnum throw
    // IllegalArgumentException.
    return WtkMicDrawType.swigToEnum(wrJNI.WtkMicroscope_drawType_get(swigCPtr, this));
  }

  public void ResetVariable() {
    wrJNI.WtkMicroscope_ResetVariable(swigCPtr, this);
  }

  /**
   * Each of the three template getters fills the caller's Bitmap in place and returns nothing.
   */
  public void getImagePlanTemplate(Bitmap otpt) {
    wrJNI.WtkMicroscope_getImagePlanTemplate(swigCPtr, this, otpt);
  }

  public void getImageMeasurementsTemplate(Bitmap otpt) {
    wrJNI.WtkMicroscope_getImageMeasurementsTemplate(swigCPtr, this, otpt);
  }

  public void getImageCompletTemplate(Bitmap otpt) {
    wrJNI.WtkMicroscope_getImageCompletTemplate(swigCPtr, this, otpt);
  }

  /**
   * Reads a double from native code, with no Java-side check that calibration has run.
   */
  public double get_Calib_Value() {
    return wrJNI.WtkMicroscope_get_Calib_Value(swigCPtr, this);
  }

  public void resetModifiedVariable() {
    wrJNI.WtkMicroscope_resetModifiedVariable(swigCPtr, this);
  }

  public boolean isModified() {
    return wrJNI.WtkMicroscope_isModified(swigCPtr, this);
  }

  public void setCanSave(boolean canSave) {
    wrJNI.WtkMicroscope_setCanSave(swigCPtr, this, canSave);
  }

}
