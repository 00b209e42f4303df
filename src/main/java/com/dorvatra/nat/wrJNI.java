/*
 * Binds Java to a native library through static native methods grouped by a name prefix. Callers
 * reach a native object by taking the long address a new_ member returns, passing it to that
 * prefix's other members, and finally passing it to its delete_ member. Constant readers,
 * functions that take plain ints instead of an address, per-object methods and callback plumbing
 * sit side by side. Only the SwigDirector_ methods have Java bodies, and each forwards its
 * arguments to the given callback object's run. A static initializer calls swig_module_init once,
 * during class initialization, before any other member can run.
 */
package com.dorvatra.nat;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

/**
 * Package-private table of native entry points; only classes in com.dorvatra.nat can call it. Instance
 * members take the native object address as a long, followed by the Java object that owns it.
 * Members ending in _get with no arguments read a value defined in native code. Nothing here
 * checks arguments or synchronizes: a zero, stale or wrong-typed address reaches native code
 * unchanged, and calls from several threads run concurrently.
 */
class wrJNI {
  /**
   * Each _get reads one int from native code on every call, and nothing in this class caches it.
   * Because the value comes from a method call, it is not a compile-time constant: Java cannot
   * inline it or use it as a switch case label. Code that branches on these values must compare
   * with if or a lookup, and a caller that wants one read per value must store the result itself,
   * for example in a static final field initialized from the call.
   */
  public final static native int LOGGER_get();
  public final static native int LOG_CLEAR_get();
  public final static native int LOG_PROCESS_get();
  public final static native int LOG_PROCESS_ALL_get();
  public final static native int LOG_DELETE_get();
  public final static native int LOG_GET_VALUE_get();
  public final static native int LOG_NEW_THERMO_get();
  public final static native int LOG_NEW_AREA_get();
  public final static native int LOG_NEW_ANALOG_get();
  public final static native int LOG_NEW_DIGITAL_get();
  public final static native int LOG_SET_MIN_get();
  public final static native int LOG_SET_MAX_get();
  public final static native int LOG_SET_THRESHOLD_get();
  public final static native int LOG_GET_MIN_get();
  public final static native int LOG_GET_MAX_get();
  public final static native int LOG_GET_THRESHOLD_get();
  public final static native int LOG_GET_DIGITS_get();
  public final static native int LOG_INIT_get();
  public final static native int LOG_INSTRUMENT_COUNT_get();
  public final static native int LOG_INSTRUMENT_INDEX_get();
  /**
   * The MIC_ values, like the LOG_ ones above, are bare ints with no enum around them. The
   * compiler therefore accepts an int from one group wherever a value from another group is
   * expected, and only the native side can tell them apart.
   */
  public final static native int MIC_INIT_get();
  public final static native int MIC_SET_SELECTED_INDEX_get();
  public final static native int MIC_GET_IS_MODIFIED_get();
  public final static native int MIC_RESET_MODIFIED_VALUE_get();
  public final static native int MIC_GET_CALIB_VALUE_get();
  public final static native int MIC_UNIT_VALUE_get();
  public final static native int MIC_SET_CAN_SAVE_MODE_get();
  public final static native int MIC_CANCEL_DRAW_get();
  public final static native int MIC_UNIT_TEXT_get();
  public final static native int MIC_GET_ITEMS_VALUE_STRING_get();
  public final static native int MIC_GET_ITEMS_MEASUREMENT_get();
  public final static native int MIC_UNDO_get();
  public final static native int MIC_FLIP_get();
  public final static native int MIC_PLAN_TEMPLATE_get();
  public final static native int MIC_MEASUREMENT_TEMPLATE_get();
  public final static native int MIC_COMPLET_TEMPLATE_get();
  public final static native int MIC_SET_COLOR_get();
  public final static native int MIC_SET_BCK_COLOR_get();
  public final static native int MIC_CALIBRATE_START_get();
  public final static native int MIC_CALIBRATE_FINISH_get();
  public final static native int MIC_DELETE_ITEM_get();
  public final static native int MIC_GET_ITEMS_LENGTH_get();
  public final static native int MIC_DRAWMAP_VISIBLE_get();
  public final static native int MIC_SET_DEFAULT_MEASUREMENT_NAME_get();
  public final static native int MIC_SET_MEASUREMENT_NAME_get();
  public final static native int SET_FOCUS_get();
  /**
   * Returns an int and takes a Bitmap plus four int arrays. Java passes array references, so
   * native code can write into any of the four, and the caller sees those writes after the call
   * returns. An int or long argument passed by value cannot carry a result back this way. Nothing
   * here checks the arrays' lengths or nulls, so the caller chooses and supplies all four.
   */
  public final static native int get_autoCropSize(Bitmap jarg1, int[] jarg2, int[] jarg3, int[] jarg4, int[] jarg5);
  /**
   * This and the next two members share one shape: a String goes in and a String comes out. Java
   * Strings are immutable, so the argument cannot change; callers must use the returned reference
   * for any converted value.
   */
  public final static native String StdStr2WtkString(String jarg1);
  public final static native String str2WtkCharstar(String jarg1);
  public final static native String str2string(String jarg1);
  /**
   * Together with presenter_picture_quality_set, this forms a getter-setter pair over one int.
   * Neither takes an object address, so the value is not scoped to any native object the Java side
   * holds.
   */
  public final static native int presenter_picture_quality_get();
  public final static native void presenter_picture_quality_set(int jarg1);
  public final static native int KEY_UP_get();
  public final static native int KEY_DOWN_get();
  /**
   * AUTH_OK and the ERROR_ values after it are read the same way as every other constant here.
   * Their numbers are defined on the native side and appear nowhere in this class, so Java code
   * comparing against them must get them through these calls.
   */
  public final static native int AUTH_OK_get();
  public final static native int ERROR_TCP_FAILED_get();
  public final static native int ERROR_SEND_FAILED_get();
  public final static native int ERROR_RECEIVE_FAILED_get();
  public final static native int ERROR_NOT_WELLFORMED_USERID_get();
  public final static native int ERROR_NOT_WELLFORMED_DOMAIN_get();
  public final static native int ERROR_INTERNET_TIMEOUT_get();
  public final static native int ERROR_ALREADY_SENDING_get();
  public final static native int ERROR_DISABLED_ACCOUNT_get();
  public final static native int ERROR_CONNECTION_FAILED_get();
  public final static native int ERROR_ACTIVATION_USED_UP_get();
  public final static native int ERROR_CANNOT_RESOLVE_DOMAIN_get();
  public final static native int ERROR_IP_RESOLVE_FAILED_get();
  public final static native int ERROR_UPDATING_DATA_get();
  public final static native int ERROR_INSERTING_DATA_get();
  public final static native int ERROR_GETTING_DATA_get();
  public final static native int ERROR_WRONG_HASH_get();
  public final static native int ERROR_DATA_NOT_FOUND_get();
  public final static native int ERROR_NOT_APPLICABLE_get();
  /**
   * Static forwarder that takes the callback object first and calls its run. Dispatch goes through
   * the Java instance method, so a subclass override of run is what executes. If self is null,
   * this line throws NullPointerException, which propagates to whoever invoked the static method.
   */
  static public void SwigDirector_CallbackVoid_run(CallbackVoid self) {
    self.run();
  }

  /**
   * Same forwarding shape, carrying one int that reaches run unchanged. The parameter list matches
   * CallbackInt_run further down without its address and owner pair, so both directions carry the
   * same single int.
   */
  static public void SwigDirector_CallbackInt_run(CallbackInt self, int item) {
    self.run(item);
  }

  /**
   * Forwards one double unchanged. CallbackDouble_run below carries the same type, so the Java
   * side does no conversion or rounding in either direction.
   */
  static public void SwigDirector_CallbackDouble_run(CallbackDouble self, double num) {
    self.run(num);
  }

  /**
   * Forwards an int and then a String, the same order CallbackString_run below declares. The two
   * positions differ in type, so a swapped call here would fail to compile rather than mix up
   * values.
   */
  static public void SwigDirector_CallbackString_run(CallbackString self, int instance, String graphic) {
    self.run(instance, graphic);
  }

  /**
   * Unlike the other forwarders, this one converts a value before calling run. The third value
   * arrives as an int, and EntityTypeCodesEnum.swigToEnum maps it to an enum, so the override
   * receives an enum while CallbackSelection_run below still sends a plain int. The conversion
   * runs before run is entered, so if swigToEnum throws, run is never called. The two Strings and
   * the five remaining ints pass through in declared order.
   */
  static public void SwigDirector_CallbackSelection_run(CallbackSelection self, String graphics, String themes_iot, int custom_action, int graphic_list_index, int menu_type, int type_selection, int id_application) {
    self.run(graphics, themes_iot, EntityTypeCodesEnum.swigToEnum(custom_action), graphic_list_index, menu_type, type_selection, id_application);
  }

  /**
   * Forwards one String without reading or checking it, so a null or any other value reaches run
   * as is.
   */
  static public void SwigDirector_CallbackThumbnail_run(CallbackThumbnail self, String thumbnail_png_data) {
    self.run(thumbnail_png_data);
  }

  /**
   * Forwards two booleans in declared order. They share a type, so a swapped pair at this call
   * would still compile and quietly exchange the meanings run sees.
   */
  static public void SwigDirector_CallbackZOrder_run(CallbackZOrder self, boolean is_object_selected, boolean is_floating_panel_opened) {
    self.run(is_object_selected, is_floating_panel_opened);
  }

  /**
   * Forwards two Strings and a double. The two Strings share a type, so their order here must
   * match the order CallbackMedia_run below uses, or the values would be exchanged without any
   * compile error.
   */
  static public void SwigDirector_CallbackMedia_run(CallbackMedia self, String mediafile, String path, double progress) {
    self.run(mediafile, path, progress);
  }

  /**
   * Forwards an int and a String, the same shape as the CallbackString forwarder. The callback
   * types are distinct, though, so an object of one cannot be passed where the other is expected.
   */
  static public void SwigDirector_CallbackCreatedMeasurement_run(CallbackCreatedMeasurement self, int measurement_index, String measurement_name) {
    self.run(measurement_index, measurement_name);
  }

