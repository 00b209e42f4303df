/*
 * Pops up a panel where the user types a calibration distance and picks one of nine length units.
 * The constructor inflates the panel, finds its views, wires the listeners and activates the
 * button for the unit code it is given. mSelectedMeasurementUnit always points at the single
 * activated unit button; its String tag is the unit code reported to the listener. The popup stays
 * non-focusable until the text field is touched, and becomes non-focusable again on IME back,
 * done/search or Enter. Accept, cancel and unit changes are reported to the listener set with
 * setOnButtonClickListener; nothing in this class dismisses the popup.
 */
package eu.weldador.labcamera.dialogs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import eu.weldador.labcamera.R;
import eu.weldador.labcamera.usercontrols.EditTextImeBackListener;
import eu.weldador.labcamera.usercontrols.EditTextWithKeyboardsEvent;

public class CalibrationPopupWindow extends PopupWindow {
    ImageButton mMicrometerButton;
    ImageButton mMillimeterButton;
    ImageButton mCentimeterButton;
    ImageButton mMeterButton;
    ImageButton mKilometerButton;
    ImageButton mInchButton;
    ImageButton mFeetButton;
    ImageButton mYardButton;
    ImageButton mMilesButton;

    /**
     * Switched only by the unit-button listener, which deactivates the old button before
     * activating the new one.
     */
    private ImageButton mSelectedMeasurementUnit;

    EditTextWithKeyboardsEvent mCalibEditText;
    ImageButton                mAcceptButton;
    ImageButton                mCancelButton;

    /**
     * onAcceptClick gets the active unit's tag and the parsed distance; onMeasurementUnitClick
     * fires only when a different unit is picked.
     */
    public interface OnButtonClickListener {
        void onCancelClick();

        void onAcceptClick(String measurementUnit, double calibrationDefaultMeasurementUnitDistance);

        void onMeasurementUnitClick(String measurementUnit);
    }

    private OnButtonClickListener mOnButtonClickListener;

