/*
 * Connects KinDiagramActivity's @BindView fields and @OnClick methods to the views of its layout,
 * and disconnects them again. ButterKnife.bind(activity) reaches the one-argument constructor,
 * which searches the window's decor view. Every lookup is required, so a missing or wrongly typed
 * id throws instead of leaving a null field. Each clickable view is also kept in a private field,
 * so unbind can remove its click listener. unbind clears everything once and refuses to run a
 * second time.
 */
package eu.weldador.labcamera.modules.kinematics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvatra.comp.PictureBox;

import eu.weldador.labcamera.R;

public class KinDiagramActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private KinDiagramActivity target;

    @UiThread
    public KinDiagramActivity_ViewBinding(KinDiagramActivity target) {
        // Binding through the decor view means setContentView must already have run, or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public KinDiagramActivity_ViewBinding(final KinDiagramActivity target, View source) {
        this.target = target;

        View view;
        // Utils here is butterknife.internal.Utils, not the app's
        // eu.weldador.labcamera.utils.Utils; the quoted description appears in the error message
        // if the lookup fails.
        target.mPicbox = Utils.findRequiredViewAsType(source, R.id.picbox, "field 'mPicbox'", PictureBox.class);
        // findRequiredView finds the view and castView then checks that it is an ImageButton, so
        // the same view serves both the field and the click listener.
        view = Utils.findRequiredView(source, R.id.kin_diag_save_picture_button, "field 'mSavePictureButton' and method 'onSavePictureClick'");
        target.mSavePictureButton = Utils.castView(view, R.id.kin_diag_save_picture_button, "field 'mSavePictureButton'", ImageButton.class);
        savePictureButtonView = view;
        // DebouncingOnClickListener drops clicks that arrive before the main thread has processed
        // the previous one, across all such listeners, so a quick double tap does not save twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSavePictureClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.kin_diag_save_data_button, "field 'mSaveDataButton' and method 'onSaveDataClick'");
        target.mSaveDataButton = Utils.castView(view, R.id.kin_diag_save_data_button, "field 'mSaveDataButton'", ImageButton.class);
        saveDataButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveDataClick();
            }
        });
        // All five visibility buttons share one handler and pass along the clicked view p0, which
        // is the view the handler toggles.
        view = Utils.findRequiredView(source, R.id.kin_diag_show_distance_button, "field 'mShowDistanceButton' and method 'onDiagramComponentVisibilityButtonClick'");
        target.mShowDistanceButton = Utils.castView(view, R.id.kin_diag_show_distance_button, "field 'mShowDistanceButton'", ImageButton.class);
        showDistanceButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDiagramComponentVisibilityButtonClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.kin_diag_show_velocity_button, "field 'mShowVelocityButton' and method 'onDiagramComponentVisibilityButtonClick'");
        target.mShowVelocityButton = Utils.castView(view, R.id.kin_diag_show_velocity_button, "field 'mShowVelocityButton'", ImageButton.class);
        showVelocityButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDiagramComponentVisibilityButtonClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.kin_diag_show_acceleration_button, "field 'mShowAccelerationButton' and method 'onDiagramComponentVisibilityButtonClick'");
        target.mShowAccelerationButton = Utils.castView(view, R.id.kin_diag_show_acceleration_button, "field 'mShowAccelerationButton'", ImageButton.class);
        showAccelerationButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDiagramComponentVisibilityButtonClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.kin_diag_show_x_button, "field 'mShowXButton' and method 'onDiagramComponentVisibilityButtonClick'");
        target.mShowXButton = Utils.castView(view, R.id.kin_diag_show_x_button, "field 'mShowXButton'", ImageButton.class);
        showXButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDiagramComponentVisibilityButtonClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.kin_diag_show_y_button, "field 'mShowYButton' and method 'onDiagramComponentVisibilityButtonClick'");
        target.mShowYButton = Utils.castView(view, R.id.kin_diag_show_y_button, "field 'mShowYButton'", ImageButton.class);
        showYButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDiagramComponentVisibilityButtonClick(p0);
            }
        });
        // The seekbars have no click binding, so they get only typed lookups and no stored view
        // field.
        target.mSmoothnessSeekbar = Utils.findRequiredViewAsType(source, R.id.kin_diag_smoothness_seekbar, "field 'mSmoothnessSeekbar'", SeekBar.class);
        target.mDensitySeekbar = Utils.findRequiredViewAsType(source, R.id.kin_diag_density_seekbar, "field 'mDensitySeekbar'", SeekBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        KinDiagramActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the views; the stored views then
        // lose their listeners, which would otherwise still point back at target.
        target.mPicbox = null;
        target.mSavePictureButton = null;
        target.mSaveDataButton = null;
        target.mShowDistanceButton = null;
        target.mShowVelocityButton = null;
        target.mShowAccelerationButton = null;
        target.mShowXButton = null;
        target.mShowYButton = null;
        target.mSmoothnessSeekbar = null;
        target.mDensitySeekbar = null;

        savePictureButtonView.setOnClickListener(null);
        savePictureButtonView = null;
        saveDataButtonView.setOnClickListener(null);
        saveDataButtonView = null;
        showDistanceButtonView.setOnClickListener(null);
        showDistanceButtonView = null;
        showVelocityButtonView.setOnClickListener(null);
        showVelocityButtonView = null;
        showAccelerationButtonView.setOnClickListener(null);
        showAccelerationButtonView = null;
        showXButtonView.setOnClickListener(null);
        showXButtonView = null;
        showYButtonView.setOnClickListener(null);
        showYButtonView = null;
    }

    /**
     * These fields exist only so that unbind can clear the listeners set in the constructor.
     */
    private View savePictureButtonView;
    private View saveDataButtonView;
    private View showDistanceButtonView;
    private View showVelocityButtonView;
    private View showAccelerationButtonView;
    private View showXButtonView;
    private View showYButtonView;
}
