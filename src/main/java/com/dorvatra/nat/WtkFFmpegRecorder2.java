/*
 * Wraps a native video recorder in a Java object that keeps the native address in swigCPtr, and
 * each public method passes that address and this object to wrJNI. The public constructor creates
 * the native recorder and marks it owned. Callers open a file with size, frame rate, input type,
 * bit rate and audio flag, then feed Bitmaps through add_frame and finally call close. The only
 * path to delete is finalize, which releases the native object and zeroes the address.
 */
package com.dorvatra.nat;

import android.graphics.Bitmap;

public class WtkFFmpegRecorder2 {
  private transient long swigCPtr;
  /**
   * True only while this wrapper must free the native recorder; delete sets it to false before
   * freeing, so the release happens at most once.
   */
  private transient boolean swigCMemOwn;

  private WtkFFmpegRecorder2(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null wrapper yields address 0 instead of a NullPointerException.
   */
  protected static long getCPtr(WtkFFmpegRecorder2 obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * After this runs swigCPtr is 0, so any later method call passes a zero address to wrJNI.
   */
  private synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        wrJNI.delete_WtkFFmpegRecorder2(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public WtkFFmpegRecorder2() {
    this(wrJNI.new_WtkFFmpegRecorder2(), true);
  }

  public boolean open(String _file, int _width, int _height, float _fps, FFmpegInputTypes _inputType, int BitRate, boolean _audio) {
    // The input type travels as its swigValue integer; a null _inputType throws
    // NullPointerException before the native call.
    return wrJNI.WtkFFmpegRecorder2_open(swigCPtr, this, _file, _width, _height, _fps, _inputType.swigValue(), BitRate, _audio);
  }

  public void close() {
    wrJNI.WtkFFmpegRecorder2_close(swigCPtr, this);
  }

  public boolean add_frame(Bitmap bmp) {
    return wrJNI.WtkFFmpegRecorder2_add_frame(swigCPtr, this, bmp);
  }

  public double current_video_length() {
    return wrJNI.WtkFFmpegRecorder2_current_video_length(swigCPtr, this);
  }

  public double current_video_frame_count() {
    return wrJNI.WtkFFmpegRecorder2_current_video_frame_count(swigCPtr, this);
  }

  public int width() {
    return wrJNI.WtkFFmpegRecorder2_width(swigCPtr, this);
  }

  public int height() {
    return wrJNI.WtkFFmpegRecorder2_height(swigCPtr, this);
  }

  public float fps() {
    return wrJNI.WtkFFmpegRecorder2_fps(swigCPtr, this);
  }

  public boolean is_opened() {
    return wrJNI.WtkFFmpegRecorder2_is_opened(swigCPtr, this);
  }

  public String current_file_path() {
    return wrJNI.WtkFFmpegRecorder2_current_file_path(swigCPtr, this);
  }

}
