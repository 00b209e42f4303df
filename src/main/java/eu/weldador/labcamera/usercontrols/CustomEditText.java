/*
 * An edit field that drops its focus when Back is released before the input method handles it,
 * while still passing the key on.
 */
package eu.weldador.labcamera.usercontrols;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.KeyEvent;

public class CustomEditText extends AppCompatEditText {
    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event){
        if ( KeyEvent.KEYCODE_BACK == keyCode && event.getAction() == KeyEvent.ACTION_UP ) {
            // unfocus
            clearFocus();
            // Returning false leaves Back unconsumed, so the input method and normal dispatch
            // still get it; only the release triggers, so one press clears focus once.
            return false;
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
