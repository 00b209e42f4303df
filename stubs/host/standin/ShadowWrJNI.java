/*
 * Robolectric calls these methods in place of the native methods of wrJNI. Each engine method
 * passes its arguments unchanged to the method of the same name in the Engine class named in its
 * section's heading comment, and returns that method's result, so the behaviour lives in those
 * classes. The constant getters return literals instead.
 */
package standin;

import android.graphics.Bitmap;
import com.dorvatra.nat.CallbackCreatedMeasurement;
import com.dorvatra.nat.CallbackInt;
import com.dorvatra.nat.CallbackVoid;
import com.dorvatra.nat.CurlNetworkLicense;
import com.dorvatra.nat.MatchCam;
import com.dorvatra.nat.MatchCamCurve;
import com.dorvatra.nat.MatchCamEditor;
import com.dorvatra.nat.MatchCamHighScoreItem;
import com.dorvatra.nat.MatchCamHighScores;
import com.dorvatra.nat.Pathfinder2;
import com.dorvatra.nat.WtkFFmpegPlayer2;
import com.dorvatra.nat.WtkFFmpegRecorder2;
import com.dorvatra.nat.WtkLogger;
import com.dorvatra.nat.WtkMicroscope;
import com.dorvatra.nat.WtkMotionCam;
import com.dorvatra.nat.WtkRoiTable;
import com.dorvatra.nat.WtkTable;
import com.dorvatra.nat.WtkYuv;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native engine behind com.dorvatra.nat.wrJNI (renderer, codecs, image analysis,
 * licence client), as a Robolectric shadow. Written by scripts/gen-engine-shadow.py from the parts
 * in Engine*.java: edit those, not this. Each *_get constant answers a value of its own.
 */
@Implements(className = "com.dorvatra.nat.wrJNI", isInAndroidSdk = false)
public class ShadowWrJNI {
  // EngineBase
  @Implementation protected static int global(int jarg1) { return EngineBase.global(jarg1); }
  @Implementation protected static int android_image(int jarg1, int jarg2, Object jarg3) { return EngineBase.android_image(jarg1, jarg2, jarg3); }
  @Implementation protected static void presenter_picture_quality_set(int jarg1) { EngineBase.presenter_picture_quality_set(jarg1); }
  @Implementation protected static int presenter_picture_quality_get() { return EngineBase.presenter_picture_quality_get(); }
  @Implementation protected static long new_WtkYuv() { return EngineBase.new_WtkYuv(); }
  @Implementation protected static void delete_WtkYuv(long jarg1) { EngineBase.delete_WtkYuv(jarg1); }
  @Implementation protected static long new_CallbackVoid() { return EngineBase.new_CallbackVoid(); }
  @Implementation protected static void delete_CallbackVoid(long jarg1) { EngineBase.delete_CallbackVoid(jarg1); }
  @Implementation protected static long new_CallbackInt() { return EngineBase.new_CallbackInt(); }
  @Implementation protected static void delete_CallbackInt(long jarg1) { EngineBase.delete_CallbackInt(jarg1); }
  @Implementation protected static long new_CallbackCreatedMeasurement() { return EngineBase.new_CallbackCreatedMeasurement(); }
  @Implementation protected static void delete_CallbackCreatedMeasurement(long jarg1) { EngineBase.delete_CallbackCreatedMeasurement(jarg1); }
  @Implementation protected static void CallbackVoid_director_connect(CallbackVoid obj, long cptr, boolean mem_own, boolean weak_global) { EngineBase.CallbackVoid_director_connect(obj, cptr, mem_own, weak_global); }
  @Implementation protected static void CallbackInt_director_connect(CallbackInt obj, long cptr, boolean mem_own, boolean weak_global) { EngineBase.CallbackInt_director_connect(obj, cptr, mem_own, weak_global); }
  @Implementation protected static void CallbackCreatedMeasurement_director_connect(CallbackCreatedMeasurement obj, long cptr, boolean mem_own, boolean weak_global) { EngineBase.CallbackCreatedMeasurement_director_connect(obj, cptr, mem_own, weak_global); }
  @Implementation protected static void WtkYuv_set_convert_function(long jarg1, WtkYuv jarg1_, int jarg2, int jarg3) { EngineBase.WtkYuv_set_convert_function(jarg1, jarg1_, jarg2, jarg3); }
  @Implementation protected static boolean WtkYuv_convert__SWIG_1(long jarg1, WtkYuv jarg1_, byte[] jarg2, Bitmap jarg3, boolean jarg4, boolean jarg5) { return EngineBase.WtkYuv_convert__SWIG_1(jarg1, jarg1_, jarg2, jarg3, jarg4, jarg5); }
  @Implementation protected static boolean WtkYuv_convert__SWIG_3(long jarg1, WtkYuv jarg1_, byte[] jarg2, byte[] jarg3, int jarg4, int jarg5, boolean jarg6, boolean jarg7) { return EngineBase.WtkYuv_convert__SWIG_3(jarg1, jarg1_, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7); }
  @Implementation protected static long new_CurlNetworkLicense(int jarg1, int jarg2) { return EngineBase.new_CurlNetworkLicense(jarg1, jarg2); }
  @Implementation protected static void delete_CurlNetworkLicense(long jarg1) { EngineBase.delete_CurlNetworkLicense(jarg1); }
  @Implementation protected static void CurlNetworkLicense_set_user_id(long jarg1, CurlNetworkLicense jarg1_, String jarg2) { EngineBase.CurlNetworkLicense_set_user_id(jarg1, jarg1_, jarg2); }
  @Implementation protected static int CurlNetworkLicense_domain_based_license(long jarg1, CurlNetworkLicense jarg1_) { return EngineBase.CurlNetworkLicense_domain_based_license(jarg1, jarg1_); }
  @Implementation protected static int CurlNetworkLicense_key_based_license(long jarg1, CurlNetworkLicense jarg1_, String jarg2) { return EngineBase.CurlNetworkLicense_key_based_license(jarg1, jarg1_, jarg2); }

