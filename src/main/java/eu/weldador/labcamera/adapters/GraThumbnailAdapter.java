/*
 * Supplies list rows for curve files, showing each file's thumbnail, its name without the last
 * extension and a fixed graph icon. Callers fill the public list directly, and the adapter reads
 * it for the count, the items and each row. A view only shows list changes after the caller calls
 * notifyDataSetChanged.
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
import eu.weldador.labcamera.beans.graphchallenge.CurveFileData;

import java.util.ArrayList;

public class GraThumbnailAdapter extends BaseAdapter {

    /**
     * Filled and changed only by callers, since this class has no add or remove methods.
     */
    public final ArrayList<CurveFileData> mCurveFileDataList = new ArrayList<>();

    private final Context mContext;

    public GraThumbnailAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mCurveFileDataList.size();
    }

    @Override
    public Object getItem(int i) {
        return mCurveFileDataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so an item's id changes when items before it are removed.
        return i;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;

        // A recycled row is reused as is; a new one is inflated without a parent, which is why the
        // lint warning is suppressed.
        if (convertView == null) {
          view  = LayoutInflater.from(mContext).inflate(R.layout.thumbnail_item, null);
        } else
        {
            view = convertView;
        }

        CurveFileData curveFileData = mCurveFileDataList.get(position);

        // The selection comes from the item's own flag, so a recycled row never keeps the previous
        // item's selected state.
        view.setSelected(curveFileData.mSelected);

        ImageView imageView = view.findViewById(R.id.thumbnailitem_image);
        TextView textView = view.findViewById(R.id.thumbnailitem_text);
        ImageView videoImage = view.findViewById(R.id.thumbnailitem_type_image);
        imageView.setImageBitmap(curveFileData.mThumbnail);

            // Only the text after the last dot is cut: "run.2.csv" shows "run.2", "curve" stays
            // "curve", and ".csv" shows an empty title.
            int idx = curveFileData.mName.lastIndexOf('.');
            if (idx != -1) {
                textView.setText(curveFileData.mName.substring(0, idx));
            } else {
                textView.setText(curveFileData.mName);
            }

        // The same type icon is decoded from resources again on every bind.
        Bitmap bitmap = (BitmapFactory.decodeResource(mContext.getResources(), R.drawable.type_graph));
        videoImage.setImageBitmap(bitmap);

        // The row's id is set to its position in the list.
        view.setId(position);

        return view;
    }


}
