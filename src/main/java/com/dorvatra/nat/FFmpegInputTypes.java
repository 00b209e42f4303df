/*
 * Maps three native input format codes to Java constants, reading each code from wrJNI when the
 * enum initializes; swigToEnum maps an int back to its constant.
 */
package com.dorvatra.nat;

public enum FFmpegInputTypes {
  YV12(wrJNI.YV12_get()),
  RGBA(wrJNI.RGBA_get()),
  BGRA(wrJNI.BGRA_get());

  public final int swigValue() {
    return swigValue;
  }

  public static FFmpegInputTypes swigToEnum(int swigValue) {
    FFmpegInputTypes[] swigValues = FFmpegInputTypes.class.getEnumConstants();
    // A negative or out-of-range value skips the index check and goes to the scan. For example, -1
    // matches nothing and throws IllegalArgumentException unless some native code is -1.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (FFmpegInputTypes swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + FFmpegInputTypes.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private FFmpegInputTypes() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private FFmpegInputTypes(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private FFmpegInputTypes(FFmpegInputTypes swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
