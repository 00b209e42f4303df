/*
 * Maps native integer codes to picture quality levels passed by WtkLoggerDiagram.set_quality.
 * Constants are numbered in declaration order from the SwigNext counter: WTKPQ_LOW is 0,
 * WTKPQ_NORMAL is 1 and WTKPQ_HIGH is 2. swigToEnum maps an int back to its constant or throws.
 */
package com.dorvatra.nat;

public enum WtkPictureQuality {
  WTKPQ_LOW,
  WTKPQ_NORMAL,
  WTKPQ_HIGH;

  public final int swigValue() {
    return swigValue;
  }

  public static WtkPictureQuality swigToEnum(int swigValue) {
    WtkPictureQuality[] swigValues = WtkPictureQuality.class.getEnumConstants();
    // Fast path: 1 is a valid index whose constant holds 1, so WTKPQ_NORMAL returns without
    // scanning. 7 fails the bounds check, the scan finds nothing, and an IllegalArgumentException
    // follows.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (WtkPictureQuality swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + WtkPictureQuality.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private WtkPictureQuality() {
    // The counter sits in the nested SwigNext class because an enum constructor may not read the
    // enum's own static fields; it starts at 0.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private WtkPictureQuality(int swigValue) {
    this.swigValue = swigValue;
    // Resetting the counter makes later constants without a value continue from swigValue+1.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private WtkPictureQuality(WtkPictureQuality swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
