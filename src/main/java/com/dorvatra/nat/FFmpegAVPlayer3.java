/*
 * Wraps a native player object behind a long handle. Construction creates the native object with
 * an output colorspace and flags for frame drop, starting paused and audio. Every other method
 * forwards the handle and this wrapper to wrJNI, passing enum arguments as their int codes.
 * Opening, seeking, pausing, resuming, closing and reading frames into a Bitmap through
 * get_next_frame all act on that one native object. The nested OutputColorspaces enum maps the
 * native colorspace codes in both directions, and the native object is freed once, when the owning
 * wrapper is finalized.
 */
package com.dorvatra.nat;

import android.graphics.Bitmap;

public class FFmpegAVPlayer3 {
  /**
   * Native address of the player; it becomes zero after delete, and getCPtr reports zero for a
   * null wrapper.
   */
  private transient long swigCPtr;
  private transient boolean swigCMemOwn;

  /**
   * This constructor is private, so wrappers come only from the public constructors, which always
   * pass ownership true.
   */
  private FFmpegAVPlayer3(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(FFmpegAVPlayer3 obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so the finalizer and any other caller cannot free the same native player twice.
   * Ownership is cleared before the free and the handle is zeroed after it.
   */
  private synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        wrJNI.delete_FFmpegAVPlayer3(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public FFmpegAVPlayer3(FFmpegAVPlayer3.OutputColorspaces output_colorspace, boolean allow_frame_drop, boolean start_paused, boolean enable_audio) {
    // The colorspace is sent as its int code, so a null colorspace throws NullPointerException
    // here, before any native object is created.
    this(wrJNI.new_FFmpegAVPlayer3__SWIG_0(output_colorspace.swigValue(), allow_frame_drop, start_paused, enable_audio), true);
  }

  public FFmpegAVPlayer3() {
    this(wrJNI.new_FFmpegAVPlayer3__SWIG_1(), true);
  }

  public boolean open(String file_name) {
    return wrJNI.FFmpegAVPlayer3_open(swigCPtr, this, file_name);
  }

  public void close() {
    wrJNI.FFmpegAVPlayer3_close(swigCPtr, this);
  }

  public void seek_to_ms(double pos_in_ms) {
    wrJNI.FFmpegAVPlayer3_seek_to_ms(swigCPtr, this, pos_in_ms);
  }

  public void pause() {
    wrJNI.FFmpegAVPlayer3_pause(swigCPtr, this);
  }

  public void resume() {
    wrJNI.FFmpegAVPlayer3_resume(swigCPtr, this);
  }

  public double get_next_frame(Bitmap output_frame) {
    return wrJNI.FFmpegAVPlayer3_get_next_frame(swigCPtr, this, output_frame);
  }

  public void set_output_colorspace(FFmpegAVPlayer3.OutputColorspaces __output_colorspace) {
    // Like the constructor, this converts the enum to its int code, so a null argument fails in
    // Java before the native call.
    wrJNI.FFmpegAVPlayer3_set_output_colorspace(swigCPtr, this, __output_colorspace.swigValue());
  }

  public void set_allow_frame_drop(boolean __allow_drop) {
    wrJNI.FFmpegAVPlayer3_set_allow_frame_drop(swigCPtr, this, __allow_drop);
  }

  public void set_start_paused(boolean __start_paused) {
    wrJNI.FFmpegAVPlayer3_set_start_paused(swigCPtr, this, __start_paused);
  }

  public void set_enable_audio(boolean __enable_audio) {
    wrJNI.FFmpegAVPlayer3_set_enable_audio(swigCPtr, this, __enable_audio);
  }

  public int get_width() {
    return wrJNI.FFmpegAVPlayer3_get_width(swigCPtr, this);
  }

  public int get_height() {
    return wrJNI.FFmpegAVPlayer3_get_height(swigCPtr, this);
  }

  public double get_fps() {
    return wrJNI.FFmpegAVPlayer3_get_fps(swigCPtr, this);
  }

  public double get_duration_ms() {
    return wrJNI.FFmpegAVPlayer3_get_duration_ms(swigCPtr, this);
  }

  public double get_frame_count() {
    return wrJNI.FFmpegAVPlayer3_get_frame_count(swigCPtr, this);
  }

  public boolean get_is_opened() {
    return wrJNI.FFmpegAVPlayer3_get_is_opened(swigCPtr, this);
  }

  public double get_current_pos_ms() {
    return wrJNI.FFmpegAVPlayer3_get_current_pos_ms(swigCPtr, this);
  }

  public String get_current_file() {
    return wrJNI.FFmpegAVPlayer3_get_current_file(swigCPtr, this);
  }

  public boolean get_is_paused() {
    return wrJNI.FFmpegAVPlayer3_get_is_paused(swigCPtr, this);
  }

  public boolean get_has_new_frame() {
    return wrJNI.FFmpegAVPlayer3_get_has_new_frame(swigCPtr, this);
  }

  public boolean get_is_allow_frame_drop() {
    return wrJNI.FFmpegAVPlayer3_get_is_allow_frame_drop(swigCPtr, this);
  }

  public boolean get_is_start_paused() {
    return wrJNI.FFmpegAVPlayer3_get_is_start_paused(swigCPtr, this);
  }

  public boolean get_is_video_ended() {
    return wrJNI.FFmpegAVPlayer3_get_is_video_ended(swigCPtr, this);
  }

  public double get_wait_for_the_next_frame_ms() {
    return wrJNI.FFmpegAVPlayer3_get_wait_for_the_next_frame_ms(swigCPtr, this);
  }

  public void thread_wait(double __ms) {
    wrJNI.FFmpegAVPlayer3_thread_wait(swigCPtr, this, __ms);
  }

  public double get_current_best_effort_pos_ms() {
    return wrJNI.FFmpegAVPlayer3_get_current_best_effort_pos_ms(swigCPtr, this);
  }

  public enum OutputColorspaces {
    YV12(wrJNI.FFmpegAVPlayer3_YV12_get()),
    RGBA(wrJNI.FFmpegAVPlayer3_RGBA_get()),
    BGRA(wrJNI.FFmpegAVPlayer3_BGRA_get()),
    RGB(wrJNI.FFmpegAVPlayer3_RGB_get()),
    BGR(wrJNI.FFmpegAVPlayer3_BGR_get());

    /**
     * This accessor is package-private, unlike the public accessors of the top-level enums, so
     * only code in this package can read the raw code.
     */
    final int swigValue() {
      return swigValue;
    }

    public static FFmpegAVPlayer3.OutputColorspaces swigToEnum(int swigValue) {
      FFmpegAVPlayer3.OutputColorspaces[] swigValues = FFmpegAVPlayer3.OutputColorspaces.class.getEnumConstants();
      // The index lookup succeeds when a code equals its constant's position. Any other code falls
      // through to the linear scan, and one that matches no constant throws
      // IllegalArgumentException.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (FFmpegAVPlayer3.OutputColorspaces swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + FFmpegAVPlayer3.OutputColorspaces.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private OutputColorspaces() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private OutputColorspaces(int swigValue) {
      this.swigValue = swigValue;
      // Advances the shared counter past this code, so a constant declared after it with no
      // explicit value would take the next number; for example, code 3 leaves next at 4.
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private OutputColorspaces(FFmpegAVPlayer3.OutputColorspaces swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    /**
     * The counter lives in a nested class because enum constructors cannot touch the enum's own
     * non-constant static fields.
     */
    private static class SwigNext {
      private static int next = 0;
    }
  }

}
