/*
 * Lists the two draw modes Pathfinder2 takes, sent across as int codes; the shared counter gives
 * TRANSPARENT 0 and BLUE 1 in declaration order.
 */
package com.dorvatra.nat;

public enum PathfinderDrawModes {
  TRANSPARENT,
  BLUE;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * A code in range whose constant holds the same code comes back by index, so 0 gives
   * TRANSPARENT; a code outside 0 to 1 matches nothing in the scan and throws.
   */
  public static PathfinderDrawModes swigToEnum(int swigValue) {
    PathfinderDrawModes[] swigValues = PathfinderDrawModes.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (PathfinderDrawModes swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + PathfinderDrawModes.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private PathfinderDrawModes() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private PathfinderDrawModes(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private PathfinderDrawModes(PathfinderDrawModes swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
