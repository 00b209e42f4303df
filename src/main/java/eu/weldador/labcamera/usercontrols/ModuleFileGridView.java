/*
 * A grid that shows the picture and video files of one directory and lets the user open info on an
 * item or delete it. init stores the directory, media type bits and filter bits, then starts a
 * background scan through ModuleFileList. When the scan ends, the main thread copies each scanned
 * entry that passes the sample/user filter into the ImageAdapter's list and notifies the adapter.
 * A long press opens a small popup beside the item with info and delete buttons. A confirmed
 * delete removes the file, its MediaStore rows and its entry from both lists.
 * mRefreshFileListThread stays non-null while a scan runs, which blocks further scans, and the
 * scanned list is read and changed here only while holding mModuleFileList's lock.
 */
package eu.weldador.labcamera.usercontrols;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import eu.weldador.labcamera.R;
import eu.weldador.labcamera.adapters.ImageAdapter;
import eu.weldador.labcamera.beans.ModuleFileData;
import eu.weldador.labcamera.dialogs.FileInfoDialog;
import eu.weldador.labcamera.utils.ModuleFileList;
import eu.weldador.labcamera.utils.Utils;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Comparator;

public class ModuleFileGridView extends GridView {

    /**
     * Bit flags, combined with OR, that choose which media refreshFileList scans:
     * FILE_TYPE_PICTURE | FILE_TYPE_VIDEO = 0b11 scans both.
     */
    public static final int FILE_TYPE_PICTURE = 0b01;
    public static final int FILE_TYPE_VIDEO = 0b10;

