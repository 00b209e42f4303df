/*
 * Exposes a flat set of static calls, each forwarding in a single statement to a native method in
 * wrJNI, with conversion only at the boundary. Enum-style arguments become their swigValue() ints,
 * callback and pointer wrappers become native addresses through getCPtr, and Bitmap, array, String
 * and number arguments pass through unchanged. Results come back as raw ints, booleans, longs,
 * Strings or nothing, except getPresenter_picture_quality, which maps its int back through
 * swigToEnum. Many widget calls take an int first plus a wm value, while the kin and log groups
 * form two parallel families of diagram calls with matching redraw, zoom, count, smoothing, CSV
 * and quality entries.
 */
package com.dorvatra.nat;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

/**
 * The class keeps no fields, so every value read or written lives on the native side; implementing
 * wrConstants lets callers reach WtkStringEmpty as wr.WtkStringEmpty.
 */
public class wr implements wrConstants {
  /**
   * Takes the bitmap as a plain Object, whereas image requires an android.graphics.Bitmap; the wm
   * value is converted with swigValue(), so a null arg1 throws NullPointerException in Java before
   * any native code runs.
   */
  public static int android_image(int handle, wm arg1, Object bitmap) {
    return wrJNI.android_image(handle, arg1.swigValue(), bitmap);
  }

  /**
   * The enum is sent as its swigValue() int, so a null value throws NullPointerException here
   * rather than reaching native code.
   */
  public static void setPresenter_picture_quality(WtkPictureQuality value) {
    wrJNI.presenter_picture_quality_set(value.swigValue());
  }

  /**
   * Reads the same native value back and converts the int with swigToEnum, so a value set above
   * round-trips as the same WtkPictureQuality constant.
   */
  public static WtkPictureQuality getPresenter_picture_quality() {
    return WtkPictureQuality.swigToEnum(wrJNI.presenter_picture_quality_get());
  }

  /**
   * The three string converters hand the Java String straight to native code and return whatever
   * String it produces; no conversion happens in Java.
   */
  public static String str2string(String str) {
    return wrJNI.str2string(str);
  }

  public static String str2WtkCharstar(String str) {
    return wrJNI.str2WtkCharstar(str);
  }

  public static String StdStr2WtkString(String str) {
    return wrJNI.StdStr2WtkString(str);
  }

  public static int global(wm arg0) {
    return wrJNI.global(arg0.swigValue());
  }

  public static int create(WtkType arg0) {
    return wrJNI.create(arg0.swigValue());
  }

  public static int msg(int arg0, wm arg1) {
    return wrJNI.msg(arg0, arg1.swigValue());
  }

  public static int mouse(int arg0, wm arg1, int state, int action) {
    return wrJNI.mouse(arg0, arg1.swigValue(), state, action);
  }

  /**
   * Extends mouse with index, count and x, y coordinates; state and action are forwarded unchanged
   * in both.
   */
  public static int mouse2(int arg0, wm arg1, int state, int action, int index, int count, int x, int y) {
    return wrJNI.mouse2(arg0, arg1.swigValue(), state, action, index, count, x, y);
  }

  /**
   * Java passes array references, so any values the native side stores into w and h are visible to
   * the caller once the call returns.
   */
  public static int get_size(int arg0, wm arg1, int[] w, int[] h) {
    return wrJNI.get_size(arg0, arg1.swigValue(), w, h);
  }

  public static int set_size(int arg0, wm arg1, int w, int h) {
    return wrJNI.set_size(arg0, arg1.swigValue(), w, h);
  }

  public static int set_bool(int arg0, wm arg1, boolean bool) {
    return wrJNI.set_bool(arg0, arg1.swigValue(), bool);
  }

  public static boolean get_bool(int arg0, wm arg1) {
    return wrJNI.get_bool(arg0, arg1.swigValue());
  }

