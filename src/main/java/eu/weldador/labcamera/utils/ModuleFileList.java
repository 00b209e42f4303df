/*
 * Builds and keeps a list of video and picture entries from the MediaStore. Each entry holds a
 * micro thumbnail, display name, date, path, formatted size and sample-file flag. refreshVideos
 * and refreshPictures append to the same list and skip paths already in it, so calling both yields
 * a merged list; neither ever clears it. After each refresh the whole list is sorted newest first.
 * Both refreshes are synchronized on this object, so they never interleave.
 */
package eu.weldador.labcamera.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import com.dorvatra.Globals;

import eu.weldador.labcamera.beans.ModuleFileData;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

public class ModuleFileList
{
    Context mContext;
    /**
     * Shared by both refreshes and handed out by getList. Nothing in this class removes entries.
     */
    ArrayList<ModuleFileData> mModuleFileDataList = new ArrayList<>();

    /**
     * Descending by mDate: comparing rhs to lhs puts later dates first.
     */
    class ThumbnailsClassComparator implements Comparator<ModuleFileData>
    {
        @Override
        public int compare(ModuleFileData lhs, ModuleFileData rhs)
        {
            return rhs.mDate.compareTo(lhs.mDate);
        }

    }

    public ModuleFileList(Context context)
    {
        mContext = context;
    }

    /**
     * An empty searchSting lists every video; otherwise only rows whose DATA path contains it
     * match, through a LIKE pattern with % on both sides. For example, cam matches
     * /sdcard/cam/a.mp4. A null searchSting throws at equals, and % or _ inside it act as
     * wildcards.
     */
    public synchronized void refreshVideos(String searchSting)
    {
        Bitmap thumb;
        Cursor cursorVideos = null;
        String [] proj = {MediaStore.Video.Media.DATA,
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DATE_ADDED,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.DATE_TAKEN,
                MediaStore.Video.Media.SIZE
        };

        ContentResolver contentResolver = mContext.getContentResolver();

        if(searchSting.equals(""))
            cursorVideos = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, proj,null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
        else
            cursorVideos = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,proj, MediaStore.Video.Media.DATA + " like ? ", new String[] {"%"+searchSting+"%"},MediaStore.Video.Media.DATE_ADDED + " DESC");

        // A null cursor leaves the list unchanged.
        if(cursorVideos == null)
            return;