    @IntDef(flag = true, value = {
            FILE_TYPE_PICTURE,
            FILE_TYPE_VIDEO,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ModuleFileType {}

    /**
     * Filter bits checked per entry in applyFileFilters: a sample file passes only with
     * FILTER_SAMPLES set, any other file only with FILTER_USER_FILES set, so FILTER_ALL = 0b11
     * shows both kinds.
     */
    public static final int FILTER_SAMPLES = 0b01;
    public static final int FILTER_USER_FILES = 0b10;
    public static final int FILTER_ALL = FILTER_SAMPLES | FILTER_USER_FILES;

    @IntDef(flag = true, value = {
            FILTER_SAMPLES,
            FILTER_USER_FILES,
            FILTER_ALL,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ModuleFileFilter {}

    /**
     * Set by init and read by the scan thread, which passes this directory to each ModuleFileList
     * refresh.
     */
    String mDirPath;
    int mFileTypes;
    /**
     * Read by applyFileFilters on the main thread.
     */
    private int mFileFilters;
    /**
     * Owns the list the grid displays; applyFileFilters rebuilds it and the delete dialog removes
     * entries from it.
     */
    private final ImageAdapter mImageAdapter;
    /**
     * Holds the scanned entries; applyFileFilters copies from it and a delete removes from it,
     * each while holding this object's lock.
     */
    ModuleFileList mModuleFileList;

    private final Context mContext;

    /**
     * The running scan, or null; while non-null, refreshFileList returns without starting another.
     */
    Thread mRefreshFileListThread;

    public ModuleFileGridView(Context context) {
        this(context, null);
    }

    public ModuleFileGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The adapter is set before the edit-mode return, so a layout preview still gets an empty
     * grid; the long-press popup is wired only at run time.
     */
    public ModuleFileGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        mContext = context;

        mImageAdapter = new ImageAdapter(mContext);
        mModuleFileList = new ModuleFileList(context);

        setAdapter(mImageAdapter);

        if (isInEditMode())
            return;


        //<editor-fold desc="onItemLongClick">
        setOnItemLongClickListener(new OnItemLongClickListener(){
            // Builds a fresh popup for each long press, binds its buttons to the pressed item and
            // shows it; returning true consumes the press, so no ordinary item click follows.
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onItemLongClick(AdapterView<?> gridview, View v, final int position, long id) {

                final ImageAdapter adapter = (ImageAdapter) gridview.getAdapter();

                LinearLayout popupView = (LinearLayout) View.inflate(mContext, R.layout.thumbnail_popup, null);

                final PopupWindow popup = new PopupWindow(popupView);
                // The popup takes no focus but accepts touches outside it, so a tap elsewhere
                // closes it; a touch that reaches the popup view itself also dismisses it, and
                // returning false leaves that touch unconsumed.
                popup.setFocusable(false);

                popup.setHeight(Utils.getPixelFromDp(140, mContext));
                popup.setWidth(Utils.getPixelFromDp(70, mContext));

                popup.setOutsideTouchable(true);
                popup.setTouchable(true);
                popupView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        popup.dismiss();
                        return false;
                    }
                });

                // The button listeners below capture this item.
                final ModuleFileData moduleFileData = (ModuleFileData) adapter.getItem(position);

                final ImageButton deleteViewButton =
                        popupView.findViewById(R.id.thumbnail_delete_button);
                deleteViewButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popup.dismiss();
                        buildDeleteViewDialog(moduleFileData, adapter).show();
                    }
                });
                ImageButton infoViewButton =
                        popupView.findViewById(R.id.thumbnail_infoButton);
                infoViewButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popup.dismiss();
                        FileInfoDialog infoViewDialog = new FileInfoDialog(mContext, moduleFileData);
                        infoViewDialog.show();
                    }
                });

                // Sample files cannot be deleted from the grid, so the delete button is hidden for
                // them.
                if(moduleFileData.mIsSampleFile)
                    deleteViewButton.setVisibility(View.GONE);
                else
                    deleteViewButton.setVisibility(View.VISIBLE);

                // Places the popup just left of the item and centred on it vertically: with anchor
                // left 300, centerY 500 and a 140 x 280 px popup, it opens at x = 300 - 140 = 160,
                // y = 500 - 140 = 360.
                Rect anchor = new Rect();
                v.getGlobalVisibleRect(anchor);

                popup.showAtLocation(v, Gravity.NO_GRAVITY,
                        anchor.left - popup.getWidth(),
                        anchor.centerY() - popup.getHeight() / 2);
                // The item shows as selected while its popup is open, and the dismiss listener
                // clears that.
                v.setSelected(true);
                popup.setOnDismissListener(() -> v.setSelected(false));
                gridview.setSelection(position);
                return true;
            }
        });
        //</editor-fold>
    }

    /**
     * Orders entries newest first: comparing rhs to lhs reverses the natural mDate order, so a
     * later mDate sorts before an earlier one.
     */
    class ThumbnailsClassComparator implements Comparator<ModuleFileData> {
        @Override
        public int compare(ModuleFileData lhs, ModuleFileData rhs) {
            return rhs.mDate.compareTo(lhs.mDate);
        }
    }

    /**
     * Stores the settings and starts the first scan; the scan result reaches the grid
     * asynchronously, not before this method returns.
     */
    public void init(@NonNull String dirPath,
                     @ModuleFileType int fileTypes,
                     @ModuleFileFilter int fileFilters) {
        mDirPath = dirPath;
        mFileTypes = fileTypes;
        mFileFilters = fileFilters;

        refreshFileList();
    }

    /**
     * A call made while a scan is running is dropped, not queued, so the list shows that scan's
     * result.
     */
    public void refreshFileList() {
        if(mRefreshFileListThread != null)
            return;

        mRefreshFileListThread = new Thread(new Runnable() {
            @Override
            public void run() {
                long refreshListTime = System.currentTimeMillis();

                // Each set type bit triggers its own refresh: with mFileTypes = 0b01 only pictures
                // are refreshed, with 0b11 pictures and then videos.
                if ((mFileTypes & FILE_TYPE_PICTURE) != 0) {
                    mModuleFileList.refreshPictures(mDirPath);
                }

                if ((mFileTypes & FILE_TYPE_VIDEO) != 0) {
                    mModuleFileList.refreshVideos(mDirPath);

                }

                // Elapsed scan time in milliseconds, written to the debug log.
                refreshListTime = System.currentTimeMillis() - refreshListTime;
                Log.d("labcam", String.format("refreshFileList time: %dms", refreshListTime));

                // The adapter update and the clearing of the thread reference both happen on the
                // main thread. Only after that can refreshFileList start a new scan. The reference
                // is cleared only while it is still this scan's, not a newer one's.
                final Thread self = Thread.currentThread();
                new Handler(Looper.getMainLooper()).post(()-> {
                    applyFileFilters();
                    if (mRefreshFileListThread == self)
                        mRefreshFileListThread = null;
                });
            }
        });
        mRefreshFileListThread.start();
    }

    /**
     * Blocks the caller until the running scan thread ends, then clears the reference so a new
     * scan can start. If the join is interrupted the trace is printed and the reference is still
     * cleared. The main-thread update the scan posted still runs later; its ownership check then
     * finds the reference no longer equal to that thread and leaves it alone.
     */
    public void waitForRefreshThread() {
        if(mRefreshFileListThread == null)
            return;

        try {
            mRefreshFileListThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        mRefreshFileListThread = null;
    }

    public ImageAdapter getImageAdapter() {
        return mImageAdapter;
    }

    @ModuleFileFilter
    public int getFileFilters() {
        return mFileFilters;
    }

    /**
     * Only stores the bits; the grid changes once applyFileFilters runs, either called directly or
     * after the next scan.
     */
    public void setFileFilters(@ModuleFileFilter int fileFilters) {
        mFileFilters = fileFilters;
    }

    /**
     * Rebuilds the displayed list from the scanned one. It clears first, so repeated calls never
     * duplicate entries. For example, with mFileFilters = FILTER_USER_FILES, a sample file gives
     * 0b10 & 0b01 = 0 and is skipped, while a user file passes.
     */
    public void applyFileFilters() {
        mImageAdapter.moduleFileDataList.clear();
        // A scan started after waitForRefreshThread may be filling the list meanwhile.
        synchronized (mModuleFileList) {
            for(ModuleFileData fd : mModuleFileList.getList()) {
                //noinspection ConstantConditions
                if((fd.mIsSampleFile ?
                        (mFileFilters & FILTER_SAMPLES) != 0 :
                        (mFileFilters & FILTER_USER_FILES) != 0)) {
                    mImageAdapter.moduleFileDataList.add(fd);
                }
            }
        }
        mImageAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the confirmation dialog for one item but does not show it; the caller shows it.
     */
    private AlertDialog buildDeleteViewDialog(final ModuleFileData moduleFileData,
                                              final ImageAdapter adapter) {

        /* create an alert builder */
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        final AlertDialog myDialog = builder.create();

        /* set title */
        myDialog.setTitle(R.string.del_file);

        /* set message */
        myDialog.setMessage(
                mContext.getResources().getString(R.string.delete_sure)
        );

        /* set button text */
        myDialog.setButton(
                AlertDialog.BUTTON_POSITIVE,
                mContext.getResources().getString(R.string.yes),
                (dialog, which) -> {
                    /* just delete clicked file */
                    File image = new File(moduleFileData.mPath);
                    // If the file cannot be deleted, the yes branch does nothing more, so the
                    // entry stays in both lists and in MediaStore.
                    boolean deleted = image.delete();

                    if (deleted) {
                        // Videos and images live in separate MediaStore tables, so each kind is
                        // looked up and removed in its own table.
                        if (moduleFileData.mIsVideo) {
                            final String[] projection = new String[]{
                                    MediaStore.Video.Media._ID,
                                    MediaStore.Images.Media.DATA,
                                    MediaStore.Images.Media.TITLE
                            };

                            // The path is passed as a selection argument and matched on the DATA
                            // column, so it is not read as part of the SQL text.
                            final String selection = MediaStore.Video.Media.DATA + "=?";
                            final String[] selectionArgs = new String[]{ moduleFileData.mPath };
                            final String sortOrder = null;

                            final Uri queryUri =
                                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

                            Cursor itemsCursor = mContext.getContentResolver().query(
                                    queryUri,
                                    projection,
                                    selection,
                                    selectionArgs,
                                    sortOrder);

                            // A null cursor skips cleanup. On an empty cursor, moveToFirst leaves
                            // it after the last row, so the loop body never runs.
                            if (itemsCursor != null) {
                                itemsCursor.moveToFirst();

                                while (!itemsCursor.isAfterLast()) {
                                    // Every row whose path matches is deleted by its _ID through
                                    // the table's content URI with that id appended.
                                    final int id = itemsCursor.getInt(
                                            itemsCursor.getColumnIndex(
                                                    MediaStore.Video.Media._ID));
                                    final Uri deleteUri =
                                            ContentUris.withAppendedId(
                                                    MediaStore.Video.Media
                                                            .EXTERNAL_CONTENT_URI, id);
                                    mContext.getContentResolver().delete(
                                            deleteUri, null, null);

                                    itemsCursor.moveToNext();
                                }

                                // The cursor is closed only after all matching rows are deleted.
                                itemsCursor.close();
                            }
                        } else {
                            // Same lookup and row deletion as the video branch, against the images
                            // table.
                            final String[] projection = new String[] {
                                    MediaStore.Images.Media._ID,
                                    MediaStore.Images.Media.DATA,
                                    MediaStore.Images.Media.TITLE
                            };

                            final String selection = MediaStore.Images.Media.DATA + "=?";
                            final String[] selectionArgs = new String[]{ moduleFileData.mPath };
                            final String sortOrder = null;

                            final Uri queryUri =
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

                            Cursor itemsCursor = mContext.getContentResolver().query(
                                    queryUri,
                                    projection,
                                    selection,
                                    selectionArgs,
                                    sortOrder);

                            if (itemsCursor != null) {
                                itemsCursor.moveToFirst();

                                while (!itemsCursor.isAfterLast()) {
                                    final int id = itemsCursor.getInt(
                                            itemsCursor.getColumnIndex(
                                                    MediaStore.Images.Media._ID));
                                    final Uri deleteUri =
                                            ContentUris.withAppendedId(
                                                    MediaStore.Images.Media
                                                            .EXTERNAL_CONTENT_URI, id);
                                    mContext.getContentResolver().delete(
                                            deleteUri, null, null);

                                    itemsCursor.moveToNext();
                                }

                                itemsCursor.close();
                            }
                        }

                        // The file leaves the scanned list too, so a later filter or refresh does
                        // not bring it back. It is removed from the shown list by itself, not by
                        // index, as a rebuild while the dialog was open may have moved it.
                        synchronized (mModuleFileList) {
                            mModuleFileList.getList().remove(moduleFileData);
                        }
                        adapter.moduleFileDataList.remove(moduleFileData);
                        adapter.notifyDataSetChanged();
                    }
                });

         /* set displayed button text */
        myDialog.setButton(
                AlertDialog.BUTTON_NEGATIVE,
                mContext.getResources().getString(R.string.no),
                new DialogInterface.OnClickListener() {
                    // The dialog closes on 'no' and the file and both lists stay unchanged.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
						/* on 'no' click do nothing */

                    }
                }
        );
        /* return the alert */
        return myDialog;
    }
}