  /**
   * r, g and b go to native code as doubles with no range check in Java.
   */
  public static int color(int arg0, wm arg1, double r, double g, double b) {
    return wrJNI.color(arg0, arg1.swigValue(), r, g, b);
  }

  public static int image(int arg0, wm arg1, Bitmap bitmap) {
    return wrJNI.image(arg0, arg1.swigValue(), bitmap);
  }

  /**
   * All arguments, including the signature bytes and length, are forwarded as given; Java makes no
   * check tying length to the array's size.
   */
  public static int update_image(int arg0, wm arg1, String fileName, String folderName, byte[] signatureFromServer, int imageId, int length) {
    return wrJNI.update_image(arg0, arg1.swigValue(), fileName, folderName, signatureFromServer, imageId, length);
  }

  public static int set_string(int arg0, wm arg1, String arg2) {
    return wrJNI.set_string(arg0, arg1.swigValue(), arg2);
  }

  public static int set_int(int arg0, wm arg1, int arg2) {
    return wrJNI.set_int(arg0, arg1.swigValue(), arg2);
  }

  public static int set_double(int arg0, wm arg1, double arg2) {
    return wrJNI.set_double(arg0, arg1.swigValue(), arg2);
  }

  /**
   * size is forwarded beside datas without comparison to datas.length; values stored into datas by
   * native code are seen by the caller afterwards.
   */
  public static int get_double(int arg0, wm arg1, int size, double[] datas) {
    return wrJNI.get_double(arg0, arg1.swigValue(), size, datas);
  }

  public static int get_string(int arg0, wm arg1, String str) {
    return wrJNI.get_string(arg0, arg1.swigValue(), str);
  }

  /**
   * Returns the text directly as a String; get_string3 forwards an extra int id alongside the same
   * handle and wm pair.
   */
  public static String get_string2(int handle, wm targetName) {
    return wrJNI.get_string2(handle, targetName.swigValue());
  }

  /**
   * Unlike most widget calls, table_layout and layout take only the handle with no wm value; all
   * numbers go through untouched.
   */
  public static int table_layout(int handle, int columns, int rows, int columnSpacing, int rowSpacing, boolean end) {
    return wrJNI.table_layout(handle, columns, rows, columnSpacing, rowSpacing, end);
  }

  public static int layout(int handle, double left, double right, double top, double bottom) {
    return wrJNI.layout(handle, left, right, top, bottom);
  }

  /**
   * Each register call passes both the native pointer from getCPtr and the callback object itself,
   * so native code receives the Java object along with its address; here a null wm throws before
   * registration.
   */
  public static int register_callback(int arg0, wm arg1, CallbackVoid arg2) {
    return wrJNI.register_callback(arg0, arg1.swigValue(), CallbackVoid.getCPtr(arg2), arg2);
  }

  /**
   * The selection, thumbnail, z-order and mouse-indicator registrations take no handle or wm, so
   * the Java call ties them to no widget.
   */
  public static int register_selection_callback(CallbackSelection arg0) {
    return wrJNI.register_selection_callback(CallbackSelection.getCPtr(arg0), arg0);
  }

  public static int register_thumbnail_callback(CallbackThumbnail arg0) {
    return wrJNI.register_thumbnail_callback(CallbackThumbnail.getCPtr(arg0), arg0);
  }

  /**
   * Media registration is keyed by a wm value rather than a handle.
   */
  public static int register_media_callback(wm projectName, CallbackMedia callbackMedia) {
    return wrJNI.register_media_callback(projectName.swigValue(), CallbackMedia.getCPtr(callbackMedia), callbackMedia);
  }

  public static int register_z_order_info_callback(CallbackZOrder callbackZOrder) {
    return wrJNI.register_z_order_info_callback(CallbackZOrder.getCPtr(callbackZOrder), callbackZOrder);
  }

  public static int register_mouse_indicator_callback(CallbackDouble callbackDouble) {
    return wrJNI.register_mouse_indicator_callback(CallbackDouble.getCPtr(callbackDouble), callbackDouble);
  }

