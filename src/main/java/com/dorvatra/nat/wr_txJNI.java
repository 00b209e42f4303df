/*
 * Declares, in one package-private class with no fields, the Java half of a native API in which
 * every call crosses into native code and back. The calls fall into groups by signature. One group
 * selects and looks up languages by int. Another group are create and delete calls that hand out
 * or take back bare long values. LanguageInfoCollection and StringCollection get list operations
 * that pair a long with the matching Java object. LanguageInfo has String accessors, and one call
 * takes an int, a long and an Object. The rest are several hundred argument-free methods that each
 * return a String. Whatever links tx_api_set_lang to tx_api_get_current_lang, or to those String
 * methods, has to live on the native side, since nothing is stored in Java.
 */
package com.dorvatra.nat;

/**
 * Every method in this class is a static native entry point with no Java body. The native library
 * that defines them must be loaded before the first call. Otherwise the JVM throws
 * UnsatisfiedLinkError at that call. The class is package-private, so only code in com.dorvatra.nat can
 * call these entry points directly.
 */
class wr_txJNI {
  /**
   * The JVM finds each native function by its mangled name, where every underscore in a Java name
   * becomes "_1". For example, tx_api_init in class wr_txJNI of package com.dorvatra.nat binds to
   * Java_com_dorvatra_nat_wr_1txJNI_tx_1api_1init. Renaming the package, the class or a method compiles
   * fine but breaks that link at run time.
   */
  public final static native void tx_api_init();
  /**
   * Returns a plain int and takes nothing, so any value it reports can only come from state held
   * in native code, such as state that tx_api_set_lang may have changed.
   */
  public final static native int tx_api_get_current_lang();
  /**
   * Takes a raw int, not an enum, so the Java compiler accepts anything from -2147483648 to
   * 2147483647. Whether a value outside the native range is rejected, clamped or used as is
   * depends on the native function alone.
   */
  public final static native void tx_api_set_lang(int jarg1);
  /**
   * Returns a long, not a Java object, the same bare 64-bit shape as new_tx and
   * LanguageInfo_AvailableLanguages. Nothing in the signature tells the caller which wrapper, if
   * any, belongs around the value.
   */
  public final static native long tx_api_languages();
  /**
   * Maps a String to an int of the same type that tx_api_set_lang accepts, so the result can be
   * passed straight on. The String reaches native code as a jstring reference, and the int
   * produced for an unrecognised or null argument is decided natively.
   */
  public final static native int tx_api_get_lang_from_string(String jarg1);
  /**
   * Same int result type as tx_api_get_lang_from_string but bound to its own native function,
   * Java_com_dorvatra_nat_wr_1txJNI_tx_1api_1get_1lang_1from_1culture_1string. The two lookups can
   * therefore parse their input by different rules, and changing one native side leaves the other
   * untouched.
   */
  public final static native int tx_api_get_lang_from_culture_string(String jarg1);
  /**
   * Runs in the opposite direction to the two lookups above: an int goes in and a String comes
   * out. The int is unchecked in Java here too, so the same native range rules apply as for
   * tx_api_set_lang.
   */
  public final static native String tx_api_lang_name(int jarg1);
  /**
   * Picks a String by an int chosen at run time. This contrasts with the argument-free getters
   * further down, each of which is bound to one fixed native function and so can only vary with
   * native state.
   */
  public final static native String tx_api_get(int jarg1);
  /**
   * A double underscore mangles to "_1_1", so tx__init binds to
   * Java_com_dorvatra_nat_wr_1txJNI_tx_1_1init, and tx__new, tx__register, tx__decimal and tx__delete
   * follow the same pattern. These differ from new_tx and delete_tx below only in spelling, so
   * take care not to confuse the pairs when renaming.
   */
  public final static native String tx__init();
  public final static native String tx__new();
  public final static native String tx__register();
  public final static native String tx__decimal();
  /**
   * The five tx__ methods take nothing and return a String, the same Java shape as the getters
   * from tx_cant_delete_file on. Only the doubled underscore, mangled to _1_1, tells their native
   * symbols apart from single-underscore names.
   */
  public final static native String tx__delete();
  /**
   * Takes a long, the same type new_tx returns. Java cannot tell whether a given long came from
   * new_tx or from any other new_ call, so a mixed-up argument compiles without complaint, and
   * keeping the pairs matched rests on the caller.
   */
  public final static native void delete_tx(long jarg1);
  /**
   * Returns a long, whereas tx__new returns a String. A rename that swapped the two would
   * therefore also fail at compile time in every caller that uses the result, not only at link
   * time.
   */
  public final static native long new_tx();
  /**
   * Each LanguageInfoCollection_ operation here takes a long followed by a LanguageInfoCollection
   * object, while the two constructors and delete_LanguageInfoCollection take no object at all.
   * The Java side never checks that the long and the object passed together belong to each other.
   */
  public final static native long LanguageInfoCollection_size(long jarg1, LanguageInfoCollection jarg1_);
  /**
   * Takes a long count while get and set take an int index. A count above 2147483647 can therefore
   * be requested here, but no element past that index could be reached through get or set.
   */
  public final static native void LanguageInfoCollection_reserve(long jarg1, LanguageInfoCollection jarg1_, long jarg2);
  /**
   * Comes back as a long, like size. A caller comparing it with an int index should widen the
   * index rather than narrow the count: (int) 2147483648L gives -2147483648, which would pass a
   * less-than test wrongly.
   */
  public final static native long LanguageInfoCollection_capacity(long jarg1, LanguageInfoCollection jarg1_);
  public final static native void LanguageInfoCollection_clear(long jarg1, LanguageInfoCollection jarg1_);
  /**
   * Adds an element given as a long plus a LanguageInfo, the same pair shape the LanguageInfo_
   * accessors take. StringCollection_add, by contrast, accepts a Java String directly.
   */
  public final static native void LanguageInfoCollection_add(long jarg1, LanguageInfoCollection jarg1_, long jarg2, LanguageInfo jarg2_);
  /**
   * Returns the element at an int index as a long, not as a LanguageInfo, so building a Java
   * object for it is left to the caller. What happens for a negative index, or one at or past
   * size, is decided in native code.
   */
  public final static native long LanguageInfoCollection_get(long jarg1, LanguageInfoCollection jarg1_, int jarg2);
  /**
   * Replaces by int index using the same long plus LanguageInfo pair as
   * LanguageInfoCollection_add. The index has the same int range as in LanguageInfoCollection_get.
   */
  public final static native void LanguageInfoCollection_set(long jarg1, LanguageInfoCollection jarg1_, int jarg2, long jarg3, LanguageInfo jarg3_);
  public final static native boolean LanguageInfoCollection_isEmpty(long jarg1, LanguageInfoCollection jarg1_);
  public final static native void delete_LanguageInfoCollection(long jarg1);
  /**
   * The __SWIG_0 suffix mangles to _1_1SWIG_10, because each underscore becomes _1 and the digit
   * follows unchanged. This gives
   * Java_com_dorvatra_nat_wr_1txJNI_new_1LanguageInfoCollection_1_1SWIG_10 for this no-argument
   * constructor.
   */
  public final static native long new_LanguageInfoCollection__SWIG_0();
  /**
   * Takes a long where the _SWIG_0 variant takes nothing, so the two constructors differ in
   * parameter list as well as in name. Its symbol ends in _1_1SWIG_11.
   */
  public final static native long new_LanguageInfoCollection__SWIG_1(long jarg1);
  /**
   * Takes the element as a Java String, which arrives as a jstring local reference that JNI
   * invalidates when the call returns. Any text the collection keeps therefore has to be copied
   * into native storage during this call.
   */
  public final static native void StringCollection_add(long jarg1, StringCollection jarg1_, String jarg2);
  public final static native long StringCollection_size(long jarg1, StringCollection jarg1_);
  public final static native void StringCollection_reserve(long jarg1, StringCollection jarg1_, long jarg2);
  public final static native long StringCollection_capacity(long jarg1, StringCollection jarg1_);
  public final static native void StringCollection_clear(long jarg1, StringCollection jarg1_);
  /**
   * Returns the element as a Java String built by native code before the call returns.
   * LanguageInfoCollection_get, by contrast, returns a bare long.
   */
  public final static native String StringCollection_get(long jarg1, StringCollection jarg1_, int jarg2);
  /**
   * Writes at an int index with a String value. Both collection types share the int index limit of
   * 2147483647 even though their sizes are reported as long.
   */
  public final static native void StringCollection_set(long jarg1, StringCollection jarg1_, int jarg2, String jarg3);
  public final static native boolean StringCollection_isEmpty(long jarg1, StringCollection jarg1_);
  /**
   * Takes only the long, without a StringCollection object, as the other delete_ functions in this
   * class do.
   */
  public final static native void delete_StringCollection(long jarg1);
  public final static native long new_StringCollection__SWIG_0();
  /**
   * Its symbol tail is new_1StringCollection_1_1SWIG_11. The final 1 looks like part of another
   * escape, but JNI decoding reads _1 first as the underscore and keeps the remaining 1 as a plain
   * digit.
   */
  public final static native long new_StringCollection__SWIG_1(long jarg1);
  public final static native void delete_LanguageInfo(long jarg1);
  /**
   * Returns a bare long. Each accessor from LanguageInfo_DisplayName to LanguageInfo_Name asks for
   * a long together with a LanguageInfo object.
   */
  public final static native long new_LanguageInfo();
  /**
   * The eight accessors from here to LanguageInfo_Name share the signature (long, LanguageInfo)
   * with a String result. Adding another field means declaring one more method of that shape and
   * exporting a native function whose name mangles the same way.
   */
  public final static native String LanguageInfo_DisplayName(long jarg1, LanguageInfo jarg1_);
  public final static native String LanguageInfo_EnglishName(long jarg1, LanguageInfo jarg1_);
  public final static native String LanguageInfo_NativeName(long jarg1, LanguageInfo jarg1_);
  /**
   * Apart from the one after LanguageInfo, this name has no underscore, so the symbol is
   * Java_com_dorvatra_nat_wr_1txJNI_LanguageInfo_1TwoLetterISOLanguageName. Upper-case letters
   * pass through JNI mangling unchanged, and the match is case-sensitive.
   */
  public final static native String LanguageInfo_TwoLetterISOLanguageName(long jarg1, LanguageInfo jarg1_);
  public final static native String LanguageInfo_ThreeLetterISOLanguageName(long jarg1, LanguageInfo jarg1_);
  public final static native String LanguageInfo_ThreeLetterWindowsLanguageName(long jarg1, LanguageInfo jarg1_);
  public final static native String LanguageInfo_CultureName(long jarg1, LanguageInfo jarg1_);
  public final static native String LanguageInfo_Name(long jarg1, LanguageInfo jarg1_);
  /**
   * Unlike the accessors above, it takes neither a long nor a LanguageInfo and returns a long,
   * matching the argument-free shape of tx_api_languages.
   */
  public final static native long LanguageInfo_AvailableLanguages();
  /**
   * Only this method takes an Object, which arrives as a jobject reference, alongside an int and a
   * long. Its outcome reaches Java only through the returned int, or through an exception or state
   * change on the native side.
   */
  public final static native int wtk_android_image(int jarg1, long jarg2, Object jarg3);
  /**
   * From here to the end each method takes no argument and returns a String, so the only input the
   * native side has is its own state. A call such as tx_api_set_lang that changes that state can
   * change what these return without any Java edit.
   */
  public final static native String tx_cant_delete_file();
  public final static native String tx_filter_frames();
  public final static native String tx_orig_size();
  public final static native String tx_show_timestamp();
  public final static native String tx_no_audio();
  /**
   * A getter like this needs a declaration here and a native function with the matching name, here
   * Java_com_dorvatra_nat_wr_1txJNI_tx_1no_1undo. If only that native function is absent, the
   * class still loads, and UnsatisfiedLinkError appears at the first call of this one method.
   */
  public final static native String tx_no_undo();
  public final static native String tx_canv_resize();
  public final static native String tx_no_free_disc();
  public final static native String tx_new_canv_size();
  public final static native String tx_page_width();
  public final static native String tx_page_height();
  public final static native String tx_play_fullscreen();
  public final static native String tx_curr_file();
  public final static native String tx_cancelled();
  public final static native String tx_activate_ies_act_tool();
  public final static native String tx_more();
  public final static native String tx_graph_challenge();
  public final static native String tx_vis_effects();
  public final static native String tx_closer_further();
  public final static native String tx_less_samples();
  public final static native String tx_more_samples();
  public final static native String tx_no_valid_lic();
  public final static native String tx_lic_days_left();
  public final static native String tx_lic_activate_ies_soft();
  public final static native String tx_more_frames();
  public final static native String tx_less_frames();
  public final static native String tx_sec();
  public final static native String tx_show_qg_start();
  public final static native String tx_activate_ies_act_client();
  public final static native String tx_about_mediacam();
  public final static native String tx_about_webcam();
  public final static native String tx_about_labcam();
  public final static native String tx_expire_soon();
  public final static native String tx_act_level_desc();
  public final static native String tx_exit_fullscr();
  public final static native String tx_deselect_graph();
  /**
   * A digit after an underscore shows how mangling can mislead. This name binds to
   * Java_com_dorvatra_nat_wr_1txJNI_tx_1place_130, where _1 is the escaped underscore and 30
   * follows as plain digits.
   */
  public final static native String tx_place_30();
  public final static native String tx_draw_trail();
  public final static native String tx_view_diagram();
  public final static native String tx_audio_source();
  public final static native String tx_all_rights();
  public final static native String tx_no_valid_lic_file();
  public final static native String tx_lic_reinstall_ies_act_client();
  public final static native String tx_lic_unlim_c_h();
  public final static native String tx_lic_unlim_c();
  public final static native String tx_lic_30();
  /**
   * Mangles to tx_1lic_110 and tx_lic_30 to tx_1lic_130, so the symbol tail carries an extra 1
   * before the digits that the Java name does not show.
   */
  public final static native String tx_lic_10();
  public final static native String tx_lic_single();
  public final static native String tx_lic_demo();
  public final static native String tx_green_lic();
  public final static native String tx_old_lic();
  public final static native String tx_lic_this_version_not_lic();
  public final static native String tx_lic_internal_error();
  public final static native String tx_lic_internet_required();
  public final static native String tx_lic_soft_not_lic();
  public final static native String tx_lic_missing_library();
  public final static native String tx_lic_no_act();
  public final static native String tx_lic_obtain_valid_lic();
  public final static native String tx_lic_only_run_iep();
  public final static native String tx_email_already_assigned();
  public final static native String tx_email_dont_match();
  public final static native String tx_have_lic();
  public final static native String tx_invalid_lic_key();
  public final static native String tx_invalid_order_id();
  public final static native String tx_used_invalid_code();
  /**
   * Digits that do not follow an underscore stay as they are, so this binds to ..._tx_1no_1dx81
   * with no escape inside dx81.
   */
  public final static native String tx_no_dx81();
  public final static native String tx_modified();
  public final static native String tx_selection_mode();
  public final static native String tx_show_always();
  public final static native String tx_fast();
  public final static native String tx_slow();
  public final static native String tx_user_man();
  public final static native String tx_wcl();
  public final static native String tx_toggle_disp_mode();
  public final static native String tx_wcl_name();
  public final static native String tx_wcl_site();
  public final static native String tx_version();
  public final static native String tx_now();
  public final static native String tx_time_cap();
  public final static native String tx_time_dots();
  public final static native String tx_index();
  public final static native String tx_current_ver();
  public final static native String tx_recent_ver();
  public final static native String tx_created_by();
  public final static native String tx_off_timer();
  public final static native String tx_select_doc();
  public final static native String tx_labcam_desc();
  public final static native String tx_mic_desc();
  public final static native String tx_mediacam_desc();
  public final static native String tx_motioncam_desc();
  public final static native String tx_time_lapse_desc();
  public final static native String tx_chg_color();
  public final static native String tx_width_dots();
  public final static native String tx_show_diag_screen();
  public final static native String tx_height_dots();
  public final static native String tx_save_edit_vid();
  public final static native String tx_no_clip_start();
  public final static native String tx_delete_sure();
  public final static native String tx_high_sens();
  public final static native String tx_low_sens();
  public final static native String tx_track_mode();
  public final static native String tx_blue_hue();
  public final static native String tx_red_hue();
  public final static native String tx_green_hue();
  public final static native String tx_click_obj_to_track();
  public final static native String tx_disp_settings();
  public final static native String tx_multi_mode();
  public final static native String tx_choose_disp_mode();
  public final static native String tx_tap_disp_v();
  public final static native String tx_tap_disp_s();
  public final static native String tx_multi_select();
  public final static native String tx_color_hues();
  public final static native String tx_chose_disp_mode_desc();
  public final static native String tx_choose_chal_speed();
  public final static native String tx_chal_type();
  public final static native String tx_chal_speed();
  public final static native String tx_choose_chal_type();
  public final static native String tx_chose_challenge();
  public final static native String tx_cont_trial();
  public final static native String tx_choose_vid_format();
  public final static native String tx_act_level();
  public final static native String tx_act_days_left();
  public final static native String tx_gc_measure();
  public final static native String tx_gc_rotate();
  public final static native String tx_gc_up_down();
  public final static native String tx_gc_right_left();
  public final static native String tx_gc_near_far();
  public final static native String tx_gc_distance();
  /**
   * Being static final, these methods cannot be hidden by a subclass. Even code in this package
   * that extends wr_txJNI cannot redeclare any of them to bypass the native call.
   */
  public final static native String tx_gc_size_hint();
  public final static native String tx_gc_results();
  public final static native String tx_gc_desc();
  public final static native String tx_toc_play_challenge();
  public final static native String tx_toc_select_curve();
  public final static native String tx_toc_obj_tracking();
  public final static native String tx_toc_sel_mov_type();
  public final static native String tx_toc_set_name();
  public final static native String tx_lic_sent_to();
  public final static native String tx_file();
  public final static native String tx_open_new();
  public final static native String tx_resize_prop();
  public final static native String tx_quick_guide();
  public final static native String tx_tooltip();
  public final static native String tx_time_lapse();
  public final static native String tx_measuring();
  public final static native String tx_move_img();
  public final static native String tx_rec_vid_files();
  public final static native String tx_rec_img_files();
  public final static native String tx_trail_vis();
  public final static native String tx_show_rec_data();
  public final static native String tx_view_act_chall();
  public final static native String tx_draw();
  public final static native String tx_lighter_path();
  public final static native String tx_higlight_mode();
  public final static native String tx_toggle_marker_color_mode();
  public final static native String tx_add_rem_page();
  public final static native String tx_rename_file();
  public final static native String tx_add_text_shape();
  public final static native String tx_free_shape();
  public final static native String tx_trail_draw_mode();
  public final static native String tx_show_frame_interv();
  public final static native String tx_show_frame_counter();
  public final static native String tx_open_pic();
  public final static native String tx_exit();
  public final static native String tx_close_vid();
  public final static native String tx_start_camera();
  public final static native String tx_open_vid();
  public final static native String tx_take_vid();
  public final static native String tx_take_pic();
  public final static native String tx_save_in_pdf_format();
  public final static native String tx_save_in_mic_format();
  public final static native String tx_save_in_mpf_format();
  public final static native String tx_take_make_calib();
  public final static native String tx_play_pause_vid();
  public final static native String tx_resize_vid_pic();
  public final static native String tx_select_graph();
  public final static native String tx_edit_graph();
  public final static native String tx_select_instr();
  public final static native String tx_do_measure();
  /**
   * No two natives in this class share a Java name, so the JVM needs only the short symbol form.
   * If a same-named native with other parameters were added, the native side would have to export
   * the long form, which appends __ and the mangled parameter signature.
   */
  public final static native String tx_selection();
  public final static native String tx_select_sens_area();
  public final static native String tx_show_files();
  public final static native String tx_start_timer();
  public final static native String tx_set_time();
  public final static native String tx_stop_timer();
  public final static native String tx_calib_pic();
  public final static native String tx_movement_sens();
  public final static native String tx_color_sens();
  public final static native String tx_highscores();
  public final static native String tx_obj_rec_set();
  public final static native String tx_pathfinder();
  public final static native String tx_pathfinder_desc();
  public final static native String tx_show_qg();
  public final static native String tx_recorder();
  public final static native String tx_size_calib();
  public final static native String tx_time_lapse_cam();
  public final static native String tx_select_lang();
  public final static native String tx_remove_page();
  public final static native String tx_timeline();
  public final static native String tx_zoom_pan_img();
  public final static native String tx_about();
  public final static native String tx_move_up();
  public final static native String tx_move_down();
  public final static native String tx_changes_lost();
  public final static native String tx_save_diagram_question();
  public final static native String tx_zoom_out();
  public final static native String tx_zoom_in();
  public final static native String tx_forw();
  public final static native String tx_backward();
  public final static native String tx_select_folder();
  public final static native String tx_show();
  public final static native String tx_show_info();
  public final static native String tx_start_new_file();
  public final static native String tx_add_elem();
  public final static native String tx_cam_permission();
  public final static native String tx_no_cam();
  public final static native String tx_invalid_res();
  public final static native String tx_no_camera();
  public final static native String tx_back_to_cam();
  public final static native String tx_click_help();
  public final static native String tx_select_cam();
  public final static native String tx_interval();
  public final static native String tx_time_between_snap();
  public final static native String tx_set_disp_mode();
  public final static native String tx_help();
  public final static native String tx_brightness();
  public final static native String tx_contrast();
  public final static native String tx_saturation();
  public final static native String tx_sharpess();
  public final static native String tx_wrong_val();
  public final static native String tx_save_bef_cont();
  public final static native String tx_dotnet_grabber();
  public final static native String tx_dotnet_video();
  public final static native String tx_unknown_grabber();
  public final static native String tx_dshow();
  public final static native String tx_insert_cam();
  public final static native String tx_no_interfaces();
  public final static native String tx_no_sel_instr();
  public final static native String tx_analyze_rec();
  public final static native String tx_select_data_freq();
  public final static native String tx_pen_line();
  public final static native String tx_table();
  public final static native String tx_show_values();
  public final static native String tx_diagram();
  public final static native String tx_show_labels();
  public final static native String tx_set_points();
  public final static native String tx_record();
  public final static native String tx_stop_and_enjoy();
  public final static native String tx_trial_expired();
  /**
   * tx_lang_code and tx_lang_name take no argument and are separate native functions from
   * tx_api_lang_name(int). Their symbols end in tx_1lang_1code and tx_1lang_1name rather than
   * tx_1api_1lang_1name.
   */
  public final static native String tx_lang_code();
  public final static native String tx_chg_cam();
  public final static native String tx_select();
  public final static native String tx_click_show_vel_acc();
  public final static native String tx_home();
  public final static native String tx_reset();
  public final static native String tx_size_of_obj();
  public final static native String tx_movement_area_calib();
  public final static native String tx_select_audio_src();
  public final static native String tx_chg_thick_desc();
  public final static native String tx_set_time_between();
  public final static native String tx_chg_sampl_rate();
  public final static native String tx_no_rec_file();
  public final static native String tx_new_page();
  public final static native String tx_show_pages();
  public final static native String tx_rec_stopped_space();
  public final static native String tx_choose_start_webcam();
  public final static native String tx_choose_webcam();
  public final static native String tx_rec_30();
  public final static native String tx_rec_15();
  public final static native String tx_rec_60();
  /**
   * Binds to ..._tx_1short_1vid_15, so a symbol ending in 15 here is the underscore escape
   * followed by the digit 5. tx_rec_15 two lines up ends in tx_1rec_115.
   */
  public final static native String tx_short_vid_5();
  public final static native String tx_short_vid_20();
  public final static native String tx_inp_new_size();
  /**
   * tx_inp_new_size and tx_input_new_size are two distinct natives. Nothing in Java routes one to
   * the other, so each must be exported separately.
   */
  public final static native String tx_input_new_size();
  public final static native String tx_resize_canvas();
  public final static native String tx_error();
  public final static native String tx_error_avi();
  public final static native String tx_tracking_mode();
  public final static native String tx_zoom();
  public final static native String tx_add();
  public final static native String tx_calibrate();
  public final static native String tx_path_map();
  public final static native String tx_strong_path();
  public final static native String tx_save_in_file();
  public final static native String tx_density();
  public final static native String tx_valid_num();
  public final static native String tx_file_name();
  public final static native String tx_new_fname();
  public final static native String tx_load_img();
  public final static native String tx_pause();
  public final static native String tx_del_file();
  public final static native String tx_start_rec();
  public final static native String tx_stop_rec();
  public final static native String tx_load_doc();
  public final static native String tx_start_data_rec();
  public final static native String tx_folder_view();
  public final static native String tx_thumb_view();
  public final static native String tx_list_view();
  public final static native String tx_unknown_error();
  public final static native String tx_make_sure_print();
  public final static native String tx_name();
  public final static native String tx_value();
  public final static native String tx_measurements();
  public final static native String tx_dont_save();
  public final static native String tx_stop_diag_rec();
  public final static native String tx_click_close();
  public final static native String tx_yes();
  public final static native String tx_no();
  public final static native String tx_send_backw();
  public final static native String tx_send_forw();
  public final static native String tx_diagram_smoothing();
  public final static native String tx_auto_obj_rec();
  public final static native String tx_kinematics();
  public final static native String tx_microscope();
  public final static native String tx_motion_cam();
  /**
   * The _upcase variants, such as this one, tx_motion_cam_upcase, tx_kinematics_upcase and
   * tx_time_lapse_cam_upcase, are their own native functions. Java never derives them from the
   * plain variants with toUpperCase, so editing one text leaves its partner as it was.
   */
  public final static native String tx_microscope_upcase();
  public final static native String tx_motion_cam_upcase();
  public final static native String tx_camera_opt();
  public final static native String tx_camera_set();
  public final static native String tx_click_prewiev();
  public final static native String tx_view_mode();
  public final static native String tx_draw_write_here();
  public final static native String tx_smooth_off();
  public final static native String tx_smooth_on();
  public final static native String tx_diagram_filter();
  public final static native String tx_diagram_viewer();
  public final static native String tx_expand();
  public final static native String tx_collapse();
  public final static native String tx_settings();
  /**
   * Each call is a separate transition into native code. Code that shows the same String many
   * times can keep the result instead of calling again, although any later language change would
   * then not be picked up until it calls again.
   */
  public final static native String tx_lightness();
  public final static native String tx_distance();
  public final static native String tx_calib_mov_area();
  public final static native String tx_calib_obj_size();
  public final static native String tx_digit_disp();
  public final static native String tx_liquid_disp();
  public final static native String tx_radial_disp();
  public final static native String tx_clear_track();
  public final static native String tx_light_off();
  public final static native String tx_open_new_file();
  public final static native String tx_start_stop_rec();
  public final static native String tx_invalid_email();
  public final static native String tx_interval_timer();
  public final static native String tx_start_timed_rec();
  public final static native String tx_stop_timed_rec();
  public final static native String tx_choose_output_format();
  public final static native String tx_serv_con_error();
  public final static native String tx_cancel();
  public final static native String tx_stop_tracking();
  public final static native String tx_set_data_field();
  public final static native String tx_meas_angle();
  public final static native String tx_meas_area();
  public final static native String tx_undeline_style();
  public final static native String tx_motion_level_ind();
  public final static native String tx_start_analyzing();
  public final static native String tx_save_bef_exit();
  public final static native String tx_do_save_changes();
  public final static native String tx_elim_bcg();
  public final static native String tx_bcg_filter();
  public final static native String tx_press_analytics_screen();
  public final static native String tx_show_fullscr();
  public final static native String tx_start_logging();
  public final static native String tx_select_pages();
  public final static native String tx_options();
  public final static native String tx_bring_forw();
  public final static native String tx_del_sel_items();
  public final static native String tx_your_name();
  public final static native String tx_re_email();
  public final static native String tx_your_workspace();
  public final static native String tx_chg_cam_mic();
  public final static native String tx_connect_to_net();
  public final static native String tx_edit_proj_title();
  public final static native String tx_meas_dist();
  public final static native String tx_rotation();
  public final static native String tx_do_overwrite();
  public final static native String tx_chg_mov_sens();
  public final static native String tx_rezize_file();
  public final static native String tx_angle();
  public final static native String tx_measurement_lost();
  public final static native String tx_click_view_rec();
  /**
   * tx_undo and tx_no_undo differ only by the no_ segment, which becomes no_1 in the symbol. A
   * search for the tail tx_1undo matches only this one, because the other symbol ends in
   * tx_1no_1undo.
   */
  public final static native String tx_undo();
  public final static native String tx_rec_speed();
  public final static native String tx_chg_path_col();
  public final static native String tx_set_sampl_rate();
  public final static native String tx_chg_thick();
  public final static native String tx_save_as();
  public final static native String tx_save();
  public final static native String tx_recog_objects();
  public final static native String tx_pages_lost();
  public final static native String tx_media_types();
  public final static native String tx_recorder_desc();
  public final static native String tx_img_with_meas();
  public final static native String tx_save_as_img();
  public final static native String tx_width();
  public final static native String tx_height();
  public final static native String tx_min_size();
  public final static native String tx_seek();
  public final static native String tx_tap_to_track();
  public final static native String tx_resize();
  public final static native String tx_meas_items_mod();
  public final static native String tx_load_img_doc();
  public final static native String tx_arrange_instr();
  public final static native String tx_del_page();
  public final static native String tx_input_name();
  public final static native String tx_camera_driver();
  public final static native String tx_movement();
  public final static native String tx_measurement();
  public final static native String tx_file_name_cap();
  public final static native String tx_start_show_cam();
  public final static native String tx_time();
  public final static native String tx_min_scale();
  public final static native String tx_max();
  public final static native String tx_min();
  public final static native String tx_frames();
  public final static native String tx_toggle_vid_snap();
  public final static native String tx_start_show_change_cam();
  public final static native String tx_play();
  public final static native String tx_set_time_logged_disp();
  public final static native String tx_start_webcam();
  public final static native String tx_align();
  public final static native String tx_start_view_cam();
  public final static native String tx_start_view_change_cam();
  public final static native String tx_switch_view();
  public final static native String tx_add_page();
  public final static native String tx_copyright();
  public final static native String tx_no_prop_page();
  public final static native String tx_pdf_saved_to();
  public final static native String tx_print_save();
  public final static native String tx_auto_cap();
  public final static native String tx_start_or_load();
  /**
   * tx_set_time_between_snap, tx_set_time_between and tx_time_between_snap are three distinct
   * natives. Each name is mangled whole, so a symbol search for _1time_1between finds all three.
   */
  public final static native String tx_set_time_between_snap();
  public final static native String tx_new_size();
  public final static native String tx_flip_h();
  public final static native String tx_flip_v();
  public final static native String tx_inp_obj_size();
  public final static native String tx_inp_dist();
  public final static native String tx_animator();
  public final static native String tx_cut();
  public final static native String tx_group();
  public final static native String tx_ungroup();
  public final static native String tx_bold();
  public final static native String tx_text();
  public final static native String tx_only_cmpc();
  public final static native String tx_load_img_vid();
  public final static native String tx_load_vid();
  public final static native String tx_text_file();
  public final static native String tx_italic();
  public final static native String tx_save_in_img();
  public final static native String tx_plain_img();
  public final static native String tx_buy_webcam();
  public final static native String tx_calib_decimal_val();
  public final static native String tx_load_view_vid();
  public final static native String tx_save_print_img();
  public final static native String tx_light_on();
  public final static native String tx_trial_period_expired_desc();
  public final static native String tx_trial_period_expired();
  public final static native String tx_set_start_point();
  public final static native String tx_set_end_point();
  public final static native String tx_set_vid_length();
  public final static native String tx_print_marker();
  public final static native String tx_orderid_lickey();
  public final static native String tx_orderid();
  public final static native String tx_no_supp_res();
  public final static native String tx_small_thumb();
  public final static native String tx_tap_view_rec_vid();
  public final static native String tx_pic_size();
  public final static native String tx_try_free();
  public final static native String tx_have_ord_id();
  public final static native String tx_watch_to_learn();
  public final static native String tx_start_observ();
  public final static native String tx_save_in_pdf();
  public final static native String tx_save_in_img_format();
  public final static native String tx_meas_tool();
  public final static native String tx_stop();
  public final static native String tx_resize_file();
  public final static native String tx_vid_play_rate();
  public final static native String tx_extracting();
  public final static native String tx_downloading();
  /**
   * tx_downloading and tx_downloading_dots are bound to separate native functions, so the _dots
   * form is not built in Java by appending characters to the plain one.
   */
  public final static native String tx_downloading_dots();
  public final static native String tx_duration();
  public final static native String tx_save_rec_dir();
  public final static native String tx_therm_img_disp();
  public final static native String tx_unable_del();
  public final static native String tx_marking_intensity();
  public final static native String tx_set_marking_intens();
  public final static native String tx_save_data_table();
  public final static native String tx_set_decimals();
  public final static native String tx_set_decimal_val();
  public final static native String tx_set_logged_disp();
  public final static native String tx_ok();
  public final static native String tx_back_to_win();
  public final static native String tx_marker();
  public final static native String tx_red_channel();
  public final static native String tx_green_channel();
  public final static native String tx_blue_channel();
  public final static native String tx_help_menu();
  public final static native String tx_img_saved_to();
  public final static native String tx_meas_items();
  public final static native String tx_mch_saved_to();
  public final static native String tx_meas_id();
  public final static native String tx_meas_proj_title();
  public final static native String tx_pic_timed_out();
  public final static native String tx_choose_unit();
  public final static native String tx_intenet_req();
  public final static native String tx_vid_size();
  public final static native String tx_unable_load_img();
  public final static native String tx_line();
  public final static native String tx_fill_color();
  public final static native String tx_line_color();
  public final static native String tx_font_color();
  public final static native String tx_horiz_axis();
  public final static native String tx_file_size();
  public final static native String tx_new_height();
  public final static native String tx_new_width();
  public final static native String tx_preferences();
  public final static native String tx_grid_dens();
  public final static native String tx_bold_style();
  public final static native String tx_italic_style();
  public final static native String tx_refresh();
  public final static native String tx_view_save_rec_data();
  public final static native String tx_unit();
  public final static native String tx_gc_movement_hint();
  public final static native String tx_email();
  public final static native String tx_lic_key();
  public final static native String tx_lang_name();
  public final static native String tx_elim_bcg_cap();
  public final static native String tx_chg_color_cam();
  public final static native String tx_x_axis();
  public final static native String tx_y_axis();
  public final static native String tx_space_inside();
  public final static native String tx_kin_desc();
  public final static native String tx_kinematics_upcase();
  public final static native String tx_created();
  public final static native String tx_sel_cam_not_avail();
  public final static native String tx_exposure();
  public final static native String tx_frame_rate();
  public final static native String tx_color_map();
  /**
   * Upper-case letters survive mangling, so this binds to
   * Java_com_dorvatra_nat_wr_1txJNI_tx_1MPF_1savd_1to. A native symbol with lower-case mpf would
   * not match.
   */
  public final static native String tx_MPF_savd_to();
  public final static native String tx_acceleration();
  public final static native String tx_accept();
  public final static native String tx_act_challenge();
  public final static native String tx_adv_settings();
  public final static native String tx_always();
  public final static native String tx_area();
  public final static native String tx_assign_section();
  public final static native String tx_at_start();
  public final static native String tx_back();
  public final static native String tx_back_to_opt();
  public final static native String tx_calibration();
  public final static native String tx_came_view();
  public final static native String tx_camera();
  public final static native String tx_camera_res();
  public final static native String tx_chal_modes();
  public final static native String tx_check_updates();
  public final static native String tx_checking_updates();
  public final static native String tx_clear_hist();
  public final static native String tx_clear_session_sure();
  /**
   * tx_click_obj_to_track_delim and tx_click_obj_to_track are separate natives. The _delim form is
   * not produced in Java from the plain one, and the same holds for tx_start_stop_rec_delim and
   * tx_start_stop_rec.
   */
  public final static native String tx_click_obj_to_track_delim();
  public final static native String tx_click_view_rec_pic();
  public final static native String tx_color();
  public final static native String tx_color_calib();
  public final static native String tx_color_scheme();
  public final static native String tx_color_toler();
  public final static native String tx_computer();
  public final static native String tx_crop();
  /**
   * Takes no argument, unlike LanguageInfo_CultureName, which needs a long and a LanguageInfo. The
   * two have unrelated symbols and are not interchangeable even if their results sometimes agree.
   */
  public final static native String tx_culture_name();
  public final static native String tx_decline();
  public final static native String tx_disp_modes();
  public final static native String tx_displacement();
  public final static native String tx_display_along_axis();
  public final static native String tx_dont_show();
  public final static native String tx_dots();
  public final static native String tx_edit_items();
  public final static native String tx_ever();
  public final static native String tx_excel_tbl();
  public final static native String tx_file_del_success();
  public final static native String tx_file_format_no_support();
  public final static native String tx_file_in_use();
  public final static native String tx_folders();
  public final static native String tx_free_up_storage();
  public final static native String tx_graph_density();
  public final static native String tx_high_dens();
  public final static native String tx_horiz();
  public final static native String tx_hour();
  public final static native String tx_info();
  public final static native String tx_insert();
  public final static native String tx_insert_img();
  public final static native String tx_insert_media();
  public final static native String tx_insert_vid();
  public final static native String tx_instruments();
  public final static native String tx_line_style();
  public final static native String tx_load_img_vid_mod();
  public final static native String tx_load_new_doc();
  public final static native String tx_load_pic();
  public final static native String tx_location();
  public final static native String tx_low_dens();
  public final static native String tx_marker_color();
  public final static native String tx_meas_protocol();
  public final static native String tx_medium();
  public final static native String tx_mic_calib_meas();
  public final static native String tx_mic_tap_screen();
  public final static native String tx_missing_lic_lib();
  public final static native String tx_module_folders();
  public final static native String tx_near_far();
  public final static native String tx_new_cdoc();
  public final static native String tx_new_doc();
  public final static native String tx_normal();
  public final static native String tx_onl_tabl();
  public final static native String tx_out_of_mem();
  public final static native String tx_output_size();
  public final static native String tx_page_size();
  public final static native String tx_page_view();
  public final static native String tx_pages();
  public final static native String tx_pan();
  public final static native String tx_parent_folder();
  public final static native String tx_pen();
  public final static native String tx_play_pause();
  public final static native String tx_position();
  public final static native String tx_presenter();
  public final static native String tx_presenter_desc();
  public final static native String tx_print();
  public final static native String tx_print_save_result();
  public final static native String tx_properties();
  public final static native String tx_qg_print_marker();
  public final static native String tx_quit();
  public final static native String tx_quit_sure();
  public final static native String tx_rec();
  public final static native String tx_reg_desc();
  public final static native String tx_rezize_free();
  /**
   * tx_rotate and tx_rotation are two entry points whose names differ only in their endings, and
   * each needs its own exported native function.
   */
  public final static native String tx_rotate();
  public final static native String tx_sansitivity();
  public final static native String tx_save_before_audio_act();
  public final static native String tx_save_view_rec_data();
  public final static native String tx_saving_file();
  public final static native String tx_set_activ_level();
  public final static native String tx_set_active_area();
  public final static native String tx_set_cam_set();
  public final static native String tx_set_color();
  public final static native String tx_set_contrast();
  public final static native String tx_set_interval();
  public final static native String tx_set_log_freq();
  public final static native String tx_set_meas_limits();
  public final static native String tx_set_sens();
  public final static native String tx_set_sens_levels();
  public final static native String tx_set_up_instr();
  public final static native String tx_shape();
  public final static native String tx_show_camera();
  public final static native String tx_show_file_folder();
  public final static native String tx_show_img();
  public final static native String tx_show_rec_length();
  public final static native String tx_show_record();
  public final static native String tx_show_vid();
  public final static native String tx_standby();
  public final static native String tx_start();
  public final static native String tx_start_at();
  public final static native String tx_start_cam();
  public final static native String tx_start_diag_rec();
  public final static native String tx_start_stop_rec_delim();
  public final static native String tx_stop_data_rec();
  public final static native String tx_switch_vid_snap_short();
  /**
   * tx_switch_vid_snapshot and tx_switch_vid_snap_short have different names and therefore
   * different symbols, so deleting one in Java leaves the other working.
   */
  public final static native String tx_switch_vid_snapshot();
  public final static native String tx_target_not_widget();
  public final static native String tx_time_lapse_cam_upcase();
  public final static native String tx_toggle_front_rear_cam();
  public final static native String tx_togle_cam_light();
  public final static native String tx_transparency();
  public final static native String tx_trigger_amount();
  public final static native String tx_underline();
  public final static native String tx_unilog();
  public final static native String tx_unilog_desc();
  public final static native String tx_update_now();
  public final static native String tx_username();
  public final static native String tx_velocity();
  public final static native String tx_version_not_lic();
  public final static native String tx_vertical();
  public final static native String tx_vertical_axis();
  public final static native String tx_vid_editor();
  public final static native String tx_view_img();
  public final static native String tx_vis_settings();
  public final static native String tx_wait_to_complete();
  /**
   * Declaration order has no effect on binding, because the JVM resolves each native by its
   * mangled name. New getters can therefore go anywhere in the class, as long as the native side
   * exports the matching symbol.
   */
  public final static native String tx_work_lost();
}