        while (cursorVideos.moveToNext())
        {
            int columnIndexData = cursorVideos.getColumnIndex(MediaStore.Video.Media.DATA);
            int columnIndexImageTitle = cursorVideos.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME);
            int columnIndexDateTaken = cursorVideos.getColumnIndex(MediaStore.Video.Media.DATE_TAKEN);
            int columnIndexFileSize = cursorVideos.getColumnIndex(MediaStore.Video.Media.SIZE);
            String fileName = cursorVideos.getString(columnIndexData);
            File file = new File(fileName);
            // Paths already in the list, compared ignoring case, are skipped, so repeated
            // refreshes add only new files. Rows whose file no longer exists on disk are skipped
            // as well.
            if(!contains(fileName))
            {
                if(file.exists())
                {
                    // Decodes a frame from the file itself. A file that cannot be decoded yields
                    // null and is left out of the list.
                    thumb = ThumbnailUtils.createVideoThumbnail(fileName, MediaStore.Images.Thumbnails.MICRO_KIND);
                    if (thumb == null)
                    {
                        continue;
                    }

                    ModuleFileData moduleFileData = new ModuleFileData();
                    moduleFileData.mThumbnail = thumb;
                    moduleFileData.mName = cursorVideos.getString(columnIndexImageTitle);
                    // DATE_TAKEN is in milliseconds, so it goes into Date unchanged.
                    moduleFileData.mDate = new Date(cursorVideos.getLong(columnIndexDateTaken));
                    moduleFileData.mPath = fileName;
                    moduleFileData.mIsVideo = true;
                    moduleFileData.mFileSize = Utils.smartFileSize(cursorVideos.getLong(columnIndexFileSize));
                    moduleFileData.mIsSampleFile = Globals.SAMPLE_FILE_PATH_LIST.contains(fileName);
                    mModuleFileDataList.add(moduleFileData);
                }
            }
        }
        cursorVideos.close();
        // Sorts the whole merged list newest first, including pictures added by earlier refreshes.
        Collections.sort(mModuleFileDataList, new ThumbnailsClassComparator());
    }

    /**
     * Follows the same flow as refreshVideos over the images table. The difference is that the
     * thumbnail is fetched from MediaStore by row id instead of being decoded from the file.
     */
    public synchronized void refreshPictures(String searchSting)
    {
        Bitmap thumb;
        Cursor cursorPhotos = null;
        String[] projection = {
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Video.Media.SIZE
        };

        ContentResolver contentResolver = mContext.getContentResolver();

        if(searchSting.equals(""))
            cursorPhotos = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        else
            cursorPhotos = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, MediaStore.Images.Media.DATA + " like ? ", new String[] {"%"+searchSting+"%"},MediaStore.Images.Media.DATE_ADDED + " DESC");

        if(cursorPhotos == null)
            return;

        while (cursorPhotos.moveToNext())
        {
            int columnIndexData = cursorPhotos.getColumnIndex(MediaStore.Images.Media.DATA);
            int columnIndexImageTitle = cursorPhotos.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME);
            // Dates here come from DATE_ADDED, which is in seconds, and are multiplied by 1000
            // below for Date. For example, 1500 seconds becomes 1500000 milliseconds.
            int columnIndexDateTaken = cursorPhotos.getColumnIndex(MediaStore.Images.Media.DATE_ADDED);
            // Video.Media.SIZE names the same column as the images table's SIZE, so this lookup
            // works on the photo cursor.
            int columnIndexFileSize = cursorPhotos.getColumnIndex(MediaStore.Video.Media.SIZE);

            int photoID = cursorPhotos.getInt(cursorPhotos.getColumnIndex(MediaStore.Images.Media._ID));
            String fileName = cursorPhotos.getString(columnIndexData);
            File file = new File(fileName);
            if(!contains(fileName))
            {
                if(file.exists())
                {
                    // Fetches the stored micro thumbnail by the row's _ID. When none can be
                    // produced the result is null and the row is skipped.
                    thumb = MediaStore.Images.Thumbnails.getThumbnail(mContext.getContentResolver(), photoID, MediaStore.Images.Thumbnails.MICRO_KIND, null);
                    if (thumb == null)
                    {
                        continue;
                    }

                    ModuleFileData moduleFileData = new ModuleFileData();
                    moduleFileData.mThumbnail = thumb;
                    moduleFileData.mName = cursorPhotos.getString(columnIndexImageTitle);
                    moduleFileData.mDate = new Date(cursorPhotos.getLong(columnIndexDateTaken) * 1000);
                    moduleFileData.mPath = fileName;
                    moduleFileData.mIsVideo = false;
                    moduleFileData.mFileSize = Utils.smartFileSize(cursorPhotos.getLong(columnIndexFileSize));
                    moduleFileData.mIsSampleFile = Globals.SAMPLE_FILE_PATH_LIST.contains(fileName);
                    mModuleFileDataList.add(moduleFileData);
                }
            }
        }
        cursorPhotos.close();
        Collections.sort(mModuleFileDataList, new ThumbnailsClassComparator());
    }

    /**
     * Returns the live list, not a copy, so later refreshes change it in place. The refreshes
     * hold this object's lock; a reader on another thread holds it too.
     */
    public ArrayList<ModuleFileData> getList()
    {
        return mModuleFileDataList;
    }

    /**
     * Scans the list linearly, so a refresh costs the number of rows times the list size in
     * comparisons.
     */
    private boolean contains(String fileName)
    {
        for(ModuleFileData moduleFileData : mModuleFileDataList)
        {
            if(moduleFileData.mPath.compareToIgnoreCase(fileName) == 0)
            {
                return true;
            }
        }
        return false;
    }


}
