/*
 * A header bar that fills itself from the module_header layout, takes the theme's moduleLightColor
 * as its background, and shows the moduleName attribute given in XML as its title.
 */
package eu.weldador.labcamera.usercontrols;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.weldador.labcamera.R;

public class ModuleHeader extends RelativeLayout {

    @BindView(R.id.module_header_name)
    TextView mModuleHeaderName;

    public ModuleHeader(Context context) {
        this(context, null);
    }

    public ModuleHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ModuleHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Binding must follow the inflate, since mModuleHeaderName is looked up in the inflated
        // children.
        inflate(context, R.layout.module_header, this);
        ButterKnife.bind(this);

        TypedValue value = new TypedValue();
        // The resolved value's data field is used as the colour.
        context.getTheme().resolveAttribute(R.attr.moduleLightColor, value, true);
        setBackgroundColor(value.data);

        TypedArray customAttributes = context.obtainStyledAttributes(attrs, R.styleable.ModuleHeader, 0, 0);
        // If moduleName is not set, getString gives null and the title stays empty; the finally
        // block recycles the TypedArray even if setText throws.
        try {
            mModuleHeaderName.setText(customAttributes.getString(R.styleable.ModuleHeader_moduleName));
        }
        finally {
            customAttributes.recycle();
        }
    }
}
