/*
 * Wraps a native object built from two ints that takes string settings and returns int results
 * from its license calls. The wrapper owns the object its public constructor creates and frees it
 * once on finalization. The setters only forward strings, and each int result is returned as given
 * by the native side, whose meaning is not defined here.
 */
package com.dorvatra.nat;

public class CurlNetworkLicense {
  private transient long swigCPtr;
  private transient boolean swigCMemOwn;

  private CurlNetworkLicense(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CurlNetworkLicense obj) {
    // Returns 0 for a null wrapper so it can be passed on as an empty native pointer.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  private synchronized void delete() {
    // The zero check and the cleared flag keep a second delete from freeing the object again.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        wrJNI.delete_CurlNetworkLicense(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CurlNetworkLicense(int first, int second) {
    // The wrapper takes ownership of the new native object, so finalize frees it.
    this(wrJNI.new_CurlNetworkLicense(first, second), true);
  }

  public void set_unique_id(String value) {
    wrJNI.CurlNetworkLicense_set_unique_id(swigCPtr, this, value);
  }

  public void set_metric_info(String value) {
    wrJNI.CurlNetworkLicense_set_metric_info(swigCPtr, this, value);
  }

  public void set_user_id(String value) {
    wrJNI.CurlNetworkLicense_set_user_id(swigCPtr, this, value);
  }

  public void set_lictext_pathprefix(String value) {
    wrJNI.CurlNetworkLicense_set_lictext_pathprefix(swigCPtr, this, value);
  }

  public int domain_based_license() {
    return wrJNI.CurlNetworkLicense_domain_based_license(swigCPtr, this);
  }

  public int key_based_license(String activation_key) {
    return wrJNI.CurlNetworkLicense_key_based_license(swigCPtr, this, activation_key);
  }

  public int test_library() {
    return wrJNI.CurlNetworkLicense_test_library(swigCPtr, this);
  }

  /**
   * Returns the native side's stored value unchanged; what it holds after each call is decided
   * there.
   */
  public int get_last_response() {
    return wrJNI.CurlNetworkLicense_get_last_response(swigCPtr, this);
  }

}
