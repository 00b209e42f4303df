/*
 * Holds one curve file's path, name and thumbnail, plus selection and "new" flags; path and name
 * start as empty strings rather than null.
 */
package eu.weldador.labcamera.beans.graphchallenge;

import android.graphics.Bitmap;

public class CurveFileData {
    public String mPath      = "";
    public String mName      = "";
    public boolean mSelected = false;
    public Bitmap  mThumbnail;
    public boolean mIsNew = false;
}
