/*
 * Lists four direction modes that cross the native boundary as integers. The no-argument
 * constructor gives the constants the values 0 to 3 in declaration order, using the SwigNext
 * counter, and swigToEnum maps an integer back to its constant.
 */
package com.dorvatra.nat;

public enum MatchCamDirectionMode {
	
  MATCHCAM_DIRECTION_X,
  MATCHCAM_DIRECTION_Y,
  MATCHCAM_DIRECTION_Z,
  MATCHCAM_DIRECTION_ROTATION;

  public final int swigValue() {
    return swigValue;
  }

  public static MatchCamDirectionMode swigToEnum(int swigValue) {
    MatchCamDirectionMode[] swigValues = MatchCamDirectionMode.class.getEnumConstants();
    // Fast path: with default numbering a value equals its ordinal, so 2 indexes
    // MATCHCAM_DIRECTION_Z directly. Otherwise a linear scan runs, and the method throws if no
    // constant matches.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (MatchCamDirectionMode swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + MatchCamDirectionMode.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private MatchCamDirectionMode() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private MatchCamDirectionMode(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private MatchCamDirectionMode(MatchCamDirectionMode swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * The counter lives in a nested class because an enum constructor may not read the enum's own
   * non-constant static fields.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
