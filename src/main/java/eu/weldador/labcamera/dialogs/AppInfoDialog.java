/*
 * Shows an untitled, transparent-backed dialog with the app name and version, the build date, the
 * licence state and a contact line. The constructor inflates the layout, binds views through
 * ButterKnife and then fills them. An activated app hides the days-left text and the licence link;
 * otherwise the remaining trial days are put into a resource text. Tapping the background closes
 * the dialog. Tapping the enlarged licence link opens the licence dialog on the owning activity
 * and then closes this one.
 */
package eu.weldador.labcamera.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.TouchDelegate;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvatra.Globals;

import eu.weldador.labcamera.BuildConfig;
import eu.weldador.labcamera.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class AppInfoDialog extends Dialog {
    /**
     * Kept so onEnterLicenceClick can open the licence dialog; the constructor's cast means the
     * context passed in must be an Activity.
     */
    Activity mActivity;
    /**
     * The bound views stay null until ButterKnife.bind runs in the constructor, and are nulled
     * again by the binding's unbind.
     */
    @BindView(R.id.about_bg)
    FrameLayout mBgLayout;
    @BindView(R.id.about_app_version_text)
    TextView    mAppVersionText;
    @BindView(R.id.about_build_date_text)
    TextView    mBuildDateText;
    @BindView(R.id.about_licence_valid_until_text)
    TextView    mLicenceValidUntilText;
    @BindView(R.id.about_licence_activated_text)
    TextView    mLicenceActivatedText;
    @BindView(R.id.about_licence_enter_text)
    TextView    mLicenceEnterText;
    @BindView(R.id.about_contact_text)
    TextView    mLicenceContactText;

    public AppInfoDialog(@NonNull Context context) {
        super(context);
        // Throws ClassCastException if the dialog is created with a non-Activity context.
        this.mActivity = (Activity) context;

        // Window features must be requested before content is set, so this has to precede
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.about_popup);
        setCanceledOnTouchOutside(true);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Binding looks the views up in the window, so it must follow setContentView and come
        // before any view is touched below.
        ButterKnife.bind(this);

        PackageInfo      pInfo         = null;
        PackageManager   packageManager;
        String           versionName   = "";
        Configuration    configuration = context.getResources().getConfiguration();
        Locale           currentLocale = configuration.locale;
        // Two-digit day and month and a four-digit year, separated by dots, in the default locale.
        SimpleDateFormat dateFormat    = new SimpleDateFormat("dd.MM.yyyy");

        // If the package lookup fails, versionName stays empty and the version line shows only the
        // app name and a trailing space.
        try {
            packageManager = context.getPackageManager();
            pInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String appName = context.getString(R.string.app_name);

        mAppVersionText.setText(String.format(currentLocale, "%s %s", appName, versionName));
        mBuildDateText.setText(dateFormat.format(BuildConfig.BUILD_TIME));

        // The days-left text is removed from layout (GONE), but the link only turns INVISIBLE, so
        // it still takes its space.
        if (Globals.isAppActivated) {
            mLicenceValidUntilText.setVisibility(View.GONE);
            mLicenceEnterText.setVisibility(View.INVISIBLE);
            mLicenceActivatedText.setVisibility(View.VISIBLE);
        } else {
            String     past            = context.getString(R.string.act_days_left);
            // Every "%" in the resource text becomes the remaining day count; for example, a text
            // "% days" with 12 days left gives "12 days".
            String     present         = past.replace("%", Long.toString(Globals.getRemainingTrialDays()));
            CharSequence licenceDaysLeft = present;

            mLicenceValidUntilText.setText(licenceDaysLeft);
        }

        // Enlarge the touch area of the licence link beyond its bounds
        mLicenceEnterText.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // This runs after every layout change, so the hit rectangle always matches the
                // link's current position.
                Rect delegateArea = new Rect();
                View delegate = v;

                delegate.getHitRect(delegateArea);

                float marginInPix;
                // 15 dp is converted for the screen density; at density 2.0 this gives 30 px.
                marginInPix = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());

                // The compound assignments narrow the float back into the int fields. For example,
                // a hit rect of (100,200,300,240) with 30 px becomes (70,170,330,270).
                delegateArea.left -= marginInPix;
                delegateArea.top -= marginInPix;
                delegateArea.right += marginInPix;
                delegateArea.bottom += marginInPix;

                TouchDelegate expandedArea = new TouchDelegate(delegateArea, delegate);

                // The parent must be a View. It forwards touches inside the enlarged rectangle to
                // the link, and each new delegate replaces the one set on the previous layout
                // pass.
                View delegateParent = (View)delegate.getParent();
                delegateParent.setTouchDelegate(expandedArea);
            }
        });

        Spannable spannable = new SpannableString("Example Learning H\u20130000 Sampletown, Sample square 1. EXAMPLELAND\nTel.: +00\u201300\u2013000\u2013000 * " + Globals.getContactEmail());

        // Both the colour span and the bold span cover exactly the leading name, from 0 to its
        // length; EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
        spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.about_blue_text)), 0, "Example Learning".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, "Example Learning".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mLicenceContactText.setText(spannable);
    }

    /**
     * Called through the binding's debounced click listener on the background layout.
     */
    @OnClick(R.id.about_bg)
    void onBgClick() {
        dismiss();
    }

    @OnClick(R.id.about_licence_enter_text)
    void onEnterLicenceClick() {
        // The licence dialog is opened with the stored activity before this dialog is dismissed.
        Globals.showLicenceDialog(mActivity, null);
        dismiss();
    }
}
