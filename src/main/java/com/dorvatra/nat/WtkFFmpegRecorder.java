/*
 * Wraps a recorder behind wrJNI. open sets the target file, frame size, float frame rate and input
 * type and returns success; frames then go in one at a time, as an RGBA bitmap or a YV12 byte
 * array. close is forwarded as is, and the owned handle is freed from finalize.
 */
package com.dorvatra.nat;

import android.graphics.Bitmap;

public class WtkFFmpegRecorder {
  private transient long swigCPtr;
  private transient boolean swigCMemOwn;

  private WtkFFmpegRecorder(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(WtkFFmpegRecorder obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  private synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        wrJNI.delete_WtkFFmpegRecorder(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public WtkFFmpegRecorder() {
    this(wrJNI.new_WtkFFmpegRecorder(), true);
  }

  public boolean open(String file_path, int width, int height, float fps, FFmpegInputTypes in_type) {
    return wrJNI.WtkFFmpegRecorder_open(swigCPtr, this, file_path, width, height, fps, in_type.swigValue());
  }

  public void close() {
    wrJNI.WtkFFmpegRecorder_close(swigCPtr, this);
  }

  public boolean add_rgba_frame(Bitmap bitmap) {
    return wrJNI.WtkFFmpegRecorder_add_rgba_frame(swigCPtr, this, bitmap);
  }

  /**
   * Forwards the byte array and both sizes untouched; Java checks neither size against the array
   * length or the opened frame size.
   */
  public boolean add_yv12_frame(byte[] yuv_buff, int size1, int size2) {
    return wrJNI.WtkFFmpegRecorder_add_yv12_frame(swigCPtr, this, yuv_buff, size1, size2);
  }

}
