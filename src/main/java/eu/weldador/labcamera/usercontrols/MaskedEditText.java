package eu.weldador.labcamera.usercontrols;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import eu.weldador.labcamera.R;

/**
 * An edit text that lays what is typed into its mask: each '#' of the mask takes one typed
 * character, and the other characters of the mask are put in by themselves.
 */
public class MaskedEditText extends AppCompatEditText {
    private final String mMask;
    private boolean mFormatting;

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray customAttributes = context.obtainStyledAttributes(attrs, R.styleable.MaskedEditText, 0, 0);
        try {
            String mask = customAttributes.getString(0);
            mMask = mask == null ? "" : mask;
        } finally {
            customAttributes.recycle();
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mFormatting) {
                    return;
                }
                mFormatting = true;
                s.replace(0, s.length(), applyMask(s));
                mFormatting = false;
            }
        });
    }

    public String getMask() {
        return mMask;
    }

    private String applyMask(CharSequence text) {
        StringBuilder typed = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // A mask character standing at its own place was put in by the mask, not typed.
            if (i >= mMask.length() || mMask.charAt(i) == '#' || mMask.charAt(i) != c) {
                typed.append(c);
            }
        }
        StringBuilder masked = new StringBuilder();
        int next = 0;
        for (int i = 0; i < mMask.length() && next < typed.length(); i++) {
            masked.append(mMask.charAt(i) == '#' ? typed.charAt(next++) : mMask.charAt(i));
        }
        return masked.toString();
    }
}