  // EngineKinematics
  @Implementation protected static void kin_clear() { EngineKinematics.kin_clear(); }
  @Implementation protected static void kin_set_mode(int jarg1) { EngineKinematics.kin_set_mode(jarg1); }
  @Implementation protected static int kin_get_mode() { return EngineKinematics.kin_get_mode(); }
  @Implementation protected static boolean kin_is_recording() { return EngineKinematics.kin_is_recording(); }
  @Implementation protected static void kin_set_msec_between_video_frames(int msec) { EngineKinematics.kin_set_msec_between_video_frames(msec); }
  @Implementation protected static void kin_set_dia_density(int jarg1) { EngineKinematics.kin_set_dia_density(jarg1); }
  @Implementation protected static void kin_set_unit_per_px(double jarg1) { EngineKinematics.kin_set_unit_per_px(jarg1); }
  @Implementation protected static void kin_set_unit_str(String jarg1) { EngineKinematics.kin_set_unit_str(jarg1); }
  @Implementation protected static void kin_click(int jarg1, int jarg2, boolean jarg3) { EngineKinematics.kin_click(jarg1, jarg2, jarg3); }
  @Implementation protected static void kin_delete_target(int jarg1) { EngineKinematics.kin_delete_target(jarg1); }
  @Implementation protected static boolean kin_get_target_changed() { return EngineKinematics.kin_get_target_changed(); }
  @Implementation protected static int kin_get_targets_count() { return EngineKinematics.kin_get_targets_count(); }
  @Implementation protected static int kin_get_targets_data(int[] jarg1) { return EngineKinematics.kin_get_targets_data(jarg1); }
  @Implementation protected static void kin_set_visible_dia(int jarg1, int jarg2, int jarg3, int jarg4, int jarg5, int jarg6) { EngineKinematics.kin_set_visible_dia(jarg1, jarg2, jarg3, jarg4, jarg5, jarg6); }
  @Implementation protected static int kin_capture(Bitmap jarg1, int jarg2, int jarg3) { return EngineKinematics.kin_capture(jarg1, jarg2, jarg3); }
  @Implementation protected static void kin_start_recording() { EngineKinematics.kin_start_recording(); }
  @Implementation protected static void kin_stop_recording() { EngineKinematics.kin_stop_recording(); }
  @Implementation protected static long kin_get_recorded_storage() { return EngineKinematics.kin_get_recorded_storage(); }
  @Implementation protected static void kin_dia_get2(Bitmap jarg1, int jarg2, boolean jarg3) { EngineKinematics.kin_dia_get2(jarg1, jarg2, jarg3); }
  @Implementation protected static int kin_dia_init(long jarg1) { return EngineKinematics.kin_dia_init(jarg1); }
  @Implementation protected static int kin_dia_get_index() { return EngineKinematics.kin_dia_get_index(); }
  @Implementation protected static void kin_dia_set_smoothlines(int jarg1) { EngineKinematics.kin_dia_set_smoothlines(jarg1); }
  @Implementation protected static void kin_dia_set_added_lines_count(int jarg1) { EngineKinematics.kin_dia_set_added_lines_count(jarg1); }
  @Implementation protected static void kin_dia_set_visible_dia(int jarg1, int jarg2, int jarg3, int jarg4, int jarg5, int jarg6) { EngineKinematics.kin_dia_set_visible_dia(jarg1, jarg2, jarg3, jarg4, jarg5, jarg6); }
  @Implementation protected static void kin_dia_redraw(Bitmap jarg1, int jarg2) { EngineKinematics.kin_dia_redraw(jarg1, jarg2); }
  @Implementation protected static int mouse2(int jarg1, int jarg2, int jarg3, int jarg4, int jarg5, int jarg6, int jarg7, int jarg8) { return EngineKinematics.mouse2(jarg1, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8); }
  @Implementation protected static int kin_dia_init_csv() { return EngineKinematics.kin_dia_init_csv(); }
  @Implementation protected static String kin_dia_get_csv2() { return EngineKinematics.kin_dia_get_csv2(); }

  // EngineLogger
  @Implementation protected static long new_WtkLogger() { return EngineLogger.new_WtkLogger(); }
  @Implementation protected static void delete_WtkLogger(long jarg1) { EngineLogger.delete_WtkLogger(jarg1); }
  @Implementation protected static long WtkLogger_SWIGUpcast(long jarg1) { return EngineLogger.WtkLogger_SWIGUpcast(jarg1); }
  @Implementation protected static int WtkLogger_new_detector_digi(long jarg1, WtkLogger jarg1_) { return EngineLogger.WtkLogger_new_detector_digi(jarg1, jarg1_); }
  @Implementation protected static int WtkLogger_new_detector_analog(long jarg1, WtkLogger jarg1_) { return EngineLogger.WtkLogger_new_detector_analog(jarg1, jarg1_); }
  @Implementation protected static int WtkLogger_new_detector_thermo(long jarg1, WtkLogger jarg1_) { return EngineLogger.WtkLogger_new_detector_thermo(jarg1, jarg1_); }
  @Implementation protected static int WtkLogger_get_detector_count(long jarg1, WtkLogger jarg1_) { return EngineLogger.WtkLogger_get_detector_count(jarg1, jarg1_); }
  @Implementation protected static int WtkLogger_get_current_detector(long jarg1, WtkLogger jarg1_) { return EngineLogger.WtkLogger_get_current_detector(jarg1, jarg1_); }
  @Implementation protected static void WtkLogger_delete_target(long jarg1, WtkLogger jarg1_, int jarg2) { EngineLogger.WtkLogger_delete_target(jarg1, jarg1_, jarg2); }
  @Implementation protected static void WtkLogger_clear_targets(long jarg1, WtkLogger jarg1_) { EngineLogger.WtkLogger_clear_targets(jarg1, jarg1_); }
  @Implementation protected static void WtkLogger_set_min(long jarg1, WtkLogger jarg1_, double jarg2) { EngineLogger.WtkLogger_set_min(jarg1, jarg1_, jarg2); }
  @Implementation protected static void WtkLogger_set_max(long jarg1, WtkLogger jarg1_, double jarg2) { EngineLogger.WtkLogger_set_max(jarg1, jarg1_, jarg2); }
  @Implementation protected static double WtkLogger_get_min(long jarg1, WtkLogger jarg1_, int jarg2) { return EngineLogger.WtkLogger_get_min(jarg1, jarg1_, jarg2); }
  @Implementation protected static double WtkLogger_get_max(long jarg1, WtkLogger jarg1_, int jarg2) { return EngineLogger.WtkLogger_get_max(jarg1, jarg1_, jarg2); }
  @Implementation protected static double WtkLogger_get_value(long jarg1, WtkLogger jarg1_, int jarg2) { return EngineLogger.WtkLogger_get_value(jarg1, jarg1_, jarg2); }
  @Implementation protected static void WtkLogger_start_recording(long jarg1, WtkLogger jarg1_) { EngineLogger.WtkLogger_start_recording(jarg1, jarg1_); }
  @Implementation protected static void WtkLogger_stop_recording(long jarg1, WtkLogger jarg1_) { EngineLogger.WtkLogger_stop_recording(jarg1, jarg1_); }
  @Implementation protected static void WtkLogger_set_data(long jarg1, WtkLogger jarg1_, int jarg2, float jarg3, float jarg4, float jarg5, boolean jarg6) { EngineLogger.WtkLogger_set_data(jarg1, jarg1_, jarg2, jarg3, jarg4, jarg5, jarg6); }
  @Implementation protected static void WtkLogger_set_dia_density(long jarg1, WtkLogger jarg1_, int jarg2) { EngineLogger.WtkLogger_set_dia_density(jarg1, jarg1_, jarg2); }
  @Implementation protected static void WtkLogger_dia_get(long jarg1, WtkLogger jarg1_, Bitmap jarg2) { EngineLogger.WtkLogger_dia_get(jarg1, jarg1_, jarg2); }
  @Implementation protected static int log_dia_get_targets_count() { return EngineLogger.log_dia_get_targets_count(); }
  @Implementation protected static void log_dia_set_added_lines_count(int jarg1) { EngineLogger.log_dia_set_added_lines_count(jarg1); }
  @Implementation protected static void log_dia_set_smoothline(int jarg1) { EngineLogger.log_dia_set_smoothline(jarg1); }
  @Implementation protected static void log_dia_redraw(Bitmap jarg1) { EngineLogger.log_dia_redraw(jarg1); }
  @Implementation protected static int log_dia_init_csv() { return EngineLogger.log_dia_init_csv(); }
  @Implementation protected static String log_dia_get_csv2() { return EngineLogger.log_dia_get_csv2(); }

