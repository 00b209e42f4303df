/*
 * Forwards one call to native code, turning the message wrapper into its pointer.
 */
package com.dorvatra.nat;

class wr_tx {
  public static int wtk_android_image(int arg0, SWIGTYPE_p_WtkMessage msg, Object bitmap) {
    return wr_txJNI.wtk_android_image(arg0, SWIGTYPE_p_WtkMessage.getCPtr(msg), bitmap);
  }

}
