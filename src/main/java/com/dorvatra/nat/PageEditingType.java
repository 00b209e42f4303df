/*
 * Converts page editing tools to int codes and back. Each code is read from a wrJNI getter while
 * the enum class initializes, so the codes follow what those calls return rather than declaration
 * order.
 */
package com.dorvatra.nat;

public enum PageEditingType {
  PET_MOVEMENT(wrJNI.PET_MOVEMENT_get()),
  PET_DRAWING(wrJNI.PET_DRAWING_get()),
  PET_DRAWING_FILLED_OBJECT(wrJNI.PET_DRAWING_FILLED_OBJECT_get()),
  PET_TEXT(wrJNI.PET_TEXT_get()),
  PET_LINE(wrJNI.PET_LINE_get()),
  PET_MEDIA(wrJNI.PET_MEDIA_get()),
  PET_POLYGON(wrJNI.PET_POLYGON_get()),
  PET_SELECTION(wrJNI.PET_SELECTION_get()),
  PET_MULTIPLE_SELECTION(wrJNI.PET_MULTIPLE_SELECTION_get());

  public final int swigValue() {
    return swigValue;
  }

  /**
   * When a code differs from its constant's position, the index check fails and the loop checks
   * every constant, throwing IllegalArgumentException if none holds the code.
   */
  public static PageEditingType swigToEnum(int swigValue) {
    PageEditingType[] swigValues = PageEditingType.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (PageEditingType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + PageEditingType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private PageEditingType() {
    this.swigValue = SwigNext.next++;
  }

  /**
   * Every constant here uses this constructor: it stores the getter's code and sets the counter to
   * that code plus one.
   */
  @SuppressWarnings("unused")
  private PageEditingType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private PageEditingType(PageEditingType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