  // EngineMatchCam
  @Implementation protected static long new_MatchCamCurve() { return EngineMatchCam.new_MatchCamCurve(); }
  @Implementation protected static void delete_MatchCamCurve(long jarg1) { EngineMatchCam.delete_MatchCamCurve(jarg1); }
  @Implementation protected static boolean MatchCamCurve_load_from_file(long jarg1, MatchCamCurve jarg1_, String jarg2) { return EngineMatchCam.MatchCamCurve_load_from_file(jarg1, jarg1_, jarg2); }
  @Implementation protected static void MatchCamCurve_save(long jarg1, MatchCamCurve jarg1_, String jarg2) { EngineMatchCam.MatchCamCurve_save(jarg1, jarg1_, jarg2); }
  @Implementation protected static double MatchCamCurve_smooth(long jarg1, MatchCamCurve jarg1_) { return EngineMatchCam.MatchCamCurve_smooth(jarg1, jarg1_); }
  @Implementation protected static void MatchCamCurve_set_smooth(long jarg1, MatchCamCurve jarg1_, double jarg2) { EngineMatchCam.MatchCamCurve_set_smooth(jarg1, jarg1_, jarg2); }
  @Implementation protected static double MatchCamCurve_duration_sec(long jarg1, MatchCamCurve jarg1_) { return EngineMatchCam.MatchCamCurve_duration_sec(jarg1, jarg1_); }
  @Implementation protected static void MatchCamCurve_set_duration_sec(long jarg1, MatchCamCurve jarg1_, double jarg2) { EngineMatchCam.MatchCamCurve_set_duration_sec(jarg1, jarg1_, jarg2); }
  @Implementation protected static void MatchCamCurve_inc_count(long jarg1, MatchCamCurve jarg1_) { EngineMatchCam.MatchCamCurve_inc_count(jarg1, jarg1_); }
  @Implementation protected static void MatchCamCurve_dec_count(long jarg1, MatchCamCurve jarg1_) { EngineMatchCam.MatchCamCurve_dec_count(jarg1, jarg1_); }
  @Implementation protected static void MatchCamCurve_draw_thumbnail(long jarg1, MatchCamCurve jarg1_, Bitmap jarg2) { EngineMatchCam.MatchCamCurve_draw_thumbnail(jarg1, jarg1_, jarg2); }
  @Implementation protected static long new_MatchCamEditor() { return EngineMatchCam.new_MatchCamEditor(); }
  @Implementation protected static long MatchCamEditor_SWIGUpcast(long jarg1) { return EngineMatchCam.MatchCamEditor_SWIGUpcast(jarg1); }
  @Implementation protected static void delete_MatchCamEditor(long jarg1) { EngineMatchCam.delete_MatchCamEditor(jarg1); }
  @Implementation protected static void MatchCamEditor_set_curve(long jarg1, MatchCamEditor jarg1_, long jarg2, MatchCamCurve jarg2_) { EngineMatchCam.MatchCamEditor_set_curve(jarg1, jarg1_, jarg2, jarg2_); }
  @Implementation protected static void delete_MatchCamHighScores(long jarg1) { EngineMatchCam.delete_MatchCamHighScores(jarg1); }
  @Implementation protected static long MatchCamHighScores_size(long jarg1, MatchCamHighScores jarg1_) { return EngineMatchCam.MatchCamHighScores_size(jarg1, jarg1_); }
  @Implementation protected static boolean MatchCamHighScores_isEmpty(long jarg1, MatchCamHighScores jarg1_) { return EngineMatchCam.MatchCamHighScores_isEmpty(jarg1, jarg1_); }
  @Implementation protected static long MatchCamHighScores_get(long jarg1, MatchCamHighScores jarg1_, int jarg2) { return EngineMatchCam.MatchCamHighScores_get(jarg1, jarg1_, jarg2); }
  @Implementation protected static String MatchCamHighScoreItem_name_get(long jarg1, MatchCamHighScoreItem jarg1_) { return EngineMatchCam.MatchCamHighScoreItem_name_get(jarg1, jarg1_); }
  @Implementation protected static int MatchCamHighScoreItem_score_get(long jarg1, MatchCamHighScoreItem jarg1_) { return EngineMatchCam.MatchCamHighScoreItem_score_get(jarg1, jarg1_); }
  @Implementation protected static long new_MatchCam() { return EngineMatchCam.new_MatchCam(); }
  @Implementation protected static void delete_MatchCam(long jarg1) { EngineMatchCam.delete_MatchCam(jarg1); }
  @Implementation protected static void MatchCam_set_direction_mode(long jarg1, MatchCam jarg1_, int jarg2) { EngineMatchCam.MatchCam_set_direction_mode(jarg1, jarg1_, jarg2); }
  @Implementation protected static void MatchCam_set_recording_fps(long jarg1, MatchCam jarg1_, double jarg2) { EngineMatchCam.MatchCam_set_recording_fps(jarg1, jarg1_, jarg2); }
  @Implementation protected static void MatchCam_set_user_name(long jarg1, MatchCam jarg1_, String jarg2) { EngineMatchCam.MatchCam_set_user_name(jarg1, jarg1_, jarg2); }
  @Implementation protected static void MatchCam_set_auto_range_size_warning(long jarg1, MatchCam jarg1_, long jarg2, CallbackVoid jarg2_) { EngineMatchCam.MatchCam_set_auto_range_size_warning(jarg1, jarg1_, jarg2, jarg2_); }
  @Implementation protected static void MatchCam_set_calibration_ended(long jarg1, MatchCam jarg1_, long jarg2, CallbackVoid jarg2_) { EngineMatchCam.MatchCam_set_calibration_ended(jarg1, jarg1_, jarg2, jarg2_); }
  @Implementation protected static boolean MatchCam_load_target_curve_from_dummy(long jarg1, MatchCam jarg1_) { return EngineMatchCam.MatchCam_load_target_curve_from_dummy(jarg1, jarg1_); }
  @Implementation protected static boolean MatchCam_load_target_curve_from_file(long jarg1, MatchCam jarg1_, String jarg2) { return EngineMatchCam.MatchCam_load_target_curve_from_file(jarg1, jarg1_, jarg2); }
  @Implementation protected static void MatchCam_analyze_camera_image(long jarg1, MatchCam jarg1_, Bitmap jarg2) { EngineMatchCam.MatchCam_analyze_camera_image(jarg1, jarg1_, jarg2); }
  @Implementation protected static void MatchCam_draw_diagram(long jarg1, MatchCam jarg1_, Bitmap jarg2) { EngineMatchCam.MatchCam_draw_diagram(jarg1, jarg1_, jarg2); }
  @Implementation protected static void MatchCam_set_show_history(long jarg1, MatchCam jarg1_, boolean jarg2) { EngineMatchCam.MatchCam_set_show_history(jarg1, jarg1_, jarg2); }
  @Implementation protected static boolean MatchCam_auto_range_size(long jarg1, MatchCam jarg1_) { return EngineMatchCam.MatchCam_auto_range_size(jarg1, jarg1_); }
  @Implementation protected static boolean MatchCam_can_start_recording(long jarg1, MatchCam jarg1_) { return EngineMatchCam.MatchCam_can_start_recording(jarg1, jarg1_); }
  @Implementation protected static void MatchCam_start_recording(long jarg1, MatchCam jarg1_) { EngineMatchCam.MatchCam_start_recording(jarg1, jarg1_); }
  @Implementation protected static boolean MatchCam_is_recording(long jarg1, MatchCam jarg1_) { return EngineMatchCam.MatchCam_is_recording(jarg1, jarg1_); }
  @Implementation protected static void MatchCam_stop_recording_and_calibrating__SWIG_0(long jarg1, MatchCam jarg1_, boolean jarg2) { EngineMatchCam.MatchCam_stop_recording_and_calibrating__SWIG_0(jarg1, jarg1_, jarg2); }
  @Implementation protected static long MatchCam_highscores(long jarg1, MatchCam jarg1_) { return EngineMatchCam.MatchCam_highscores(jarg1, jarg1_); }
  @Implementation protected static long MatchCam_history(long jarg1, MatchCam jarg1_) { return EngineMatchCam.MatchCam_history(jarg1, jarg1_); }
  @Implementation protected static void MatchCam_delete_score__SWIG_0(long jarg1, MatchCam jarg1_, String jarg2, String jarg3, int jarg4) { EngineMatchCam.MatchCam_delete_score__SWIG_0(jarg1, jarg1_, jarg2, jarg3, jarg4); }

