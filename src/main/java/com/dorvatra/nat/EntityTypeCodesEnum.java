/*
 * Mirrors a set of native entity type codes as a Java enum. Each constant takes its int from a
 * wrJNI call made while the enum class initializes, and swigToEnum maps a native int back to its
 * constant.
 */
package com.dorvatra.nat;

public enum EntityTypeCodesEnum {
  ETC_None(wrJNI.ETC_None_get()),
  ETC_HandDraw(wrJNI.ETC_HandDraw_get()),
  ETC_ClosedCurveHandDraw(wrJNI.ETC_ClosedCurveHandDraw_get()),
  ETC_Line(wrJNI.ETC_Line_get()),
  ETC_Polygon(wrJNI.ETC_Polygon_get()),
  ETC_Text(wrJNI.ETC_Text_get()),
  ETC_ImageEntity(wrJNI.ETC_ImageEntity_get()),
  ETC_WebcamEntity(wrJNI.ETC_WebcamEntity_get()),
  ETC_VideoEntity(wrJNI.ETC_VideoEntity_get()),
  ETC_Grouped(wrJNI.ETC_Grouped_get()),
  ETC_MultipleSelection(wrJNI.ETC_MultipleSelection_get());

  public final int swigValue() {
    return swigValue;
  }

  public static EntityTypeCodesEnum swigToEnum(int swigValue) {
    EntityTypeCodesEnum[] swigValues = EntityTypeCodesEnum.class.getEnumConstants();
    // Fast path: when the value equals a constant's position, as when codes run 0, 1, 2 in
    // declaration order, the array index finds it without a scan. Otherwise every constant is
    // checked, and a value that matches none throws IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (EntityTypeCodesEnum swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + EntityTypeCodesEnum.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private EntityTypeCodesEnum() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private EntityTypeCodesEnum(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private EntityTypeCodesEnum(EntityTypeCodesEnum swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
