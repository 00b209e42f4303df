/*
 * Lists high scores with rank taken from list order. The first row shows an image in place of its
 * rank number, and every row shows the score as a percentage and the player name. Only the row at
 * the selected index is highlighted and shows a delete button. The button's click is passed to a
 * listener with that row's item and position. addItem, clear and setSelectedIndex do not refresh
 * the view, so the caller must call notifyDataSetChanged after them.
 */
package eu.weldador.labcamera.adapters.graphchallenge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import eu.weldador.labcamera.R;
import eu.weldador.labcamera.beans.graphchallenge.HighScoreData;

import java.text.NumberFormat;
import java.util.ArrayList;

public class HighScoreAdapter extends BaseAdapter {
    private static final int SELECTED_COLOR = Color.parseColor("#ffaaaaaa");
    /**
     * List order is rank order. Items are added only through addItem and removed only through
     * clear.
     */
    private ArrayList<HighScoreData> mDataList = new ArrayList<>();
    private Context mContext;
    private OnDeleteClickListener onDeleteClickListener;

    /**
     * -1 means no row is selected.
     */
    private int mSelectedIndex = -1;

    public HighScoreAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int i) {
        return mDataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v;
        final HighScoreData hid = mDataList.get(position);

        if (convertView == null) {
            v = LayoutInflater.from(mContext).inflate(R.layout.gra_highscore_item, null);

        } else {
            v = convertView;
        }

        TextView rankText = v.findViewById(R.id.gra_highscore_rank_text);
        // Ranks are 1-based, so position 2 shows "3".
        rankText.setText(NumberFormat.getInstance().format(position+1));
        ImageView firstImage = v.findViewById(R.id.gra_highscore_first_image);
        // Both widgets are set in both branches, because a recycled row may come from either the
        // first position or a later one.
        if(position == 0) {
            rankText.setVisibility(View.GONE);
            firstImage.setVisibility(View.VISIBLE);
        } else {
            rankText.setVisibility(View.VISIBLE);
            firstImage.setVisibility(View.GONE);
        }
        TextView valueText = v.findViewById(R.id.gra_highscore_value_text);
        // %d prints the score as an integer and %% adds a literal percent sign, so 87 shows as
        // "87%".
        valueText.setText(String.format(mContext.getResources().getConfiguration().locale,"%d%%",hid.mScore));
        TextView playerNameText = v.findViewById(R.id.gra_highscore_player_name);
        playerNameText.setText(hid.mPlayerName);

        final ImageButton deleteButton = v.findViewById(R.id.gra_highscore_delete_button);
        // A new listener replaces the old one on each bind and holds this bind's item and
        // position, so a recycled row reports the row it currently shows.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the click does nothing, and the adapter never removes the
                // item itself.
                if(onDeleteClickListener != null) {
                    onDeleteClickListener.onDeleteClick(v,hid,position);
                }
            }
        });

        // Setting the transparent background and INVISIBLE in the other branch clears any
        // highlight left on a recycled row.
        if(mSelectedIndex == position) {
            v.setBackgroundColor(SELECTED_COLOR);
            deleteButton.setVisibility(View.VISIBLE);
        } else {
            v.setBackgroundColor(Color.TRANSPARENT);
            deleteButton.setVisibility(View.INVISIBLE);
        }

        return v;
    }

    public void addItem(HighScoreData highScoreData) {
        // The item goes to the end, so the rows before it keep their indices and a set selection
        // stays on its row.
        mDataList.add(highScoreData);
    }

    /**
     * The selection is reset, so an old index cannot highlight a row in data added later.
     */
    public void clear() {
        mDataList.clear();
        mSelectedIndex = -1;
    }

    /**
     * Any index is stored without a range check. One that matches no position simply highlights
     * nothing.
     */
    public void setSelectedIndex(int selectedIndex) {
        mSelectedIndex = selectedIndex;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(View v, HighScoreData hsd,int position);
    }
}
