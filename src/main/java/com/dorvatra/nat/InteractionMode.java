/*
 * Lists the native interaction modes as Java constants, each valued by a wrJNI call at class
 * initialization. swigValue gives the native int, and swigToEnum maps an int back to its constant.
 */
package com.dorvatra.nat;

public enum InteractionMode {
  IM_None(wrJNI.IM_None_get()),
  IM_EntityCreation(wrJNI.IM_EntityCreation_get()),
  IM_EntitySelectionAndManipulation(wrJNI.IM_EntitySelectionAndManipulation_get()),
  IM_TextEditing(wrJNI.IM_TextEditing_get()),
  IM_PageMovement(wrJNI.IM_PageMovement_get()),
  IM_EntityMultipleSelectionAndManipulation(wrJNI.IM_EntityMultipleSelectionAndManipulation_get());

  public final int swigValue() {
    return swigValue;
  }

  public static InteractionMode swigToEnum(int swigValue) {
    InteractionMode[] swigValues = InteractionMode.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (InteractionMode swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + InteractionMode.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private InteractionMode() {
    // Takes the counter's current value and then increments it; for example, after a constant with
    // code 2, this constructor would assign 3.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private InteractionMode(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private InteractionMode(InteractionMode swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * The counter starts at 0 and is reset by every constant built with an explicit or copied value.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