  // EngineMicroscope
  @Implementation protected static long new_WtkMicroscope() { return EngineMicroscope.new_WtkMicroscope(); }
  @Implementation protected static void delete_WtkMicroscope(long jarg1) { EngineMicroscope.delete_WtkMicroscope(jarg1); }
  @Implementation protected static long WtkMicroscope_SWIGUpcast(long jarg1) { return EngineMicroscope.WtkMicroscope_SWIGUpcast(jarg1); }
  @Implementation protected static void WtkTable_set_bck(long jarg1, WtkTable jarg1_, Bitmap jarg2) { EngineMicroscope.WtkTable_set_bck(jarg1, jarg1_, jarg2); }
  @Implementation protected static void WtkTable_set_visible_size(long jarg1, WtkTable jarg1_, int jarg2, int jarg3) { EngineMicroscope.WtkTable_set_visible_size(jarg1, jarg1_, jarg2, jarg3); }
  @Implementation protected static int WtkTable_id(long jarg1, WtkTable jarg1_) { return EngineMicroscope.WtkTable_id(jarg1, jarg1_); }
  @Implementation protected static void WtkTable_max_zoom(long jarg1, WtkTable jarg1_) { EngineMicroscope.WtkTable_max_zoom(jarg1, jarg1_); }
  @Implementation protected static void WtkTable_zoom(long jarg1, WtkTable jarg1_, double jarg2) { EngineMicroscope.WtkTable_zoom(jarg1, jarg1_, jarg2); }
  @Implementation protected static double WtkTable_get_zoom(long jarg1, WtkTable jarg1_) { return EngineMicroscope.WtkTable_get_zoom(jarg1, jarg1_); }
  @Implementation protected static void WtkMicroscope_SetDrawType(long jarg1, WtkMicroscope jarg1_, int jarg2) { EngineMicroscope.WtkMicroscope_SetDrawType(jarg1, jarg1_, jarg2); }
  @Implementation protected static void WtkMicroscope_drawType_set(long jarg1, WtkMicroscope jarg1_, int jarg2) { EngineMicroscope.WtkMicroscope_drawType_set(jarg1, jarg1_, jarg2); }
  @Implementation protected static int WtkMicroscope_drawType_get(long jarg1, WtkMicroscope jarg1_) { return EngineMicroscope.WtkMicroscope_drawType_get(jarg1, jarg1_); }
  @Implementation protected static void WtkMicroscope_add_cb_mesaurementCreated(long jarg1, WtkMicroscope jarg1_, long jarg2, CallbackCreatedMeasurement jarg2_) { EngineMicroscope.WtkMicroscope_add_cb_mesaurementCreated(jarg1, jarg1_, jarg2, jarg2_); }
  @Implementation protected static void WtkMicroscope_add_cb_measurementDeleted(long jarg1, WtkMicroscope jarg1_, long jarg2, CallbackInt jarg2_) { EngineMicroscope.WtkMicroscope_add_cb_measurementDeleted(jarg1, jarg1_, jarg2, jarg2_); }
  @Implementation protected static void WtkMicroscope_Undo(long jarg1, WtkMicroscope jarg1_) { EngineMicroscope.WtkMicroscope_Undo(jarg1, jarg1_); }
  @Implementation protected static void WtkMicroscope_deleteMeasurementItem(long jarg1, WtkMicroscope jarg1_, int jarg2) { EngineMicroscope.WtkMicroscope_deleteMeasurementItem(jarg1, jarg1_, jarg2); }
  @Implementation protected static void WtkMicroscope_ResetVariable(long jarg1, WtkMicroscope jarg1_) { EngineMicroscope.WtkMicroscope_ResetVariable(jarg1, jarg1_); }
  @Implementation protected static void WtkMicroscope_getImageMeasurementsTemplate(long jarg1, WtkMicroscope jarg1_, Bitmap jarg2) { EngineMicroscope.WtkMicroscope_getImageMeasurementsTemplate(jarg1, jarg1_, jarg2); }
  @Implementation protected static int get_autoCropSize(Bitmap jarg1, int[] jarg2, int[] jarg3, int[] jarg4, int[] jarg5) { return EngineMicroscope.get_autoCropSize(jarg1, jarg2, jarg3, jarg4, jarg5); }
  @Implementation protected static void WtkMicroscope_CalibrateStart(long jarg1, WtkMicroscope jarg1_) { EngineMicroscope.WtkMicroscope_CalibrateStart(jarg1, jarg1_); }
  @Implementation protected static void WtkMicroscope_CalibrateFinish(long jarg1, WtkMicroscope jarg1_) { EngineMicroscope.WtkMicroscope_CalibrateFinish(jarg1, jarg1_); }
  @Implementation protected static void WtkMicroscope_SetUnitText(long jarg1, WtkMicroscope jarg1_, String jarg2) { EngineMicroscope.WtkMicroscope_SetUnitText(jarg1, jarg1_, jarg2); }
  @Implementation protected static void WtkMicroscope_SetUnitValue(long jarg1, WtkMicroscope jarg1_, double jarg2) { EngineMicroscope.WtkMicroscope_SetUnitValue(jarg1, jarg1_, jarg2); }
  @Implementation protected static int get_double(int jarg1, int jarg2, int jarg3, double[] jarg4) { return EngineMicroscope.get_double(jarg1, jarg2, jarg3, jarg4); }

  // EngineMotion
  @Implementation protected static long new_WtkMotionCam() { return EngineMotion.new_WtkMotionCam(); }
  @Implementation protected static void delete_WtkMotionCam(long jarg1) { EngineMotion.delete_WtkMotionCam(jarg1); }
  @Implementation protected static long WtkMotionCam_SWIGUpcast(long jarg1) { return EngineMotion.WtkMotionCam_SWIGUpcast(jarg1); }
  @Implementation protected static long WtkRoiTable_SWIGUpcast(long jarg1) { return EngineMotion.WtkRoiTable_SWIGUpcast(jarg1); }
  @Implementation protected static void WtkRoiTable_init(long jarg1, WtkRoiTable jarg1_, int jarg2, int jarg3) { EngineMotion.WtkRoiTable_init(jarg1, jarg1_, jarg2, jarg3); }
  @Implementation protected static void WtkMotionCam_set_factor(long jarg1, WtkMotionCam jarg1_, int jarg2) { EngineMotion.WtkMotionCam_set_factor(jarg1, jarg1_, jarg2); }
  @Implementation protected static int WtkMotionCam_capture(long jarg1, WtkMotionCam jarg1_, Bitmap jarg2, Bitmap jarg3, float jarg4, int jarg5) { return EngineMotion.WtkMotionCam_capture(jarg1, jarg1_, jarg2, jarg3, jarg4, jarg5); }
  @Implementation protected static int WtkMotionCam_get_limit_exc(long jarg1, WtkMotionCam jarg1_) { return EngineMotion.WtkMotionCam_get_limit_exc(jarg1, jarg1_); }

