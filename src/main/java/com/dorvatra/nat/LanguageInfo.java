/*
 * Wraps a native language description reached through wr_txJNI. Each string getter fetches one
 * form of the language's name from the native object, and the static AvailableLanguages returns a
 * collection of these descriptions.
 */
package com.dorvatra.nat;

public class LanguageInfo {
  private transient long swigCPtr;
  private transient boolean swigCMemOwn;

  LanguageInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  static long getCPtr(LanguageInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Only an owning wrapper frees the native object. Wrappers returned by
   * LanguageInfoCollection.get are unowned, so finalizing them only zeroes the handle.
   */
  private synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        wr_txJNI.delete_LanguageInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public LanguageInfo() {
    this(wr_txJNI.new_LanguageInfo(), true);
  }

  public static LanguageInfoCollection AvailableLanguages() {
    // The collection wrapper is created as the owner of its native result, so that result is freed
    // when the wrapper is finalized.
    return new LanguageInfoCollection(wr_txJNI.LanguageInfo_AvailableLanguages(), true);
  }

  public String DisplayName() {
    return wr_txJNI.LanguageInfo_DisplayName(swigCPtr, this);
  }

  public String EnglishName() {
    return wr_txJNI.LanguageInfo_EnglishName(swigCPtr, this);
  }

  public String Name() {
    return wr_txJNI.LanguageInfo_Name(swigCPtr, this);
  }

  public String NativeName() {
    return wr_txJNI.LanguageInfo_NativeName(swigCPtr, this);
  }

  public String CultureName() {
    return wr_txJNI.LanguageInfo_CultureName(swigCPtr, this);
  }

  public String ThreeLetterISOLanguageName() {
    return wr_txJNI.LanguageInfo_ThreeLetterISOLanguageName(swigCPtr, this);
  }

  public String ThreeLetterWindowsLanguageName() {
    return wr_txJNI.LanguageInfo_ThreeLetterWindowsLanguageName(swigCPtr, this);
  }

  public String TwoLetterISOLanguageName() {
    return wr_txJNI.LanguageInfo_TwoLetterISOLanguageName(swigCPtr, this);
  }

}