  /**
   * Constructor that takes two unnamed ints and returns a new object's address. That address is
   * the first argument to every CurlNetworkLicense_ member below and, once, to
   * delete_CurlNetworkLicense. The two ints are both plain int, so their order is fixed only by
   * position and a swap compiles.
   */
  public final static native long new_CurlNetworkLicense(int jarg1, int jarg2);
  public final static native void delete_CurlNetworkLicense(long jarg1);
  /**
   * Each of the four setters hands one String to the object before the int-returning calls below.
   * Nothing in this table enforces that order, so any sequence the native side needs must be kept
   * by the caller.
   */
  public final static native void CurlNetworkLicense_set_user_id(long jarg1, CurlNetworkLicense jarg1_, String jarg2);
  public final static native void CurlNetworkLicense_set_unique_id(long jarg1, CurlNetworkLicense jarg1_, String jarg2);
  public final static native void CurlNetworkLicense_set_metric_info(long jarg1, CurlNetworkLicense jarg1_, String jarg2);
  public final static native void CurlNetworkLicense_set_lictext_pathprefix(long jarg1, CurlNetworkLicense jarg1_, String jarg2);
  /**
   * The three calls that follow test_library return an int as well. Since each result is a plain
   * int, a caller interprets it only by comparing it with values read from native code, not with
   * literals.
   */
  public final static native int CurlNetworkLicense_test_library(long jarg1, CurlNetworkLicense jarg1_);
  public final static native int CurlNetworkLicense_domain_based_license(long jarg1, CurlNetworkLicense jarg1_);
  public final static native int CurlNetworkLicense_key_based_license(long jarg1, CurlNetworkLicense jarg1_, String jarg2);
  public final static native int CurlNetworkLicense_get_last_response(long jarg1, CurlNetworkLicense jarg1_);
  public final static native void cache_test();
  /**
   * The kin_ functions take no object address, so a caller cannot point them at separate native
   * objects the way the address-taking members allow. Concurrent calls are not serialized anywhere
   * in this class.
   */
  public final static native void kin_auto_detect();
  public final static native void kin_clear();
  public final static native int kin_get_mode();
  public final static native void kin_set_mode(int jarg1);
  public final static native void kin_invalidate_bck();
  public final static native boolean kin_is_recording();
  public final static native void kin_set_msec_between_video_frames(int msec);
  /**
   * Ten positional parameters in a fixed order: two booleans, a float, three more booleans, then
   * four ints. Runs of the same type mean a transposed argument compiles without warning; for
   * example, swapping corner_count and good_points is accepted. Java has no named arguments, so
   * callers must keep exactly the order shown. An int literal in the float slot also compiles,
   * because int widens to float.
   */
  public final static native void kin_set_options(boolean use_nextcharpoints, boolean use_image_pyramide, float corr_cutin, boolean benchmark, boolean prev_exact, boolean use_homography, int max_corners, int indx_segments, int corner_count, int good_points);
  public final static native void kin_click(int jarg1, int jarg2, boolean jarg3);
  public final static native int kin_capture(Bitmap jarg1, int jarg2, int jarg3);
  public final static native void kin_delete_target(int jarg1);
  public final static native void kin_dia_gensmoothlines(int jarg1);
  /**
   * kin_dia_get and kin_dia_get2 differ only by kin_dia_get2's trailing boolean. They are separate
   * native names, so a caller picks the variant by name, not by Java overload resolution.
   */
  public final static native void kin_dia_get(Bitmap jarg1, int jarg2);
  public final static native void kin_dia_get2(Bitmap jarg1, int jarg2, boolean jarg3);
  public final static native int kin_dia_get_count();
  /**
   * kin_dia_get_csv takes a String and returns nothing. Strings are immutable and the reference is
   * passed by value, so nothing can come back to the caller through that argument.
   * kin_dia_get_csv2 is the member that returns a String.
   */
  public final static native void kin_dia_get_csv(String jarg1);
  public final static native String kin_dia_get_csv2();
  public final static native int kin_dia_get_index();
  /**
   * Results can reach the caller through the returned int or through native writes into the array.
   * Nothing here sizes the array, so the caller chooses its length.
   */
  public final static native int kin_dia_get_targets_data(int[] jarg1);
  /**
   * The only kin_ member that takes a long. To Java that long is just a number to hold and pass
   * back. kin_get_recorded_storage and kin_get_test_storage below are the kin_ members that return
   * one.
   */
  public final static native int kin_dia_init(long jarg1);
  public final static native int kin_dia_init_csv();
  public final static native void kin_dia_redraw(Bitmap jarg1, int jarg2);
  public final static native void kin_dia_set_added_lines_count(int jarg1);
  public final static native void kin_dia_set_count(int jarg1);
  public final static native void kin_dia_set_quality(int jarg1);
  public final static native void kin_dia_set_smoothlines(int jarg1);
  /**
   * Six ints in a row, the same shape as kin_set_visible_dia further down. Because all six are
   * int, a shuffled argument list compiles.
   */
  public final static native void kin_dia_set_visible_dia(int jarg1, int jarg2, int jarg3, int jarg4, int jarg5, int jarg6);
  public final static native void kin_dia_zoom(double jarg1, double jarg2);
  public final static native void kin_form_dia_init_openGL(int jarg1, int jarg2);
  public final static native void kin_form_dia_set_openGL(boolean jarg1);
  public final static native int kin_get_deleting_target();
  /**
   * Returns a long that Java can only hold, compare and pass back into native calls; Java cannot
   * dereference it.
   */
  public final static native long kin_get_recorded_storage();
  public final static native boolean kin_get_target_changed();
  public final static native int kin_get_targets_count();
  public final static native int kin_get_targets_data(int[] jarg1);
  public final static native long kin_get_test_storage();
  /**
   * Takes an int followed by five longs. Java passes long by value, so none of these five
   * arguments can return a value into the caller's variables, unlike the int arrays that other
   * getters in this table take.
   */
  public final static native void kin_get_visible_dia(int jarg1, long jarg2, long jarg3, long jarg4, long jarg5, long jarg6);
  public final static native void kin_set_dia_density(int jarg1);
  public final static native void kin_set_unit_per_px(double jarg1);
  public final static native void kin_set_unit_str(String jarg1);
  public final static native void kin_set_visible_dia(int jarg1, int jarg2, int jarg3, int jarg4, int jarg5, int jarg6);
  public final static native void kin_start_debug();
  public final static native void kin_start_recording();
  public final static native void kin_stop_recording();
  /**
   * No-argument constructor whose address feeds every Pathfinder2_ member below and then
   * delete_Pathfinder2. Pathfinder2_init, which takes two ints, is a separate call, so the object
   * exists before those values are supplied.
   */
  public final static native long new_Pathfinder2();
  public final static native void delete_Pathfinder2(long jarg1);
  public final static native void Pathfinder2_set_mode(long jarg1, Pathfinder2 jarg1_, int jarg2);
  /**
   * Takes three separate ints rather than one packed color int, unlike WtkPresenter's color
   * setters further down, which each take a single int.
   */
  public final static native void Pathfinder2_set_transparent_color(long jarg1, Pathfinder2 jarg1_, int jarg2, int jarg3, int jarg4);
  public final static native void Pathfinder2_init(long jarg1, Pathfinder2 jarg1_, int jarg2, int jarg3);
  public final static native void Pathfinder2_process(long jarg1, Pathfinder2 jarg1_, Bitmap jarg2, int jarg3, int jarg4);
  public final static native boolean Pathfinder2_is_recording(long jarg1, Pathfinder2 jarg1_);
  public final static native void Pathfinder2_start_recording(long jarg1, Pathfinder2 jarg1_);
  public final static native void Pathfinder2_stop_recording(long jarg1, Pathfinder2 jarg1_);
  /**
   * Overload pair for paint: __SWIG_0 takes a Bitmap, and __SWIG_1 takes a Bitmap and an int. The
   * numeric suffix keeps the JNI names distinct, so a wrapper must call the one whose parameter
   * list matches.
   */
  public final static native void Pathfinder2_paint__SWIG_0(long jarg1, Pathfinder2 jarg1_, Bitmap jarg2);
  public final static native void Pathfinder2_paint__SWIG_1(long jarg1, Pathfinder2 jarg1_, Bitmap jarg2, int jarg3);
  public final static native boolean Pathfinder2_save_to_file(long jarg1, Pathfinder2 jarg1_, String jarg2, int jarg3);
  /**
   * These three format values are read separately from the five FFmpegAVPlayer3_ format getters
   * further down. Nothing here shows that a value in one set equals its namesake in the other.
   */
  public final static native int YV12_get();
  public final static native int RGBA_get();
  public final static native int BGRA_get();
  public final static native long new_WtkFFmpegPlayer();
  public final static native void delete_WtkFFmpegPlayer(long jarg1);
  /**
   * Takes only a path String and no object address, unlike every other WtkFFmpegPlayer_ member, so
   * it can be called without constructing a player.
   */
  public final static native boolean WtkFFmpegPlayer_hasAudio(String jarg1);
  /**
   * Returns a boolean for the open attempt. The accessors below read through the same address, so
   * the address from new_WtkFFmpegPlayer is used both before and after opening.
   */
  public final static native boolean WtkFFmpegPlayer_open(long jarg1, WtkFFmpegPlayer jarg1_, String jarg2);
  public final static native void WtkFFmpegPlayer_close(long jarg1, WtkFFmpegPlayer jarg1_);
  public final static native int WtkFFmpegPlayer_width(long jarg1, WtkFFmpegPlayer jarg1_);
  public final static native int WtkFFmpegPlayer_height(long jarg1, WtkFFmpegPlayer jarg1_);
  public final static native int WtkFFmpegPlayer_rotation(long jarg1, WtkFFmpegPlayer jarg1_);
  public final static native double WtkFFmpegPlayer_duration(long jarg1, WtkFFmpegPlayer jarg1_);
  public final static native double WtkFFmpegPlayer_fps(long jarg1, WtkFFmpegPlayer jarg1_);
  /**
   * Both the position passed in and the result are doubles, and the caller supplies the Bitmap. A
   * Bitmap is a Java object whose pixels native code can write, so the caller keeps the reference
   * and decides its lifetime.
   */
  public final static native double WtkFFmpegPlayer_get_frame(long jarg1, WtkFFmpegPlayer jarg1_, Bitmap jarg2, double jarg3);
  /**
   * audio is overloaded as a getter and a setter: __SWIG_0 returns a boolean, and __SWIG_1 takes
   * one and returns nothing. WtkFFmpegPlayer2 repeats this pattern for audio, and again with ints
   * for volume.
   */
  public final static native boolean WtkFFmpegPlayer_audio__SWIG_0(long jarg1, WtkFFmpegPlayer jarg1_);
  public final static native void WtkFFmpegPlayer_audio__SWIG_1(long jarg1, WtkFFmpegPlayer jarg1_, boolean jarg2);
  public final static native void WtkFFmpegPlayer_pause(long jarg1, WtkFFmpegPlayer jarg1_);
  public final static native void WtkFFmpegPlayer_resume(long jarg1, WtkFFmpegPlayer jarg1_);
  public final static native long new_WtkFFmpegRecorder();
  public final static native void delete_WtkFFmpegRecorder(long jarg1);
  /**
   * After the path come two ints, a float, then an int. An integer literal placed in the float
   * slot still compiles through widening, so a misplaced argument there is not caught.
   */
  public final static native boolean WtkFFmpegRecorder_open(long jarg1, WtkFFmpegRecorder jarg1_, String jarg2, int jarg3, int jarg4, float jarg5, int jarg6);
  /**
   * Frames enter either as a Bitmap or as a byte array with two ints. The array is passed by
   * reference and this method does not copy it, so a caller must not change it from another thread
   * while the call is in progress.
   */
  public final static native boolean WtkFFmpegRecorder_add_rgba_frame(long jarg1, WtkFFmpegRecorder jarg1_, Bitmap jarg2);
  public final static native boolean WtkFFmpegRecorder_add_yv12_frame(long jarg1, WtkFFmpegRecorder jarg1_, byte[] jarg2, int jarg3, int jarg4);
  public final static native void WtkFFmpegRecorder_close(long jarg1, WtkFFmpegRecorder jarg1_);
  /**
   * After the path come two adjacent booleans and an int. The booleans share a type, so swapping
   * them compiles.
   */
  public final static native boolean WtkFFmpegPlayer2_open(long jarg1, WtkFFmpegPlayer2 jarg1_, String jarg2, boolean jarg3, boolean jarg4, int jarg5);
  public final static native void WtkFFmpegPlayer2_close(long jarg1, WtkFFmpegPlayer2 jarg1_);
  public final static native String WtkFFmpegPlayer2_current_file_path(long jarg1, WtkFFmpegPlayer2 jarg1_);
  /**
   * Position is reported as a double and, in current_pos_frame, as an int. frame_count below is a
   * double, so comparing the int frame with the count promotes the int to double.
   */
  public final static native double WtkFFmpegPlayer2_current_pos_ms(long jarg1, WtkFFmpegPlayer2 jarg1_);
  public final static native int WtkFFmpegPlayer2_current_pos_frame(long jarg1, WtkFFmpegPlayer2 jarg1_);
  public final static native double WtkFFmpegPlayer2_duration(long jarg1, WtkFFmpegPlayer2 jarg1_);
  public final static native double WtkFFmpegPlayer2_first_valid_ms(long jarg1, WtkFFmpegPlayer2 jarg1_);
  public final static native int WtkFFmpegPlayer2_first_valid_frame(long jarg1, WtkFFmpegPlayer2 jarg1_);
  public final static native double WtkFFmpegPlayer2_frame_count(long jarg1, WtkFFmpegPlayer2 jarg1_);
  public final static native int WtkFFmpegPlayer2_width(long jarg1, WtkFFmpegPlayer2 jarg1_);
  public final static native int WtkFFmpegPlayer2_height(long jarg1, WtkFFmpegPlayer2 jarg1_);
  public final static native double WtkFFmpegPlayer2_fps(long jarg1, WtkFFmpegPlayer2 jarg1_);
  public final static native boolean WtkFFmpegPlayer2_opened(long jarg1, WtkFFmpegPlayer2 jarg1_);
  public final static native boolean WtkFFmpegPlayer2_has_new_frame(long jarg1, WtkFFmpegPlayer2 jarg1_);
  public final static native boolean WtkFFmpegPlayer2_get_next_frame(long jarg1, WtkFFmpegPlayer2 jarg1_, Bitmap jarg2);
  public final static native boolean WtkFFmpegPlayer2_has_audio(long jarg1, WtkFFmpegPlayer2 jarg1_);
  public final static native boolean WtkFFmpegPlayer2_audio__SWIG_0(long jarg1, WtkFFmpegPlayer2 jarg1_);
  public final static native void WtkFFmpegPlayer2_audio__SWIG_1(long jarg1, WtkFFmpegPlayer2 jarg1_, boolean jarg2);
  public final static native void WtkFFmpegPlayer2_mute(long jarg1, WtkFFmpegPlayer2 jarg1_);
  public final static native void WtkFFmpegPlayer2_unmute(long jarg1, WtkFFmpegPlayer2 jarg1_);
  public final static native boolean WtkFFmpegPlayer2_muted(long jarg1, WtkFFmpegPlayer2 jarg1_);
  /**
   * volume follows the overload pattern in reverse order from audio: __SWIG_0 takes an int and
   * returns nothing, while __SWIG_1 returns an int.
   */
  public final static native void WtkFFmpegPlayer2_volume__SWIG_0(long jarg1, WtkFFmpegPlayer2 jarg1_, int jarg2);
  public final static native int WtkFFmpegPlayer2_volume__SWIG_1(long jarg1, WtkFFmpegPlayer2 jarg1_);
  public final static native void WtkFFmpegPlayer2_pause(long jarg1, WtkFFmpegPlayer2 jarg1_);
  public final static native void WtkFFmpegPlayer2_resume(long jarg1, WtkFFmpegPlayer2 jarg1_);
  public final static native void WtkFFmpegPlayer2_seek_forward_one_frame(long jarg1, WtkFFmpegPlayer2 jarg1_);
  public final static native void WtkFFmpegPlayer2_seek_backward_one_frame(long jarg1, WtkFFmpegPlayer2 jarg1_);
  public final static native int WtkFFmpegPlayer2_rotation(long jarg1, WtkFFmpegPlayer2 jarg1_);
  public final static native boolean WtkFFmpegPlayer2_seeking(long jarg1, WtkFFmpegPlayer2 jarg1_);
  public final static native boolean WtkFFmpegPlayer2_paused(long jarg1, WtkFFmpegPlayer2 jarg1_);
  /**
   * seek_to_frame and seek_to_ms each take one double. Passing a value meant for one to the other
   * compiles; for example, the same 500 would be read by each under its own unit.
   */
  public final static native void WtkFFmpegPlayer2_seek_to_frame(long jarg1, WtkFFmpegPlayer2 jarg1_, double jarg2);
  public final static native void WtkFFmpegPlayer2_seek_to_ms(long jarg1, WtkFFmpegPlayer2 jarg1_, double jarg2);
  public final static native boolean WtkFFmpegPlayer2_video_ended(long jarg1, WtkFFmpegPlayer2 jarg1_);
  /**
   * The third argument is a bare long with no Java object beside it, unlike the address-object
   * pairs used elsewhere. Nothing here keeps reachable whatever Java object owns that address.
   */
  public final static native boolean WtkFFmpegPlayer2_set_player(long jarg1, WtkFFmpegPlayer2 jarg1_, long jarg2);
  public final static native long new_WtkFFmpegPlayer2();
  public final static native void delete_WtkFFmpegPlayer2(long jarg1);
  public final static native long new_WtkFFmpegRecorder2();
  public final static native void delete_WtkFFmpegRecorder2(long jarg1);
  /**
   * Keeps the first recorder's string, int, int, float, int prefix and appends an int and a
   * boolean. Code moving between the two recorders must add those two trailing arguments and leave
   * the shared ones in place.
   */
  public final static native boolean WtkFFmpegRecorder2_open(long jarg1, WtkFFmpegRecorder2 jarg1_, String jarg2, int jarg3, int jarg4, float jarg5, int jarg6, int jarg7, boolean jarg8);
  public final static native boolean WtkFFmpegRecorder2_is_opened(long jarg1, WtkFFmpegRecorder2 jarg1_);
  public final static native boolean WtkFFmpegRecorder2_add_frame(long jarg1, WtkFFmpegRecorder2 jarg1_, Bitmap jarg2);
  public final static native void WtkFFmpegRecorder2_close(long jarg1, WtkFFmpegRecorder2 jarg1_);
  public final static native String WtkFFmpegRecorder2_current_file_path(long jarg1, WtkFFmpegRecorder2 jarg1_);
  public final static native int WtkFFmpegRecorder2_width(long jarg1, WtkFFmpegRecorder2 jarg1_);
  public final static native int WtkFFmpegRecorder2_height(long jarg1, WtkFFmpegRecorder2 jarg1_);
  public final static native float WtkFFmpegRecorder2_fps(long jarg1, WtkFFmpegRecorder2 jarg1_);
  /**
   * Length and frame count both come back as double, so a frame count used as an index must be
   * narrowed explicitly.
   */
  public final static native double WtkFFmpegRecorder2_current_video_length(long jarg1, WtkFFmpegRecorder2 jarg1_);
  public final static native double WtkFFmpegRecorder2_current_video_frame_count(long jarg1, WtkFFmpegRecorder2 jarg1_);
  public final static native int ANTIALIASING_get();
  public final static native int CLEAR_OBJECTS_get();
  public final static native int COPY_get();
  public final static native int CUT_get();
  /**
   * CallbackBool_class and CallbackIntInt_class appear in this table only with run, new_ and
   * delete_. Unlike the other callback types, they have no director_connect, change_ownership,
   * explicit run or SwigDirector_ forwarder here.
   */
  public final static native void CallbackBool_class_run(long jarg1, CallbackBool_class jarg1_, boolean jarg2);
  /**
   * Takes the Java object first and the address second, the reverse of the instance members. Each
   * of the nine other callback types below has the same four entries: change_ownership,
   * director_connect, run and the Explicit run.
   */
  public final static native void CallbackCreatedMeasurement_change_ownership(CallbackCreatedMeasurement obj, long cptr, boolean take_or_release);
  /**
   * Two booleans follow the object and the address, mem_own and then weak_global. They share a
   * type, so a swapped pair compiles without warning.
   */
  public final static native void CallbackCreatedMeasurement_director_connect(CallbackCreatedMeasurement obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * run and its Explicit twin take identical parameters under separate native names. Which native
   * path runs is decided by the name the caller uses, not by Java overload resolution.
   */
  public final static native void CallbackCreatedMeasurement_run(long jarg1, CallbackCreatedMeasurement jarg1_, int jarg2, String jarg3);
  public final static native void CallbackCreatedMeasurement_runSwigExplicitCallbackCreatedMeasurement(long jarg1, CallbackCreatedMeasurement jarg1_, int jarg2, String jarg3);
  public final static native void CallbackDouble_change_ownership(CallbackDouble obj, long cptr, boolean take_or_release);
  public final static native void CallbackDouble_director_connect(CallbackDouble obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void CallbackDouble_run(long jarg1, CallbackDouble jarg1_, double jarg2);
  public final static native void CallbackDouble_runSwigExplicitCallbackDouble(long jarg1, CallbackDouble jarg1_, double jarg2);
  public final static native void CallbackIntInt_class_run(long jarg1, CallbackIntInt_class jarg1_, int jarg2, int jarg3);
  public final static native void CallbackInt_change_ownership(CallbackInt obj, long cptr, boolean take_or_release);
  public final static native void CallbackInt_director_connect(CallbackInt obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void CallbackInt_run(long jarg1, CallbackInt jarg1_, int jarg2);
  public final static native void CallbackInt_runSwigExplicitCallbackInt(long jarg1, CallbackInt jarg1_, int jarg2);
  public final static native void CallbackMedia_change_ownership(CallbackMedia obj, long cptr, boolean take_or_release);
  public final static native void CallbackMedia_director_connect(CallbackMedia obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void CallbackMedia_run(long jarg1, CallbackMedia jarg1_, String jarg2, String jarg3, double jarg4);
  public final static native void CallbackMedia_runSwigExplicitCallbackMedia(long jarg1, CallbackMedia jarg1_, String jarg2, String jarg3, double jarg4);
  public final static native void CallbackSelection_change_ownership(CallbackSelection obj, long cptr, boolean take_or_release);
  public final static native void CallbackSelection_director_connect(CallbackSelection obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * The third value after the owner is sent as a plain int. SwigDirector_CallbackSelection_run
   * converts that same value to an enum. Java code calling this member supplies the int form,
   * while an override of run receives the enum form.
   */
  public final static native void CallbackSelection_run(long jarg1, CallbackSelection jarg1_, String jarg2, String jarg3, int jarg4, int jarg5, int jarg6, int jarg7, int jarg8);
  public final static native void CallbackSelection_runSwigExplicitCallbackSelection(long jarg1, CallbackSelection jarg1_, String jarg2, String jarg3, int jarg4, int jarg5, int jarg6, int jarg7, int jarg8);
  public final static native void CallbackString_change_ownership(CallbackString obj, long cptr, boolean take_or_release);
  public final static native void CallbackString_director_connect(CallbackString obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void CallbackString_run(long jarg1, CallbackString jarg1_, int jarg2, String jarg3);
  public final static native void CallbackString_runSwigExplicitCallbackString(long jarg1, CallbackString jarg1_, int jarg2, String jarg3);
  public final static native void CallbackThumbnail_change_ownership(CallbackThumbnail obj, long cptr, boolean take_or_release);
  public final static native void CallbackThumbnail_director_connect(CallbackThumbnail obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void CallbackThumbnail_run(long jarg1, CallbackThumbnail jarg1_, String jarg2);
  public final static native void CallbackThumbnail_runSwigExplicitCallbackThumbnail(long jarg1, CallbackThumbnail jarg1_, String jarg2);
  /**
   * CallbackVoid is accepted by MatchCam's three set_ callback members, by WtkPresenter's
   * page_created and page_deleted, by WtkTable_add_cb_invalidate and by register_callback. A
   * single Java class extending it can therefore be handed to any of these.
   */
  public final static native void CallbackVoid_change_ownership(CallbackVoid obj, long cptr, boolean take_or_release);
  public final static native void CallbackVoid_director_connect(CallbackVoid obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void CallbackVoid_run(long jarg1, CallbackVoid jarg1_);
  public final static native void CallbackVoid_runSwigExplicitCallbackVoid(long jarg1, CallbackVoid jarg1_);
  public final static native void CallbackZOrder_change_ownership(CallbackZOrder obj, long cptr, boolean take_or_release);
  public final static native void CallbackZOrder_director_connect(CallbackZOrder obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void CallbackZOrder_run(long jarg1, CallbackZOrder jarg1_, boolean jarg2, boolean jarg3);
  public final static native void CallbackZOrder_runSwigExplicitCallbackZOrder(long jarg1, CallbackZOrder jarg1_, boolean jarg2, boolean jarg3);
  public final static native int DELETE_ITEM_get();
  public final static native int DELETE_get();
  public final static native int DIAGRAM_get();
  /**
   * In DoubleVector, size and capacity return long and reserve takes a long, while get and set
   * take an int index. A loop bounded by size must therefore narrow it; for example, (int) 3L
   * gives 3, but a size above Integer.MAX_VALUE would narrow to a wrong int.
   */
  public final static native void DoubleVector_add(long jarg1, DoubleVector jarg1_, double jarg2);
  public final static native long DoubleVector_capacity(long jarg1, DoubleVector jarg1_);
  public final static native void DoubleVector_clear(long jarg1, DoubleVector jarg1_);
  public final static native double DoubleVector_get(long jarg1, DoubleVector jarg1_, int jarg2);
  public final static native boolean DoubleVector_isEmpty(long jarg1, DoubleVector jarg1_);
  public final static native void DoubleVector_reserve(long jarg1, DoubleVector jarg1_, long jarg2);
  public final static native void DoubleVector_set(long jarg1, DoubleVector jarg1_, int jarg2, double jarg3);
  public final static native long DoubleVector_size(long jarg1, DoubleVector jarg1_);
  public final static native int EDITOR_get();
  public final static native int ETC_ClosedCurveHandDraw_get();
  public final static native int ETC_Grouped_get();
  public final static native int ETC_HandDraw_get();
  public final static native int ETC_ImageEntity_get();
  public final static native int ETC_Line_get();
  public final static native int ETC_MultipleSelection_get();
  public final static native int ETC_None_get();
  public final static native int ETC_Polygon_get();
  public final static native int ETC_Text_get();
  public final static native int ETC_VideoEntity_get();
  public final static native int ETC_WebcamEntity_get();
  public final static native int FFmpegAVPlayer3_BGRA_get();
  public final static native int FFmpegAVPlayer3_BGR_get();
  public final static native int FFmpegAVPlayer3_RGBA_get();
  public final static native int FFmpegAVPlayer3_RGB_get();
  public final static native int FFmpegAVPlayer3_YV12_get();
  public final static native void FFmpegAVPlayer3_close(long jarg1, FFmpegAVPlayer3 jarg1_);
  public final static native double FFmpegAVPlayer3_get_current_best_effort_pos_ms(long jarg1, FFmpegAVPlayer3 jarg1_);
  public final static native String FFmpegAVPlayer3_get_current_file(long jarg1, FFmpegAVPlayer3 jarg1_);
  public final static native double FFmpegAVPlayer3_get_current_pos_ms(long jarg1, FFmpegAVPlayer3 jarg1_);
  public final static native double FFmpegAVPlayer3_get_duration_ms(long jarg1, FFmpegAVPlayer3 jarg1_);
  public final static native double FFmpegAVPlayer3_get_fps(long jarg1, FFmpegAVPlayer3 jarg1_);
  public final static native double FFmpegAVPlayer3_get_frame_count(long jarg1, FFmpegAVPlayer3 jarg1_);
  public final static native boolean FFmpegAVPlayer3_get_has_new_frame(long jarg1, FFmpegAVPlayer3 jarg1_);
  public final static native int FFmpegAVPlayer3_get_height(long jarg1, FFmpegAVPlayer3 jarg1_);
  public final static native boolean FFmpegAVPlayer3_get_is_allow_frame_drop(long jarg1, FFmpegAVPlayer3 jarg1_);
  public final static native boolean FFmpegAVPlayer3_get_is_opened(long jarg1, FFmpegAVPlayer3 jarg1_);
  public final static native boolean FFmpegAVPlayer3_get_is_paused(long jarg1, FFmpegAVPlayer3 jarg1_);
  public final static native boolean FFmpegAVPlayer3_get_is_start_paused(long jarg1, FFmpegAVPlayer3 jarg1_);
  public final static native boolean FFmpegAVPlayer3_get_is_video_ended(long jarg1, FFmpegAVPlayer3 jarg1_);
  public final static native double FFmpegAVPlayer3_get_next_frame(long jarg1, FFmpegAVPlayer3 jarg1_, Bitmap jarg2);
  public final static native double FFmpegAVPlayer3_get_wait_for_the_next_frame_ms(long jarg1, FFmpegAVPlayer3 jarg1_);
  public final static native int FFmpegAVPlayer3_get_width(long jarg1, FFmpegAVPlayer3 jarg1_);
  public final static native boolean FFmpegAVPlayer3_open(long jarg1, FFmpegAVPlayer3 jarg1_, String jarg2);
  public final static native void FFmpegAVPlayer3_pause(long jarg1, FFmpegAVPlayer3 jarg1_);
  public final static native void FFmpegAVPlayer3_resume(long jarg1, FFmpegAVPlayer3 jarg1_);
  public final static native void FFmpegAVPlayer3_seek_to_ms(long jarg1, FFmpegAVPlayer3 jarg1_, double jarg2);
  public final static native void FFmpegAVPlayer3_set_allow_frame_drop(long jarg1, FFmpegAVPlayer3 jarg1_, boolean jarg2);
  public final static native void FFmpegAVPlayer3_set_enable_audio(long jarg1, FFmpegAVPlayer3 jarg1_, boolean jarg2);
  public final static native void FFmpegAVPlayer3_set_output_colorspace(long jarg1, FFmpegAVPlayer3 jarg1_, int jarg2);
  public final static native void FFmpegAVPlayer3_set_start_paused(long jarg1, FFmpegAVPlayer3 jarg1_, boolean jarg2);
  public final static native void FFmpegAVPlayer3_thread_wait(long jarg1, FFmpegAVPlayer3 jarg1_, double jarg2);
  public final static native int GET_MODE_get();
  public final static native int GET_TABLE_SIZE_get();
  public final static native int GET_VISIBLE_IMAGE_HEIGHT_get();
  public final static native int GET_VISIBLE_IMAGE_WIDTH_get();
  public final static native int GET_ZOOM_get();
  public final static native int IMAGE_BACKGROUND_get();
  public final static native int IMAGE_DRAW_get();
  public final static native int IMAGE_RESOURCE_get();
  public final static native int IM_EntityCreation_get();
  public final static native int IM_EntityMultipleSelectionAndManipulation_get();
  public final static native int IM_EntitySelectionAndManipulation_get();
  public final static native int IM_None_get();
  public final static native int IM_PageMovement_get();
  public final static native int IM_TextEditing_get();
  public final static native int INIT_get();
  public final static native int INVALIDATE_get();
  public final static native int ITEMS_VISIBLE_get();
  /**
   * IntVector mirrors DoubleVector member for member, with int elements in place of double. The
   * same split applies: size, capacity and reserve use long, and indexes use int.
   */
  public final static native void IntVector_add(long jarg1, IntVector jarg1_, int jarg2);
  public final static native long IntVector_capacity(long jarg1, IntVector jarg1_);
  public final static native void IntVector_clear(long jarg1, IntVector jarg1_);
  public final static native int IntVector_get(long jarg1, IntVector jarg1_, int jarg2);
  public final static native boolean IntVector_isEmpty(long jarg1, IntVector jarg1_);
  public final static native void IntVector_reserve(long jarg1, IntVector jarg1_, long jarg2);
  public final static native void IntVector_set(long jarg1, IntVector jarg1_, int jarg2, int jarg3);
  public final static native long IntVector_size(long jarg1, IntVector jarg1_);
  public final static native int LOAD_get();
  public final static native int MATCHCAM_EDITOR_get();
  public final static native int MAX_ZOOM_get();
  public final static native int MCAM_get();
  public final static native int MICRO_get();
  public final static native int MOUSE_DOUBLE_CLICK_get();
  public final static native int MOUSE_DOWN_get();
  public final static native int MOUSE_MOVE_get();
  public final static native int MOUSE_UP_get();
  public final static native int MOVING_get();
  /**
   * add_item appends one double per call. items, base_items and dense_items each return a bare
   * long rather than a Java object, so the caller wraps the address itself, and this signature
   * does not fix the Java type to wrap it in.
   */
  public final static native void MatchCamCurve_add_item(long jarg1, MatchCamCurve jarg1_, double jarg2);
  public final static native long MatchCamCurve_base_items(long jarg1, MatchCamCurve jarg1_);
  public final static native void MatchCamCurve_clear(long jarg1, MatchCamCurve jarg1_);
  public final static native void MatchCamCurve_dec_count(long jarg1, MatchCamCurve jarg1_);
  /**
   * Takes two Strings and an int. The Strings sit side by side with the same type, so swapping
   * them compiles. save_score below and MatchCam_delete_score__SWIG_0 share this shape.
   */
  public final static native void MatchCamCurve_delete_score(long jarg1, MatchCamCurve jarg1_, String jarg2, String jarg3, int jarg4);
  public final static native long MatchCamCurve_dense_items(long jarg1, MatchCamCurve jarg1_);
  public final static native void MatchCamCurve_draw_thumbnail(long jarg1, MatchCamCurve jarg1_, Bitmap jarg2);
  public final static native double MatchCamCurve_duration_sec(long jarg1, MatchCamCurve jarg1_);
  /**
   * The DoubleVector arrives as an address-object pair in the same address-then-object order as
   * the receiver. __SWIG_1 below takes nothing beyond the receiver.
   */
  public final static native void MatchCamCurve_generate_items__SWIG_0(long jarg1, MatchCamCurve jarg1_, long jarg2, DoubleVector jarg2_, int jarg3, double jarg4);
  public final static native void MatchCamCurve_generate_items__SWIG_1(long jarg1, MatchCamCurve jarg1_);
  /**
   * highscores_get returns a bare address, while highscores_set takes an address-object pair. A
   * value read from one needs a MatchCamHighScores object built around it before it can be passed
   * to the other.
   */
  public final static native long MatchCamCurve_highscores_get(long jarg1, MatchCamCurve jarg1_);
  public final static native void MatchCamCurve_highscores_set(long jarg1, MatchCamCurve jarg1_, long jarg2, MatchCamHighScores jarg2_);
  public final static native void MatchCamCurve_inc_count(long jarg1, MatchCamCurve jarg1_);
  public final static native long MatchCamCurve_items(long jarg1, MatchCamCurve jarg1_);
  public final static native boolean MatchCamCurve_load_from_dummy(long jarg1, MatchCamCurve jarg1_);
  public final static native boolean MatchCamCurve_load_from_file(long jarg1, MatchCamCurve jarg1_, String jarg2);
  public final static native boolean MatchCamCurve_load_from_string(long jarg1, MatchCamCurve jarg1_, String jarg2);
  public final static native void MatchCamCurve_save(long jarg1, MatchCamCurve jarg1_, String jarg2);
  public final static native void MatchCamCurve_save_score(long jarg1, MatchCamCurve jarg1_, String jarg2, String jarg3, int jarg4);
  public final static native void MatchCamCurve_set_duration_sec(long jarg1, MatchCamCurve jarg1_, double jarg2);
  public final static native void MatchCamCurve_set_smooth(long jarg1, MatchCamCurve jarg1_, double jarg2);
  public final static native double MatchCamCurve_smooth(long jarg1, MatchCamCurve jarg1_);
  /**
   * Like WtkFFmpegPlayer2_set_player, this takes a second bare long with no Java object paired
   * with it.
   */
  public final static native void MatchCamEditorWindow_create_dots(long jarg1, MatchCamEditorWindow jarg1_);
  public final static native void MatchCamEditorWindow_draw(long jarg1, MatchCamEditorWindow jarg1_, long jarg2);
  public final static native boolean MatchCamEditorWindow_has_changes_get(long jarg1, MatchCamEditorWindow jarg1_);
  public final static native void MatchCamEditorWindow_has_changes_set(long jarg1, MatchCamEditorWindow jarg1_, boolean jarg2);
  public final static native void MatchCamEditorWindow_layout(long jarg1, MatchCamEditorWindow jarg1_);
  public final static native void MatchCamEditorWindow_reset_change_value(long jarg1, MatchCamEditorWindow jarg1_);
  public final static native void MatchCamEditorWindow_set_curve(long jarg1, MatchCamEditorWindow jarg1_, long jarg2, MatchCamCurve jarg2_);
  /**
   * Static and takes only an address, with no owner object, unlike the instance members around it,
   * and it returns a long. The same form recurs for WtkLoggerDiagram, WtkLogger, WtkMicroscope,
   * WtkMotionCam, WtkPresenter and WtkRoiTable.
   */
  public final static native long MatchCamEditor_SWIGUpcast(long jarg1);
  /**
   * MatchCamEditor has its own change-flag getter, setter and reset, separate from
   * MatchCamEditorWindow's has_changes pair above. Each is reached only through the address of its
   * own object.
   */
  public final static native boolean MatchCamEditor_get_change_variable(long jarg1, MatchCamEditor jarg1_);
  public final static native void MatchCamEditor_reset_change_value(long jarg1, MatchCamEditor jarg1_);
  public final static native void MatchCamEditor_set_change_variable(long jarg1, MatchCamEditor jarg1_, boolean jarg2);
  public final static native void MatchCamEditor_set_curve(long jarg1, MatchCamEditor jarg1_, long jarg2, MatchCamCurve jarg2_);
  public final static native String MatchCamHighScoreItem_name_get(long jarg1, MatchCamHighScoreItem jarg1_);
  public final static native void MatchCamHighScoreItem_name_set(long jarg1, MatchCamHighScoreItem jarg1_, String jarg2);
  public final static native int MatchCamHighScoreItem_score_get(long jarg1, MatchCamHighScoreItem jarg1_);
  public final static native void MatchCamHighScoreItem_score_set(long jarg1, MatchCamHighScoreItem jarg1_, int jarg2);
  /**
   * Vector-like members for high-score items. get returns an element as a bare long, while add and
   * set take an item as an address-object pair, so values read out must be wrapped again before
   * they can go back in.
   */
  public final static native void MatchCamHighScores_add(long jarg1, MatchCamHighScores jarg1_, long jarg2, MatchCamHighScoreItem jarg2_);
  public final static native long MatchCamHighScores_capacity(long jarg1, MatchCamHighScores jarg1_);
  public final static native void MatchCamHighScores_clear(long jarg1, MatchCamHighScores jarg1_);
  public final static native long MatchCamHighScores_get(long jarg1, MatchCamHighScores jarg1_, int jarg2);
  public final static native boolean MatchCamHighScores_isEmpty(long jarg1, MatchCamHighScores jarg1_);
  public final static native void MatchCamHighScores_reserve(long jarg1, MatchCamHighScores jarg1_, long jarg2);
  public final static native void MatchCamHighScores_set(long jarg1, MatchCamHighScores jarg1_, int jarg2, long jarg3, MatchCamHighScoreItem jarg3_);
  public final static native long MatchCamHighScores_size(long jarg1, MatchCamHighScores jarg1_);
  /**
   * Every MatchCamRange member takes and returns doubles. Its constructors,
   * new_MatchCamRange__SWIG_0 and __SWIG_1 near the end, take either nothing or two doubles.
   */
  public final static native double MatchCamRange_center(long jarg1, MatchCamRange jarg1_);
  public final static native double MatchCamRange_max_get(long jarg1, MatchCamRange jarg1_);
  public final static native void MatchCamRange_max_set(long jarg1, MatchCamRange jarg1_, double jarg2);
  public final static native double MatchCamRange_min_get(long jarg1, MatchCamRange jarg1_);
  public final static native void MatchCamRange_min_set(long jarg1, MatchCamRange jarg1_, double jarg2);
  public final static native void MatchCamRange_move(long jarg1, MatchCamRange jarg1_, double jarg2, double jarg3);
  public final static native double MatchCamRange_size(long jarg1, MatchCamRange jarg1_);
  public final static native double MatchCamRange_transform12(long jarg1, MatchCamRange jarg1_, double jarg2);
  public final static native double MatchCamRange_transform21(long jarg1, MatchCamRange jarg1_, double jarg2);
  public final static native void MatchCam_analyze_camera_image(long jarg1, MatchCam jarg1_, Bitmap jarg2);
  public final static native void MatchCam_auto_range_location(long jarg1, MatchCam jarg1_);
  public final static native boolean MatchCam_auto_range_size(long jarg1, MatchCam jarg1_);
  /**
   * The calibration calls are named step_1, step_2 in two overloads, step_3_get_target_size and
   * step_4. The numbering in the names is the only ordering this table expresses, and no Java code
   * here enforces it.
   */
  public final static native void MatchCam_camera_calibration_step_1(long jarg1, MatchCam jarg1_);
  /**
   * step_2 is overloaded: __SWIG_0 takes one double, and __SWIG_1 takes two doubles.
   */
  public final static native void MatchCam_camera_calibration_step_2__SWIG_0(long jarg1, MatchCam jarg1_, double jarg2);
  public final static native void MatchCam_camera_calibration_step_2__SWIG_1(long jarg1, MatchCam jarg1_, double jarg2, double jarg3);
  public final static native double MatchCam_camera_calibration_step_3_get_target_size(long jarg1, MatchCam jarg1_);
  public final static native void MatchCam_camera_calibration_step_4(long jarg1, MatchCam jarg1_, double jarg2);
  public final static native boolean MatchCam_can_start_recording(long jarg1, MatchCam jarg1_);
  public final static native void MatchCam_click_on_camera_image(long jarg1, MatchCam jarg1_, int jarg2, int jarg3);
  public final static native void MatchCam_click_on_diagram_image(long jarg1, MatchCam jarg1_, int jarg2, int jarg3);
  public final static native void MatchCam_continue_auto_range_size(long jarg1, MatchCam jarg1_);
  public final static native void MatchCam_delete_score__SWIG_0(long jarg1, MatchCam jarg1_, String jarg2, String jarg3, int jarg4);
  public final static native void MatchCam_delete_score__SWIG_1(long jarg1, MatchCam jarg1_, String jarg2, int jarg3);
  /**
   * draw_countdown is overloaded: __SWIG_0 takes two Bitmaps and an int, and __SWIG_1 takes one
   * Bitmap and an int. The two Bitmaps in __SWIG_0 share a type, so swapping them compiles.
   */
  public final static native void MatchCam_draw_countdown__SWIG_0(long jarg1, MatchCam jarg1_, Bitmap jarg2, Bitmap jarg3, int jarg4);
  public final static native void MatchCam_draw_countdown__SWIG_1(long jarg1, MatchCam jarg1_, Bitmap jarg2, int jarg3);
  public final static native void MatchCam_draw_diagram(long jarg1, MatchCam jarg1_, Bitmap jarg2);
  /**
   * draw_diagram_gl and draw_diagram_gl_2 have the same two-int signature, so only the name
   * selects which one runs.
   */
  public final static native void MatchCam_draw_diagram_gl(long jarg1, MatchCam jarg1_, int jarg2, int jarg3);
  public final static native void MatchCam_draw_diagram_gl_2(long jarg1, MatchCam jarg1_, int jarg2, int jarg3);
  public final static native void MatchCam_generate_test_history(long jarg1, MatchCam jarg1_);
  public final static native int MatchCam_get_direction_mode(long jarg1, MatchCam jarg1_);
  public final static native double MatchCam_get_fov_deg(long jarg1, MatchCam jarg1_);
  public final static native int MatchCam_get_recognition_mode(long jarg1, MatchCam jarg1_);
  public final static native boolean MatchCam_get_show_cam(long jarg1, MatchCam jarg1_);
  public final static native long MatchCam_highscores(long jarg1, MatchCam jarg1_);
  public final static native long MatchCam_history(long jarg1, MatchCam jarg1_);
  public final static native void MatchCam_invalidate_bck(long jarg1, MatchCam jarg1_);
  public final static native boolean MatchCam_is_calibration(long jarg1, MatchCam jarg1_);
  public final static native boolean MatchCam_is_recording(long jarg1, MatchCam jarg1_);
  public final static native boolean MatchCam_load_target_curve_from_dummy(long jarg1, MatchCam jarg1_);
  public final static native boolean MatchCam_load_target_curve_from_file(long jarg1, MatchCam jarg1_, String jarg2);
  public final static native void MatchCam_reset_diagram(long jarg1, MatchCam jarg1_);
  public final static native void MatchCam_reset_z_ratio(long jarg1, MatchCam jarg1_);
  public final static native void MatchCam_save_score__SWIG_0(long jarg1, MatchCam jarg1_, String jarg2);
  public final static native void MatchCam_save_score__SWIG_1(long jarg1, MatchCam jarg1_);
  /**
   * The PDF and PNG exports share one shape, a path and two ints, so an argument list written for
   * one compiles against the other.
   */
  public final static native void MatchCam_save_to_pdf(long jarg1, MatchCam jarg1_, String jarg2, int jarg3, int jarg4);
  public final static native void MatchCam_save_to_png(long jarg1, MatchCam jarg1_, String jarg2, int jarg3, int jarg4);
  public final static native void MatchCam_select_history(long jarg1, MatchCam jarg1_, int jarg2);
  /**
   * The three MatchCam callback setters each take a CallbackVoid as an address and an object. This
   * class keeps no field referring to that object, so once the caller drops its last reference the
   * Java callback can be collected unless something else still holds it.
   */
  public final static native void MatchCam_set_auto_range_size_warning(long jarg1, MatchCam jarg1_, long jarg2, CallbackVoid jarg2_);
  public final static native void MatchCam_set_calibration_ended(long jarg1, MatchCam jarg1_, long jarg2, CallbackVoid jarg2_);
  public final static native void MatchCam_set_camera_width_on_diagram(long jarg1, MatchCam jarg1_, int jarg2);
  public final static native void MatchCam_set_direction_mode(long jarg1, MatchCam jarg1_, int jarg2);
  public final static native void MatchCam_set_fov(long jarg1, MatchCam jarg1_, double jarg2);
  public final static native void MatchCam_set_recognition_mode(long jarg1, MatchCam jarg1_, int jarg2);
  public final static native void MatchCam_set_recording_fps(long jarg1, MatchCam jarg1_, double jarg2);
  public final static native void MatchCam_set_show_cam(long jarg1, MatchCam jarg1_, boolean jarg2);
  public final static native void MatchCam_set_show_history(long jarg1, MatchCam jarg1_, boolean jarg2);
  public final static native void MatchCam_set_target_curve(long jarg1, MatchCam jarg1_, long jarg2, MatchCamCurve jarg2_);
  public final static native void MatchCam_set_target_extension(long jarg1, MatchCam jarg1_, double jarg2, double jarg3);
  public final static native void MatchCam_set_target_is_present_changed(long jarg1, MatchCam jarg1_, long jarg2, CallbackVoid jarg2_);
  public final static native void MatchCam_set_user_name(long jarg1, MatchCam jarg1_, String jarg2);
  public final static native void MatchCam_start_recording(long jarg1, MatchCam jarg1_);
  /**
   * Overloaded with a boolean in __SWIG_0 and no argument in __SWIG_1.
   */
  public final static native void MatchCam_stop_recording_and_calibrating__SWIG_0(long jarg1, MatchCam jarg1_, boolean jarg2);
  public final static native void MatchCam_stop_recording_and_calibrating__SWIG_1(long jarg1, MatchCam jarg1_);
  public final static native boolean MatchCam_target_is_present(long jarg1, MatchCam jarg1_);
  public final static native int PASTE_get();
  public final static native int PET_DRAWING_FILLED_OBJECT_get();
  public final static native int PET_DRAWING_get();
  public final static native int PET_LINE_get();
  public final static native int PET_MEDIA_get();
  public final static native int PET_MOVEMENT_get();
  public final static native int PET_MULTIPLE_SELECTION_get();
  public final static native int PET_POLYGON_get();
  public final static native int PET_SELECTION_get();
  public final static native int PET_TEXT_get();
  public final static native int PRE_BRINGTOFRONT_get();
  public final static native int PRE_DELETE_PAGE_get();
  public final static native int PRE_EXPORT_PDF_get();
  public final static native int PRE_EXPORT_PNG_get();
  public final static native int PRE_GET_ACTIVETEXT_MODE_get();
  public final static native int PRE_GET_ACTIVE_TEXTBOX_RECTANGLE_get();
  public final static native int PRE_GET_CURRENT_TEXT_get();
  public final static native int PRE_GET_FILL_COLOR_get();
  public final static native int PRE_GET_LINE_COLOR_get();
  public final static native int PRE_GET_LINE_STYLE_get();
  public final static native int PRE_GET_LINE_WIDTH_get();
  public final static native int PRE_GET_OPACITY_get();
  public final static native int PRE_GET_PAGE_COUNT_get();
  public final static native int PRE_GET_PAGE_INDEX_get();
  public final static native int PRE_GET_POLYGON_TYPE_get();
  public final static native int PRE_GET_SELECTED_TEXT_get();
  public final static native int PRE_GET_TEXTBOX_ROTATION_get();
  public final static native int PRE_GET_TEXT_ALIGNMENT_get();
  public final static native int PRE_GET_TEXT_FONT_ATTRIBUTES_get();
  public final static native int PRE_GET_TEXT_FONT_COLOR_get();
  public final static native int PRE_GET_TEXT_FONT_FAMILY_get();
  public final static native int PRE_GET_TEXT_FONT_SIZE_get();
  public final static native int PRE_GET_THUMBNAIL_get();
  public final static native int PRE_GROUP_get();
  public final static native int PRE_HORIZONTAL_FLIP_get();
  public final static native int PRE_MEDIA_CAPTURE_get();
  public final static native int PRE_MEDIA_DELETED_get();
  public final static native int PRE_MEDIA_UPDATE_get();
  public final static native int PRE_MODE_LINE_get();
  public final static native int PRE_MODE_MOVE_get();
  public final static native int PRE_MODE_PAINT_get();
  public final static native int PRE_MODE_SHAPE_get();
  public final static native int PRE_MOVE_PAGE_get();
  public final static native int PRE_NEWDOCUMENT_get();
  public final static native int PRE_NEW_IMAGE_get();
  public final static native int PRE_NEW_PAGE_get();
  public final static native int PRE_NEW_TEXT_get();
  public final static native int PRE_NEW_VIDEO_get();
  public final static native int PRE_NEW_WEBCAM_get();
  public final static native int PRE_REDO_get();
  public final static native int PRE_REFRESH_THUMBNAIL_get();
  public final static native int PRE_REMOVE_SELECTED_get();
  public final static native int PRE_RENDER_PAGE_get();
  public final static native int PRE_SENDTOBACK_get();
  public final static native int PRE_SET_ACTIVE_PAGE_INDEX_get();
  public final static native int PRE_SET_COLOR_get();
  public final static native int PRE_SET_CURRENT_TEXT_get();
  public final static native int PRE_SET_EDITOR_MODE_get();
  public final static native int PRE_SET_FILL_COLOR_get();
  public final static native int PRE_SET_INTERACTION_MODE_CHANGED_CB_get();
  public final static native int PRE_SET_LINEWIDTH_get();
  public final static native int PRE_SET_LINE_COLOR_get();
  public final static native int PRE_SET_LINE_STYLE_get();
  public final static native int PRE_SET_OPACITY_get();
  public final static native int PRE_SET_SHAPE_get();
  public final static native int PRE_SET_STARTPOINT_get();
  public final static native int PRE_SET_TEXT_ALIGNMENT_get();
  public final static native int PRE_SET_TEXT_EDIT_get();
  public final static native int PRE_SET_TEXT_FONT_ATTRIBUTES_get();
  public final static native int PRE_SET_TEXT_FONT_COLOR_get();
  public final static native int PRE_SET_TEXT_FONT_FAMILY_get();
  public final static native int PRE_SET_TEXT_FONT_SIZE_get();
  public final static native int PRE_SET_VIDEO_STATE_CHANGED_CB_get();
  public final static native int PRE_UNDO_get();
  public final static native int PRE_UNGROUP_get();
  public final static native int PRE_VERTICAL_FLIP_get();
  public final static native int PRE_VIDEO_CREATED_get();
  public final static native int PRE_VIDEO_FRAME_REQUEST_SUSPENDED_get();
  public final static native int PRE_VIDEO_FRAME_REQUEST_get();
  public final static native int PRE_VIDEO_PLAYING_get();
  public final static native int PRE_VIDEO_PROGRESS_get();
  public final static native int PRE_WEBCAM_CREATED_get();
  public final static native int QG_NEW_LABEL_get();
  public final static native int QG_SET_VISIBLE_get();
  public final static native int QG_get();
  public final static native int RESET_get();
  public final static native int ROTATE_DELTA_get();
  public final static native int ROTATE_get();
  public final static native int SAVE_get();
  public final static native int SET_CB_INVALIDATE_get();
  public final static native int SET_CB_ZOOM_get();
  public final static native int SET_MODE_get();
  public final static native int SET_PICTURE_QUALITY_get();
  public final static native int SET_RESIZE_MODE_get();
  public final static native int SET_TABLE_SIZE_get();
  public final static native int SET_ZOOM_get();
  public final static native int SIZE_VISIBLE_get();
  public final static native int SMOOTHING_get();
  public final static native int TABLE_get();
  public final static native int TEXT_ALIGN_CENTER_get();
  public final static native int TEXT_ALIGN_LEFT_get();
  public final static native int TEXT_ALIGN_RIGHT_get();
  public final static native long WtkLoggerDiagram_SWIGUpcast(long jarg1);
  public final static native int WtkLoggerDiagram_get_count(long jarg1, WtkLoggerDiagram jarg1_);
  public final static native void WtkLoggerDiagram_get_csv(long jarg1, WtkLoggerDiagram jarg1_, String jarg2);
  /**
   * Takes no address, unlike the other WtkLoggerDiagram_ members, so its result cannot be aimed at
   * a particular diagram object that Java holds.
   */
  public final static native int WtkLoggerDiagram_get_dia_index();
  public final static native int WtkLoggerDiagram_get_targets_count(long jarg1, WtkLoggerDiagram jarg1_);
  public final static native int WtkLoggerDiagram_init_csv(long jarg1, WtkLoggerDiagram jarg1_);
  public final static native void WtkLoggerDiagram_redraw(long jarg1, WtkLoggerDiagram jarg1_, Bitmap jarg2);
  public final static native void WtkLoggerDiagram_set_added_lines_count(long jarg1, WtkLoggerDiagram jarg1_, int jarg2);
  public final static native void WtkLoggerDiagram_set_count(long jarg1, WtkLoggerDiagram jarg1_, int jarg2);
  public final static native void WtkLoggerDiagram_set_quality(long jarg1, WtkLoggerDiagram jarg1_, int jarg2);
  public final static native void WtkLoggerDiagram_set_smoothline(long jarg1, WtkLoggerDiagram jarg1_, int jarg2);
  public final static native void WtkLoggerDiagram_set_visible_dia(long jarg1, WtkLoggerDiagram jarg1_, int jarg2, int jarg3);
  public final static native void WtkLoggerDiagram_smoothlines(long jarg1, WtkLoggerDiagram jarg1_, int jarg2);
  public final static native void WtkLoggerDiagram_zoom(long jarg1, WtkLoggerDiagram jarg1_, double jarg2, double jarg3);
  /**
   * The four new_detector_ calls each return an int, and get_value, get_min, get_max and
   * get_digits each take one int. set_min and set_max take only a double with no int, so unlike
   * the getters they do not name a detector.
   */
  public final static native long WtkLogger_SWIGUpcast(long jarg1);
  public final static native int WtkLogger_add_target(long jarg1, WtkLogger jarg1_);
  public final static native void WtkLogger_clear_targets(long jarg1, WtkLogger jarg1_);
  public final static native void WtkLogger_delete_target(long jarg1, WtkLogger jarg1_, int jarg2);
  public final static native void WtkLogger_dia_get(long jarg1, WtkLogger jarg1_, Bitmap jarg2);
  public final static native int WtkLogger_get_current_detector(long jarg1, WtkLogger jarg1_);
  public final static native int WtkLogger_get_detector_count(long jarg1, WtkLogger jarg1_);
  public final static native double WtkLogger_get_digits(long jarg1, WtkLogger jarg1_, int jarg2);
  public final static native double WtkLogger_get_max(long jarg1, WtkLogger jarg1_, int jarg2);
  public final static native double WtkLogger_get_min(long jarg1, WtkLogger jarg1_, int jarg2);
  public final static native double WtkLogger_get_value(long jarg1, WtkLogger jarg1_, int jarg2);
  /**
   * load and save are each overloaded: one form takes a String, and the other takes only the
   * receiver.
   */
  public final static native void WtkLogger_load__SWIG_0(long jarg1, WtkLogger jarg1_, String jarg2);
  public final static native void WtkLogger_load__SWIG_1(long jarg1, WtkLogger jarg1_);
  public final static native int WtkLogger_new_detector_analog(long jarg1, WtkLogger jarg1_);
  public final static native int WtkLogger_new_detector_area(long jarg1, WtkLogger jarg1_);
  public final static native int WtkLogger_new_detector_digi(long jarg1, WtkLogger jarg1_);
  public final static native int WtkLogger_new_detector_thermo(long jarg1, WtkLogger jarg1_);
  public final static native void WtkLogger_save__SWIG_0(long jarg1, WtkLogger jarg1_, String jarg2);
  public final static native void WtkLogger_save__SWIG_1(long jarg1, WtkLogger jarg1_);
  /**
   * After the receiver come an int, three floats in a row and a boolean. The three floats share a
   * type, so their order is fixed only by position.
   */
  public final static native void WtkLogger_set_data(long jarg1, WtkLogger jarg1_, int jarg2, float jarg3, float jarg4, float jarg5, boolean jarg6);
  public final static native void WtkLogger_set_dia_density(long jarg1, WtkLogger jarg1_, int jarg2);
  public final static native void WtkLogger_set_max(long jarg1, WtkLogger jarg1_, double jarg2);
  public final static native void WtkLogger_set_min(long jarg1, WtkLogger jarg1_, double jarg2);
  public final static native void WtkLogger_set_visible_dia(long jarg1, WtkLogger jarg1_, int jarg2, int jarg3);
  public final static native void WtkLogger_start_recording(long jarg1, WtkLogger jarg1_);
  public final static native void WtkLogger_stop_recording(long jarg1, WtkLogger jarg1_);
  /**
   * Built by new_WtkMediaEntity from a WtkPresenter address-object pair and two Strings.
   * WtkPresenter_get_media takes the same two-String shape and returns a media entity as a bare
   * address.
   */
  public final static native void WtkMediaEntity_freeze(long jarg1, WtkMediaEntity jarg1_);
  public final static native String WtkMediaEntity_get_key(long jarg1, WtkMediaEntity jarg1_);
  public final static native int WtkMediaEntity_get_type(long jarg1, WtkMediaEntity jarg1_);
  public final static native boolean WtkMediaEntity_is_frozen(long jarg1, WtkMediaEntity jarg1_);
  public final static native void WtkMediaEntity_set_bmp(long jarg1, WtkMediaEntity jarg1_, Bitmap jarg2);
  public final static native void WtkMediaEntity_set_playing(long jarg1, WtkMediaEntity jarg1_, boolean jarg2);
  public final static native void WtkMediaEntity_set_type(long jarg1, WtkMediaEntity jarg1_, int jarg2);
  public final static native void WtkMediaEntity_update(long jarg1, WtkMediaEntity jarg1_);
  /**
   * drawType_get and drawType_set sit beside SetDrawType, so two setters here take an int for what
   * their names tie to the same field.
   */
  public final static native void WtkMicroscope_CalibrateFinish(long jarg1, WtkMicroscope jarg1_);
  public final static native void WtkMicroscope_CalibrateStart(long jarg1, WtkMicroscope jarg1_);
  public final static native void WtkMicroscope_CancelDraw(long jarg1, WtkMicroscope jarg1_);
  public final static native void WtkMicroscope_Init(long jarg1, WtkMicroscope jarg1_);
  public final static native void WtkMicroscope_ResetVariable(long jarg1, WtkMicroscope jarg1_);
  public final static native long WtkMicroscope_SWIGUpcast(long jarg1);
  /**
   * SetBckColor and SetColor each take three doubles. WtkPresenter's color members use one int per
   * color, so a caller moving a color between the two must convert it.
   */
  public final static native void WtkMicroscope_SetBckColor(long jarg1, WtkMicroscope jarg1_, double jarg2, double jarg3, double jarg4);
  public final static native void WtkMicroscope_SetColor(long jarg1, WtkMicroscope jarg1_, double jarg2, double jarg3, double jarg4);
  public final static native void WtkMicroscope_SetDrawType(long jarg1, WtkMicroscope jarg1_, int jarg2);
  public final static native void WtkMicroscope_SetMapVisible(long jarg1, WtkMicroscope jarg1_, boolean jarg2);
  public final static native void WtkMicroscope_SetUnitText(long jarg1, WtkMicroscope jarg1_, String jarg2);
  public final static native void WtkMicroscope_SetUnitValue(long jarg1, WtkMicroscope jarg1_, double jarg2);
  public final static native void WtkMicroscope_Undo(long jarg1, WtkMicroscope jarg1_);
  /**
   * Spelled exactly as declared, add_cb_mesaurementCreated takes a CallbackCreatedMeasurement, and
   * add_cb_measurementDeleted takes a CallbackInt. register_mic_item_created_callback and
   * register_mic_item_deleted_callback accept the same two types, preceded by a leading int.
   */
  public final static native void WtkMicroscope_add_cb_measurementDeleted(long jarg1, WtkMicroscope jarg1_, long jarg2, CallbackInt jarg2_);
  public final static native void WtkMicroscope_add_cb_mesaurementCreated(long jarg1, WtkMicroscope jarg1_, long jarg2, CallbackCreatedMeasurement jarg2_);
  public final static native void WtkMicroscope_deleteMeasurementItem(long jarg1, WtkMicroscope jarg1_, int jarg2);
  public final static native int WtkMicroscope_drawType_get(long jarg1, WtkMicroscope jarg1_);
  public final static native void WtkMicroscope_drawType_set(long jarg1, WtkMicroscope jarg1_, int jarg2);
  public final static native void WtkMicroscope_getImageCompletTemplate(long jarg1, WtkMicroscope jarg1_, Bitmap jarg2);
  public final static native void WtkMicroscope_getImageMeasurementsTemplate(long jarg1, WtkMicroscope jarg1_, Bitmap jarg2);
  public final static native void WtkMicroscope_getImagePlanTemplate(long jarg1, WtkMicroscope jarg1_, Bitmap jarg2);
  public final static native String WtkMicroscope_getItemsDescriptionString(long jarg1, WtkMicroscope jarg1_, int jarg2);
  public final static native String WtkMicroscope_getItemsValueString(long jarg1, WtkMicroscope jarg1_, int jarg2);
  public final static native int WtkMicroscope_getMeasurementLength(long jarg1, WtkMicroscope jarg1_);
  public final static native double WtkMicroscope_get_Calib_Value(long jarg1, WtkMicroscope jarg1_);
  public final static native boolean WtkMicroscope_isModified(long jarg1, WtkMicroscope jarg1_);
  public final static native void WtkMicroscope_resetModifiedVariable(long jarg1, WtkMicroscope jarg1_);
  public final static native void WtkMicroscope_setCanSave(long jarg1, WtkMicroscope jarg1_, boolean jarg2);
  public final static native void WtkMicroscope_setDefaultMeasurementDescription(long jarg1, WtkMicroscope jarg1_, String jarg2);
  public final static native void WtkMicroscope_setMeasurementDescription(long jarg1, WtkMicroscope jarg1_, int jarg2, String jarg3);
  public final static native void WtkMicroscope_setSelectedIndex(long jarg1, WtkMicroscope jarg1_, int jarg2);
  public final static native long WtkMotionCam_SWIGUpcast(long jarg1);
  /**
   * Takes two Bitmaps, a float and an int, and returns an int. The two Bitmaps share a type, so
   * swapping them compiles.
   */
  public final static native int WtkMotionCam_capture(long jarg1, WtkMotionCam jarg1_, Bitmap jarg2, Bitmap jarg3, float jarg4, int jarg5);
  public final static native int WtkMotionCam_get_limit_exc(long jarg1, WtkMotionCam jarg1_);
  public final static native void WtkMotionCam_set_factor(long jarg1, WtkMotionCam jarg1_, int jarg2);
  public final static native long WtkPresenter_SWIGUpcast(long jarg1);
  /**
   * All thirteen WtkPresenter add_cb_ members take a callback as an address and an object. Eight
   * of them take CallbackMedia, so an object written for one of those events could be registered
   * for another and the compiler would accept it.
   */
  public final static native void WtkPresenter_add_cb_interaction_mode_changed(long jarg1, WtkPresenter jarg1_, long jarg2, CallbackMedia jarg2_);
  public final static native void WtkPresenter_add_cb_item_order_disabled(long jarg1, WtkPresenter jarg1_, long jarg2, CallbackZOrder jarg2_);
  public final static native void WtkPresenter_add_cb_media_capture(long jarg1, WtkPresenter jarg1_, long jarg2, CallbackMedia jarg2_);
  public final static native void WtkPresenter_add_cb_media_deleted(long jarg1, WtkPresenter jarg1_, long jarg2, CallbackMedia jarg2_);
  public final static native void WtkPresenter_add_cb_page_created(long jarg1, WtkPresenter jarg1_, long jarg2, CallbackVoid jarg2_);
  public final static native void WtkPresenter_add_cb_page_deleted(long jarg1, WtkPresenter jarg1_, long jarg2, CallbackVoid jarg2_);
  public final static native void WtkPresenter_add_cb_pause(long jarg1, WtkPresenter jarg1_, long jarg2, CallbackMedia jarg2_);
  public final static native void WtkPresenter_add_cb_seek(long jarg1, WtkPresenter jarg1_, long jarg2, CallbackMedia jarg2_);
  public final static native void WtkPresenter_add_cb_selection_changed(long jarg1, WtkPresenter jarg1_, long jarg2, CallbackSelection jarg2_);
  public final static native void WtkPresenter_add_cb_state_changed(long jarg1, WtkPresenter jarg1_, long jarg2, CallbackMedia jarg2_);
  public final static native void WtkPresenter_add_cb_thumbnail_changed(long jarg1, WtkPresenter jarg1_, long jarg2, CallbackThumbnail jarg2_);
  public final static native void WtkPresenter_add_cb_video_created(long jarg1, WtkPresenter jarg1_, long jarg2, CallbackMedia jarg2_);
  public final static native void WtkPresenter_add_cb_webcam_created(long jarg1, WtkPresenter jarg1_, long jarg2, CallbackMedia jarg2_);
  public final static native void WtkPresenter_add_media_entity(long jarg1, WtkPresenter jarg1_, long jarg2, WtkMediaEntity jarg2_);
  public final static native void WtkPresenter_bring_to_front(long jarg1, WtkPresenter jarg1_);
  public final static native void WtkPresenter_copy(long jarg1, WtkPresenter jarg1_);
  public final static native void WtkPresenter_cut(long jarg1, WtkPresenter jarg1_);
  public final static native void WtkPresenter_delete_item(long jarg1, WtkPresenter jarg1_);
  public final static native void WtkPresenter_delete_page(long jarg1, WtkPresenter jarg1_);
  public final static native void WtkPresenter_deselect_active_item(long jarg1, WtkPresenter jarg1_);
  /**
   * Returns a boolean for the caller-supplied Bitmap. WtkTable_draw_to has the same shape for
   * tables.
   */
  public final static native boolean WtkPresenter_draw_to(long jarg1, WtkPresenter jarg1_, Bitmap jarg2);
  public final static native int WtkPresenter_get_align(long jarg1, WtkPresenter jarg1_);
  public final static native boolean WtkPresenter_get_changed(long jarg1, WtkPresenter jarg1_);
  public final static native String WtkPresenter_get_current_text(long jarg1, WtkPresenter jarg1_);
  public final static native int WtkPresenter_get_edit_type(long jarg1, WtkPresenter jarg1_);
  /**
   * Colors on WtkPresenter travel as one int each way, and each getter returns the same type its
   * setter takes. Line width and opacity use double instead.
   */
  public final static native int WtkPresenter_get_fill_color(long jarg1, WtkPresenter jarg1_);
  public final static native int WtkPresenter_get_font_attributes(long jarg1, WtkPresenter jarg1_);
  public final static native int WtkPresenter_get_font_size(long jarg1, WtkPresenter jarg1_);
  public final static native int WtkPresenter_get_line_color(long jarg1, WtkPresenter jarg1_);
  public final static native int WtkPresenter_get_line_style(long jarg1, WtkPresenter jarg1_);
  public final static native double WtkPresenter_get_line_width(long jarg1, WtkPresenter jarg1_);
  public final static native long WtkPresenter_get_media(long jarg1, WtkPresenter jarg1_, String jarg2, String jarg3);
  public final static native double WtkPresenter_get_opacity(long jarg1, WtkPresenter jarg1_);
  public final static native int WtkPresenter_get_page_count(long jarg1, WtkPresenter jarg1_);
  public final static native int WtkPresenter_get_page_index(long jarg1, WtkPresenter jarg1_, String jarg2);
  public final static native String WtkPresenter_get_selected_text(long jarg1, WtkPresenter jarg1_);
  public final static native int WtkPresenter_get_shape_type(long jarg1, WtkPresenter jarg1_);
  public final static native int WtkPresenter_get_table_height(long jarg1, WtkPresenter jarg1_);
  public final static native int WtkPresenter_get_table_width(long jarg1, WtkPresenter jarg1_);
  public final static native int WtkPresenter_get_text_color(long jarg1, WtkPresenter jarg1_);
  public final static native boolean WtkPresenter_get_text_is_active(long jarg1, WtkPresenter jarg1_);
  /**
   * Returns nothing, so a rectangle can reach the caller only through native writes into the int
   * array. The caller chooses the array length, and nothing here checks it.
   */
  public final static native void WtkPresenter_get_textbox_rectangle(long jarg1, WtkPresenter jarg1_, int[] jarg2);
  public final static native double WtkPresenter_get_textbox_rotation(long jarg1, WtkPresenter jarg1_);
  public final static native void WtkPresenter_get_thumbnail(long jarg1, WtkPresenter jarg1_, String jarg2, Bitmap jarg3);
  public final static native void WtkPresenter_group(long jarg1, WtkPresenter jarg1_);
  public final static native void WtkPresenter_horizontal_flip(long jarg1, WtkPresenter jarg1_);
  /**
   * key_down is overloaded: __SWIG_0 takes an int, and __SWIG_1 takes a String.
   */
  public final static native void WtkPresenter_key_down__SWIG_0(long jarg1, WtkPresenter jarg1_, int jarg2);
  public final static native void WtkPresenter_key_down__SWIG_1(long jarg1, WtkPresenter jarg1_, String jarg2);
  public final static native void WtkPresenter_load(long jarg1, WtkPresenter jarg1_, String jarg2);
  public final static native void WtkPresenter_move_page(long jarg1, WtkPresenter jarg1_, int jarg2, int jarg3);
  public final static native void WtkPresenter_new_cam(long jarg1, WtkPresenter jarg1_, Bitmap jarg2);
  public final static native void WtkPresenter_new_document(long jarg1, WtkPresenter jarg1_);
  public final static native void WtkPresenter_new_image(long jarg1, WtkPresenter jarg1_, Bitmap jarg2);
  public final static native void WtkPresenter_new_page(long jarg1, WtkPresenter jarg1_);
  public final static native void WtkPresenter_new_video(long jarg1, WtkPresenter jarg1_, Bitmap jarg2);
  public final static native void WtkPresenter_pan_actualpage(long jarg1, WtkPresenter jarg1_, int[] jarg2);
  public final static native void WtkPresenter_paste(long jarg1, WtkPresenter jarg1_);
  public final static native void WtkPresenter_redo(long jarg1, WtkPresenter jarg1_);
  public final static native void WtkPresenter_refresh_thumbnail(long jarg1, WtkPresenter jarg1_);
  public final static native void WtkPresenter_save(long jarg1, WtkPresenter jarg1_, String jarg2);
  public final static native void WtkPresenter_save_img(long jarg1, WtkPresenter jarg1_, String jarg2);
  public final static native void WtkPresenter_save_pdf(long jarg1, WtkPresenter jarg1_, String jarg2);
  public final static native void WtkPresenter_send_to_back(long jarg1, WtkPresenter jarg1_);
  public final static native void WtkPresenter_set_active_page(long jarg1, WtkPresenter jarg1_, int jarg2);
  public final static native void WtkPresenter_set_align(long jarg1, WtkPresenter jarg1_, int jarg2);
  public final static native void WtkPresenter_set_changed(long jarg1, WtkPresenter jarg1_, boolean jarg2);
  public final static native void WtkPresenter_set_current_text(long jarg1, WtkPresenter jarg1_, String jarg2);
  public final static native void WtkPresenter_set_edit_type(long jarg1, WtkPresenter jarg1_, int jarg2);
  public final static native void WtkPresenter_set_fill_color(long jarg1, WtkPresenter jarg1_, int jarg2);
  public final static native void WtkPresenter_set_font_attributes(long jarg1, WtkPresenter jarg1_, int jarg2);
  public final static native void WtkPresenter_set_font_size(long jarg1, WtkPresenter jarg1_, int jarg2);
  public final static native void WtkPresenter_set_line_color(long jarg1, WtkPresenter jarg1_, int jarg2);
  public final static native void WtkPresenter_set_line_style(long jarg1, WtkPresenter jarg1_, int jarg2);
  public final static native void WtkPresenter_set_line_width(long jarg1, WtkPresenter jarg1_, double jarg2);
  public final static native void WtkPresenter_set_opacity(long jarg1, WtkPresenter jarg1_, double jarg2);
  public final static native void WtkPresenter_set_shape_type(long jarg1, WtkPresenter jarg1_, int jarg2);
  public final static native void WtkPresenter_set_text_color(long jarg1, WtkPresenter jarg1_, int jarg2);
  public final static native void WtkPresenter_set_text_editing(long jarg1, WtkPresenter jarg1_, boolean jarg2);
  public final static native void WtkPresenter_set_video_progress(long jarg1, WtkPresenter jarg1_, double jarg2);
  public final static native void WtkPresenter_undo(long jarg1, WtkPresenter jarg1_);
  public final static native void WtkPresenter_ungroup(long jarg1, WtkPresenter jarg1_);
  public final static native void WtkPresenter_vertical_flip(long jarg1, WtkPresenter jarg1_);
  public final static native long WtkRoiTable_SWIGUpcast(long jarg1);
  /**
   * Both getters take two longs after the owner. Java passes them by value, so they cannot return
   * coordinates into the caller's variables, while the matching set_ members take two ints.
   */
  public final static native void WtkRoiTable_get_begin_roi(long jarg1, WtkRoiTable jarg1_, long jarg2, long jarg3);
  public final static native void WtkRoiTable_get_end_roi(long jarg1, WtkRoiTable jarg1_, long jarg2, long jarg3);
  public final static native void WtkRoiTable_init(long jarg1, WtkRoiTable jarg1_, int jarg2, int jarg3);
  public final static native void WtkRoiTable_reset_visible_size(long jarg1, WtkRoiTable jarg1_);
  public final static native void WtkRoiTable_set_begin_roi(long jarg1, WtkRoiTable jarg1_, int jarg2, int jarg3);
  public final static native void WtkRoiTable_set_end_roi(long jarg1, WtkRoiTable jarg1_, int jarg2, int jarg3);
  public final static native String WtkStringEmpty_get();
  /**
   * WtkTable takes touch input through mouse_down, mouse_move and mouse_up, each with two ints,
   * through mouse_double_click with none, and through mouse_pointers with seven ints.
   */
  public final static native void WtkTable_add_cb_invalidate(long jarg1, WtkTable jarg1_, long jarg2, CallbackVoid jarg2_);
  public final static native boolean WtkTable_draw_to(long jarg1, WtkTable jarg1_, Bitmap jarg2);
  public final static native double WtkTable_get_zoom(long jarg1, WtkTable jarg1_);
  public final static native int WtkTable_id(long jarg1, WtkTable jarg1_);
  public final static native void WtkTable_invalidate(long jarg1, WtkTable jarg1_);
  public final static native void WtkTable_max_zoom(long jarg1, WtkTable jarg1_);
  public final static native void WtkTable_mouse_double_click(long jarg1, WtkTable jarg1_);
  public final static native void WtkTable_mouse_down(long jarg1, WtkTable jarg1_, int jarg2, int jarg3);
  public final static native void WtkTable_mouse_move(long jarg1, WtkTable jarg1_, int jarg2, int jarg3);
  /**
   * Seven positional ints; any transposition compiles, so callers must keep the declared order.
   */
  public final static native void WtkTable_mouse_pointers(long jarg1, WtkTable jarg1_, int jarg2, int jarg3, int jarg4, int jarg5, int jarg6, int jarg7, int jarg8);
  public final static native void WtkTable_mouse_up(long jarg1, WtkTable jarg1_, int jarg2, int jarg3);
  public final static native void WtkTable_set_antialiasing(long jarg1, WtkTable jarg1_, boolean jarg2);
  public final static native void WtkTable_set_bck(long jarg1, WtkTable jarg1_, Bitmap jarg2);
  public final static native void WtkTable_set_focus(long jarg1, WtkTable jarg1_, boolean jarg2);
  public final static native void WtkTable_set_panning(long jarg1, WtkTable jarg1_, boolean jarg2);
  public final static native void WtkTable_set_picture_quality(long jarg1, WtkTable jarg1_, int jarg2);
  public final static native void WtkTable_set_size(long jarg1, WtkTable jarg1_, int jarg2, int jarg3);
  public final static native void WtkTable_set_visible_size(long jarg1, WtkTable jarg1_, int jarg2, int jarg3);
  public final static native void WtkTable_test_window(long jarg1, WtkTable jarg1_);
  /**
   * zoom and zoom_delta each take one double, so a value meant for one compiles when passed to the
   * other.
   */
  public final static native void WtkTable_zoom(long jarg1, WtkTable jarg1_, double jarg2);
  public final static native void WtkTable_zoom_delta(long jarg1, WtkTable jarg1_, double jarg2);
  public final static native void WtkTimeLapse_draw_text(long jarg1, WtkTimeLapse jarg1_, Bitmap jarg2, String jarg3);
  /**
   * The channel, blur, bright, contrast and sharp values travel as Java short, range -32768 to
   * 32767. An int such as 300 needs an explicit (short) cast, and casting 40000 wraps to -25536.
   * Width and height are long, and begin and end are double.
   */
  public final static native double WtkTranscodeOptions_begin(long jarg1, WtkTranscodeOptions jarg1_);
  public final static native short WtkTranscodeOptions_blue(long jarg1, WtkTranscodeOptions jarg1_);
  public final static native short WtkTranscodeOptions_blur(long jarg1, WtkTranscodeOptions jarg1_);
  public final static native short WtkTranscodeOptions_bright(long jarg1, WtkTranscodeOptions jarg1_);
  /**
   * Six longs after the owner, all passed by value, so this void call cannot hand results back
   * through them to the caller's variables.
   */
  public final static native void WtkTranscodeOptions_color_channel_value_converter(long jarg1, WtkTranscodeOptions jarg1_, long jarg2, long jarg3, long jarg4, long jarg5, long jarg6, long jarg7);
  public final static native short WtkTranscodeOptions_contrast(long jarg1, WtkTranscodeOptions jarg1_);
  public final static native double WtkTranscodeOptions_end(long jarg1, WtkTranscodeOptions jarg1_);
  public final static native short WtkTranscodeOptions_green(long jarg1, WtkTranscodeOptions jarg1_);
  public final static native long WtkTranscodeOptions_height(long jarg1, WtkTranscodeOptions jarg1_);
  public final static native boolean WtkTranscodeOptions_need_blur(long jarg1, WtkTranscodeOptions jarg1_);
  public final static native boolean WtkTranscodeOptions_need_bright_or_contrast(long jarg1, WtkTranscodeOptions jarg1_);
  public final static native boolean WtkTranscodeOptions_need_color_channel_mod(long jarg1, WtkTranscodeOptions jarg1_);
  public final static native boolean WtkTranscodeOptions_need_colorspace_conversion(long jarg1, WtkTranscodeOptions jarg1_);
  /**
   * need_more_frame and need_save_frame each take a double and return a boolean, and they share
   * that shape.
   */
  public final static native boolean WtkTranscodeOptions_need_more_frame(long jarg1, WtkTranscodeOptions jarg1_, double jarg2);
  public final static native boolean WtkTranscodeOptions_need_save_frame(long jarg1, WtkTranscodeOptions jarg1_, double jarg2);
  public final static native boolean WtkTranscodeOptions_need_sharp(long jarg1, WtkTranscodeOptions jarg1_);
  public final static native short WtkTranscodeOptions_red(long jarg1, WtkTranscodeOptions jarg1_);
  public final static native void WtkTranscodeOptions_set_begin(long jarg1, WtkTranscodeOptions jarg1_, double jarg2);
  public final static native void WtkTranscodeOptions_set_blue(long jarg1, WtkTranscodeOptions jarg1_, short jarg2);
  public final static native void WtkTranscodeOptions_set_blur(long jarg1, WtkTranscodeOptions jarg1_, short jarg2);
  public final static native void WtkTranscodeOptions_set_bright(long jarg1, WtkTranscodeOptions jarg1_, short jarg2);
  public final static native void WtkTranscodeOptions_set_contrast(long jarg1, WtkTranscodeOptions jarg1_, short jarg2);
  public final static native void WtkTranscodeOptions_set_end(long jarg1, WtkTranscodeOptions jarg1_, double jarg2);
  public final static native void WtkTranscodeOptions_set_green(long jarg1, WtkTranscodeOptions jarg1_, short jarg2);
  public final static native void WtkTranscodeOptions_set_height(long jarg1, WtkTranscodeOptions jarg1_, long jarg2);
  public final static native void WtkTranscodeOptions_set_red(long jarg1, WtkTranscodeOptions jarg1_, short jarg2);
  public final static native void WtkTranscodeOptions_set_sharp(long jarg1, WtkTranscodeOptions jarg1_, short jarg2);
  /**
   * Eleven values in a fixed order: seven shorts, two longs and two doubles.
   * new_WtkTranscodeOptions__SWIG_0 takes the same layout, so one argument list fits both; which
   * short means what is fixed only by position.
   */
  public final static native void WtkTranscodeOptions_set_values(long jarg1, WtkTranscodeOptions jarg1_, short jarg2, short jarg3, short jarg4, short jarg5, short jarg6, short jarg7, short jarg8, long jarg9, long jarg10, double jarg11, double jarg12);
  public final static native void WtkTranscodeOptions_set_width(long jarg1, WtkTranscodeOptions jarg1_, long jarg2);
  public final static native short WtkTranscodeOptions_sharp(long jarg1, WtkTranscodeOptions jarg1_);
  public final static native long WtkTranscodeOptions_width(long jarg1, WtkTranscodeOptions jarg1_);
  /**
   * The convert overloads differ by parameter types. __SWIG_0 takes two Bitmaps; __SWIG_1 a byte
   * array and a Bitmap; __SWIG_2 a byte array, an int and a Bitmap; __SWIG_3 two byte arrays and
   * two ints; __SWIG_4 a byte array, an int, a byte array and two ints. Every form ends with two
   * booleans.
   */
  public final static native boolean WtkYuv_convert__SWIG_0(long jarg1, WtkYuv jarg1_, Bitmap jarg2, Bitmap jarg3, boolean jarg4, boolean jarg5);
  public final static native boolean WtkYuv_convert__SWIG_1(long jarg1, WtkYuv jarg1_, byte[] jarg2, Bitmap jarg3, boolean jarg4, boolean jarg5);
  public final static native boolean WtkYuv_convert__SWIG_2(long jarg1, WtkYuv jarg1_, byte[] jarg2, int jarg3, Bitmap jarg4, boolean jarg5, boolean jarg6);
  public final static native boolean WtkYuv_convert__SWIG_3(long jarg1, WtkYuv jarg1_, byte[] jarg2, byte[] jarg3, int jarg4, int jarg5, boolean jarg6, boolean jarg7);
  public final static native boolean WtkYuv_convert__SWIG_4(long jarg1, WtkYuv jarg1_, byte[] jarg2, int jarg3, byte[] jarg4, int jarg5, int jarg6, boolean jarg7, boolean jarg8);
  /**
   * convert_jpg has two forms that match the byte-array shapes of convert __SWIG_2 and __SWIG_4.
   */
  public final static native boolean WtkYuv_convert_jpg__SWIG_0(long jarg1, WtkYuv jarg1_, byte[] jarg2, int jarg3, Bitmap jarg4, boolean jarg5, boolean jarg6);
  public final static native boolean WtkYuv_convert_jpg__SWIG_1(long jarg1, WtkYuv jarg1_, byte[] jarg2, int jarg3, byte[] jarg4, int jarg5, int jarg6, boolean jarg7, boolean jarg8);
  public final static native void WtkYuv_reset(long jarg1, WtkYuv jarg1_);
  public final static native void WtkYuv_rotate90__SWIG_0(long jarg1, WtkYuv jarg1_, Bitmap jarg2, Bitmap jarg3, boolean jarg4);
  public final static native void WtkYuv_rotate90__SWIG_1(long jarg1, WtkYuv jarg1_, Bitmap jarg2, Bitmap jarg3, boolean jarg4, int jarg5);
  /**
   * The byte-array form of rotate90 takes an array, two ints, another array, three ints and a
   * boolean. The long runs of int mean any swap among them compiles.
   */
  public final static native void WtkYuv_rotate90__SWIG_2(long jarg1, WtkYuv jarg1_, byte[] jarg2, int jarg3, int jarg4, byte[] jarg5, int jarg6, int jarg7, int jarg8, boolean jarg9);
  public final static native void WtkYuv_rotate90_and_resize(long jarg1, WtkYuv jarg1_, Bitmap jarg2, Bitmap jarg3, boolean jarg4);
  public final static native void WtkYuv_set_convert_function(long jarg1, WtkYuv jarg1_, int jarg2, int jarg3);
  public final static native int ZOOM_DELTA_get();
  /**
   * The third parameter is a plain Object, so the compiler accepts any reference there. image,
   * further down, takes a Bitmap in the same position.
   */
  public final static native int android_image(int jarg1, int jarg2, Object jarg3);
  public final static native void assets_test(AssetManager jarg1);
  /**
   * Returns an int after taking two ints and three doubles.
   */
  public final static native int color(int jarg1, int jarg2, double jarg3, double jarg4, double jarg5);
  public final static native int create(int jarg1);
  /**
   * Each delete_ matches the new_ member of the same type and takes only the address, with no
   * owner object. Call it once per address; after that the address must not be passed to any
   * member.
   */
  public final static native void delete_CallbackBool_class(long jarg1);
  public final static native void delete_CallbackCreatedMeasurement(long jarg1);
  public final static native void delete_CallbackDouble(long jarg1);
  public final static native void delete_CallbackInt(long jarg1);
  public final static native void delete_CallbackIntInt_class(long jarg1);
  public final static native void delete_CallbackMedia(long jarg1);
  public final static native void delete_CallbackSelection(long jarg1);
  public final static native void delete_CallbackString(long jarg1);
  public final static native void delete_CallbackThumbnail(long jarg1);
  public final static native void delete_CallbackVoid(long jarg1);
  public final static native void delete_CallbackZOrder(long jarg1);
  public final static native void delete_DoubleVector(long jarg1);
  public final static native void delete_FFmpegAVPlayer3(long jarg1);
  public final static native void delete_IntVector(long jarg1);
  public final static native void delete_MatchCam(long jarg1);
  public final static native void delete_MatchCamCurve(long jarg1);
  public final static native void delete_MatchCamEditor(long jarg1);
  public final static native void delete_MatchCamEditorWindow(long jarg1);
  public final static native void delete_MatchCamHighScoreItem(long jarg1);
  public final static native void delete_MatchCamHighScores(long jarg1);
  public final static native void delete_MatchCamRange(long jarg1);
  public final static native void delete_WtkLogger(long jarg1);
  public final static native void delete_WtkLoggerDiagram(long jarg1);
  public final static native void delete_WtkMediaEntity(long jarg1);
  public final static native void delete_WtkMicroscope(long jarg1);
  public final static native void delete_WtkMotionCam(long jarg1);
  public final static native void delete_WtkPresenter(long jarg1);
  public final static native void delete_WtkRoiTable(long jarg1);
  public final static native void delete_WtkTable(long jarg1);
  public final static native void delete_WtkTimeLapse(long jarg1);
  public final static native void delete_WtkTranscodeOptions(long jarg1);
  public final static native void delete_WtkYuv(long jarg1);
  /**
   * These get_ and set_ functions identify their target by leading ints rather than by an object
   * address. For example, get_bool takes two ints, and set_bool takes the same two plus the value.
   */
  public final static native boolean get_bool(int jarg1, int jarg2);
  public final static native boolean get_changed();
  /**
   * Returns an int and can report doubles only through native writes into the double array, which
   * the caller sizes.
   */
  public final static native int get_double(int jarg1, int jarg2, int jarg3, double[] jarg4);
  public final static native void get_rectangle(int jarg1, int jarg2, int[] jarg3);
  public final static native int get_size(int jarg1, int jarg2, int[] jarg3, int[] jarg4);
  /**
   * get_string returns an int and takes a String, which cannot carry text back because it is
   * immutable. get_string2 and get_string3 are the members that return a String.
   */
  public final static native int get_string(int jarg1, int jarg2, String jarg3);
  public final static native String get_string2(int jarg1, int jarg2);
  public final static native String get_string3(int jarg1, int jarg2, int jarg3);
  public final static native int global(int jarg1);
  public final static native int image(int jarg1, int jarg2, Bitmap jarg3);
  public final static native int layout(int jarg1, double jarg2, double jarg3, double jarg4, double jarg5);
  /**
   * The log_ functions mirror many WtkLogger and WtkLoggerDiagram members name for name, for
   * example log_set_data beside WtkLogger_set_data. They take no object address, so they cannot be
   * aimed at a particular WtkLogger object that Java holds.
   */
  public final static native int log_add_target();
  public final static native void log_clear();
  public final static native void log_dia_delete_target(int jarg1);
  public final static native void log_dia_get(Bitmap jarg1);
  public final static native int log_dia_get_count();
  public final static native void log_dia_get_csv(String jarg1);
  public final static native String log_dia_get_csv2();
  public final static native int log_dia_get_dia_index();
  public final static native int log_dia_get_targets_count();
  public final static native int log_dia_init_csv();
  public final static native void log_dia_redraw(Bitmap jarg1);
  public final static native void log_dia_set_added_lines_count(int jarg1);
  public final static native void log_dia_set_count(int jarg1);
  public final static native void log_dia_set_quality(int jarg1);
  public final static native void log_dia_set_smoothline(int jarg1);
  public final static native void log_dia_set_visible_dia(int jarg1, int jarg2);
  public final static native void log_dia_smoothlines(int jarg1);
  public final static native void log_dia_zoom(double jarg1, double jarg2);
  public final static native void log_set_data(int jarg1, float jarg2, float jarg3, float jarg4, boolean jarg5);
  public final static native void log_set_dia_density(int jarg1);
  public final static native void log_set_visible_dia(int jarg1, int jarg2);
  public final static native void log_start_recording();
  public final static native void log_stop_recording();
  /**
   * mouse takes four ints and mouse2 takes eight, and both return an int. The runs of int mean a
   * transposed argument compiles.
   */
  public final static native int mouse(int jarg1, int jarg2, int jarg3, int jarg4);
  public final static native int mouse2(int jarg1, int jarg2, int jarg3, int jarg4, int jarg5, int jarg6, int jarg7, int jarg8);
  public final static native int msg(int jarg1, int jarg2);
  /**
   * Each new_Callback member returns a fresh native address. For the types that have a
   * director_connect above, that connect call takes such an address as its cptr.
   */
  public final static native long new_CallbackBool_class();
  public final static native long new_CallbackCreatedMeasurement();
  public final static native long new_CallbackDouble();
  public final static native long new_CallbackInt();
  public final static native long new_CallbackIntInt_class();
  public final static native long new_CallbackMedia();
  public final static native long new_CallbackSelection();
  public final static native long new_CallbackString();
  public final static native long new_CallbackThumbnail();
  public final static native long new_CallbackVoid();
  public final static native long new_CallbackZOrder();
  /**
   * Vector constructors come in two forms: __SWIG_0 with no arguments and __SWIG_1 with one long.
   */
  public final static native long new_DoubleVector__SWIG_0();
  public final static native long new_DoubleVector__SWIG_1(long jarg1);
  public final static native long new_FFmpegAVPlayer3__SWIG_0(int jarg1, boolean jarg2, boolean jarg3, boolean jarg4);
  public final static native long new_FFmpegAVPlayer3__SWIG_1();
  public final static native long new_IntVector__SWIG_0();
  public final static native long new_IntVector__SWIG_1(long jarg1);
  public final static native long new_MatchCam();
  public final static native long new_MatchCamCurve();
  public final static native long new_MatchCamEditor();
  public final static native long new_MatchCamEditorWindow();
  public final static native long new_MatchCamHighScoreItem();
  public final static native long new_MatchCamHighScores__SWIG_0();
  public final static native long new_MatchCamHighScores__SWIG_1(long jarg1);
  public final static native long new_MatchCamRange__SWIG_0();
  public final static native long new_MatchCamRange__SWIG_1(double jarg1, double jarg2);
  public final static native long new_WtkLogger();
  public final static native long new_WtkLoggerDiagram(int jarg1);
  public final static native long new_WtkMediaEntity(long jarg1, WtkPresenter jarg1_, String jarg2, String jarg3);
  public final static native long new_WtkMicroscope();
  public final static native long new_WtkMotionCam();
  public final static native long new_WtkPresenter();
  public final static native long new_WtkRoiTable();
  /**
   * Both WtkTable constructors take a single int, so Java overload resolution cannot tell them
   * apart, and the caller picks by the __SWIG_ suffix.
   */
  public final static native long new_WtkTable__SWIG_0(int jarg1);
  public final static native long new_WtkTable__SWIG_1(int jarg1);
  public final static native long new_WtkTimeLapse();
  /**
   * Same seven-short, two-long, two-double layout as WtkTranscodeOptions_set_values; __SWIG_1
   * below takes no arguments.
   */
  public final static native long new_WtkTranscodeOptions__SWIG_0(short jarg1, short jarg2, short jarg3, short jarg4, short jarg5, short jarg6, short jarg7, long jarg8, long jarg9, double jarg10, double jarg11);
  public final static native long new_WtkTranscodeOptions__SWIG_1();
  public final static native long new_WtkYuv();
  /**
   * Takes two ints ahead of the callback's address and object and returns an int.
   */
  public final static native int register_callback(int jarg1, int jarg2, long jarg3, CallbackVoid jarg3_);
  public final static native int register_media_callback(int jarg1, long jarg2, CallbackMedia jarg2_);
  public final static native int register_mic_item_created_callback(int jarg1, long jarg2, CallbackCreatedMeasurement jarg2_);
  public final static native int register_mic_item_deleted_callback(int jarg1, long jarg2, CallbackInt jarg2_);
  /**
   * These registration members take only the callback pair, with no leading ints, so unlike
   * WtkPresenter's add_cb_ members they are not scoped to an object; each returns an int.
   */
  public final static native int register_mouse_indicator_callback(long jarg1, CallbackDouble jarg1_);
  public final static native int register_selection_callback(long jarg1, CallbackSelection jarg1_);
  public final static native int register_thumbnail_callback(long jarg1, CallbackThumbnail jarg1_);
  public final static native int register_z_order_info_callback(long jarg1, CallbackZOrder jarg1_);
  public final static native int set_bool(int jarg1, int jarg2, boolean jarg3);
  public final static native void set_changed(boolean jarg1);
  public final static native int set_double(int jarg1, int jarg2, double jarg3);
  public final static native int set_int(int jarg1, int jarg2, int jarg3);
  public final static native int set_int_string(int jarg1, int jarg2, int jarg3, String jarg4);
  public final static native void set_scale(double jarg1);
  public final static native int set_size(int jarg1, int jarg2, int jarg3, int jarg4);
  public final static native int set_string(int jarg1, int jarg2, String jarg3);
  /**
   * Five ints and a boolean, all positional, so a shuffle among the ints compiles.
   */
  public final static native int table_layout(int jarg1, int jarg2, int jarg3, int jarg4, int jarg5, boolean jarg6);
  /**
   * Together with temp_folder_set, a getter-setter pair over one String that takes no object
   * address.
   */
  public final static native String temp_folder_get();
  public final static native void temp_folder_set(String jarg1);
  /**
   * Takes two ints, two Strings, a byte array and two ints. The two Strings share a type, so
   * swapping them compiles, and the array is passed by reference without being copied here.
   */
  public final static native int update_image(int jarg1, int jarg2, String jarg3, String jarg4, byte[] jarg5, int jarg6, int jarg7);

  /**
   * Private, so only the static block below can call it; no other class, even in this package, can
   * run it again.
   */
  private final static native void swig_module_init();

  // Native module setup, run once when the class loads.
  static {
    // If the native library has not been loaded before this class initializes, this call throws
    // UnsatisfiedLinkError. The class is then marked as failed, and every later use throws
    // NoClassDefFoundError, so the library must be loaded before any member here is first touched.
    swig_module_init();
  }
}
