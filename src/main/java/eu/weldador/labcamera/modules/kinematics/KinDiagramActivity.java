/*
 * Shows a kinematics diagram in a PictureBox, lets the user toggle five display buttons and adjust
 * two seekbars, saves the current image as a PNG and exports CSV text to Google Drive. onCreate
 * prepares the diagram through a sequence of wr calls and wires the seekbars. onResume starts the
 * picture box's drawing thread and installs the bitmap callback, and onPause stops and joins that
 * thread. The single mPicboxBitmap is shared between that callback and onSavePictureClick, so both
 * hold mBitmapLock while using it. The Drive export is a two-step round trip through
 * onActivityResult: a sign-in request first, then a Drive create-file dialog.
 */
package eu.weldador.labcamera.modules.kinematics;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.drive.CreateFileActivityOptions;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.DriveClient;
import com.google.android.gms.drive.DriveContents;
import com.google.android.gms.drive.DriveResourceClient;
import com.google.android.gms.drive.MetadataChangeSet;
import com.google.android.gms.tasks.Task;
import com.dorvatra.Globals;
import com.dorvatra.comp.PictureBox;
import com.dorvatra.comp.TableEventHandler;
import com.dorvatra.nat.CustomWrap;
import com.dorvatra.nat.WtkPictureQuality;
import com.dorvatra.nat.wr;

import eu.weldador.labcamera.R;
import eu.weldador.labcamera.utils.FileIO;
import eu.weldador.labcamera.utils.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.concurrent.locks.ReentrantLock;

public class KinDiagramActivity extends Activity {

    @BindView(R.id.picbox) PictureBox mPicbox;
    @BindView(R.id.kin_diag_save_picture_button) ImageButton mSavePictureButton;
    @BindView(R.id.kin_diag_save_data_button) ImageButton mSaveDataButton;
    @BindView(R.id.kin_diag_show_distance_button) ImageButton mShowDistanceButton;
    @BindView(R.id.kin_diag_show_velocity_button) ImageButton mShowVelocityButton;
    @BindView(R.id.kin_diag_show_acceleration_button) ImageButton mShowAccelerationButton;
    @BindView(R.id.kin_diag_show_x_button) ImageButton mShowXButton;
    @BindView(R.id.kin_diag_show_y_button) ImageButton mShowYButton;
    @BindView(R.id.kin_diag_smoothness_seekbar) SeekBar mSmoothnessSeekbar;
    @BindView(R.id.kin_diag_density_seekbar) SeekBar mDensitySeekbar;