  // EnginePathfinder
  @Implementation protected static long new_Pathfinder2() { return EnginePathfinder.new_Pathfinder2(); }
  @Implementation protected static void delete_Pathfinder2(long jarg1) { EnginePathfinder.delete_Pathfinder2(jarg1); }
  @Implementation protected static void Pathfinder2_set_mode(long jarg1, Pathfinder2 jarg1_, int jarg2) { EnginePathfinder.Pathfinder2_set_mode(jarg1, jarg1_, jarg2); }
  @Implementation protected static void Pathfinder2_set_transparent_color(long jarg1, Pathfinder2 jarg1_, int jarg2, int jarg3, int jarg4) { EnginePathfinder.Pathfinder2_set_transparent_color(jarg1, jarg1_, jarg2, jarg3, jarg4); }
  @Implementation protected static void Pathfinder2_start_recording(long jarg1, Pathfinder2 jarg1_) { EnginePathfinder.Pathfinder2_start_recording(jarg1, jarg1_); }
  @Implementation protected static void Pathfinder2_stop_recording(long jarg1, Pathfinder2 jarg1_) { EnginePathfinder.Pathfinder2_stop_recording(jarg1, jarg1_); }
  @Implementation protected static boolean Pathfinder2_is_recording(long jarg1, Pathfinder2 jarg1_) { return EnginePathfinder.Pathfinder2_is_recording(jarg1, jarg1_); }
  @Implementation protected static void Pathfinder2_process(long jarg1, Pathfinder2 jarg1_, Bitmap jarg2, int jarg3, int jarg4) { EnginePathfinder.Pathfinder2_process(jarg1, jarg1_, jarg2, jarg3, jarg4); }
  @Implementation protected static void Pathfinder2_paint__SWIG_0(long jarg1, Pathfinder2 jarg1_, Bitmap jarg2) { EnginePathfinder.Pathfinder2_paint__SWIG_0(jarg1, jarg1_, jarg2); }
  @Implementation protected static void Pathfinder2_paint__SWIG_1(long jarg1, Pathfinder2 jarg1_, Bitmap jarg2, int jarg3) { EnginePathfinder.Pathfinder2_paint__SWIG_1(jarg1, jarg1_, jarg2, jarg3); }
  @Implementation protected static boolean Pathfinder2_save_to_file(long jarg1, Pathfinder2 jarg1_, String jarg2, int jarg3) { return EnginePathfinder.Pathfinder2_save_to_file(jarg1, jarg1_, jarg2, jarg3); }

  // EngineTable
  @Implementation protected static boolean WtkTable_draw_to(long jarg1, WtkTable jarg1_, Bitmap jarg2) { return EngineTable.WtkTable_draw_to(jarg1, jarg1_, jarg2); }
  @Implementation protected static void WtkTable_mouse_down(long jarg1, WtkTable jarg1_, int jarg2, int jarg3) { EngineTable.WtkTable_mouse_down(jarg1, jarg1_, jarg2, jarg3); }
  @Implementation protected static void WtkTable_mouse_move(long jarg1, WtkTable jarg1_, int jarg2, int jarg3) { EngineTable.WtkTable_mouse_move(jarg1, jarg1_, jarg2, jarg3); }
  @Implementation protected static void WtkTable_mouse_up(long jarg1, WtkTable jarg1_, int jarg2, int jarg3) { EngineTable.WtkTable_mouse_up(jarg1, jarg1_, jarg2, jarg3); }

