/*
 * A list panel that inflates a ListView from a layout and backs it with a MicMeasurementAdapter.
 * Adding, clearing and removing the last row each change the adapter's data, then call
 * notifyDataSetChanged so the list redraws. In layout edit mode no adapter is created, so
 * mDataAdapter stays null.
 */
package eu.weldador.labcamera.usercontrols;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.weldador.labcamera.R;
import eu.weldador.labcamera.adapters.MicMeasurementAdapter;

public class MicMeasurementList extends LinearLayout {
    @BindView(R.id.mic_measurement_list_view)
    ListView mMeasurementListView;
    private MicMeasurementAdapter mDataAdapter;

    public MicMeasurementList(Context context) {
        this(context, null);
    }

    public MicMeasurementList(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MicMeasurementList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        inflate(context, R.layout.mic_measurement_list, this);
        ButterKnife.bind(this);

        // The editor preview stops here, before any adapter exists.
        if (isInEditMode())
            return;

        mDataAdapter = new MicMeasurementAdapter(context);
        // The list takes focus only if none of its row children, such as editable fields, take it.
        mMeasurementListView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        mMeasurementListView.setAdapter(mDataAdapter);

    }

    /**
     * Appends a row and refreshes the list; value and name are passed as text.
     */
    public void addMeasurement(String value, String name) {
        mDataAdapter.addElement(value, name);
        mDataAdapter.notifyDataSetChanged();
    }

    public void clearMeasurementDatas() {
        // Changes the adapter's list field directly, so the notify call that follows is required
        // to refresh the rows.
        mDataAdapter.mMeasurementDatas.clear();
        mDataAdapter.notifyDataSetChanged();
    }

    public void removeLastData() {
        // Does nothing on an empty list. With 3 rows, index 2 is removed.
        if (!mDataAdapter.isEmpty()) {
            mDataAdapter.mMeasurementDatas.remove(mDataAdapter.mMeasurementDatas.size() - 1);
            mDataAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Null in edit mode.
     */
    public MicMeasurementAdapter getDataAdapter() {
        return mDataAdapter;
    }
}