  /**
   * Both measurement callbacks take a handle first, unlike the registrations above.
   */
  public static int register_mic_item_created_callback(int handle, CallbackCreatedMeasurement arg0) {
    return wrJNI.register_mic_item_created_callback(handle, CallbackCreatedMeasurement.getCPtr(arg0), arg0);
  }

  public static int register_mic_item_deleted_callback(int handle, CallbackInt arg0) {
    return wrJNI.register_mic_item_deleted_callback(handle, CallbackInt.getCPtr(arg0), arg0);
  }

  /**
   * Nothing is cached in Java, so each get_changed call asks native code afresh and sees any
   * set_changed made before it.
   */
  public static boolean get_changed() {
    return wrJNI.get_changed();
  }

  public static void set_changed(boolean arg0) {
    wrJNI.set_changed(arg0);
  }

  /**
   * The four int arrays carry results back the same way as get_size's w and h, after native code
   * examines the given Bitmap.
   */
  public static int get_autoCropSize(Bitmap b, int[] outX, int[] outY, int[] size_out, int[] autoCrop_out) {
    return wrJNI.get_autoCropSize(b, outX, outY, size_out, autoCrop_out);
  }

  public static void cache_test() {
    wrJNI.cache_test();
  }

  public static int set_int_string(int handle, wm targetName, int param, String value) {
    return wrJNI.set_int_string(handle, targetName.swigValue(), param, value);
  }

  public static String get_string3(int handle, wm targetName, int id) {
    return wrJNI.get_string3(handle, targetName.swigValue(), id);
  }

  public static void set_scale(double arg0) {
    wrJNI.set_scale(arg0);
  }

  /**
   * Returns void, so the only way results reach the caller is through the rectangle array.
   */
  public static void get_rectangle(int handle, wm targetName, int[] rectangle) {
    wrJNI.get_rectangle(handle, targetName.swigValue(), rectangle);
  }

  public static void assets_test(AssetManager arg0) {
    wrJNI.assets_test(arg0);
  }

  /**
   * Takes a long where other size-like arguments here are ints, so a value above 2147483647
   * reaches native code intact.
   */
  public static int kin_dia_init(long askImgSize) {
    return wrJNI.kin_dia_init(askImgSize);
  }

  public static void kin_dia_redraw(Bitmap bmp, int visibleLineCount) {
    wrJNI.kin_dia_redraw(bmp, visibleLineCount);
  }

  /**
   * Six ints are forwarded in this order; isMirror travels as an int, not a boolean.
   */
  public static void kin_dia_set_visible_dia(int widgetHandle, int width, int height, int density, int isMirror, int visible_dia_count) {
    wrJNI.kin_dia_set_visible_dia(widgetHandle, width, height, density, isMirror, visible_dia_count);
  }

  public static int kin_dia_get_targets_data(int[] data) {
    return wrJNI.kin_dia_get_targets_data(data);
  }

  public static void kin_dia_set_added_lines_count(int addedLinesCount) {
    wrJNI.kin_dia_set_added_lines_count(addedLinesCount);
  }

  public static int kin_dia_get_index() {
    return wrJNI.kin_dia_get_index();
  }

  public static void kin_dia_gensmoothlines(int generatedd) {
    wrJNI.kin_dia_gensmoothlines(generatedd);
  }

  public static void kin_dia_set_smoothlines(int smooth) {
    wrJNI.kin_dia_set_smoothlines(smooth);
  }

  public static void kin_dia_set_count(int count) {
    wrJNI.kin_dia_set_count(count);
  }

  /**
   * Both fractions go through untouched; Java does not check that start plus span stays within any
   * range.
   */
  public static void kin_dia_zoom(double startFraction, double spanFraction) {
    wrJNI.kin_dia_zoom(startFraction, spanFraction);
  }

