/*
 * Wraps a second player behind wrJNI with finer control. open chooses hardware decoding, a
 * fallback flag and an input type, and get_next_frame pulls frames into a bitmap while
 * has_new_frame, video_ended, paused and seeking report state. Position is set by milliseconds, by
 * frame, or one frame at a time, and read back as milliseconds or a frame number. Every instance
 * method forwards the handle this wrapper created and owns, which finalize frees once.
 */
package com.dorvatra.nat;

import android.graphics.Bitmap;

public class WtkFFmpegPlayer2 {
  private transient long swigCPtr;
  private transient boolean swigCMemOwn;

  private WtkFFmpegPlayer2(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(WtkFFmpegPlayer2 obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Under the lock, clearing the owner flag before the release and the handle after it turns a
   * second call into a no-op rather than a second free.
   */
  private synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        wrJNI.delete_WtkFFmpegPlayer2(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public WtkFFmpegPlayer2() {
    this(wrJNI.new_WtkFFmpegPlayer2(), true);
  }

  /**
   * The input type is sent as its int code, so a null type throws NullPointerException in Java
   * before wrJNI is reached; the boolean result is returned unchanged.
   */
  public boolean open(String path, boolean hw_decode, boolean hw_with_failback, FFmpegInputTypes input_type) {
    return wrJNI.WtkFFmpegPlayer2_open(swigCPtr, this, path, hw_decode, hw_with_failback, input_type.swigValue());
  }

  /**
   * Takes the other player as a plain long and forwards it unchecked, unlike the other calls,
   * which pass this wrapper's own handle.
   */
  public boolean set_player(long other) {
    return wrJNI.WtkFFmpegPlayer2_set_player(swigCPtr, this, other);
  }

  public void close() {
    wrJNI.WtkFFmpegPlayer2_close(swigCPtr, this);
  }

  /**
   * The no-argument overload reads the audio flag and the boolean overload sets it; both are
   * separate wrJNI calls from mute, unmute and muted.
   */
  public boolean audio() {
    return wrJNI.WtkFFmpegPlayer2_audio__SWIG_0(swigCPtr, this);
  }

  public void audio(boolean on) {
    wrJNI.WtkFFmpegPlayer2_audio__SWIG_1(swigCPtr, this, on);
  }

  public void pause() {
    wrJNI.WtkFFmpegPlayer2_pause(swigCPtr, this);
  }

  public void resume() {
    wrJNI.WtkFFmpegPlayer2_resume(swigCPtr, this);
  }

  public int width() {
    return wrJNI.WtkFFmpegPlayer2_width(swigCPtr, this);
  }

  public int height() {
    return wrJNI.WtkFFmpegPlayer2_height(swigCPtr, this);
  }

  public int rotation() {
    return wrJNI.WtkFFmpegPlayer2_rotation(swigCPtr, this);
  }

  public double fps() {
    return wrJNI.WtkFFmpegPlayer2_fps(swigCPtr, this);
  }

  public double duration() {
    return wrJNI.WtkFFmpegPlayer2_duration(swigCPtr, this);
  }

  public void mute() {
    wrJNI.WtkFFmpegPlayer2_mute(swigCPtr, this);
  }

  public void unmute() {
    wrJNI.WtkFFmpegPlayer2_unmute(swigCPtr, this);
  }

  public boolean muted() {
    return wrJNI.WtkFFmpegPlayer2_muted(swigCPtr, this);
  }

  public boolean paused() {
    return wrJNI.WtkFFmpegPlayer2_paused(swigCPtr, this);
  }

  public boolean seeking() {
    return wrJNI.WtkFFmpegPlayer2_seeking(swigCPtr, this);
  }

  /**
   * Both seek targets are doubles, milliseconds here and a frame number in seek_to_frame, while
   * current_pos_frame reports back as an int.
   */
  public void seek_to_ms(double pos) {
    wrJNI.WtkFFmpegPlayer2_seek_to_ms(swigCPtr, this, pos);
  }

  public void seek_to_frame(double pos) {
    wrJNI.WtkFFmpegPlayer2_seek_to_frame(swigCPtr, this, pos);
  }

  public void seek_forward_one_frame() {
    wrJNI.WtkFFmpegPlayer2_seek_forward_one_frame(swigCPtr, this);
  }

  public void seek_backward_one_frame() {
    wrJNI.WtkFFmpegPlayer2_seek_backward_one_frame(swigCPtr, this);
  }

  public double frame_count() {
    return wrJNI.WtkFFmpegPlayer2_frame_count(swigCPtr, this);
  }

  /**
   * As with audio, the int overload sets the volume and the empty one reads it.
   */
  public void volume(int vol) {
    wrJNI.WtkFFmpegPlayer2_volume__SWIG_0(swigCPtr, this, vol);
  }

  public int volume() {
    return wrJNI.WtkFFmpegPlayer2_volume__SWIG_1(swigCPtr, this);
  }

  public boolean has_new_frame() {
    return wrJNI.WtkFFmpegPlayer2_has_new_frame(swigCPtr, this);
  }

  public boolean video_ended() {
    return wrJNI.WtkFFmpegPlayer2_video_ended(swigCPtr, this);
  }

  public boolean has_audio() {
    return wrJNI.WtkFFmpegPlayer2_has_audio(swigCPtr, this);
  }

  public double current_pos_ms() {
    return wrJNI.WtkFFmpegPlayer2_current_pos_ms(swigCPtr, this);
  }

  public int current_pos_frame() {
    return wrJNI.WtkFFmpegPlayer2_current_pos_frame(swigCPtr, this);
  }

  public int first_valid_frame() {
    return wrJNI.WtkFFmpegPlayer2_first_valid_frame(swigCPtr, this);
  }

  public double first_valid_ms() {
    return wrJNI.WtkFFmpegPlayer2_first_valid_ms(swigCPtr, this);
  }

  public boolean opened() {
    return wrJNI.WtkFFmpegPlayer2_opened(swigCPtr, this);
  }

  public boolean get_next_frame(Bitmap bitmap) {
    return wrJNI.WtkFFmpegPlayer2_get_next_frame(swigCPtr, this, bitmap);
  }

  public String current_file_path() {
    return wrJNI.WtkFFmpegPlayer2_current_file_path(swigCPtr, this);
  }

}
