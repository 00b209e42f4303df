/*
 * Converts the two recognition modes to int codes and back. Both constants use the no-argument
 * constructor, so the shared counter numbers them in declaration order: KINEMATICS is 0 and MARKER
 * is 1.
 */
package com.dorvatra.nat;

public enum MatchCamRecognitionMode {
  MATCHCAM_RECOGNITION_KINEMATICS,
  MATCHCAM_RECOGNITION_MARKER;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Tries the code as an array index first, so 1 returns MARKER at once. Otherwise it scans every
   * constant and throws IllegalArgumentException when none matches, as for -1 or 2.
   */
  public static MatchCamRecognitionMode swigToEnum(int swigValue) {
    MatchCamRecognitionMode[] swigValues = MatchCamRecognitionMode.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (MatchCamRecognitionMode swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + MatchCamRecognitionMode.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private MatchCamRecognitionMode() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private MatchCamRecognitionMode(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private MatchCamRecognitionMode(MatchCamRecognitionMode swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
