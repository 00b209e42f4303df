/*
 * Java handle for a native object that converts and rotates image data passed as Java byte arrays
 * and Android Bitmaps through the wrJNI bridge. The public constructor allocates the native object
 * and owns it, and finalize frees it through delete. set_convert_function hands two Colorspaces
 * codes to the native object and keeps nothing in Java. The convert, convert_jpg, rotate90 and
 * rotate90_and_resize overloads forward their arrays, Bitmaps and sizes together with the handle's
 * address.
 */
package com.dorvatra.nat;

import android.graphics.Bitmap;

public class WtkYuv {
  private transient long swigCPtr;
  private transient boolean swigCMemOwn;

  private WtkYuv(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(WtkYuv obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees the native object only when owned, clearing ownership first and zeroing the address so
   * repeat calls do nothing; synchronized against concurrent callers.
   */
  private synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        wrJNI.delete_WtkYuv(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public WtkYuv() {
    this(wrJNI.new_WtkYuv(), true);
  }

  /**
   * Passes each constant's swigValue, which is its declaration position, so NV21 is 1 and RGB is
   * 5. A null argument throws NullPointerException here, before any native call.
   */
  public void set_convert_function(Colorspaces color_from, Colorspaces color_to) {
    wrJNI.WtkYuv_set_convert_function(swigCPtr, this, color_from.swigValue(), color_to.swigValue());
  }

  /**
   * The boolean comes back from native code unchanged, and mirror_x and mirror_y are forwarded as
   * given.
   */
  public boolean convert(Bitmap bitmap_from, Bitmap bitmap_to, boolean mirror_x, boolean mirror_y) {
    return wrJNI.WtkYuv_convert__SWIG_0(swigCPtr, this, bitmap_from, bitmap_to, mirror_x, mirror_y);
  }

  public boolean convert(byte[] yuv, Bitmap bitmap, boolean mirror_x, boolean mirror_y) {
    return wrJNI.WtkYuv_convert__SWIG_1(swigCPtr, this, yuv, bitmap, mirror_x, mirror_y);
  }

  public boolean convert(byte[] yuv, int stride, Bitmap bitmap, boolean mirror_x, boolean mirror_y) {
    return wrJNI.WtkYuv_convert__SWIG_2(swigCPtr, this, yuv, stride, bitmap, mirror_x, mirror_y);
  }

  public boolean convert(byte[] y, byte[] uv, int stride, int height, boolean mirror_x, boolean mirror_y) {
    return wrJNI.WtkYuv_convert__SWIG_3(swigCPtr, this, y, uv, stride, height, mirror_x, mirror_y);
  }

  public boolean convert(byte[] y, int ysize, byte[] uv, int uvsize, int stride, boolean mirror_x, boolean mirror_y) {
    return wrJNI.WtkYuv_convert__SWIG_4(swigCPtr, this, y, ysize, uv, uvsize, stride, mirror_x, mirror_y);
  }

  public boolean convert_jpg(byte[] source, int length, Bitmap bitmap, boolean mirror_x, boolean mirror_y) {
    return wrJNI.WtkYuv_convert_jpg__SWIG_0(swigCPtr, this, source, length, bitmap, mirror_x, mirror_y);
  }

  public boolean convert_jpg(byte[] source, int length, byte[] yuv, int width, int height, boolean mirror_x, boolean mirror_y) {
    return wrJNI.WtkYuv_convert_jpg__SWIG_1(swigCPtr, this, source, length, yuv, width, height, mirror_x, mirror_y);
  }

  public void reset() {
    wrJNI.WtkYuv_reset(swigCPtr, this);
  }

  public void rotate90_and_resize(Bitmap bitmap_from, Bitmap bitmap_to, boolean mirror_x) {
    wrJNI.WtkYuv_rotate90_and_resize(swigCPtr, this, bitmap_from, bitmap_to, mirror_x);
  }

  public void rotate90(Bitmap bitmap_from, Bitmap bitmap_to, boolean mirror_x) {
    wrJNI.WtkYuv_rotate90__SWIG_0(swigCPtr, this, bitmap_from, bitmap_to, mirror_x);
  }

  /**
   * ninety_degree_rotations is forwarded as given; the three-argument overload calls a separate
   * native entry point rather than this one with a default count.
   */
  public void rotate90(Bitmap bitmap, Bitmap bitmap_to, boolean mirror_x, int ninety_degree_rotations) {
    wrJNI.WtkYuv_rotate90__SWIG_1(swigCPtr, this, bitmap, bitmap_to, mirror_x, ninety_degree_rotations);
  }

  public void rotate90(byte[] src, int srcWidth, int srcHeight, byte[] dst, int dstWidth, int dstHeight, int dstStride, boolean mirrorY) {
    wrJNI.WtkYuv_rotate90__SWIG_2(swigCPtr, this, src, srcWidth, srcHeight, dst, dstWidth, dstHeight, dstStride, mirrorY);
  }

  /**
   * Every constant uses the no-argument constructor, so the codes run 0 to 10 in declaration order
   * and swigToEnum's index lookup always hits for them; 11 or -1 misses the scan as well and
   * throws.
   */
  public static enum Colorspaces {
    NV12,
    NV21,
    YV12,
    YUYV,
    YVYU,
    RGB,
    BGR,
    RGBA,
    BGRA,
    JPG,
    UNKNOWN;

    final int swigValue() {
      return swigValue;
    }

    public static Colorspaces swigToEnum(int swigValue) {
      Colorspaces[] swigValues = Colorspaces.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (Colorspaces swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + Colorspaces.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private Colorspaces() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private Colorspaces(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private Colorspaces(Colorspaces swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    /**
     * Holder class so the constructors can bump the counter, since enum constructors cannot read
     * the enum's own non-constant statics.
     */
    private static class SwigNext {
      private static int next = 0;
    }
  }

}
