/*
 * Converts the six camera states to int codes and back, each constant taking the next counter
 * value, so NONE is 0 and AUTO_RANGE_Z is 5.
 */
package com.dorvatra.nat;

public enum MatchCamState {
  MATCHCAM_STATE_NONE,
  MATCHCAM_STATE_BEGIN,
  MATCHCAM_STATE_RECORDING,
  MATCHCAM_STATE_AUTO_RANGE_LOCATION,
  MATCHCAM_STATE_AUTO_RANGE_SIZE,
  MATCHCAM_STATE_AUTO_RANGE_Z;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Codes 0 to 5 resolve by index, e.g. 2 to RECORDING; any other code finds no match in the scan
   * and throws.
   */
  public static MatchCamState swigToEnum(int swigValue) {
    MatchCamState[] swigValues = MatchCamState.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (MatchCamState swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + MatchCamState.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private MatchCamState() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private MatchCamState(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private MatchCamState(MatchCamState swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * The counter sits in a nested class because an enum constructor may not read its own enum's
   * static fields, while this class is initialized when the first constant first uses it.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
