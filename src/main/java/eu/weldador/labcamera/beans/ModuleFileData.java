/*
 * Carries what is shown about one listed file: path, name, date, size text, thumbnail, and video
 * and sample flags. FileInfoDialog reads the name, path, size and date.
 */
package eu.weldador.labcamera.beans;

import android.graphics.Bitmap;

import java.util.Date;

public class ModuleFileData {
    public String mPath;
    public String mName;
    public Date mDate;
    public boolean mIsVideo = false;
    public boolean mIsSampleFile = false;
    /**
     * Stored as already formatted text and shown as is, not as a byte count.
     */
    public String mFileSize;
    public Bitmap mThumbnail;
}
