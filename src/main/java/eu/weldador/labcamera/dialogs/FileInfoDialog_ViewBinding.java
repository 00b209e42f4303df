/*
 * Connects FileInfoDialog's five TextView fields to views in the dialog window by ID, as
 * ButterKnife.bind locates it by class name. unbind nulls those fields and can run only once.
 */
package eu.weldador.labcamera.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.weldador.labcamera.R;

public class FileInfoDialog_ViewBinding implements Unbinder {
  private FileInfoDialog target;

  @UiThread
  public FileInfoDialog_ViewBinding(FileInfoDialog target) {
    // Searches from the dialog's decor view, so the content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileInfoDialog_ViewBinding(FileInfoDialog target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view is not a TextView; the quoted string
    // only names the field in that error.
    target.mFileNameText = Utils.findRequiredViewAsType(source, R.id.info_filename, "field 'mFileNameText'", TextView.class);
    target.mLocationText = Utils.findRequiredViewAsType(source, R.id.info_location, "field 'mLocationText'", TextView.class);
    target.mFileSizeText = Utils.findRequiredViewAsType(source, R.id.info_filesize, "field 'mFileSizeText'", TextView.class);
    target.mModifiedText = Utils.findRequiredViewAsType(source, R.id.info_modified, "field 'mModifiedText'", TextView.class);
    target.mInfoOk = Utils.findRequiredViewAsType(source, R.id.info_ok, "field 'mInfoOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileInfoDialog target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields are cleared here; no listeners were attached by this binding.
    target.mFileNameText = null;
    target.mLocationText = null;
    target.mFileSizeText = null;
    target.mModifiedText = null;
    target.mInfoOk = null;
  }
}
