/*
 * Maps native integer codes to media kinds. No constant gives an explicit value, so each takes the
 * next SwigNext counter value in declaration order: MT_NONE is 0, MT_WEBCAM is 1 and MT_VIDEO is
 * 2.
 */
package com.dorvatra.nat;

public enum WtkMediaType {
  MT_NONE,
  MT_WEBCAM,
  MT_VIDEO;

  public final int swigValue() {
    return swigValue;
  }

  public static WtkMediaType swigToEnum(int swigValue) {
    // Fast path: when the code equals the array index and that constant holds it, as in 2 giving
    // MT_VIDEO, it returns directly. Otherwise a linear scan runs, and a code with no match, such
    // as 3 or -1, throws.
    WtkMediaType[] swigValues = WtkMediaType.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (WtkMediaType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + WtkMediaType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private WtkMediaType() {
    // The counter lives in a nested class because an enum constructor cannot read the enum's own
    // non-constant static fields.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private WtkMediaType(int swigValue) {
    this.swigValue = swigValue;
    // An explicit value resets the counter, so later constants without one continue from value+1.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private WtkMediaType(WtkMediaType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
