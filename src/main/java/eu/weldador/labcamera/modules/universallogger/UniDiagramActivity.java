/*
 * Shows a logger diagram in a PictureBox and lets the user save it as a PNG file or send CSV data
 * to Google Drive. onCreate prepares a placeholder bitmap and two seek bars whose changes run
 * log_dia_* setters on the PictureBox thread. onResume starts that thread and installs a callback
 * that passes a shared bitmap to log_dia_redraw, and onPause stops it; mBitmapLock guards that
 * bitmap between the callback and the PNG export. The Drive export runs from onSaveDataClick,
 * through sign-in in onActivityResult when no account is known, to
 * createFileIntentForDriveContents, whose screen reports back to onActivityResult.
 */
package eu.weldador.labcamera.modules.universallogger;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.drive.CreateFileActivityOptions;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.DriveClient;
import com.google.android.gms.drive.DriveContents;
import com.google.android.gms.drive.DriveResourceClient;
import com.google.android.gms.drive.MetadataChangeSet;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.dorvatra.Globals;
import com.dorvatra.comp.PictureBox;
import com.dorvatra.nat.WtkPictureQuality;
import com.dorvatra.nat.wr;

import eu.weldador.labcamera.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.concurrent.locks.ReentrantLock;

public class UniDiagramActivity extends Activity {
    /**
     * Request codes that onActivityResult switches on: the sign-in result resumes the Drive
     * export, and the create-file result shows the success dialog.
     */
    private static final int REQUEST_DRIVE_CREATE_FILE = 1;
    private static final int REQUEST_GOOGLE_SIGN_IN    = 0;

    @BindView(R.id.picbox)
    PictureBox mPicbox;

    @BindView(R.id.uni_diag_save_pic_button)
    ImageButton mSavePictureButton;

    @BindView(R.id.uni_diag_save_data_button)
    ImageButton mSaveDataButton;

    @BindView(R.id.uni_diag_smooth_seekbar)
    SeekBar mSmoothnessSeekbar;
    @BindView(R.id.uni_diag_density_seekbar)
    SeekBar mDensitySeekbar;

    /**
     * Bitmap passed to log_dia_redraw and returned to the PictureBox; it is replaced whenever the
     * requested size changes, so every reader must hold mBitmapLock.
     */
    private Bitmap         mPicboxBitmap;
    /**
     * Guards mPicboxBitmap between the drawing callback, which may recycle and replace it, and
     * onSavePictureClick, which compresses it.
     */
    private final ReentrantLock mBitmapLock = new ReentrantLock();

