/*
 * Helpers for picking media through a system chooser, turning the returned content Uri into a file
 * path, writing JPEGs, copying bundled assets to storage and registering files with the media
 * library. create starts the picker, and the caller's onActivityResult then passes the result
 * Intent to getFullPath, which tries several lookups in turn. saveImageJpeg and copyAssetsToDir
 * both finish in updateMediaLibrary, which inserts MediaStore rows, broadcasts scan requests and
 * runs one MediaScannerConnection scan over the written files.
 */
package eu.weldador.labcamera.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

public class FileIO
{
    public enum FileType {PICTURE, VIDEO, DOCUMENT}

    /**
     * The requestCode comes back in the activity's onActivityResult, where the caller matches it
     * to recognize this picker's result.
     */
    public void create(FileType fileType, Activity activity, int requestCode)
    {
        Intent intent = new Intent();
        // PICTURE and VIDEO limit the chooser to one media family, while DOCUMENT accepts any
        // type.
        switch (fileType)
        {
            case PICTURE:
                intent.setType("image/*");
                break;
            case VIDEO:
                intent.setType("video/*");
                break;
            case DOCUMENT:
                intent.setType("*/*");
        }

        intent.putExtra("mPath", "");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        activity.startActivityForResult(Intent.createChooser(intent, "Select File"), requestCode);
    }

    /**
     * Falls back step by step. First it queries the Uri itself for the DATA column. If that
     * throws, or yields null or empty, it splits the Uri path into a type and an id. If that also
     * yields nothing, it returns the raw Uri path.
     */
    public String getFullPath(Intent data, Activity activity)
    {
        Uri contentURI = data.getData();
        boolean videoError = false;
        String realPath = null;
        try
        {
            realPath = getRealPath(contentURI, activity);
        }
        catch (Exception e)
        {
            // Any exception, such as a provider without a DATA column, lands here. The flag makes
            // the split-path lookup run even though realPath already holds the raw path.
            realPath = contentURI.getPath();
            videoError = true;
        }
        if (realPath == null || realPath.equals("") || videoError)
        {
            // Uses the string overload. For example, a path of image:42 selects the images table
            // and row id 42.
            realPath = getRealPath(contentURI.getPath(), activity);
        }
        if (realPath == null || realPath.equals(""))
        {
            realPath = contentURI.getPath();
        }
        Log.d("filename", realPath);
        return realPath;
    }

    /**
     * Splits the string on colons and needs exactly two parts. The first part picks the MediaStore
     * table, checked in the order video, image, audio, and the second is the row _ID to look up.
     * Any other shape, unknown type, empty result or query failure returns null.
     */
    private static String getRealPath(String contentUrl, Activity activity)
    {

        if (contentUrl == null || activity == null)
        {
            return null;
        }
        String[] wholeID = contentUrl.split(":");

        if (wholeID.length == 2 && wholeID[0] != null && wholeID[1] != null)
        {
            Uri uri;
            if (wholeID[0].contains("video"))
            {
                uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            }
            else if (wholeID[0].contains("image"))
            {
                uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            }
            else if (wholeID[0].contains("audio"))
            {
                uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            }
            else
            {
                return null;
            }

            // MediaStore.Images.Media.DATA and _ID name the same columns in the video and audio
            // tables, so one projection and one selection serve all three.
            String[] column = {MediaStore.Images.Media.DATA};
            String sel = MediaStore.Images.Media._ID + "=?";

            try
            {

                Cursor cursor = activity.getContentResolver().
                        query(uri, column, sel, new String[]{wholeID[1]}, null);
                if (cursor != null && cursor.moveToFirst())
                {
                    // getColumnIndexOrThrow throws when DATA is absent, and the catch below turns
                    // that into null.
                    int columnIndex = cursor.getColumnIndexOrThrow(column[0]);
                    String realPath = cursor.getString(columnIndex);
                    cursor.close();
                    return realPath;
                }
                else
                {
                    if (cursor != null)
                        cursor.close();
                    return null;
                }

            }
            catch (Exception e)
            {

                return null;
            }
        }
        else
        {
            return null;
        }
    }

    /**
     * Reads the DATA column of the first row returned for the Uri. Any exception propagates to
     * getFullPath, which catches it and tries the next lookup.
     */
    private String getRealPath(Uri contentURI, Activity activity)
    {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = activity.getContentResolver().query(contentURI, projection, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String s = cursor.getString(column_index);
        cursor.close();
        return s;
    }

    /**
     * Writes JPEG at quality 95, closes the file and then registers it. A path that cannot be
     * opened or written is only logged, and then nothing is registered.
     */
    public static void saveImageJpeg(String path, Bitmap bitmap, Context context, MediaScannerConnection.OnScanCompletedListener listener)
    {
        try
        {
            FileOutputStream outputStream = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, outputStream);
            outputStream.close();
            updateMediaLibrary(path, "image/jpeg", context, listener);
        }
        catch (IOException e)
        {
            Log.d("IOException", e.toString());
        }
    }

