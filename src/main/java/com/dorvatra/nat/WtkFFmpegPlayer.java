/*
 * Wraps a media player behind wrJNI. open takes a file path and reports success, and get_frame
 * fills a bitmap at a position and returns the double wrJNI gives back. The remaining calls pause,
 * resume, read or switch audio, or report size, rotation, frame rate and duration. Every instance
 * method forwards the owned handle, which finalize frees once; hasAudio is static and queries a
 * path without any instance.
 */
package com.dorvatra.nat;

import android.graphics.Bitmap;

public class WtkFFmpegPlayer {
  private transient long swigCPtr;
  private transient boolean swigCMemOwn;

  private WtkFFmpegPlayer(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(WtkFFmpegPlayer obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  private synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        wrJNI.delete_WtkFFmpegPlayer(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public WtkFFmpegPlayer() {
    this(wrJNI.new_WtkFFmpegPlayer(), true);
  }

  /**
   * Passing this alongside the handle keeps the wrapper reachable until the call returns, so
   * finalize cannot free the handle while wrJNI still uses it.
   */
  public boolean open(String path) {
    return wrJNI.WtkFFmpegPlayer_open(swigCPtr, this, path);
  }

  public void close() {
    wrJNI.WtkFFmpegPlayer_close(swigCPtr, this);
  }

  public void pause() {
    wrJNI.WtkFFmpegPlayer_pause(swigCPtr, this);
  }

  public void resume() {
    wrJNI.WtkFFmpegPlayer_resume(swigCPtr, this);
  }

  public double get_frame(Bitmap bitmap, double position) {
    return wrJNI.WtkFFmpegPlayer_get_frame(swigCPtr, this, bitmap, position);
  }

  public boolean audio() {
    return wrJNI.WtkFFmpegPlayer_audio__SWIG_0(swigCPtr, this);
  }

  public void audio(boolean on) {
    wrJNI.WtkFFmpegPlayer_audio__SWIG_1(swigCPtr, this, on);
  }

  public int width() {
    return wrJNI.WtkFFmpegPlayer_width(swigCPtr, this);
  }

  public int height() {
    return wrJNI.WtkFFmpegPlayer_height(swigCPtr, this);
  }

  public int rotation() {
    return wrJNI.WtkFFmpegPlayer_rotation(swigCPtr, this);
  }

  public double fps() {
    return wrJNI.WtkFFmpegPlayer_fps(swigCPtr, this);
  }

  public double duration() {
    return wrJNI.WtkFFmpegPlayer_duration(swigCPtr, this);
  }

  public static boolean hasAudio(String path) {
    return wrJNI.WtkFFmpegPlayer_hasAudio(path);
  }

}
