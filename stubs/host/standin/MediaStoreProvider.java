/*
 * Keeps a row per inserted or scanned file in an in-memory SQLite images or video table, and
 * answers provider calls on those tables.
 */
package standin;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Stand-in for Android's media store (a host service): one row for each file inserted or scanned,
 * in an images and a video table, answering the queries the app makes.
 */
public class MediaStoreProvider extends ContentProvider {
    private static final String COLUMNS = "(_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, title TEXT,"
            + " _display_name TEXT, mime_type TEXT, date_added INTEGER, datetaken INTEGER, duration INTEGER,"
            + " _size INTEGER)";
    private static SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // Each onCreate replaces the in-memory database, so rows never outlast the process, unlike
        // the device's media store.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE images " + COLUMNS);
        db.execSQL("CREATE TABLE video " + COLUMNS);
        return true;
    }

    private static String table(Uri uri) {
        return uri.getPathSegments().contains("video") ? "video" : "images";
    }

    private static Uri contentUri(String table) {
        return "video".equals(table) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return insertRow(uri, values);
    }

    private static Uri insertRow(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        File file = new File(row.getAsString(MediaStore.MediaColumns.DATA));
        long now = System.currentTimeMillis();
        if (!row.containsKey(MediaStore.MediaColumns.DISPLAY_NAME)) {
            row.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        }
        if (!row.containsKey(MediaStore.MediaColumns.TITLE)) {
            row.put(MediaStore.MediaColumns.TITLE, file.getName());
        }
        row.put(MediaStore.MediaColumns.DATE_ADDED, now / 1000);
        row.put("datetaken", now);
        row.put(MediaStore.MediaColumns.SIZE, file.length());
        return ContentUris.withAppendedId(uri, db.insert(table(uri), null, row));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String table = table(uri);
        if (uri.getLastPathSegment().matches("\\d+")) {
            return db.delete(table, "_id = ?", new String[]{uri.getLastPathSegment()});
        }
        return db.delete(table, selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(table(uri), values, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        // Gives no MIME type for any URI, where Android's media provider reports one for its
        // content URIs.
        return null;
    }

    /** The scanner's part: the file's row in the table of its type, added when it has none. */
    static Uri scan(String path, String mimeType) {
        String table = mimeType != null && mimeType.startsWith("video") ? "video" : "images";
        try (Cursor cursor = db.query(table, new String[]{"_id"}, "_data = ?", new String[]{path}, null, null, null)) {
            if (cursor.moveToFirst()) {
                return ContentUris.withAppendedId(contentUri(table), cursor.getLong(0));
            }
        }
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DATA, path);
        row.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        return insertRow(contentUri(table), row);
    }

    /** The path of a picture row, for its thumbnail. */
    static String imagePath(long id) {
        try (Cursor cursor = db.query("images", new String[]{"_data"}, "_id = ?", new String[]{Long.toString(id)},
                null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
