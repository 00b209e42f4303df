/*
 * A measurement row with a delete button, an index label, a value label and an editable name
 * field. Its children are bound in onFinishInflate, so the fields are set only when the row is
 * inflated from a layout that contains these ids. The getters give callers the views to fill in
 * and attach listeners to.
 */
package eu.weldador.labcamera.usercontrols;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.weldador.labcamera.R;

public class MicMeasurementListItem extends LinearLayout {
    @BindView(R.id.mic_measurement_delete_button)
    ImageButton deleteButton;
    @BindView(R.id.mic_measurement_index)
    TextView idxText;
    @BindView(R.id.mic_measurement_value)
    TextView valueText;
    @BindView(R.id.mic_measurement_name)
    EditText nameEditText;

    public MicMeasurementListItem(Context context) {
        this(context, null);
    }

    public MicMeasurementListItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MicMeasurementListItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Runs after the layout's children exist. Rows created directly in code never reach this
        // point, so their four fields stay null.
        ButterKnife.bind(this);
    }

    public ImageButton getDeleteButton() {
        return deleteButton;
    }

    public TextView getIdxText() {
        return idxText;
    }

    public TextView getValueText() {
        return valueText;
    }

    public EditText getNameEditText() {
        return nameEditText;
    }
}
