/*
 * Scales the picture row's file to 96 by 96 whatever kind is asked, where Android gives that size
 * only for MICRO_KIND.
 */
package standin;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stand-in for the media store's picture thumbnails: the picture's file, scaled down. */
@Implements(MediaStore.Images.Thumbnails.class)
public class ShadowThumbnails {
    static final int SIZE = 96;

    @Implementation
    protected static Bitmap getThumbnail(ContentResolver cr, long origId, int kind, BitmapFactory.Options options) {
        String path = MediaStoreProvider.imagePath(origId);
        Bitmap picture = path == null ? null : BitmapFactory.decodeFile(path);
        return picture == null ? null : ThumbnailUtils.extractThumbnail(picture, SIZE, SIZE);
    }
}