  // EngineVideo
  @Implementation protected static long new_WtkFFmpegPlayer2() { return EngineVideo.new_WtkFFmpegPlayer2(); }
  @Implementation protected static void delete_WtkFFmpegPlayer2(long jarg1) { EngineVideo.delete_WtkFFmpegPlayer2(jarg1); }
  @Implementation protected static boolean WtkFFmpegPlayer2_open(long jarg1, WtkFFmpegPlayer2 jarg1_, String jarg2, boolean jarg3, boolean jarg4, int jarg5) { return EngineVideo.WtkFFmpegPlayer2_open(jarg1, jarg1_, jarg2, jarg3, jarg4, jarg5); }
  @Implementation protected static void WtkFFmpegPlayer2_close(long jarg1, WtkFFmpegPlayer2 jarg1_) { EngineVideo.WtkFFmpegPlayer2_close(jarg1, jarg1_); }
  @Implementation protected static boolean WtkFFmpegPlayer2_opened(long jarg1, WtkFFmpegPlayer2 jarg1_) { return EngineVideo.WtkFFmpegPlayer2_opened(jarg1, jarg1_); }
  @Implementation protected static int WtkFFmpegPlayer2_width(long jarg1, WtkFFmpegPlayer2 jarg1_) { return EngineVideo.WtkFFmpegPlayer2_width(jarg1, jarg1_); }
  @Implementation protected static int WtkFFmpegPlayer2_height(long jarg1, WtkFFmpegPlayer2 jarg1_) { return EngineVideo.WtkFFmpegPlayer2_height(jarg1, jarg1_); }
  @Implementation protected static double WtkFFmpegPlayer2_fps(long jarg1, WtkFFmpegPlayer2 jarg1_) { return EngineVideo.WtkFFmpegPlayer2_fps(jarg1, jarg1_); }
  @Implementation protected static double WtkFFmpegPlayer2_duration(long jarg1, WtkFFmpegPlayer2 jarg1_) { return EngineVideo.WtkFFmpegPlayer2_duration(jarg1, jarg1_); }
  @Implementation protected static boolean WtkFFmpegPlayer2_paused(long jarg1, WtkFFmpegPlayer2 jarg1_) { return EngineVideo.WtkFFmpegPlayer2_paused(jarg1, jarg1_); }
  @Implementation protected static void WtkFFmpegPlayer2_pause(long jarg1, WtkFFmpegPlayer2 jarg1_) { EngineVideo.WtkFFmpegPlayer2_pause(jarg1, jarg1_); }
  @Implementation protected static void WtkFFmpegPlayer2_resume(long jarg1, WtkFFmpegPlayer2 jarg1_) { EngineVideo.WtkFFmpegPlayer2_resume(jarg1, jarg1_); }
  @Implementation protected static boolean WtkFFmpegPlayer2_seeking(long jarg1, WtkFFmpegPlayer2 jarg1_) { return EngineVideo.WtkFFmpegPlayer2_seeking(jarg1, jarg1_); }
  @Implementation protected static void WtkFFmpegPlayer2_seek_to_frame(long jarg1, WtkFFmpegPlayer2 jarg1_, double jarg2) { EngineVideo.WtkFFmpegPlayer2_seek_to_frame(jarg1, jarg1_, jarg2); }
  @Implementation protected static void WtkFFmpegPlayer2_seek_to_ms(long jarg1, WtkFFmpegPlayer2 jarg1_, double jarg2) { EngineVideo.WtkFFmpegPlayer2_seek_to_ms(jarg1, jarg1_, jarg2); }
  @Implementation protected static void WtkFFmpegPlayer2_seek_backward_one_frame(long jarg1, WtkFFmpegPlayer2 jarg1_) { EngineVideo.WtkFFmpegPlayer2_seek_backward_one_frame(jarg1, jarg1_); }
  @Implementation protected static boolean WtkFFmpegPlayer2_has_new_frame(long jarg1, WtkFFmpegPlayer2 jarg1_) { return EngineVideo.WtkFFmpegPlayer2_has_new_frame(jarg1, jarg1_); }
  @Implementation protected static boolean WtkFFmpegPlayer2_get_next_frame(long jarg1, WtkFFmpegPlayer2 jarg1_, Bitmap jarg2) { return EngineVideo.WtkFFmpegPlayer2_get_next_frame(jarg1, jarg1_, jarg2); }
  @Implementation protected static double WtkFFmpegPlayer2_current_pos_ms(long jarg1, WtkFFmpegPlayer2 jarg1_) { return EngineVideo.WtkFFmpegPlayer2_current_pos_ms(jarg1, jarg1_); }
  @Implementation protected static boolean WtkFFmpegPlayer2_video_ended(long jarg1, WtkFFmpegPlayer2 jarg1_) { return EngineVideo.WtkFFmpegPlayer2_video_ended(jarg1, jarg1_); }
  @Implementation protected static long new_WtkFFmpegRecorder2() { return EngineVideo.new_WtkFFmpegRecorder2(); }
  @Implementation protected static void delete_WtkFFmpegRecorder2(long jarg1) { EngineVideo.delete_WtkFFmpegRecorder2(jarg1); }
  @Implementation protected static boolean WtkFFmpegRecorder2_open(long jarg1, WtkFFmpegRecorder2 jarg1_, String jarg2, int jarg3, int jarg4, float jarg5, int jarg6, int jarg7, boolean jarg8) { return EngineVideo.WtkFFmpegRecorder2_open(jarg1, jarg1_, jarg2, jarg3, jarg4, jarg5, jarg6, jarg7, jarg8); }
  @Implementation protected static boolean WtkFFmpegRecorder2_is_opened(long jarg1, WtkFFmpegRecorder2 jarg1_) { return EngineVideo.WtkFFmpegRecorder2_is_opened(jarg1, jarg1_); }
  @Implementation protected static boolean WtkFFmpegRecorder2_add_frame(long jarg1, WtkFFmpegRecorder2 jarg1_, Bitmap jarg2) { return EngineVideo.WtkFFmpegRecorder2_add_frame(jarg1, jarg1_, jarg2); }
  @Implementation protected static double WtkFFmpegRecorder2_current_video_frame_count(long jarg1, WtkFFmpegRecorder2 jarg1_) { return EngineVideo.WtkFFmpegRecorder2_current_video_frame_count(jarg1, jarg1_); }
  @Implementation protected static double WtkFFmpegRecorder2_current_video_length(long jarg1, WtkFFmpegRecorder2 jarg1_) { return EngineVideo.WtkFFmpegRecorder2_current_video_length(jarg1, jarg1_); }
  @Implementation protected static void WtkFFmpegRecorder2_close(long jarg1, WtkFFmpegRecorder2 jarg1_) { EngineVideo.WtkFFmpegRecorder2_close(jarg1, jarg1_); }

