/*
 * Wraps a native presenter object for Java callers: each public method passes the stored handle
 * swigCPtr, together with this, to one static wrJNI method, and converts enums to ints and back on
 * the way. The private constructor keeps the subclass handle for itself and gives the WtkTable
 * base a handle made by WtkPresenter_SWIGUpcast, so inherited and subclass methods each reach
 * native code through their own pointer. delete frees the presenter's native object first, then
 * lets WtkTable.delete clear the base handle. Any call made after delete passes a zero handle.
 */
package com.dorvatra.nat;

import android.graphics.Bitmap;

public class WtkPresenter extends WtkTable {
  /**
   * Native handle used by every method in this class; delete sets it to 0, and it stays 0 from
   * then on.
   */
  private transient long swigCPtr;

  /**
   * Private, so instances come only from the public no-argument constructor, which always owns its
   * native object. The base class gets the upcast handle and the ownership flag, while swigCPtr
   * keeps the handle it was given.
   */
  private WtkPresenter(long cPtr, boolean cMemoryOwn) {
    super(wrJNI.WtkPresenter_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  /**
   * Maps null to 0; otherwise returns the stored handle, which is also 0 once delete has run.
   */
  static long getCPtr(WtkPresenter obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Runs delete when the garbage collector finalizes the wrapper, so an owned native object is
   * freed even if delete was never called.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized, so a finalizer and an explicit call cannot both pass the ownership check. Trace
   * for an owned presenter: swigCMemOwn becomes false, delete_WtkPresenter runs, and swigCPtr
   * becomes 0. WtkTable.delete then finds the flag false, skips delete_WtkTable and only zeroes
   * the base handle. A second call finds both handles at 0 and frees nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is cleared before the native delete, so a repeat call, here or in the base
        // class, cannot free the object again.
        swigCMemOwn = false;
        wrJNI.delete_WtkPresenter(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Reached even when swigCPtr was already 0, so the base handle is zeroed on every call.
    super.delete();
  }

  public WtkPresenter() {
    // new_WtkPresenter supplies the handle, and true marks it as owned, so delete and finalize
    // will free it.
    this(wrJNI.new_WtkPresenter(), true);
  }

  public int get_page_count() {
    return wrJNI.WtkPresenter_get_page_count(swigCPtr, this);
  }

  /**
   * Turns the native int back into a PageEditingType through swigToEnum. set_edit_type does the
   * reverse with swigValue, so a null edit throws NullPointerException before any native call.
   */
  public PageEditingType get_edit_type() {
    return PageEditingType.swigToEnum(wrJNI.WtkPresenter_get_edit_type(swigCPtr, this));
  }

  public void set_edit_type(PageEditingType edit) {
    wrJNI.WtkPresenter_set_edit_type(swigCPtr, this, edit.swigValue());
  }

  public void new_document() {
    wrJNI.WtkPresenter_new_document(swigCPtr, this);
  }

  public void new_page() {
    wrJNI.WtkPresenter_new_page(swigCPtr, this);
  }

  public void delete_page() {
    wrJNI.WtkPresenter_delete_page(swigCPtr, this);
  }

  public void set_active_page(int page) {
    wrJNI.WtkPresenter_set_active_page(swigCPtr, this, page);
  }

  public void set_text_editing(boolean editing) {
    wrJNI.WtkPresenter_set_text_editing(swigCPtr, this, editing);
  }

  public void set_current_text(String text) {
    wrJNI.WtkPresenter_set_current_text(swigCPtr, this, text);
  }

  public String get_current_text() {
    return wrJNI.WtkPresenter_get_current_text(swigCPtr, this);
  }

  /**
   * Each add_cb_ method passes the callback twice: once as the native handle from its getCPtr and
   * once as the Java object. Unlike WtkTable.add_cb_invalidate, none of them keeps a Java
   * reference to cb in this class.
   */
  public void add_cb_page_created(CallbackVoid cb) {
    wrJNI.WtkPresenter_add_cb_page_created(swigCPtr, this, CallbackVoid.getCPtr(cb), cb);
  }

  public void add_cb_page_deleted(CallbackVoid cb) {
    wrJNI.WtkPresenter_add_cb_page_deleted(swigCPtr, this, CallbackVoid.getCPtr(cb), cb);
  }

  public void add_cb_webcam_created(CallbackMedia cb) {
    wrJNI.WtkPresenter_add_cb_webcam_created(swigCPtr, this, CallbackMedia.getCPtr(cb), cb);
  }

  public void add_cb_video_created(CallbackMedia cb) {
    wrJNI.WtkPresenter_add_cb_video_created(swigCPtr, this, CallbackMedia.getCPtr(cb), cb);
  }

  public void add_cb_thumbnail_changed(CallbackThumbnail cb) {
    wrJNI.WtkPresenter_add_cb_thumbnail_changed(swigCPtr, this, CallbackThumbnail.getCPtr(cb), cb);
  }

  public void add_cb_media_capture(CallbackMedia cb) {
    wrJNI.WtkPresenter_add_cb_media_capture(swigCPtr, this, CallbackMedia.getCPtr(cb), cb);
  }

  public void add_cb_item_order_disabled(CallbackZOrder cb) {
    wrJNI.WtkPresenter_add_cb_item_order_disabled(swigCPtr, this, CallbackZOrder.getCPtr(cb), cb);
  }

  public void add_cb_selection_changed(CallbackSelection cb) {
    wrJNI.WtkPresenter_add_cb_selection_changed(swigCPtr, this, CallbackSelection.getCPtr(cb), cb);
  }

  public void add_cb_interaction_mode_changed(CallbackMedia cb) {
    wrJNI.WtkPresenter_add_cb_interaction_mode_changed(swigCPtr, this, CallbackMedia.getCPtr(cb), cb);
  }

  public void add_cb_seek(CallbackMedia cb) {
    wrJNI.WtkPresenter_add_cb_seek(swigCPtr, this, CallbackMedia.getCPtr(cb), cb);
  }

  public void add_cb_pause(CallbackMedia cb) {
    wrJNI.WtkPresenter_add_cb_pause(swigCPtr, this, CallbackMedia.getCPtr(cb), cb);
  }

  public void add_cb_state_changed(CallbackMedia cb) {
    wrJNI.WtkPresenter_add_cb_state_changed(swigCPtr, this, CallbackMedia.getCPtr(cb), cb);
  }

  public void add_cb_media_deleted(CallbackMedia cb) {
    wrJNI.WtkPresenter_add_cb_media_deleted(swigCPtr, this, CallbackMedia.getCPtr(cb), cb);
  }

  /**
   * media_id and the caller's Bitmap go straight to wrJNI; nothing is checked on the Java side.
   */
  public void get_thumbnail(String media_id, Bitmap bmp) {
    wrJNI.WtkPresenter_get_thumbnail(swigCPtr, this, media_id, bmp);
  }

  public void group() {
    wrJNI.WtkPresenter_group(swigCPtr, this);
  }

  public void ungroup() {
    wrJNI.WtkPresenter_ungroup(swigCPtr, this);
  }

  public void bring_to_front() {
    wrJNI.WtkPresenter_bring_to_front(swigCPtr, this);
  }

  public void send_to_back() {
    wrJNI.WtkPresenter_send_to_back(swigCPtr, this);
  }

  public double get_line_width() {
    return wrJNI.WtkPresenter_get_line_width(swigCPtr, this);
  }

  public void set_line_width(double line_width) {
    wrJNI.WtkPresenter_set_line_width(swigCPtr, this, line_width);
  }

  /**
   * Neither index is range-checked here before it is passed on.
   */
  public void move_page(int indexFrom, int indexTo) {
    wrJNI.WtkPresenter_move_page(swigCPtr, this, indexFrom, indexTo);
  }

  public int get_page_index(String pageName) {
    return wrJNI.WtkPresenter_get_page_index(swigCPtr, this, pageName);
  }

  public int get_table_height() {
    return wrJNI.WtkPresenter_get_table_height(swigCPtr, this);
  }

  public int get_table_width() {
    return wrJNI.WtkPresenter_get_table_width(swigCPtr, this);
  }

  public int get_font_attributes() {
    return wrJNI.WtkPresenter_get_font_attributes(swigCPtr, this);
  }

  public void set_font_attributes(int attrs) {
    wrJNI.WtkPresenter_set_font_attributes(swigCPtr, this, attrs);
  }

  public int get_font_size() {
    return wrJNI.WtkPresenter_get_font_size(swigCPtr, this);
  }

  public void set_font_size(int size) {
    wrJNI.WtkPresenter_set_font_size(swigCPtr, this, size);
  }

  public boolean get_text_is_active() {
    return wrJNI.WtkPresenter_get_text_is_active(swigCPtr, this);
  }

  public int get_shape_type() {
    return wrJNI.WtkPresenter_get_shape_type(swigCPtr, this);
  }

  public void set_shape_type(int type) {
    wrJNI.WtkPresenter_set_shape_type(swigCPtr, this, type);
  }

  public int get_align() {
    return wrJNI.WtkPresenter_get_align(swigCPtr, this);
  }

  public void set_align(int align) {
    wrJNI.WtkPresenter_set_align(swigCPtr, this, align);
  }

  public int get_line_color() {
    return wrJNI.WtkPresenter_get_line_color(swigCPtr, this);
  }

  public void set_line_color(int color) {
    wrJNI.WtkPresenter_set_line_color(swigCPtr, this, color);
  }

  public int get_fill_color() {
    return wrJNI.WtkPresenter_get_fill_color(swigCPtr, this);
  }

  public void set_fill_color(int color) {
    wrJNI.WtkPresenter_set_fill_color(swigCPtr, this, color);
  }

  public int get_text_color() {
    return wrJNI.WtkPresenter_get_text_color(swigCPtr, this);
  }

  public void set_text_color(int color) {
    wrJNI.WtkPresenter_set_text_color(swigCPtr, this, color);
  }

  public int get_line_style() {
    return wrJNI.WtkPresenter_get_line_style(swigCPtr, this);
  }

  public void set_line_style(int line_style) {
    wrJNI.WtkPresenter_set_line_style(swigCPtr, this, line_style);
  }

  public void horizontal_flip() {
    wrJNI.WtkPresenter_horizontal_flip(swigCPtr, this);
  }

  public void vertical_flip() {
    wrJNI.WtkPresenter_vertical_flip(swigCPtr, this);
  }

  public double get_opacity() {
    return wrJNI.WtkPresenter_get_opacity(swigCPtr, this);
  }

  public void set_opacity(double percent) {
    wrJNI.WtkPresenter_set_opacity(swigCPtr, this, percent);
  }

  public void deselect_active_item() {
    wrJNI.WtkPresenter_deselect_active_item(swigCPtr, this);
  }

  public void copy() {
    wrJNI.WtkPresenter_copy(swigCPtr, this);
  }

  public void paste() {
    wrJNI.WtkPresenter_paste(swigCPtr, this);
  }

  public void cut() {
    wrJNI.WtkPresenter_cut(swigCPtr, this);
  }

  public void undo() {
    wrJNI.WtkPresenter_undo(swigCPtr, this);
  }

  public void redo() {
    wrJNI.WtkPresenter_redo(swigCPtr, this);
  }

  public void delete_item() {
    wrJNI.WtkPresenter_delete_item(swigCPtr, this);
  }

  public String get_selected_text() {
    return wrJNI.WtkPresenter_get_selected_text(swigCPtr, this);
  }

  public void save(String path) {
    wrJNI.WtkPresenter_save(swigCPtr, this, path);
  }

  public void save_pdf(String path) {
    wrJNI.WtkPresenter_save_pdf(swigCPtr, this, path);
  }

  public void save_img(String path) {
    wrJNI.WtkPresenter_save_img(swigCPtr, this, path);
  }

  public void load(String path) {
    wrJNI.WtkPresenter_load(swigCPtr, this, path);
  }

  public void new_image(Bitmap path) {
    wrJNI.WtkPresenter_new_image(swigCPtr, this, path);
  }

  public void new_cam(Bitmap path) {
    wrJNI.WtkPresenter_new_cam(swigCPtr, this, path);
  }

  public void new_video(Bitmap path) {
    wrJNI.WtkPresenter_new_video(swigCPtr, this, path);
  }

  /**
   * The two overloads reach different native entry points: the int form calls key_down__SWIG_0 and
   * the String form calls key_down__SWIG_1. A null literal resolves to the String form, since an
   * int cannot be null.
   */
  public void key_down(int keyCode) {
    wrJNI.WtkPresenter_key_down__SWIG_0(swigCPtr, this, keyCode);
  }

  public void key_down(String charac) {
    wrJNI.WtkPresenter_key_down__SWIG_1(swigCPtr, this, charac);
  }

  /**
   * The caller's array is passed as is, with no length check on the Java side; pan_actualpage
   * below does the same with diff.
   */
  public void get_textbox_rectangle(int[] rect) {
    wrJNI.WtkPresenter_get_textbox_rectangle(swigCPtr, this, rect);
  }

  public void pan_actualpage(int[] diff) {
    wrJNI.WtkPresenter_pan_actualpage(swigCPtr, this, diff);
  }

  public double get_textbox_rotation() {
    return wrJNI.WtkPresenter_get_textbox_rotation(swigCPtr, this);
  }

  public void add_media_entity(WtkMediaEntity entity) {
    wrJNI.WtkPresenter_add_media_entity(swigCPtr, this, WtkMediaEntity.getCPtr(entity), entity);
  }

  /**
   * Overrides WtkTable.draw_to, so WtkTable.snapshot called on a presenter draws through
   * WtkPresenter_draw_to with this subclass handle.
   */
  public boolean draw_to(Bitmap bmp) {
    return wrJNI.WtkPresenter_draw_to(swigCPtr, this, bmp);
  }

  public WtkMediaEntity get_media(String id, String pageName) {
    // A zero result becomes null. Any other pointer is wrapped in a new WtkMediaEntity on every
    // call, so two lookups of the same media give two distinct Java objects.
    long cPtr = wrJNI.WtkPresenter_get_media(swigCPtr, this, id, pageName);
    return (cPtr == 0) ? null : new WtkMediaEntity(cPtr, false);
  }

  public void set_video_progress(double val) {
    wrJNI.WtkPresenter_set_video_progress(swigCPtr, this, val);
  }

  public boolean get_changed() {
    return wrJNI.WtkPresenter_get_changed(swigCPtr, this);
  }

  public void set_changed(boolean changed) {
    wrJNI.WtkPresenter_set_changed(swigCPtr, this, changed);
  }

  public void refresh_thumbnail() {
    wrJNI.WtkPresenter_refresh_thumbnail(swigCPtr, this);
  }

}