  public static int kin_dia_get_count() {
    return wrJNI.kin_dia_get_count();
  }

  public static int kin_dia_init_csv() {
    return wrJNI.kin_dia_init_csv();
  }

  public static void kin_dia_get_csv(String arg0) {
    wrJNI.kin_dia_get_csv(arg0);
  }

  /**
   * Returns the CSV text as a String, whereas kin_dia_get_csv returns void.
   */
  public static String kin_dia_get_csv2() {
    return wrJNI.kin_dia_get_csv2();
  }

  /**
   * Converts the enum with swigValue() like the presenter setter, but through a separate native
   * call, so the two quality settings are set independently.
   */
  public static void kin_dia_set_quality(WtkPictureQuality value) {
    wrJNI.kin_dia_set_quality(value.swigValue());
  }

  /**
   * Ten options go to native code in one call, mixing booleans, a float fps and ints;
   * sigcom_angle_on is sent as an int.
   */
  public static void kin_set_options(boolean turn_algorithm_on_off, boolean grid_on, float fps, boolean fps_on, boolean live_on, boolean smooth_on, int channel_count, int curr_channel, int dia_type, int sigcom_angle_on) {
    wrJNI.kin_set_options(turn_algorithm_on_off, grid_on, fps, fps_on, live_on, smooth_on, channel_count, curr_channel, dia_type, sigcom_angle_on);
  }

  /**
   * Returns the native int unchanged; finalize_target and movieFrameIndex are plain ints.
   */
  public static int kin_capture(Bitmap bmp, int finalize_target, int movieFrameIndex) {
    return wrJNI.kin_capture(bmp, finalize_target, movieFrameIndex);
  }

  public static void kin_clear() {
    wrJNI.kin_clear();
  }

  public static void kin_set_mode(int mode) {
    wrJNI.kin_set_mode(mode);
  }

  public static void kin_click(int x, int y, boolean add) {
    wrJNI.kin_click(x, y, add);
  }

  public static void kin_auto_detect() {
    wrJNI.kin_auto_detect();
  }

  public static void kin_dia_get(Bitmap bmp, int showTable) {
    wrJNI.kin_dia_get(bmp, showTable);
  }

  public static void kin_dia_get2(Bitmap bmp, int showTable, boolean showCrosshair) {
    wrJNI.kin_dia_get2(bmp, showTable, showCrosshair);
  }

  public static int kin_get_targets_count() {
    return wrJNI.kin_get_targets_count();
  }

  public static int kin_get_targets_data(int[] data) {
    return wrJNI.kin_get_targets_data(data);
  }

  public static void kin_delete_target(int arg0) {
    wrJNI.kin_delete_target(arg0);
  }

  public static int kin_get_deleting_target() {
    return wrJNI.kin_get_deleting_target();
  }

  public static void kin_set_visible_dia(int arg0, int arg1, int arg2, int arg3, int arg4, int arg5) {
    wrJNI.kin_set_visible_dia(arg0, arg1, arg2, arg3, arg4, arg5);
  }

  /**
   * Each SWIGTYPE_p_int wrapper is reduced to its native pointer with getCPtr, so values travel
   * through native int pointers rather than Java arrays as in kin_get_targets_data.
   */
  public static void kin_get_visible_dia(int arg0, SWIGTYPE_p_int arg1, SWIGTYPE_p_int arg2, SWIGTYPE_p_int arg3, SWIGTYPE_p_int arg4, SWIGTYPE_p_int arg5) {
    wrJNI.kin_get_visible_dia(arg0, SWIGTYPE_p_int.getCPtr(arg1), SWIGTYPE_p_int.getCPtr(arg2), SWIGTYPE_p_int.getCPtr(arg3), SWIGTYPE_p_int.getCPtr(arg4), SWIGTYPE_p_int.getCPtr(arg5));
  }

  public static void kin_set_dia_density(int arg0) {
    wrJNI.kin_set_dia_density(arg0);
  }