    @SuppressLint("ClickableViewAccessibility")
    public CalibrationPopupWindow(Context context, String measurementUnit) {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // A non-focusable popup cannot take keyboard input, so typing is possible only after the
        // touch listener below makes it focusable.
        setFocusable(false);

        LayoutInflater calibPanelInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the popup's WRAP_CONTENT size governs rather than root
        // layout params from the XML.
        View contentView = calibPanelInflater.inflate(R.layout.mic_calibpanel, null);

        setContentView(contentView);

        // Asks for the soft keyboard to show when the popup window has focus.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The layout's view with this ID must be an EditTextWithKeyboardsEvent, since the IME-back
        // listener below needs that type.
        mCalibEditText = contentView.findViewById(R.id.mic_calibText);
        mAcceptButton = contentView.findViewById(R.id.mic_calib_accept_button);
        mCancelButton = contentView.findViewById(R.id.mic_calib_cancel_button);
        mMicrometerButton = contentView.findViewById(R.id.mic_calib_um_button);
        mMillimeterButton = contentView.findViewById(R.id.mic_calib_mm_button);
        mCentimeterButton = contentView.findViewById(R.id.mic_calib_cm_button);
        mMeterButton = contentView.findViewById(R.id.mic_calib_m_button);
        mKilometerButton = contentView.findViewById(R.id.mic_calib_km_button);
        mInchButton = contentView.findViewById(R.id.mic_calib_in_button);
        mFeetButton = contentView.findViewById(R.id.mic_calib_ft_button);
        mYardButton = contentView.findViewById(R.id.mic_calib_yd_button);
        mMilesButton = contentView.findViewById(R.id.mic_calib_mi_button);

        // Back closing the keyboard also drops focusability; on a showing PopupWindow,
        // setFocusable takes effect only after update().
        mCalibEditText.setOnEditTextImeBackListener(new EditTextImeBackListener() {
            @Override
            public void onImeBack(EditTextWithKeyboardsEvent ctlet, String text) {
                setFocusable(false);
                update();
            }
        });

        // Returning false lets the EditText still handle the touch for cursor and focus after the
        // popup becomes focusable.
        mCalibEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                setFocusable(true);
                update();

                return false;
            }
        });

        mCalibEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done and search actions from the soft keyboard end editing the same way IME back
                // does.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                    setFocusable(false);
                    update();
                }

                // A hardware Enter key-down arrives with a KeyEvent and is treated the same way;
                // returning false leaves the default action handling in place.
                if ((event != null) && (event.getAction() == KeyEvent.ACTION_DOWN) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    setFocusable(false);
                    update();
                }

                return false;
            }
        });


        mAcceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnButtonClickListener != null) {
                    // An empty field or text that is no number is not accepted and the popup stays
                    // open; the unit comes from the active button's tag, which must be a String.
                    double distance;
                    try {
                        // parseDouble trims whitespace, so " 2.5 " gives 2.5, while a comma
                        // decimal such as "2,5" throws and the click is ignored.
                        distance = Double.parseDouble(mCalibEditText.getText().toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    mOnButtonClickListener.onAcceptClick((String)mSelectedMeasurementUnit.getTag(), distance);
                }
            }
        });

        mCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnButtonClickListener != null) mOnButtonClickListener.onCancelClick();
            }
        });

        // Each button gets its own listener instance, but all of them share the outer selection
        // field.
        mMicrometerButton.setOnClickListener(new OnMeasurementButtonClick());
        mMillimeterButton.setOnClickListener(new OnMeasurementButtonClick());
        mCentimeterButton.setOnClickListener(new OnMeasurementButtonClick());
        mMeterButton.setOnClickListener(new OnMeasurementButtonClick());
        mKilometerButton.setOnClickListener(new OnMeasurementButtonClick());
        mInchButton.setOnClickListener(new OnMeasurementButtonClick());
        mFeetButton.setOnClickListener(new OnMeasurementButtonClick());
        mYardButton.setOnClickListener(new OnMeasurementButtonClick());
        mMilesButton.setOnClickListener(new OnMeasurementButtonClick());

        // "um" selects mMicrometerButton; each code maps to exactly one button.
        switch (measurementUnit) {
        case "um":
            mSelectedMeasurementUnit = mMicrometerButton;
            break;
        case "mm":
            mSelectedMeasurementUnit = mMillimeterButton;
            break;
        case "cm":
            mSelectedMeasurementUnit = mCentimeterButton;
            break;
        case "m":
            mSelectedMeasurementUnit = mMeterButton;
            break;
        case "km":
            mSelectedMeasurementUnit = mKilometerButton;
            break;
        case "in":
            mSelectedMeasurementUnit = mInchButton;
            break;
        case "ft":
            mSelectedMeasurementUnit = mFeetButton;
            break;
        case "yd":
            mSelectedMeasurementUnit = mYardButton;
            break;
        case "mi":
            mSelectedMeasurementUnit = mMilesButton;
            break;
        }
        // Activates the starting unit so the one-active-button rule holds before any click.
        mSelectedMeasurementUnit.setActivated(true);
    }

    /**
     * A null listener is allowed: every caller checks for null first, and unit buttons still
     * switch the selection without it.
     */
    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.mOnButtonClickListener = listener;
    }

    /**
     * An inner, non-static class, so it can read and replace the outer selection field.
     */
    class OnMeasurementButtonClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Clicking the unit that is already active changes nothing and reports nothing.
            if (v.isActivated()) return;

            // For example, with mm active, a tap on cm deactivates mm, activates cm, stores cm and
            // reports cm's tag.
            mSelectedMeasurementUnit.setActivated(false);
            v.setActivated(true);
            mSelectedMeasurementUnit = (ImageButton)v;
            if (mOnButtonClickListener != null) {
                mOnButtonClickListener.onMeasurementUnitClick((String)v.getTag());
            }
        }
    }
}
