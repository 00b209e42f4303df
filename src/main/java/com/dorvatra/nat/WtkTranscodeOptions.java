/*
 * Java handle for a native transcode-options object reached through the wrJNI bridge. Each
 * instance holds only the native address and an ownership flag, and every getter, setter and need_
 * query forwards to a wrJNI call carrying that address, so no option values are kept in Java. The
 * public constructors ask the bridge to allocate the native object and make this handle its owner.
 * The native object is released through delete, which finalize reaches once the handle is
 * collected.
 */
package com.dorvatra.nat;

class WtkTranscodeOptions {
  /**
   * Native address of the wrapped object; 0 means there is none, either never set or already
   * released by delete.
   */
  private transient long swigCPtr;
  /**
   * True while this handle must free the native object; cleared before the native delete so
   * ownership is given up once.
   */
  private transient boolean swigCMemOwn;

  private WtkTranscodeOptions(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Unwraps a handle for passing to the bridge, mapping a null handle to address 0.
   */
  protected static long getCPtr(WtkTranscodeOptions obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized and repeatable: ownership is cleared before the native delete and the address is
   * zeroed after it, so a later call finds swigCPtr at 0 and does nothing. A handle that never
   * owned its object just forgets the address.
   */
  private synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        wrJNI.delete_WtkTranscodeOptions(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Allocates a native object set from all eleven values and passes true, so this handle owns it
   * and finalize will free it.
   */
  public WtkTranscodeOptions(short blue, short red, short green, short bright, short contrast, short sharp, short blur, long width, long height, double begin, double end) {
    this(wrJNI.new_WtkTranscodeOptions__SWIG_0(blue, red, green, bright, contrast, sharp, blur, width, height, begin, end), true);
  }

  /**
   * Allocates through the argument-less native constructor, again owned by this handle.
   */
  public WtkTranscodeOptions() {
    this(wrJNI.new_WtkTranscodeOptions__SWIG_1(), true);
  }

  /**
   * Each call passes this alongside the address, which keeps the handle reachable for the duration
   * of the native call so finalize cannot free the object mid-call.
   */
  public void set_blue(short value) {
    wrJNI.WtkTranscodeOptions_set_blue(swigCPtr, this, value);
  }

  public void set_red(short value) {
    wrJNI.WtkTranscodeOptions_set_red(swigCPtr, this, value);
  }

  public void set_green(short value) {
    wrJNI.WtkTranscodeOptions_set_green(swigCPtr, this, value);
  }

  public void set_bright(short value) {
    wrJNI.WtkTranscodeOptions_set_bright(swigCPtr, this, value);
  }

  public void set_contrast(short value) {
    wrJNI.WtkTranscodeOptions_set_contrast(swigCPtr, this, value);
  }

  public void set_sharp(short value) {
    wrJNI.WtkTranscodeOptions_set_sharp(swigCPtr, this, value);
  }

  public void set_blur(short value) {
    wrJNI.WtkTranscodeOptions_set_blur(swigCPtr, this, value);
  }

  public void set_width(long value) {
    wrJNI.WtkTranscodeOptions_set_width(swigCPtr, this, value);
  }

  public void set_height(long value) {
    wrJNI.WtkTranscodeOptions_set_height(swigCPtr, this, value);
  }

  public void set_begin(double value) {
    wrJNI.WtkTranscodeOptions_set_begin(swigCPtr, this, value);
  }

  public void set_end(double value) {
    wrJNI.WtkTranscodeOptions_set_end(swigCPtr, this, value);
  }

  /**
   * Sets all eleven fields in one bridge crossing instead of eleven.
   */
  public void set_values(short blue, short red, short green, short bright, short contrast, short sharp, short blur, long width, long height, double begin, double end) {
    wrJNI.WtkTranscodeOptions_set_values(swigCPtr, this, blue, red, green, bright, contrast, sharp, blur, width, height, begin, end);
  }

  public short blue() {
    return wrJNI.WtkTranscodeOptions_blue(swigCPtr, this);
  }

  public short red() {
    return wrJNI.WtkTranscodeOptions_red(swigCPtr, this);
  }

  public short green() {
    return wrJNI.WtkTranscodeOptions_green(swigCPtr, this);
  }

  public short bright() {
    return wrJNI.WtkTranscodeOptions_bright(swigCPtr, this);
  }

  public short contrast() {
    return wrJNI.WtkTranscodeOptions_contrast(swigCPtr, this);
  }

  public short sharp() {
    return wrJNI.WtkTranscodeOptions_sharp(swigCPtr, this);
  }

  public short blur() {
    return wrJNI.WtkTranscodeOptions_blur(swigCPtr, this);
  }

  public long width() {
    return wrJNI.WtkTranscodeOptions_width(swigCPtr, this);
  }

  public long height() {
    return wrJNI.WtkTranscodeOptions_height(swigCPtr, this);
  }

  public double begin() {
    return wrJNI.WtkTranscodeOptions_begin(swigCPtr, this);
  }

  public double end() {
    return wrJNI.WtkTranscodeOptions_end(swigCPtr, this);
  }

  /**
   * Each need_ result comes from the native object; need_save_frame and need_more_frame also
   * forward the caller's double s unchanged.
   */
  public boolean need_colorspace_conversion() {
    return wrJNI.WtkTranscodeOptions_need_colorspace_conversion(swigCPtr, this);
  }

  public boolean need_save_frame(double s) {
    return wrJNI.WtkTranscodeOptions_need_save_frame(swigCPtr, this, s);
  }

  public boolean need_more_frame(double s) {
    return wrJNI.WtkTranscodeOptions_need_more_frame(swigCPtr, this, s);
  }

  public boolean need_blur() {
    return wrJNI.WtkTranscodeOptions_need_blur(swigCPtr, this);
  }

  public boolean need_sharp() {
    return wrJNI.WtkTranscodeOptions_need_sharp(swigCPtr, this);
  }

  public boolean need_bright_or_contrast() {
    return wrJNI.WtkTranscodeOptions_need_bright_or_contrast(swigCPtr, this);
  }

  public boolean need_color_channel_mod() {
    return wrJNI.WtkTranscodeOptions_need_color_channel_mod(swigCPtr, this);
  }

  /**
   * Each wrapper is unwrapped with getCPtr, so a null argument reaches native code as address 0.
   */
  public void color_channel_value_converter(SWIGTYPE_p_unsigned_char da, SWIGTYPE_p_unsigned_char db, SWIGTYPE_p_unsigned_char dc, SWIGTYPE_p_unsigned_char sa, SWIGTYPE_p_unsigned_char sb, SWIGTYPE_p_unsigned_char sc) {
    wrJNI.WtkTranscodeOptions_color_channel_value_converter(swigCPtr, this, SWIGTYPE_p_unsigned_char.getCPtr(da), SWIGTYPE_p_unsigned_char.getCPtr(db), SWIGTYPE_p_unsigned_char.getCPtr(dc), SWIGTYPE_p_unsigned_char.getCPtr(sa), SWIGTYPE_p_unsigned_char.getCPtr(sb), SWIGTYPE_p_unsigned_char.getCPtr(sc));
  }

}
