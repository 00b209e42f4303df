/*
 * Names five presenter entity events: text editing start and end, text content change, and video
 * play start and end, coded 0 to 4 in declaration order by the shared counter.
 */
package com.dorvatra.nat;

public enum PresenterEntityState {
  PES_TEXT_EDIT_START,
  PES_TEXT_EDIT_END,
  PES_TEXT_CONTENT_CHANGED,
  PES_VIDEO_PLAY_START,
  PES_VIDEO_PLAY_END;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Every code equals its constant's position, so 0 to 4 resolve by index, e.g. 3 to
   * PES_VIDEO_PLAY_START. The scan runs only for other codes and ends in IllegalArgumentException.
   */
  public static PresenterEntityState swigToEnum(int swigValue) {
    PresenterEntityState[] swigValues = PresenterEntityState.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (PresenterEntityState swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + PresenterEntityState.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private PresenterEntityState() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private PresenterEntityState(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private PresenterEntityState(PresenterEntityState swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
