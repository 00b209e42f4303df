/*
 * Resolves language names to the Lang enum through native calls. Each lookup passes the string to
 * wr_txJNI and converts the returned integer with Lang.swigToEnum, which throws
 * IllegalArgumentException when no constant matches.
 */
package com.dorvatra.nat;

public class tx {
  public static String error() {
    return wr_txJNI.tx_error();
  }

  public static tx.Lang api_get_lang_from_string(String arg0) {
    return tx.Lang.swigToEnum(wr_txJNI.tx_api_get_lang_from_string(arg0));
  }

  public static tx.Lang api_get_lang_from_culture_string(String arg0) {
    return tx.Lang.swigToEnum(wr_txJNI.tx_api_get_lang_from_culture_string(arg0));
  }

  public enum Lang {
    ENU;

    public final int swigValue() {
      return swigValue;
    }

    public static Lang swigToEnum(int swigValue) {
      Lang[] swigValues = Lang.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (Lang swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + Lang.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private Lang() {
      // ENU is the only constant and the counter starts at 0, so ENU's value is 0. swigToEnum(0)
      // takes the fast path, and any other number throws.
      this.swigValue = SwigNext.next++;
    }

    private final int swigValue;

    private static class SwigNext {
      private static int next = 0;
    }
  }
}