    /**
     * Set from an account in onSaveDataClick or in the sign-in result;
     * createFileIntentForDriveContents reads mDriveClient, so one of those must run first.
     */
    private DriveClient         mDriveClient;
    private DriveResourceClient mDriveResourceClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uni_diagram);
        ButterKnife.bind(this);

        // The four log_dia_smoothlines calls run only when log_dia_get_targets_count reports at
        // least one target.
        if (0 < wr.log_dia_get_targets_count()) {
            for (int i = 0; i < 4; i++) wr.log_dia_smoothlines(i);
        }
        // A 1x1 placeholder gives the first onCreateBitmap a bitmap whose size it can compare; any
        // larger requested size recycles and replaces it.
        mPicboxBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        wr.log_dia_redraw(mPicboxBitmap);


        mDensitySeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, final int progress, boolean fromUser) {
                // The setter runs on the PictureBox thread rather than the UI thread, and
                // invalidateNice then asks for a redraw with the new value.
                mPicbox.runOnThread(new Runnable() {
                    @Override
                    public void run() {
                        // Progress 0..10 maps to 1..11 added lines, e.g. progress 4 sets 5, so the
                        // count never reaches zero.
                        wr.log_dia_set_added_lines_count(progress + 1);
                    }
                });

                mPicbox.invalidateNice();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        mDensitySeekbar.setMax(10);

        mSmoothnessSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, final int progress, boolean fromUser) {
                mPicbox.runOnThread(new Runnable() {
                    @Override
                    public void run() {
                        wr.log_dia_set_smoothline(progress);
                    }
                });
                mPicbox.invalidateNice();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Setting progress after the listener is attached makes SeekBar call onProgressChanged, so
        // the starting value 2 also reaches log_dia_set_smoothline.
        mSmoothnessSeekbar.setMax(3);
        mSmoothnessSeekbar.setProgress(2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // REQUEST_GOOGLE_SIGN_IN continues the Drive export after the user signs in;
        // REQUEST_DRIVE_CREATE_FILE is the return from the Drive create-file screen.
        switch (requestCode) {
            case REQUEST_GOOGLE_SIGN_IN:
                final Activity activity = this;
                com.google.android.gms.auth.api.signin.GoogleSignIn.getSignedInAccountFromIntent(data).continueWith(new Continuation<GoogleSignInAccount, Task<Task<IntentSender>>>() {
                    @Override
                    public Task<Task<IntentSender>> then(@NonNull Task<GoogleSignInAccount> task) throws Exception {
                        GoogleSignInAccount account = task.getResult();
                        // The clients are rebuilt from the newly signed-in account, the same steps
                        // onSaveDataClick takes for an account it already knows.
                        mDriveClient         = Drive.getDriveClient(activity.getApplicationContext(), account);
                        mDriveResourceClient = Drive.getDriveResourceClient(activity.getApplicationContext(), account);

                        return mDriveResourceClient.createContents().continueWith(
                                new Continuation<DriveContents, Task<IntentSender>>() {
                                    @Override
                                    public Task<IntentSender> then(@NonNull Task<DriveContents> task) throws Exception {
                                        return createFileIntentForDriveContents(task.getResult());
                                    }
                                });
                    }
                });
                break;

            case REQUEST_DRIVE_CREATE_FILE:
                // Any result other than a cancel, including RESULT_OK, counts as a saved file.
                if (resultCode != RESULT_CANCELED) {
                    new AlertDialog.Builder(this)
                            .setMessage(R.string.android_save_diagram_csv_success)
                            .setPositiveButton(R.string.ok, null)
                            .show();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The thread is started on every resume and stopped in onPause, so drawing only runs while
        // the activity is in the foreground.
        mPicbox.startDrawingThread("Universal-logger-diagram-draw-thread");
        mPicbox.enableScale = false;
        mPicbox.setQuality(PictureBox.Quality.DELAYED_NICE);
        mPicbox.getDrawingThread().setPriority(Thread.MAX_PRIORITY);

        final UniDiagramActivity activity = this;

        mPicbox.setOnCreateBitmapListener(new PictureBox.CreateBitmapListener() {
            @Override
            public Bitmap onCreateBitmap(int width, int height, PictureBox.DrawingState state) {
                // Holding the lock across resize and redraw keeps onSavePictureClick from
                // compressing a recycled or partly updated bitmap.
                activity.mBitmapLock.lock();

                // Reallocates only on a size change: a 1080x600 request after the 1x1 placeholder
                // recycles it and creates a new bitmap, and later 1080x600 requests reuse that
                // one.
                if (activity.mPicboxBitmap.getWidth() != width || activity.mPicboxBitmap.getHeight() != height) {
                    activity.mPicboxBitmap.recycle();
                    activity.mPicboxBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                }

                // Only the NICE state selects high quality; every other drawing state selects low.
                wr.log_dia_set_quality(state == PictureBox.DrawingState.NICE ? WtkPictureQuality.WTKPQ_HIGH : WtkPictureQuality.WTKPQ_LOW);

                wr.log_dia_redraw(activity.mPicboxBitmap);

                activity.mBitmapLock.unlock();

                return activity.mPicboxBitmap;
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with startDrawingThread in onResume; the next resume starts a new thread.
        mPicbox.stopAndJoinDrawingThread();
    }

    @OnClick(R.id.uni_diag_save_pic_button) void onSavePictureClick() {

        // The logger directory is created only when missing; a failed mkdirs shows the error
        // dialog and writes nothing.
        File dir = new File(Globals.LOGGER_PATH);
        if (! dir.exists())
            if (! dir.mkdirs()) {
                new AlertDialog.Builder(this)
                        .setTitle(R.string.error)
                        .setMessage(R.string.error_saving_diagram)
                        .setPositiveButton(R.string.ok, null)
                        .show();
                return;
            }

        String                  filename = Globals.getValidLoggerName() +".png";
        FileOutputStream        stream;

        try {
            stream = new FileOutputStream(filename);
        } catch (FileNotFoundException e) {
            e.printStackTrace();

            new AlertDialog.Builder(this)
                    .setTitle(R.string.error)
                    .setMessage(R.string.error_saving_diagram)
                    .setPositiveButton(R.string.ok, null)
                    .show();
            return;
        }

        // The lock keeps the drawing callback from recycling or redrawing the bitmap during
        // compression; the quality argument 0 has no effect on lossless PNG.
        mBitmapLock.lock();
        mPicboxBitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
        mBitmapLock.unlock();

        try {
            // A close failure is only printed, and the success dialog below is still shown.
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        new AlertDialog.Builder(this)
                .setMessage(R.string.android_save_diagram_pic_success)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    @OnClick(R.id.uni_diag_save_data_button) void onSaveDataClick() {
        int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
        switch (status) {
            // Play services not usable: do nothing
            case ConnectionResult.SERVICE_MISSING:
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
            case ConnectionResult.SERVICE_DISABLED:
            case ConnectionResult.SERVICE_INVALID:
            case ConnectionResult.SERVICE_UPDATING:
                break;
            // Any status not listed above, including SUCCESS, goes on to the Drive export.
            default:
                // An account from an earlier sign-in skips the sign-in screen; otherwise the
                // sign-in result arrives in onActivityResult under REQUEST_GOOGLE_SIGN_IN.
                GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
                if (account != null) {
                    mDriveClient = Drive.getDriveClient(getApplicationContext(), account);
                    mDriveResourceClient = Drive.getDriveResourceClient(getApplicationContext(), account);

                    mDriveResourceClient.createContents().continueWith(new Continuation<DriveContents, Task<IntentSender>>() {
                        @Override
                        public Task<IntentSender> then(@NonNull Task<DriveContents> task) throws Exception {
                            return createFileIntentForDriveContents(task.getResult());
                        }
                    });
                } else {
                    // Drive.SCOPE_FILE is requested so the signed-in account can create the file
                    // on Drive.
                    startActivityForResult(
                            GoogleSignIn.getClient(this,
                                    new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                                    .requestScopes(Drive.SCOPE_FILE)
                                    .build()).getSignInIntent(),
                            REQUEST_GOOGLE_SIGN_IN);
                }
                break;
        }
    }

    /**
     * Fills the new Drive contents with CSV text, asks mDriveClient for a create-file screen
     * preloaded with those contents and text/csv metadata, and launches that screen once it is
     * ready; its outcome returns under REQUEST_DRIVE_CREATE_FILE.
     */
    private Task<IntentSender> createFileIntentForDriveContents(final DriveContents driveContents) {
        // Text is written only when log_dia_init_csv returns a positive value and log_dia_get_csv2
        // returns a non-empty string; otherwise the screen still opens with empty contents.
        if (0 < wr.log_dia_init_csv()) {
            String csv = wr.log_dia_get_csv2();

            if (csv != null && ! csv.isEmpty()) {
                OutputStream out = driveContents.getOutputStream();

                // Closing the writer also closes the contents' output stream before they go into
                // the options; the writer uses the platform default charset.
                try (Writer writer = new OutputStreamWriter(out)) {
                    writer.write(csv);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        MetadataChangeSet changeSet = new MetadataChangeSet.Builder()
                .setTitle("Universal logger diagram")
                .setMimeType("text/csv")
                .build();

        CreateFileActivityOptions options = new CreateFileActivityOptions.Builder()
                .setInitialDriveContents(driveContents)
                .setInitialMetadata(changeSet)
                .build();

        final Activity activity = this;

        return mDriveClient.newCreateFileActivityIntentSender(options)
                .addOnSuccessListener(
                        new OnSuccessListener<IntentSender>() {
                            @Override
                            public void onSuccess(IntentSender intentSender) {
                                try {
                                    // The result of this screen comes back through
                                    // onActivityResult; a failed launch is only logged.
                                    activity.startIntentSenderForResult(
                                            intentSender, REQUEST_DRIVE_CREATE_FILE, null, 0, 0, 0);
                                } catch (IntentSender.SendIntentException e) {
                                    Log.e("labcam", "Unable to create intent to save on drive. Exception: " + e.getMessage(), e);
                                }
                            }
                        });
    }
}
