package eu.weldador.labcamera.usercontrols;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.KeyEvent;

public class EditTextWithKeyboardsEvent extends AppCompatEditText {
    private EditTextImeBackListener mOnImeBack;

    public EditTextWithKeyboardsEvent(Context context) {
        super(context);
    }

    public EditTextWithKeyboardsEvent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextWithKeyboardsEvent(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event){
        // Only the release of Back notifies, so one press gives one callback; the event is not
        // consumed, so the input method and normal dispatch still get it.
        if ( (event.getKeyCode() == KeyEvent.KEYCODE_BACK) &&
                ( event.getAction() == KeyEvent.ACTION_UP ) ) {
            // With no listener set, Back passes through with no other effect.
            if ( mOnImeBack != null ) {
                mOnImeBack.onImeBack(this, getText().toString());
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }

    /**
     * Passing null turns the callback off.
     */
    public void setOnEditTextImeBackListener(EditTextImeBackListener listener){
        mOnImeBack = listener;
    }
}
