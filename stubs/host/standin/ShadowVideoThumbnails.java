package standin;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stand-in for the media store's video thumbnails: the first frame of the video, scaled down. */
@Implements(ThumbnailUtils.class)
public class ShadowVideoThumbnails {
    @Implementation
    protected static Bitmap createVideoThumbnail(String filePath, int kind) {
        try (VideoFile video = VideoFile.open(filePath)) {
            return video == null || video.frames == 0 ? null
                    : Bitmap.createScaledBitmap(video.frame(0), ShadowThumbnails.SIZE, ShadowThumbnails.SIZE, true);
        }
    }
}
