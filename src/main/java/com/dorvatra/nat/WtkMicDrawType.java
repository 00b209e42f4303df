/*
 * Maps native integer codes to microscope drawing modes. Each constant takes the next counter
 * value in declaration order, so MDT_MOVE is 0, MDT_LINE 1, MDT_ANGLE 2, MDT_AREA 3 and MDT_CALIB
 * 4. swigToEnum reverses the mapping for values coming back from native code.
 */
package com.dorvatra.nat;

public enum WtkMicDrawType {
  MDT_MOVE,
  MDT_LINE,
  MDT_ANGLE,
  MDT_AREA,
  MDT_CALIB;

  public final int swigValue() {
    return swigValue;
  }

  public static WtkMicDrawType swigToEnum(int swigValue) {
    WtkMicDrawType[] swigValues = WtkMicDrawType.class.getEnumConstants();
    // For example, 3 passes the index check and returns MDT_AREA at once; 5 fails it, the scan
    // finds nothing, and an IllegalArgumentException follows.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (WtkMicDrawType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + WtkMicDrawType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private WtkMicDrawType() {
    // The nested SwigNext holder starts at 0 because enum constructors cannot touch the enum's own
    // static fields.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private WtkMicDrawType(int swigValue) {
    this.swigValue = swigValue;
    // Later constants without an explicit value continue from swigValue+1.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private WtkMicDrawType(WtkMicDrawType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