    /**
     * Starts as a 1x1 placeholder and is replaced by the bitmap callback whenever a different size
     * is requested; guarded by mBitmapLock.
     */
    private Bitmap mPicboxBitmap;
    private final ReentrantLock mBitmapLock = new ReentrantLock();
    /**
     * Index read from kin_dia_get_index right after kin_dia_init, and handed to the
     * TableEventHandler in onResume.
     */
    private int mTable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kin_diagram);

        // Has to follow setContentView, because the binding looks views up through the window's
        // decor view and throws if a required id is missing.
        ButterKnife.bind(this);

        long storage;
        if (Utils.isMainActivity(this)) {
            CustomWrap.initCairo();
            storage = wr.kin_get_recorded_storage();
        } else {
            storage = wr.kin_get_recorded_storage();
        }
        // The recorded storage handle goes to kin_dia_init before any other kin_dia call in this
        // class.
        wr.kin_dia_init(storage);
        mTable = wr.kin_dia_get_index();

        // Generate smoothed lines
        for (int i = 0; i < 4; i++) {
            wr.kin_dia_gensmoothlines(i);
        }

        // Initialize bitmap
        mPicboxBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // Initial redraw into the 1x1 placeholder; the real size only arrives later, through the
        // bitmap callback set in onResume.
        wr.kin_dia_redraw(mPicboxBitmap, 4);

        // Set initial diagram line
        mShowDistanceButton.setActivated(true);
        mShowXButton.setActivated(true);
        updateDiagramComponentVisibility();

        mDensitySeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0..10 (from setMax below) becomes a count of 1..11; for example,
                // progress 3 sends 4. As with the other setting changes, the call goes through
                // runOnThread and is followed by invalidateNice.
                mPicbox.runOnThread(() -> wr.kin_dia_set_added_lines_count(progress + 1));
                mPicbox.invalidateNice();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
        });
        mDensitySeekbar.setMax(10);

        mSmoothnessSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is passed on unchanged, in the range 0..3 set by setMax(3).
                mPicbox.runOnThread(() -> wr.kin_dia_set_smoothlines(progress));
                mPicbox.invalidateNice();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
        });
        mSmoothnessSeekbar.setMax(3);
        // This runs after the listener is attached, so moving from 0 to 2 fires onProgressChanged
        // and sends kin_dia_set_smoothlines(2) as the starting value.
        mSmoothnessSeekbar.setProgress(2);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The drawing thread exists only between onResume and onPause, where
        // stopAndJoinDrawingThread ends it.
        mPicbox.startDrawingThread("Kinematics-diagram-draw-thread");
        mPicbox.enableScale = false;
        mPicbox.setQuality(PictureBox.Quality.DELAYED_NICE);
        mPicbox.getDrawingThread().setPriority(Thread.MAX_PRIORITY);
        // The callback reuses the bitmap when the size matches (800x600 requested twice keeps one
        // bitmap); otherwise it recycles the old bitmap before allocating one of the new size.
        mPicbox.setOnCreateBitmapListener((width, height, quality) -> {
            // Held across reallocation and redraw, so onSavePictureClick cannot compress the
            // bitmap while it is being recycled or redrawn.
            mBitmapLock.lock();
            if (mPicboxBitmap.getWidth() != width || mPicboxBitmap.getHeight() != height) {
                mPicboxBitmap.recycle();
                mPicboxBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            // NICE maps to WTKPQ_HIGH; any other drawing state maps to WTKPQ_LOW.
            wr.kin_dia_set_quality((quality == PictureBox.DrawingState.NICE) ? WtkPictureQuality.WTKPQ_HIGH : WtkPictureQuality.WTKPQ_LOW);
            wr.kin_dia_redraw(mPicboxBitmap, 4);
            mBitmapLock.unlock();
            return mPicboxBitmap;
        });
        // mTable is already set, because onCreate runs before onResume.
        mPicbox.setEventHandler(new TableEventHandler(mTable));
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Waits for the drawing thread to end, so it is gone before a later onResume starts a new
        // one.
        mPicbox.stopAndJoinDrawingThread();
    }

    @OnClick(R.id.kin_diag_save_picture_button)
    void onSavePictureClick() {
        File diagDir = new File(Globals.KINEMATICS_PATH);
        // Fails only when the directory is missing and cannot be created; an existing directory
        // passes straight through.
        if (!diagDir.exists() && !diagDir.mkdirs()) {
            Log.e("labcam", "Failed to create kinematics dir");
            new AlertDialog.Builder(this)
                    .setTitle(R.string.error)
                    .setMessage(R.string.error_saving_diagram)
                    .setPositiveButton(R.string.ok, null)
                    .show();
            return;
        }

        String fileName = Globals.getValidKinematicsName() + ".png";
        FileOutputStream fileOutputStream;
        try {
            fileOutputStream = new FileOutputStream(fileName);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            new AlertDialog.Builder(this)
                    .setTitle(R.string.error)
                    .setMessage(R.string.error_saving_diagram)
                    .setPositiveButton(R.string.ok, null)
                    .show();
            return;
        }

        mBitmapLock.lock();
        // PNG is lossless, so compress ignores the quality argument 0.
        mPicboxBitmap.compress(Bitmap.CompressFormat.PNG, 0, fileOutputStream);
        mBitmapLock.unlock();
        // A close failure is only logged; the media update and the success dialog still follow.
        try {
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        FileIO.updateMediaLibrary(fileName, /*mime_type=*/"image/png", this, null);

        new AlertDialog.Builder(KinDiagramActivity.this)
                .setMessage(R.string.android_save_diagram_pic_success)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    @OnClick(R.id.kin_diag_save_data_button)
    void onSaveDataClick() {
        // Only these five statuses stop the export, and they stop it silently; any other result,
        // including SUCCESS, goes on to sign-in.
        int googlePlayServicesAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
        switch (googlePlayServicesAvailable) {
            case ConnectionResult.SERVICE_MISSING:
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
            case ConnectionResult.SERVICE_DISABLED:
            case ConnectionResult.SERVICE_INVALID:
            case ConnectionResult.SERVICE_UPDATING:
                return;
        }

        // Asks for Drive.SCOPE_FILE on top of the default sign-in; the result comes back in
        // onActivityResult under REQUEST_GOOGLE_SIGN_IN.
        GoogleSignInClient signInClient = GoogleSignIn.getClient(this,
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestScopes(Drive.SCOPE_FILE)
                        .build());

        startActivityForResult(signInClient.getSignInIntent(), REQUEST_GOOGLE_SIGN_IN);
    }

    @OnClick({ R.id.kin_diag_show_distance_button, R.id.kin_diag_show_velocity_button, R.id.kin_diag_show_acceleration_button, R.id.kin_diag_show_x_button, R.id.kin_diag_show_y_button })
    void onDiagramComponentVisibilityButtonClick(View view) {
        // view is whichever of the five buttons was clicked; its activated state is flipped, then
        // all five flags are sent again so the diagram matches the buttons.
        view.setActivated(!view.isActivated());
        updateDiagramComponentVisibility();
    }

    private void updateDiagramComponentVisibility() {
        // The isActivated reads sit inside the lambda, so they reflect the button states at the
        // moment runOnThread executes it.
        mPicbox.runOnThread(() -> wr.kin_dia_set_visible_dia(0,
                mShowDistanceButton.isActivated() ? 1 : 0,
                mShowVelocityButton.isActivated() ? 1 : 0,
                mShowAccelerationButton.isActivated() ? 1 : 0,
                mShowXButton.isActivated() ? 1 : 0,
                mShowYButton.isActivated() ? 1 : 0));
        mPicbox.invalidateNice();
    }

    /**
     * The request codes tell apart the two results handled in onActivityResult: 0 for sign-in and
     * 1 for the Drive create-file dialog.
     */
    private static final int REQUEST_GOOGLE_SIGN_IN = 0;
    /**
     * Both Drive clients are replaced on every successful sign-in and are used only inside the
     * onActivityResult chain.
     */
    private DriveClient mDriveClient;
    private DriveResourceClient mDriveResourceClient;

    private static final int REQUEST_DRIVE_CREATE_FILE = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_GOOGLE_SIGN_IN) {
            // If sign-in failed or was cancelled, task.getResult() throws inside the continuation,
            // the returned task fails, and no Drive dialog appears.
            Task<GoogleSignInAccount> getAccountTask = GoogleSignIn.getSignedInAccountFromIntent(data);
            getAccountTask.continueWith(task -> {
                GoogleSignInAccount signInAccount = task.getResult();
                mDriveClient = Drive.getDriveClient(getApplicationContext(), signInAccount);
                mDriveResourceClient = Drive.getDriveResourceClient(getApplicationContext(), signInAccount);
                // A fresh DriveContents is created for each export and becomes the new file's
                // initial contents below.
                return mDriveResourceClient.createContents().continueWith(task1 -> {
                    DriveContents driveContents = task1.getResult();

                    // CSV text is written only when kin_dia_init_csv returns a positive value and
                    // kin_dia_get_csv2 gives a non-empty string; otherwise the contents stay
                    // empty, but the create-file dialog is still shown.
                    if (wr.kin_dia_init_csv() > 0) {
                        String csv2 = wr.kin_dia_get_csv2();
                        if (csv2 != null && !csv2.isEmpty()) {
                            OutputStream outputStream = driveContents.getOutputStream();
                            // Closing the writer in try-with-resources flushes the text and closes
                            // the DriveContents stream before those contents go into
                            // CreateFileActivityOptions.
                            try (Writer writer = new OutputStreamWriter(outputStream)) {
                                writer.write(csv2);
                            }
                        }
                    }

                    MetadataChangeSet metadataChangeSet = new MetadataChangeSet.Builder()
                            .setTitle("Kinematics diagram")
                            .setMimeType("text/csv")
                            .build();
                    CreateFileActivityOptions createFileActivityOptions =
                            new CreateFileActivityOptions.Builder()
                                .setInitialDriveContents(driveContents)
                                .setInitialMetadata(metadataChangeSet)
                                .build();
                    return mDriveClient
                            .newCreateFileActivityIntentSender(createFileActivityOptions)
                            .addOnSuccessListener(intentSender -> {
                                try {
                                    // Launches the Drive dialog, whose outcome returns to
                                    // onActivityResult as REQUEST_DRIVE_CREATE_FILE; if the launch
                                    // fails, that is only logged.
                                    startIntentSenderForResult(intentSender, REQUEST_DRIVE_CREATE_FILE, null, 0, 0, 0);
                                } catch (IntentSender.SendIntentException e) {
                                    Log.e("labcam", "Unable to create intent to save on drive. Exception: " + e.getMessage(), e);
                                }
                            });

                });
            });
        } else if (requestCode == REQUEST_DRIVE_CREATE_FILE) {
            // Any result other than RESULT_CANCELED counts as saved and shows the success message.
            if (resultCode != RESULT_CANCELED) {
                new AlertDialog.Builder(this)
                        .setMessage(R.string.android_save_diagram_csv_success)
                        .setPositiveButton(R.string.ok, null)
                        .show();

            }
        }
    }
}
