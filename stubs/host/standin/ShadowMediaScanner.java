package standin;

import android.content.Context;
import android.media.MediaScannerConnection;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stand-in for Android's media scanner: each scanned file gets its row, then the callback runs. */
@Implements(MediaScannerConnection.class)
public class ShadowMediaScanner {
    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
            MediaScannerConnection.OnScanCompletedListener callback) {
        for (int i = 0; i < paths.length; i++) {
            android.net.Uri uri = MediaStoreProvider.scan(paths[i], mimeTypes == null ? null : mimeTypes[i]);
            if (callback != null) {
                callback.onScanCompleted(paths[i], uri);
            }
        }
    }
}
