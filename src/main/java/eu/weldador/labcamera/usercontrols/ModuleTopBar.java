/*
 * A horizontal bar that inflates module_top_bar into itself, uses the theme's moduleLightColor as
 * its background, centres its children vertically, and sets its logo image and module name from
 * the XML attributes moduleLogo and moduleName.
 */
package eu.weldador.labcamera.usercontrols;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.weldador.labcamera.R;

public class ModuleTopBar extends LinearLayout {

    @BindView(R.id.moduleLogoIV)
    ImageView mModuleLogo;
    @BindView(R.id.downed_topline_module_name)
    TextView mModuleNameText;

    public ModuleTopBar(Context context) {
        this(context, null);
    }

    public ModuleTopBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ModuleTopBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        inflate(context, R.layout.module_top_bar, this);
        // Binding must follow the inflate, because both bound views are children of the inflated
        // layout.
        ButterKnife.bind(this);

        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.moduleLightColor, value, true);

        setBackgroundColor(value.data);
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(LinearLayout.HORIZONTAL);

        TypedArray customAttributes = context.obtainStyledAttributes(attrs, R.styleable.ModuleTopBar, 0, 0);
        try {
            // A missing moduleLogo attribute gives resource id 0; a missing moduleName gives null
            // text.
            mModuleLogo.setImageResource(customAttributes.getResourceId(R.styleable.ModuleTopBar_moduleLogo, 0));
            mModuleNameText.setText(customAttributes.getString(R.styleable.ModuleTopBar_moduleName));
        }
        finally {
            // Recycled in finally, so the TypedArray is given back even if setting the logo or
            // text throws.
            customAttributes.recycle();
        }
    }
}
