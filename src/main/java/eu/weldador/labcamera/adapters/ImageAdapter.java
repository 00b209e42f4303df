/*
 * Binds module files to thumbnail rows. Each row shows the thumbnail, a title and a video or
 * picture icon. The title is the file name without its last extension, and it can be replaced by
 * an entry from one of two override maps. Sample files use one map and all other files use the
 * other. The data list and both maps are public fields that callers set.
 */
package eu.weldador.labcamera.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import eu.weldador.labcamera.R;
import eu.weldador.labcamera.beans.ModuleFileData;

import java.util.ArrayList;
import java.util.HashMap;

public class ImageAdapter extends BaseAdapter {
    /**
     * Public and not final, so callers may replace the whole list, not just its contents.
     */
    public ArrayList<ModuleFileData> moduleFileDataList = new ArrayList<>();

    private final Context mContext;
    /**
     * Keys are file names without their extension. Either map may stay null, and then titles are
     * shown as derived from the name.
     */
    public HashMap<String, String> mSampleFileTitleOverride;
    public HashMap<String, String> mUserFileTitleOverride;

    public ImageAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return moduleFileDataList.size();
    }

    @Override
    public Object getItem(int i) {
        return moduleFileDataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v;
        // A recycled row is reused without inflating; its widgets are rebound below.
        if (convertView == null) {  // not recycled, inflate a new item view
            LayoutInflater inflater = LayoutInflater.from(mContext);
            v = inflater.inflate(R.layout.thumbnail_item, null);
        } else {
          v  = convertView;
        }

        ImageView imageView = v.findViewById(R.id.thumbnailitem_image);
        TextView textView = v.findViewById(R.id.thumbnailitem_text);
        ImageView videoImage = v.findViewById(R.id.thumbnailitem_type_image);

        ModuleFileData dt = moduleFileDataList.get(position);
        imageView.setImageBitmap(dt.mThumbnail);

        // For example, "clip.mp4" gives the key "clip", and "a.b.jpg" gives "a.b".
        int idx = dt.mName.lastIndexOf('.');
        String titleText;
        if (idx != -1) {
            titleText = dt.mName.substring(0, idx);
        } else {
            titleText = dt.mName;
        }

        // A sample file looks only in the sample map, and any other file looks only in the user
        // map. So if "clip" is mapped to "Intro" only in the user map, a sample file named
        // "clip.mp4" still shows "clip".
        if(dt.mIsSampleFile) {
            if(mSampleFileTitleOverride != null && mSampleFileTitleOverride.containsKey(titleText)) {
                titleText = mSampleFileTitleOverride.get(titleText);
            }
        } else if (mUserFileTitleOverride != null){
            if(mUserFileTitleOverride.containsKey(titleText)) {
                titleText = mUserFileTitleOverride.get(titleText);
            }
        }

        textView.setText(titleText);

        Bitmap bitmap;
        // The type icon depends only on the video flag and is decoded from resources on each bind.
        if (dt.mIsVideo)

            bitmap = (BitmapFactory.decodeResource(mContext.getResources(), R.drawable.type_video));
        else
            bitmap = (BitmapFactory.decodeResource(mContext.getResources(), R.drawable.type_picture));

        videoImage.setImageBitmap(bitmap);

        // The row's id is set to its list position.
        v.setId(position);

        return v;
    }
}
