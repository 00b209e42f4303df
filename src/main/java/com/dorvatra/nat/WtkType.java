/*
 * Maps component kinds to integer codes that wrJNI supplies from the native library when the enum
 * is initialised, and turns codes back into constants with swigToEnum.
 */
package com.dorvatra.nat;

/** Type of WTK Component */
public enum WtkType {
  TABLE(wrJNI.TABLE_get()),
  MICRO(wrJNI.MICRO_get()),
  LOGGER(wrJNI.LOGGER_get()),
  MCAM(wrJNI.MCAM_get()),
  DIAGRAM(wrJNI.DIAGRAM_get()),
  QG(wrJNI.QG_get()),
  EDITOR(wrJNI.EDITOR_get()),
  MATCHCAM_EDITOR(wrJNI.MATCHCAM_EDITOR_get());

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Tries the code as an array index first, so 3 returns MCAM only if MCAM's code is 3; otherwise
   * it scans every constant and throws IllegalArgumentException when none matches.
   */
  public static WtkType swigToEnum(int swigValue) {
    WtkType[] swigValues = WtkType.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (WtkType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + WtkType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private WtkType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private WtkType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private WtkType(WtkType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * Counter lives in a nested class because enum constructors may not read the enum's own
   * non-constant static fields; the int constructor sets it to value+1.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
