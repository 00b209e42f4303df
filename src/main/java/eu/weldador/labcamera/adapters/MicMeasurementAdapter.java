/*
 * Keeps an editable list of microscope measurements. Each row shows a 1-based number, the value
 * and an editable name, and only the selected row is highlighted with its delete button shown.
 * Listeners are attached once per created row. Each bind stores the row's current position in its
 * tag, and the listeners use that tag to find their item in the list. Name edits are written back
 * into the items, and a delete removes the item, informs the listener and clears the selection.
 * addElement appends an item and refreshes the rows.
 */
package eu.weldador.labcamera.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import eu.weldador.labcamera.R;
import eu.weldador.labcamera.beans.MicroscopeMeasurementData;
import eu.weldador.labcamera.usercontrols.MicMeasurementListItem;

import java.text.NumberFormat;
import java.util.ArrayList;

public class MicMeasurementAdapter extends BaseAdapter {
    /**
     * Opaque grey used as the background of the selected row.
     */
    private static final int SELECTED_COLOR = Color.parseColor("#ffaaaaaa");

    private MeasurementItemListener measurementItemListener;
    /**
     * Public, so changes made directly here skip notifyDataSetChanged and only show on the next
     * refresh.
     */
    public final ArrayList<MicroscopeMeasurementData> mMeasurementDatas = new ArrayList<>();
    private final Context mContext;
    /**
     * -1 means no row is selected; it starts that way and is reset by every delete.
     */
    private int mSelectedIndex;

    public MicMeasurementAdapter(Context context) {
        this.mContext = context;
        mSelectedIndex = -1;
    }

    @Override
    public int getCount() {
        return mMeasurementDatas.size();
    }

    @Override
    public Object getItem(int i) {
        return mMeasurementDatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public void setMeasurementItemListener(MeasurementItemListener listener) {
        measurementItemListener = listener;
    }

    /**
     * Row clicks are the only callers; the refresh rebinds every row so the old highlight is
     * cleared and the new one drawn.
     */
    private void setSelectedIndex(int idx) {
        mSelectedIndex = idx;
        notifyDataSetChanged();
    }

    /**
     * The item is appended, so existing indices and the current selection stay valid.
     */
    public void addElement(String value, String name) {
        MicroscopeMeasurementData data = new MicroscopeMeasurementData();
        data.mName = name;
        data.mValue = value;

        mMeasurementDatas.add(data);
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final MicroscopeMeasurementData data = mMeasurementDatas.get(position);
        final MicMeasurementListItem listItem;

        // Listeners are attached only when a row view is created; a recycled row is bound to
        // another position, so they read the row's current position from its tag.
        if (view == null) {
            view = View.inflate(mContext, R.layout.mic_measurement_item, null);
            // The layout's root view must be a MicMeasurementListItem, or this cast throws.
            listItem = (MicMeasurementListItem) view;
            listItem.setClickable(true);
            listItem.setFocusable(true);
            listItem.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    setSelectedIndex((Integer) listItem.getTag());
                }
            });


            listItem.getDeleteButton().setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The index is read from the tag when the click happens. Removing the item
                    // shifts all later items down by one, which is why the selection is cleared
                    // instead of kept. The listener gets the index the item had before removal and
                    // the removed object.
                    int idx = (Integer) listItem.getTag();
                    MicroscopeMeasurementData removed = mMeasurementDatas.remove(idx);
                    if (measurementItemListener != null)
                        measurementItemListener.onMeasurementDelete(idx, removed);

                    mSelectedIndex = -1;
                    notifyDataSetChanged();
                }
            });


            listItem.getNameEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {

                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Only the Done action commits. Focus moves to the delete button so the name
                    // field loses focus, and the keyboard is hidden. Returning false lets the
                    // default editor handling still run.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        mMeasurementDatas.get((Integer) listItem.getTag()).mName = v.getText().toString();
                        listItem.getDeleteButton().requestFocus();
                        listItem.getDeleteButton().requestFocusFromTouch();

                        InputMethodManager imm = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(listItem.getNameEditText().getWindowToken(), 0);
                        }
                    }
                    return false;
                }
            });

            listItem.getNameEditText().addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each keystroke updates the item, so a name is kept even if Done is never
                    // pressed.
                    mMeasurementDatas.get((Integer) listItem.getTag()).mName = s.toString();
                }
            });
        } else {
            listItem = (MicMeasurementListItem) view;
        }

        ImageButton deleteButton = listItem.getDeleteButton();
        TextView idxText = listItem.getIdxText();
        TextView valueText = listItem.getValueText();
        EditText nameEditText = listItem.getNameEditText();
        // The tag must be set before setText below. setText fires the text watcher, and with an
        // old tag it would write this item's name into the item the row showed before.
        listItem.setTag(position);
        // Numbering is 1-based and locale-formatted; position 0 shows "1".
        idxText.setText(NumberFormat.getInstance().format(position + 1));
        valueText.setText(data.mValue);
        nameEditText.setText((data.mName));

        // Unselected rows hide the delete button with INVISIBLE rather than GONE, so the row keeps
        // its layout.
        if (mSelectedIndex == -1 || position != mSelectedIndex) {
            // Transparent clears a highlight left over from an earlier bind.
            listItem.setBackgroundColor(Color.TRANSPARENT);
            deleteButton.setVisibility(View.INVISIBLE);
        } else {
            listItem.setBackgroundColor(SELECTED_COLOR);
            deleteButton.setVisibility(View.VISIBLE);
        }

        return view;
    }


    /**
     * Lets the owner react after a measurement has already been removed from the list.
     */
    public interface MeasurementItemListener {
        void onMeasurementDelete(int adapterIdx, MicroscopeMeasurementData data);
    }
}