    /**
     * Wraps the single path and type in one-element arrays for the array overload.
     */
    public static void updateMediaLibrary(final String filePath, final String mimeType, final Context context, final MediaScannerConnection.OnScanCompletedListener listener)
    {
        updateMediaLibrary(new String[]{filePath}, new String[]{mimeType}, context, listener);
    }

    /**
     * filePaths and mediaTypes are paired by index, so their lengths must match. Types starting
     * with video go to the video table, and every other type, audio included, goes to the images
     * table.
     */
    public static void updateMediaLibrary(final String[] filePaths, final String[] mediaTypes, final Context context, final MediaScannerConnection.OnScanCompletedListener listener) throws InvalidParameterException
    {
        if (filePaths.length != mediaTypes.length)
            throw new InvalidParameterException("paths and mimeTypes array size must match");

        for (int i = 0; i < filePaths.length; ++i)
        {
            // Each path gets its own row, in the table of its type.
            File image = new File(filePaths[i]);
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DATA, image.getAbsolutePath());
            contentValues.put(MediaStore.Images.Media.TITLE, image.getName());
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, mediaTypes[i]);
            Uri table = mediaTypes[i].startsWith("video") ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            Uri uri = context.getContentResolver().insert(table, contentValues);
            // The broadcast carries whatever insert returned, which can be null if the provider
            // refused the row. The scanFile call after the loop still covers every path.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        }
        // Runs once for all paths. The listener may be null, as copyAssetsToDir passes; otherwise
        // it is called back for each scanned file.
        MediaScannerConnection.scanFile(context, filePaths, mediaTypes, listener);
    }

    /**
     * Copies each named asset into destinationDir and skips any file already there. It returns
     * false only when the directory cannot be created; a failed copy is printed and skipped. The
     * name is destinationDir plus the asset name with no separator added, so destinationDir should
     * end with one. For example, /x/ and a.mp4 give /x/a.mp4.
     */
    public static boolean copyAssetsToDir(Context context, String[] sourceFileNames, String destinationDir)
    {
        File targetDir = new File(destinationDir);
        if (!targetDir.exists() && !targetDir.mkdirs())
        {
            Log.e("labcam", "Failed to create dirs: " + targetDir.toString());
            return false;
        }

        AssetManager assetManager = context.getAssets();
        List<String> copiedMediaFiles = new ArrayList<>();
        List<String> copiedMediaTypes = new ArrayList<>();

        for (String filename : sourceFileNames)
        {
            String destFileName = destinationDir + filename;
            File newFile = new File(destFileName);
            // An existing file is neither overwritten nor registered again.
            if (newFile.exists())
            {
                continue;
            }
            try
            {
                InputStream in = assetManager.open(filename);

                OutputStream out = new FileOutputStream(destFileName);

                // Copies in 4096-byte chunks. read returns -1 at end of stream, and only the bytes
                // actually read are written.
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) != -1)
                {
                    out.write(buffer, 0, read);
                }
                in.close();
                out.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
                continue;
            }

            // Only names with an extension are considered for registration, and the text after the
            // last dot picks the type. clip.mp4 gives mp4 and video/mp4. photo.JPG gives JPG,
            // which matches no case because the switch is case-sensitive.
            int typeIndex = filename.lastIndexOf('.');
            if(typeIndex == -1)
            {
                continue;
            }
            switch (filename.substring(typeIndex + 1))
            {
                case "mp4":
                    copiedMediaTypes.add("video/mp4");
                    copiedMediaFiles.add(destFileName);
                    break;
                case "jpeg":
                case "jpg":
                    copiedMediaTypes.add("image/jpeg");
                    copiedMediaFiles.add(destFileName);
                    break;
            }
        }

        // Registers all copied media in one call. Files whose extension is not listed are copied
        // but not registered.
        if (!copiedMediaFiles.isEmpty())
        {
            updateMediaLibrary(copiedMediaFiles.toArray(new String[copiedMediaFiles.size()]), copiedMediaTypes.toArray(new String[copiedMediaTypes.size()]), context, null);
        }
        // Returns true even when some individual copies failed.
        return true;
    }
}