  // Constants
  @Implementation protected static int LOGGER_get() { return 1; }
  @Implementation protected static int LOG_CLEAR_get() { return 2; }
  @Implementation protected static int LOG_PROCESS_get() { return 3; }
  @Implementation protected static int LOG_PROCESS_ALL_get() { return 4; }
  @Implementation protected static int LOG_DELETE_get() { return 5; }
  @Implementation protected static int LOG_GET_VALUE_get() { return 6; }
  @Implementation protected static int LOG_NEW_THERMO_get() { return 7; }
  @Implementation protected static int LOG_NEW_AREA_get() { return 8; }
  @Implementation protected static int LOG_NEW_ANALOG_get() { return 9; }
  @Implementation protected static int LOG_NEW_DIGITAL_get() { return 10; }
  @Implementation protected static int LOG_SET_MIN_get() { return 11; }
  @Implementation protected static int LOG_SET_MAX_get() { return 12; }
  @Implementation protected static int LOG_SET_THRESHOLD_get() { return 13; }
  @Implementation protected static int LOG_GET_MIN_get() { return 14; }
  @Implementation protected static int LOG_GET_MAX_get() { return 15; }
  @Implementation protected static int LOG_GET_THRESHOLD_get() { return 16; }
  @Implementation protected static int LOG_GET_DIGITS_get() { return 17; }
  @Implementation protected static int LOG_INIT_get() { return 18; }
  @Implementation protected static int LOG_INSTRUMENT_COUNT_get() { return 19; }
  @Implementation protected static int LOG_INSTRUMENT_INDEX_get() { return 20; }
  @Implementation protected static int MIC_INIT_get() { return 21; }
  @Implementation protected static int MIC_SET_SELECTED_INDEX_get() { return 22; }
  @Implementation protected static int MIC_GET_IS_MODIFIED_get() { return 23; }
  @Implementation protected static int MIC_RESET_MODIFIED_VALUE_get() { return 24; }
  @Implementation protected static int MIC_GET_CALIB_VALUE_get() { return 25; }
  @Implementation protected static int MIC_UNIT_VALUE_get() { return 26; }
  @Implementation protected static int MIC_SET_CAN_SAVE_MODE_get() { return 27; }
  @Implementation protected static int MIC_CANCEL_DRAW_get() { return 28; }
  @Implementation protected static int MIC_UNIT_TEXT_get() { return 29; }
  @Implementation protected static int MIC_GET_ITEMS_VALUE_STRING_get() { return 30; }
  @Implementation protected static int MIC_GET_ITEMS_MEASUREMENT_get() { return 31; }
  @Implementation protected static int MIC_UNDO_get() { return 32; }
  @Implementation protected static int MIC_FLIP_get() { return 33; }
  @Implementation protected static int MIC_PLAN_TEMPLATE_get() { return 34; }
  @Implementation protected static int MIC_MEASUREMENT_TEMPLATE_get() { return 35; }
  @Implementation protected static int MIC_COMPLET_TEMPLATE_get() { return 36; }
  @Implementation protected static int MIC_SET_COLOR_get() { return 37; }
  @Implementation protected static int MIC_SET_BCK_COLOR_get() { return 38; }
  @Implementation protected static int MIC_CALIBRATE_START_get() { return 39; }
  @Implementation protected static int MIC_CALIBRATE_FINISH_get() { return 40; }
  @Implementation protected static int MIC_DELETE_ITEM_get() { return 41; }
  @Implementation protected static int MIC_GET_ITEMS_LENGTH_get() { return 42; }
  @Implementation protected static int MIC_DRAWMAP_VISIBLE_get() { return 43; }
  @Implementation protected static int MIC_SET_DEFAULT_MEASUREMENT_NAME_get() { return 44; }
  @Implementation protected static int MIC_SET_MEASUREMENT_NAME_get() { return 45; }
  @Implementation protected static int SET_FOCUS_get() { return 46; }
  @Implementation protected static int KEY_UP_get() { return 48; }
  @Implementation protected static int KEY_DOWN_get() { return 49; }
  @Implementation protected static int AUTH_OK_get() { return 50; }
  @Implementation protected static int ERROR_TCP_FAILED_get() { return 51; }
  @Implementation protected static int ERROR_SEND_FAILED_get() { return 52; }
  @Implementation protected static int ERROR_RECEIVE_FAILED_get() { return 53; }
  @Implementation protected static int ERROR_NOT_WELLFORMED_USERID_get() { return 54; }
  @Implementation protected static int ERROR_NOT_WELLFORMED_DOMAIN_get() { return 55; }
  @Implementation protected static int ERROR_INTERNET_TIMEOUT_get() { return 56; }
  @Implementation protected static int ERROR_ALREADY_SENDING_get() { return 57; }
  @Implementation protected static int ERROR_DISABLED_ACCOUNT_get() { return 58; }
  @Implementation protected static int ERROR_CONNECTION_FAILED_get() { return 59; }
  @Implementation protected static int ERROR_ACTIVATION_USED_UP_get() { return 60; }
  @Implementation protected static int ERROR_CANNOT_RESOLVE_DOMAIN_get() { return 61; }
  @Implementation protected static int ERROR_IP_RESOLVE_FAILED_get() { return 62; }
  @Implementation protected static int ERROR_UPDATING_DATA_get() { return 63; }
  @Implementation protected static int ERROR_INSERTING_DATA_get() { return 64; }
  @Implementation protected static int ERROR_GETTING_DATA_get() { return 65; }
  @Implementation protected static int ERROR_WRONG_HASH_get() { return 66; }
  @Implementation protected static int ERROR_DATA_NOT_FOUND_get() { return 67; }
  @Implementation protected static int ERROR_NOT_APPLICABLE_get() { return 68; }
  @Implementation protected static int YV12_get() { return 69; }
  @Implementation protected static int RGBA_get() { return 70; }
  @Implementation protected static int BGRA_get() { return 71; }
  @Implementation protected static int ANTIALIASING_get() { return 72; }
  @Implementation protected static int CLEAR_OBJECTS_get() { return 73; }
  @Implementation protected static int COPY_get() { return 74; }
  @Implementation protected static int CUT_get() { return 75; }
  @Implementation protected static int DELETE_ITEM_get() { return 76; }
  @Implementation protected static int DELETE_get() { return 77; }
  @Implementation protected static int DIAGRAM_get() { return 78; }
  @Implementation protected static int EDITOR_get() { return 79; }
  @Implementation protected static int ETC_ClosedCurveHandDraw_get() { return 80; }
  @Implementation protected static int ETC_Grouped_get() { return 81; }
  @Implementation protected static int ETC_HandDraw_get() { return 82; }
  @Implementation protected static int ETC_ImageEntity_get() { return 83; }
  @Implementation protected static int ETC_Line_get() { return 84; }
  @Implementation protected static int ETC_MultipleSelection_get() { return 85; }
  @Implementation protected static int ETC_None_get() { return 86; }
  @Implementation protected static int ETC_Polygon_get() { return 87; }
  @Implementation protected static int ETC_Text_get() { return 88; }
  @Implementation protected static int ETC_VideoEntity_get() { return 89; }
  @Implementation protected static int ETC_WebcamEntity_get() { return 90; }
  @Implementation protected static int FFmpegAVPlayer3_BGRA_get() { return 91; }
  @Implementation protected static int FFmpegAVPlayer3_BGR_get() { return 92; }
  @Implementation protected static int FFmpegAVPlayer3_RGBA_get() { return 93; }
  @Implementation protected static int FFmpegAVPlayer3_RGB_get() { return 94; }
  @Implementation protected static int FFmpegAVPlayer3_YV12_get() { return 95; }
  @Implementation protected static int GET_MODE_get() { return 96; }
  @Implementation protected static int GET_TABLE_SIZE_get() { return 97; }
  @Implementation protected static int GET_VISIBLE_IMAGE_HEIGHT_get() { return 98; }
  @Implementation protected static int GET_VISIBLE_IMAGE_WIDTH_get() { return 99; }
  @Implementation protected static int GET_ZOOM_get() { return 100; }
  @Implementation protected static int IMAGE_BACKGROUND_get() { return 101; }
  @Implementation protected static int IMAGE_DRAW_get() { return 102; }
  @Implementation protected static int IMAGE_RESOURCE_get() { return 103; }
  @Implementation protected static int IM_EntityCreation_get() { return 104; }
  @Implementation protected static int IM_EntityMultipleSelectionAndManipulation_get() { return 105; }
  @Implementation protected static int IM_EntitySelectionAndManipulation_get() { return 106; }
  @Implementation protected static int IM_None_get() { return 107; }
  @Implementation protected static int IM_PageMovement_get() { return 108; }
  @Implementation protected static int IM_TextEditing_get() { return 109; }
  @Implementation protected static int INIT_get() { return 110; }
  @Implementation protected static int INVALIDATE_get() { return 111; }
  @Implementation protected static int ITEMS_VISIBLE_get() { return 112; }
  @Implementation protected static int LOAD_get() { return 113; }
  @Implementation protected static int MATCHCAM_EDITOR_get() { return 114; }
  @Implementation protected static int MAX_ZOOM_get() { return 115; }
  @Implementation protected static int MCAM_get() { return 116; }
  @Implementation protected static int MICRO_get() { return 117; }
  @Implementation protected static int MOUSE_DOUBLE_CLICK_get() { return 118; }
  @Implementation protected static int MOUSE_DOWN_get() { return 119; }
  @Implementation protected static int MOUSE_MOVE_get() { return 120; }
  @Implementation protected static int MOUSE_UP_get() { return 121; }
  @Implementation protected static int MOVING_get() { return 122; }
  @Implementation protected static int PASTE_get() { return 123; }
  @Implementation protected static int PET_DRAWING_FILLED_OBJECT_get() { return 124; }
  @Implementation protected static int PET_DRAWING_get() { return 125; }
  @Implementation protected static int PET_LINE_get() { return 126; }
  @Implementation protected static int PET_MEDIA_get() { return 127; }
  @Implementation protected static int PET_MOVEMENT_get() { return 128; }
  @Implementation protected static int PET_MULTIPLE_SELECTION_get() { return 129; }
  @Implementation protected static int PET_POLYGON_get() { return 130; }
  @Implementation protected static int PET_SELECTION_get() { return 131; }
  @Implementation protected static int PET_TEXT_get() { return 132; }
  @Implementation protected static int PRE_BRINGTOFRONT_get() { return 133; }
  @Implementation protected static int PRE_DELETE_PAGE_get() { return 134; }
  @Implementation protected static int PRE_EXPORT_PDF_get() { return 135; }
  @Implementation protected static int PRE_EXPORT_PNG_get() { return 136; }
  @Implementation protected static int PRE_GET_ACTIVETEXT_MODE_get() { return 137; }
  @Implementation protected static int PRE_GET_ACTIVE_TEXTBOX_RECTANGLE_get() { return 138; }
  @Implementation protected static int PRE_GET_CURRENT_TEXT_get() { return 139; }
  @Implementation protected static int PRE_GET_FILL_COLOR_get() { return 140; }
  @Implementation protected static int PRE_GET_LINE_COLOR_get() { return 141; }
  @Implementation protected static int PRE_GET_LINE_STYLE_get() { return 142; }
  @Implementation protected static int PRE_GET_LINE_WIDTH_get() { return 143; }
  @Implementation protected static int PRE_GET_OPACITY_get() { return 144; }
  @Implementation protected static int PRE_GET_PAGE_COUNT_get() { return 145; }
  @Implementation protected static int PRE_GET_PAGE_INDEX_get() { return 146; }
  @Implementation protected static int PRE_GET_POLYGON_TYPE_get() { return 147; }
  @Implementation protected static int PRE_GET_SELECTED_TEXT_get() { return 148; }
  @Implementation protected static int PRE_GET_TEXTBOX_ROTATION_get() { return 149; }
  @Implementation protected static int PRE_GET_TEXT_ALIGNMENT_get() { return 150; }
  @Implementation protected static int PRE_GET_TEXT_FONT_ATTRIBUTES_get() { return 151; }
  @Implementation protected static int PRE_GET_TEXT_FONT_COLOR_get() { return 152; }
  @Implementation protected static int PRE_GET_TEXT_FONT_FAMILY_get() { return 153; }
  @Implementation protected static int PRE_GET_TEXT_FONT_SIZE_get() { return 154; }
  @Implementation protected static int PRE_GET_THUMBNAIL_get() { return 155; }
  @Implementation protected static int PRE_GROUP_get() { return 156; }
  @Implementation protected static int PRE_HORIZONTAL_FLIP_get() { return 157; }
  @Implementation protected static int PRE_MEDIA_CAPTURE_get() { return 158; }
  @Implementation protected static int PRE_MEDIA_DELETED_get() { return 159; }
  @Implementation protected static int PRE_MEDIA_UPDATE_get() { return 160; }
  @Implementation protected static int PRE_MODE_LINE_get() { return 161; }
  @Implementation protected static int PRE_MODE_MOVE_get() { return 162; }
  @Implementation protected static int PRE_MODE_PAINT_get() { return 163; }
  @Implementation protected static int PRE_MODE_SHAPE_get() { return 164; }
  @Implementation protected static int PRE_MOVE_PAGE_get() { return 165; }
  @Implementation protected static int PRE_NEWDOCUMENT_get() { return 166; }
  @Implementation protected static int PRE_NEW_IMAGE_get() { return 167; }
  @Implementation protected static int PRE_NEW_PAGE_get() { return 168; }
  @Implementation protected static int PRE_NEW_TEXT_get() { return 169; }
  @Implementation protected static int PRE_NEW_VIDEO_get() { return 170; }
  @Implementation protected static int PRE_NEW_WEBCAM_get() { return 171; }
  @Implementation protected static int PRE_REDO_get() { return 172; }
  @Implementation protected static int PRE_REFRESH_THUMBNAIL_get() { return 173; }
  @Implementation protected static int PRE_REMOVE_SELECTED_get() { return 174; }
  @Implementation protected static int PRE_RENDER_PAGE_get() { return 175; }
  @Implementation protected static int PRE_SENDTOBACK_get() { return 176; }
  @Implementation protected static int PRE_SET_ACTIVE_PAGE_INDEX_get() { return 177; }
  @Implementation protected static int PRE_SET_COLOR_get() { return 178; }
  @Implementation protected static int PRE_SET_CURRENT_TEXT_get() { return 179; }
  @Implementation protected static int PRE_SET_EDITOR_MODE_get() { return 180; }
  @Implementation protected static int PRE_SET_FILL_COLOR_get() { return 181; }
  @Implementation protected static int PRE_SET_INTERACTION_MODE_CHANGED_CB_get() { return 182; }
  @Implementation protected static int PRE_SET_LINEWIDTH_get() { return 183; }
  @Implementation protected static int PRE_SET_LINE_COLOR_get() { return 184; }
  @Implementation protected static int PRE_SET_LINE_STYLE_get() { return 185; }
  @Implementation protected static int PRE_SET_OPACITY_get() { return 186; }
  @Implementation protected static int PRE_SET_SHAPE_get() { return 187; }
  @Implementation protected static int PRE_SET_STARTPOINT_get() { return 188; }
  @Implementation protected static int PRE_SET_TEXT_ALIGNMENT_get() { return 189; }
  @Implementation protected static int PRE_SET_TEXT_EDIT_get() { return 190; }
  @Implementation protected static int PRE_SET_TEXT_FONT_ATTRIBUTES_get() { return 191; }
  @Implementation protected static int PRE_SET_TEXT_FONT_COLOR_get() { return 192; }
  @Implementation protected static int PRE_SET_TEXT_FONT_FAMILY_get() { return 193; }
  @Implementation protected static int PRE_SET_TEXT_FONT_SIZE_get() { return 194; }
  @Implementation protected static int PRE_SET_VIDEO_STATE_CHANGED_CB_get() { return 195; }
  @Implementation protected static int PRE_UNDO_get() { return 196; }
  @Implementation protected static int PRE_UNGROUP_get() { return 197; }
  @Implementation protected static int PRE_VERTICAL_FLIP_get() { return 198; }
  @Implementation protected static int PRE_VIDEO_CREATED_get() { return 199; }
  @Implementation protected static int PRE_VIDEO_FRAME_REQUEST_SUSPENDED_get() { return 200; }
  @Implementation protected static int PRE_VIDEO_FRAME_REQUEST_get() { return 201; }
  @Implementation protected static int PRE_VIDEO_PLAYING_get() { return 202; }
  @Implementation protected static int PRE_VIDEO_PROGRESS_get() { return 203; }
  @Implementation protected static int PRE_WEBCAM_CREATED_get() { return 204; }
  @Implementation protected static int QG_NEW_LABEL_get() { return 205; }
  @Implementation protected static int QG_SET_VISIBLE_get() { return 206; }
  @Implementation protected static int QG_get() { return 207; }
  @Implementation protected static int RESET_get() { return 208; }
  @Implementation protected static int ROTATE_DELTA_get() { return 209; }
  @Implementation protected static int ROTATE_get() { return 210; }
  @Implementation protected static int SAVE_get() { return 211; }
  @Implementation protected static int SET_CB_INVALIDATE_get() { return 212; }
  @Implementation protected static int SET_CB_ZOOM_get() { return 213; }
  @Implementation protected static int SET_MODE_get() { return 214; }
  @Implementation protected static int SET_PICTURE_QUALITY_get() { return 215; }
  @Implementation protected static int SET_RESIZE_MODE_get() { return 216; }
  @Implementation protected static int SET_TABLE_SIZE_get() { return 217; }
  @Implementation protected static int SET_ZOOM_get() { return 218; }
  @Implementation protected static int SIZE_VISIBLE_get() { return 219; }
  @Implementation protected static int SMOOTHING_get() { return 220; }
  @Implementation protected static int TABLE_get() { return 221; }
  @Implementation protected static int TEXT_ALIGN_CENTER_get() { return 222; }
  @Implementation protected static int TEXT_ALIGN_LEFT_get() { return 223; }
  @Implementation protected static int TEXT_ALIGN_RIGHT_get() { return 224; }
  @Implementation protected static int ZOOM_DELTA_get() { return 225; }
}