  /**
   * The two storage figures come back as longs.
   */
  public static long kin_get_recorded_storage() {
    return wrJNI.kin_get_recorded_storage();
  }

  public static long kin_get_test_storage() {
    return wrJNI.kin_get_test_storage();
  }

  public static void kin_start_recording() {
    wrJNI.kin_start_recording();
  }

  public static void kin_stop_recording() {
    wrJNI.kin_stop_recording();
  }

  public static void kin_form_dia_set_openGL(boolean arg0) {
    wrJNI.kin_form_dia_set_openGL(arg0);
  }

  public static void kin_form_dia_init_openGL(int tableWidth, int tableHeight) {
    wrJNI.kin_form_dia_init_openGL(tableWidth, tableHeight);
  }

  public static void kin_invalidate_bck() {
    wrJNI.kin_invalidate_bck();
  }

  public static void kin_set_msec_between_video_frames(int msec) {
    wrJNI.kin_set_msec_between_video_frames(msec);
  }

  public static void kin_set_unit_str(String str) {
    wrJNI.kin_set_unit_str(str);
  }

  public static void kin_set_unit_per_px(double value) {
    wrJNI.kin_set_unit_per_px(value);
  }

  public static void kin_start_debug() {
    wrJNI.kin_start_debug();
  }

  public static boolean kin_is_recording() {
    return wrJNI.kin_is_recording();
  }

  public static int kin_get_mode() {
    return wrJNI.kin_get_mode();
  }

  public static boolean kin_get_target_changed() {
    return wrJNI.kin_get_target_changed();
  }

  /**
   * setTemp_folder and getTemp_folder write and read a native-side String; Java keeps no copy.
   */
  public static void setTemp_folder(String value) {
    wrJNI.temp_folder_set(value);
  }

  public static String getTemp_folder() {
    return wrJNI.temp_folder_get();
  }

  public static void log_clear() {
    wrJNI.log_clear();
  }

  public static void log_dia_get(Bitmap bmp) {
    wrJNI.log_dia_get(bmp);
  }

  /**
   * Takes two ints, against six for kin_set_visible_dia.
   */
  public static void log_set_visible_dia(int handle, int density) {
    wrJNI.log_set_visible_dia(handle, density);
  }

  public static void log_set_dia_density(int dia_density) {
    wrJNI.log_set_dia_density(dia_density);
  }

  /**
   * The three float figures and the onlyData flag are forwarded for the given targetIndex.
   */
  public static void log_set_data(int targetIndex, float cpuLoad, float freeMram, float freeFlash, boolean onlyData) {
    wrJNI.log_set_data(targetIndex, cpuLoad, freeMram, freeFlash, onlyData);
  }

  public static int log_add_target() {
    return wrJNI.log_add_target();
  }

  public static void log_dia_delete_target(int index) {
    wrJNI.log_dia_delete_target(index);
  }

  public static void log_start_recording() {
    wrJNI.log_start_recording();
  }

  public static void log_stop_recording() {
    wrJNI.log_stop_recording();
  }

  public static void log_dia_redraw(Bitmap arg0) {
    wrJNI.log_dia_redraw(arg0);
  }

  /**
   * Counterpart of kin_dia_set_visible_dia, taking only a count and an int isEqualDia.
   */
  public static void log_dia_set_visible_dia(int visible_dia_count, int isEqualDia) {
    wrJNI.log_dia_set_visible_dia(visible_dia_count, isEqualDia);
  }

  public static void log_dia_set_added_lines_count(int arg0) {
    wrJNI.log_dia_set_added_lines_count(arg0);
  }

  public static int log_dia_get_dia_index() {
    return wrJNI.log_dia_get_dia_index();
  }

  public static int log_dia_get_targets_count() {
    return wrJNI.log_dia_get_targets_count();
  }

