/*
 * Shows past results as rows with a score percentage and a player name. Callers fill the public
 * list directly, and there is no selection and no click handling.
 */
package eu.weldador.labcamera.adapters.graphchallenge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import eu.weldador.labcamera.R;
import eu.weldador.labcamera.beans.graphchallenge.HighScoreData;

import java.util.ArrayList;

public class HistoryAdapter extends BaseAdapter {

    /**
     * Filled by callers; a view only shows changes after notifyDataSetChanged.
     */
    public final ArrayList<HighScoreData> mHighScoreListDatas = new ArrayList<>();
    private final Context mContext;

    public HistoryAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mHighScoreListDatas.size();
    }

    @Override
    public Object getItem(int i) {
        return mHighScoreListDatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, so it is not stable when items are inserted or removed.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v;
        HighScoreData lpd = mHighScoreListDatas.get(position);

        // A recycled row is reused; only a missing one is inflated.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            v = inflater.inflate(R.layout.gra_last_played_item, null);

        } else {
            v = convertView;
        }

        TextView textView = v.findViewById(R.id.gra_history_item_value);
        // The score is formatted with the current configuration's locale, so 42 shows as "42%".
        textView.setText(String.format(mContext.getResources().getConfiguration().locale,"%d%%",lpd.mScore));
        TextView nameText = v.findViewById(R.id.gra_history_item_name);
        // This reads the same item as lpd, fetched again from the list.
        nameText.setText(mHighScoreListDatas.get(position).mPlayerName);

        return v;
    }
}