  public static void log_dia_smoothlines(int generated) {
    wrJNI.log_dia_smoothlines(generated);
  }

  public static void log_dia_set_smoothline(int smooth) {
    wrJNI.log_dia_set_smoothline(smooth);
  }

  public static int log_dia_get_count() {
    return wrJNI.log_dia_get_count();
  }

  public static void log_dia_set_count(int count) {
    wrJNI.log_dia_set_count(count);
  }

  public static void log_dia_zoom(double start, double span) {
    wrJNI.log_dia_zoom(start, span);
  }

  public static int log_dia_init_csv() {
    return wrJNI.log_dia_init_csv();
  }

  public static void log_dia_get_csv(String arg0) {
    wrJNI.log_dia_get_csv(arg0);
  }

  public static String log_dia_get_csv2() {
    return wrJNI.log_dia_get_csv2();
  }

  /**
   * Same enum-to-int conversion as kin_dia_set_quality, routed to the log side.
   */
  public static void log_dia_set_quality(WtkPictureQuality value) {
    wrJNI.log_dia_set_quality(value.swigValue());
  }

  /**
   * Each code getter calls native code on every call instead of caching, so results should be
   * compared with these getters, not with literal numbers.
   */
  public static int getAUTH_OK() {
    return wrJNI.AUTH_OK_get();
  }

  public static int getERROR_CANNOT_RESOLVE_DOMAIN() {
    return wrJNI.ERROR_CANNOT_RESOLVE_DOMAIN_get();
  }

  public static int getERROR_NOT_WELLFORMED_DOMAIN() {
    return wrJNI.ERROR_NOT_WELLFORMED_DOMAIN_get();
  }

  public static int getERROR_ACTIVATION_USED_UP() {
    return wrJNI.ERROR_ACTIVATION_USED_UP_get();
  }

  public static int getERROR_DISABLED_ACCOUNT() {
    return wrJNI.ERROR_DISABLED_ACCOUNT_get();
  }

  public static int getERROR_DATA_NOT_FOUND() {
    return wrJNI.ERROR_DATA_NOT_FOUND_get();
  }

  public static int getERROR_GETTING_DATA() {
    return wrJNI.ERROR_GETTING_DATA_get();
  }

  public static int getERROR_UPDATING_DATA() {
    return wrJNI.ERROR_UPDATING_DATA_get();
  }

  public static int getERROR_INSERTING_DATA() {
    return wrJNI.ERROR_INSERTING_DATA_get();
  }

  public static int getERROR_NOT_APPLICABLE() {
    return wrJNI.ERROR_NOT_APPLICABLE_get();
  }

  public static int getERROR_INTERNET_TIMEOUT() {
    return wrJNI.ERROR_INTERNET_TIMEOUT_get();
  }

  public static int getERROR_NOT_WELLFORMED_USERID() {
    return wrJNI.ERROR_NOT_WELLFORMED_USERID_get();
  }

  public static int getERROR_TCP_FAILED() {
    return wrJNI.ERROR_TCP_FAILED_get();
  }

  public static int getERROR_IP_RESOLVE_FAILED() {
    return wrJNI.ERROR_IP_RESOLVE_FAILED_get();
  }

  public static int getERROR_CONNECTION_FAILED() {
    return wrJNI.ERROR_CONNECTION_FAILED_get();
  }

  public static int getERROR_ALREADY_SENDING() {
    return wrJNI.ERROR_ALREADY_SENDING_get();
  }

  public static int getERROR_SEND_FAILED() {
    return wrJNI.ERROR_SEND_FAILED_get();
  }

  public static int getERROR_RECEIVE_FAILED() {
    return wrJNI.ERROR_RECEIVE_FAILED_get();
  }

  /**
   * Last of the code getters; like the rest, it takes no arguments and returns a native int.
   */
  public static int getERROR_WRONG_HASH() {
    return wrJNI.ERROR_WRONG_HASH_get();
  }

}
