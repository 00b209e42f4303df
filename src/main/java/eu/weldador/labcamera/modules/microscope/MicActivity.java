/*
 * Runs the microscope measuring screen: a native WtkMicroscope engine draws a background picture
 * with the user's distance, area and angle measurements into a bitmap shown in a PictureBox. The
 * background comes either from live camera frames in onCapture or from a still picture picked in
 * the file grid or file browser, which switches the activity to the Image state. In that state a
 * background thread redraws the picture box about 30 times a second. Touches, saving and picture
 * loads take the same auto-draw lock, so the native state and the shared bitmap change only
 * between redraws. Native callbacks mirror created and deleted measurements into the side list,
 * and resetNativeVariables returns the engine, the list, the zoom slider and the tool buttons to
 * their starting state.
 */
package eu.weldador.labcamera.modules.microscope;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.OnTouch;

import com.dorvatra.Globals;
import com.dorvatra.comp.PictureBox;
import com.dorvatra.nat.CallbackCreatedMeasurement;
import com.dorvatra.nat.CallbackInt;
import com.dorvatra.nat.WtkMicDrawType;
import com.dorvatra.nat.WtkMicroscope;
import com.dorvatra.nat.WtkPictureQuality;
import com.dorvatra.nat.wr;

import eu.weldador.labcamera.R;
import eu.weldador.labcamera.adapters.MicMeasurementAdapter;
import eu.weldador.labcamera.beans.MicroscopeMeasurementData;
import eu.weldador.labcamera.beans.ModuleFileData;
import eu.weldador.labcamera.dialogs.CalibrationPopupWindow;
import eu.weldador.labcamera.modules.ModuleActivity;
import eu.weldador.labcamera.usercontrols.MicMeasurementList;
import eu.weldador.labcamera.usercontrols.ModuleFileGridView;
import eu.weldador.labcamera.usercontrols.VerticalSeekBar;
import eu.weldador.labcamera.utils.FileIO;
import eu.weldador.labcamera.utils.QuickGuideArrowDirection;
import eu.weldador.labcamera.utils.StateType;
import eu.weldador.labcamera.utils.Utils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Microscope class calculate the size and area base on the feature got from the image.
 */
public class MicActivity extends ModuleActivity {

    //define slider range
    private static final int SLIDER_MIN_VALUE = 1;
    /**
     * The slider runs from 0 to SLIDER_MAX_VALUE, and both slider mappings spread that span over
     * the zoom range 1.0 to 10.0, so this value sets how many zoom steps the bar offers.
     */
    private static final int SLIDER_MAX_VALUE = 10;
    private static final int SLIDER_INIT_VALUE = 0;

    /**
     * Fair lock guarding mLastCaptureBitmap: onCapture refills or replaces it from each camera
     * frame while onTakePictureClick saves it, so a save never reads a half-copied frame.
     */
    private final Lock mCaptureLock = new ReentrantLock(true);
    /**
     * Reusable staging buffer for the frame copy; it is reallocated only when a frame's byte count
     * differs from its capacity.
     */
    private Buffer mCaptureCopyBuffer;
    /**
     * Copy of the latest camera frame taken before measurements are drawn into the frame itself;
     * this is the picture the take-picture button saves. It is recycled and replaced when the
     * frame size changes.
     */
    private Bitmap mLastCaptureBitmap;
    /**
     * Native engine holding the background, the measurements, the zoom, the draw type and the
     * calibration; both the UI thread and the auto-draw thread call it.
     */
    private final WtkMicroscope mMicroscope = new WtkMicroscope();
    
    @BindView(R.id.mic_load_picture_button) ImageButton mLoadPictureButton;

    @BindView(R.id.mic_save_button) ImageButton mSaveButton;

    @BindView(R.id.mic_measurement_change_button) ImageButton mMeasurementChangeButton;

    @BindView(R.id.take_picture_button) ImageButton mTakePictureButton;

    @BindView(R.id.back_to_camera_button) ImageButton mBackToCameraButton;

    @BindView(R.id.mic_calibration_button) ImageButton mCalibrationButton;

    @BindView(R.id.mic_move_button) ImageButton mMoveButton;

    @BindView(R.id.mic_sample_list_button) ImageButton mSampleListButton;
    
    @BindView(R.id.mic_show_mic_list_button) ImageButton mShowMicListButton;

    @BindView(R.id.mic_undo_button) ImageButton mUndoButton;

    @BindView(R.id.mic_user_file_list_button) ImageButton mUserFileListButton;

    @BindView(R.id.seekbar_density) VerticalSeekBar mZoomBar;

    @BindView(R.id.picbox) PictureBox mPicbox;

    @BindView(R.id.mic_measurement_list) MicMeasurementList mMeasurementList;

    @BindView(R.id.module_file_grid_view) protected ModuleFileGridView mModuleFileGridView;

    /**
     * Fair lock held around every native draw into mPicboxBitmap, and around touch input, saving
     * and picture loading, so the auto-draw loop only sees complete changes.
     */
    private final Lock mAutoDrawLock = new ReentrantLock(true);
    /**
     * Render target for still pictures, sized like the loaded background; the auto-draw loop skips
     * drawing while it is null.
     */
    private Bitmap mPicboxBitmap;
    private Thread mAutoDrawThread;
    /**
     * Loop condition of the auto-draw thread; volatile so the loop sees the false written by the
     * UI thread.
     */
    private volatile boolean mNeedAutoDraw = false;
    /**
     * Still picture used as the native background in the Image state; afterState drops it when
     * that state is left.
     */
    private Bitmap mMicBgBitmap;
    /**
     * Non-null only while the calibration popup is showing; its dismiss listener sets it back to
     * null.
     */
    private CalibrationPopupWindow mCalibPopupWindow;
    /**
     * The callback objects live in fields so resetNativeVariables can register the same instances
     * again after every reset.
     */
    private final OnCreatedMeasurement onCreatedMeasurement = new OnCreatedMeasurement();
    private final OnDeletedMeasurement onDeletedMeasurement = new OnDeletedMeasurement();
    
    private Dialog mPopupButtonWindow;
    /**
     * Unit the calibration popup opens with; it is updated whenever the user picks another unit in
     * the popup.
     */
    private String mSelectedMeasurementUnit = "cm";
    /**
     * Last chosen measurement type, applied again when the measurement button is pressed after
     * moving the image.
     */
    private MicroscopeMeasurementState mMeasurementState = MicroscopeMeasurementState.Distance;
    
    /**
     * Each value selects a native draw type: Distance uses MDT_LINE, Area MDT_AREA and Angle
     * MDT_ANGLE.
     */
    enum MicroscopeMeasurementState {
        Distance, Area, Angle
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_mic);
        // Views must be bound first, because the button setup, the slider listener and
        // resetNativeVariables all use them.
        ButterKnife.bind(this);
        
        // Nothing is measured or loaded yet, so undo and save start disabled and the sample list
        // is the active panel.
        mUndoButton.setEnabled(false);
        mSaveButton.setEnabled(false);
        mSampleListButton.setActivated(true);
        
        addSliderEvent();
        addDefaultEventsAndInits();

        // When the user deletes a row, the same index is removed from the engine, so list rows and
        // native items stay aligned.
        mMeasurementList.getDataAdapter().setMeasurementItemListener(new MicMeasurementAdapter.MeasurementItemListener() {

            @Override
            public void onMeasurementDelete(int i, MicroscopeMeasurementData mmd) {
                mUndoButton.setEnabled(!mMeasurementList.getDataAdapter().isEmpty());
                mMicroscope.deleteMeasurementItem(i);
            }
        });
        
        // The first reset also registers the native callbacks, before any picture or frame
        // arrives.
        resetNativeVariables();

        // Missing permissions are gathered and requested in one call. The file grid is set up now
        // only when both storage permissions are held; otherwise onRequestPermissionsResult sets
        // it up once reading is granted.
        ArrayList<String> permissionsNeeded = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            mModuleFileGridView.init(Globals.MICROSCOPE_PATH, ModuleFileGridView.FILE_TYPE_PICTURE, ModuleFileGridView.FILTER_SAMPLES);
        }
        else {
            permissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (!permissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissionsNeeded.toArray(new String[permissionsNeeded.size()]), REQUEST_PERMISSIONS);
        }
    }
     
    @Override 
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        String path;
        switch (requestCode) {
            case PICK_FILE_REQUEST:
                // Only PICK_FILE_REQUEST, the file browser result, is handled. A cancelled pick
                // leaves the current state untouched.
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                path=mFileBrowser.getFullPath(data, this);
            break;
            
            default:
                return;
        }
        // The engine is reset before the new background is set, so measurements from the previous
        // picture are not drawn on this one.
        resetNativeVariables();
        // Uses the same limit as a picture picked in the file grid; a null result returns before
        // the native background or the shown bitmap change.
        mMicBgBitmap = Utils.loadBitmapFromFileWithMemoryLimit(path,
                3145728L);

        if (mMicBgBitmap == null)
            return;
                    
        // As for a picture from the grid, the auto-draw thread waits while the bitmap and the
        // native visible size change.
        mAutoDrawLock.lock();
        mMicroscope.set_bck(mMicBgBitmap); 
        mPicboxBitmap = Bitmap.createBitmap(mMicBgBitmap.getWidth(),
                mMicBgBitmap.getHeight(), mMicBgBitmap.getConfig());
        // The visible size is given to the engine before draw_to, so it draws to the new bitmap's
        // dimensions.
        mMicroscope.set_visible_size(mPicboxBitmap.getWidth(), mPicboxBitmap.getHeight());
        mMicroscope.draw_to(mPicboxBitmap);
        mPicbox.setImage(mPicboxBitmap);
        mAutoDrawLock.unlock();

        setState(StateType.Image);
        
    }
    
    @Override
    protected void onResume() {

        super.onResume();
        // The picture box drawing thread starts on every resume and is stopped and joined again in
        // onPause.
        mPicbox.startDrawingThread("Microscope-draw-thread");
        // A loaded image survives pause and resume, and its auto-draw thread, stopped in onPause,
        // starts again. Any other state restarts from Begin.
        if (getState() != StateType.Image) {
            setState(StateType.Begin);
        } else {
            startAutoDrawThread();
        }
    }

    @Override
    protected void onPause() {

        super.onPause();

        // The auto-draw thread is joined before the picture box thread, because each redraw hands
        // its bitmap to the picture box.
        mModuleFileGridView.waitForRefreshThread();

        stopAndJoinAutoDrawThread();
        mPicbox.stopAndJoinDrawingThread();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Ending calibration here keeps the engine from staying in calibration mode when the
        // activity is destroyed with the popup still open.
        if (mCalibPopupWindow != null) {
            mCalibPopupWindow.dismiss();
            mCalibPopupWindow = null;
            mMicroscope.CalibrateFinish();
        }
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSIONS) {
            // permissions and grantResults are parallel arrays; only a granted read permission
            // sets up the file grid.
            for (int i = 0; i < permissions.length; i++) {
                if (permissions[i].equals(Manifest.permission.READ_EXTERNAL_STORAGE) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    mModuleFileGridView.init(Globals.MICROSCOPE_PATH, ModuleFileGridView.FILE_TYPE_PICTURE, ModuleFileGridView.FILTER_SAMPLES);
                }
            }
        }
    }

    private void addSliderEvent() {
        mZoomBar.setMax(SLIDER_MAX_VALUE);
        mZoomBar.setProgress(SLIDER_INIT_VALUE);
        mZoomBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar sb, int i, boolean bln) {

                // The position is read from the bar itself rather than from the callback argument.
                // lin2Exp is given the slider span 0 to SLIDER_MAX_VALUE and the zoom span 1.0 to
                // 10.0, and its result goes straight to the native zoom.
                double z = Utils.lin2Exp(mZoomBar.getProgress(), 0,
                        SLIDER_MAX_VALUE, 1.0, 10.0);
                mMicroscope.zoom(z);
            }

            @Override
            public void onStartTrackingTouch(SeekBar sb) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar sb) {
            }

        });
    }
    
    private void hidePopupButtonWindow()
    {
        if (mPopupButtonWindow != null)
        {
            // Does nothing before the first popup; later calls act on the most recently created
            // popup.
            mPopupButtonWindow.hide();
            mPopupButtonWindow.dismiss();
        }
    }

    private void resetNativeVariables() {

        mMicroscope.ResetVariable();
        mMicroscope.resetModifiedVariable();
        // ResetVariable drops the native measurements, so the list and the undo button follow.
        mMeasurementList.clearMeasurementDatas();
        mUndoButton.setEnabled(false);
        // The callbacks are registered again on each reset, and every call passes the same two
        // instances.
        mMicroscope.add_cb_mesaurementCreated(onCreatedMeasurement);
        mMicroscope.add_cb_measurementDeleted(onDeletedMeasurement);
        // The engine returns to move mode at normal quality, which matches the Move button
        // activated below.
        mMicroscope.SetDrawType(WtkMicDrawType.MDT_MOVE);
        mMicroscope.set_picture_quality(WtkPictureQuality.WTKPQ_NORMAL);
        // After max_zoom the slider follows the engine: exp2Lin takes the same spans as the slider
        // listener in reverse, and its result is rounded to the nearest whole step.
        mMicroscope.max_zoom();

        double z = Utils.exp2Lin(mMicroscope.get_zoom(), 0, SLIDER_MAX_VALUE,
                1.0, 10.0);

        mZoomBar.setProgress((int) Math.round(z));
        mMeasurementChangeButton.setActivated(false);
        mMoveButton.setActivated(true);

    }

    @Override
    protected void afterState(StateType lastState, StateType newState) {

        super.afterState(lastState, newState);

        // Leaving Image resets the engine, stops the auto-draw thread and drops the still picture,
        // so a later camera session starts without old measurements.
        switch (lastState) {

            case Image:
                resetNativeVariables();
                stopAndJoinAutoDrawThread();
                mMicBgBitmap = null;
                break;

            case NoCam:
                break;

            default:
                break;
        }

        switch (newState) {

            case NoCam:
                break;

            case Image:

                // Entering Image starts with an empty list. The null check, like the one inside
                // startAutoDrawThread, avoids a second auto-draw thread when onResume has already
                // started one.
                mMeasurementList.clearMeasurementDatas();
                if (mAutoDrawThread == null)
                    startAutoDrawThread();
                break;

            default:
                break;
        }
    }

    @Override
    protected void updateUI(StateType state) {

        super.updateUI(state);
        // Saving needs a still picture, because onSaveClick reads mPicboxBitmap's size.
        mSaveButton.setEnabled(getState() == StateType.Image);

        switch (state) {

            // In the Image state the take-picture button gives way to a button that returns to the
            // camera.
            case Image:
                mTakePictureButton.setVisibility(View.GONE);
                mBackToCameraButton.setVisibility(View.VISIBLE);
                break;

            default:
                mTakePictureButton.setVisibility(View.VISIBLE);
                mBackToCameraButton.setVisibility(View.GONE);
                break;
        }
    }
    
    @Override
    protected void initQuickGuide() {

        super.initQuickGuide();
        // Adds this screen's controls to the quick guide after the base setup; zoom and
        // take-picture get explicit arrow directions.
        mQgControl.addLeftLabel(mFlipCameraXButton, getString(R.string.flip_h));
        mQgControl.addLeftLabel(mChangeCameraButton, getString(R.string.chg_cam));
        mQgControl.addLeftLabel(mMeasurementChangeButton, getString(R.string.meas_items));
        mQgControl.addLeftLabel(mMoveButton, getString(R.string.move_img));
        mQgControl.addLeftLabel(mUndoButton, getString(R.string.undo));
        mQgControl.addLeftLabel(mSaveButton, getString(R.string.save));
        mQgControl.addLeftLabel(mCalibrationButton, getString(R.string.size_calib));
        mQgControl.addLeftLabel(mLoadPictureButton, getString(R.string.load_img));
        mQgControl.addLabel(mZoomBar, getString(R.string.zoom), QuickGuideArrowDirection.RIGHT, false);
        mQgControl.addLabel(mTakePictureButton, getString(R.string.take_pic), QuickGuideArrowDirection.DOWN, true);
    }

    /**
     * Use to put the capture image into the drawing image area( left of the panel)
     * 
     * @param bm
     *            Bitmap which displays
     * @param bytes
     *            raw frame data
     */
    @Override
    public void onCapture(Bitmap bm, byte[] bytes) {
        // Camera frames are ignored while a still picture is shown, so they cannot replace its
        // background.
        if (getState() == StateType.Image)
            return;

        // The buffer is allocated outside the capture lock; in this class only this callback
        // touches it.
        if (mCaptureCopyBuffer == null || mCaptureCopyBuffer.capacity() != bm.getByteCount())
        {
            mCaptureCopyBuffer = ByteBuffer.allocate(bm.getByteCount());
        }

        mCaptureLock.lock();
        
        // The copy bitmap is replaced only when the frame size changes. The old one is recycled
        // under the lock, so a save running at the same time cannot be using it.
        if (mLastCaptureBitmap == null ||
            mLastCaptureBitmap.getWidth() != bm.getWidth() ||
            mLastCaptureBitmap.getHeight() != bm.getHeight())
        {
            if (mLastCaptureBitmap != null)
                mLastCaptureBitmap.recycle();
            mLastCaptureBitmap = Bitmap.createBitmap(bm.getWidth(), bm.getHeight(), bm.getConfig());
        }
        
        // The buffer is rewound before each pixel copy, because copyPixelsToBuffer leaves the
        // position at the end and copyPixelsFromBuffer reads from the current position.
        mCaptureCopyBuffer.rewind();
        bm.copyPixelsToBuffer(mCaptureCopyBuffer);
        mCaptureCopyBuffer.rewind();
        mLastCaptureBitmap.copyPixelsFromBuffer(mCaptureCopyBuffer);

        mCaptureLock.unlock();

        // The copy becomes the native background, and then the engine draws into the frame bitmap
        // that the picture box shows. The copy must come before draw_to changes bm, or the saved
        // frame would carry the drawing.
        mMicroscope.set_bck(mLastCaptureBitmap);
        mMicroscope.draw_to(bm);

        mPicbox.setImage(bm);
    }

    private void startAutoDrawThread() {

        if (mAutoDrawThread != null)
            return;

        // Each pass redraws under the auto-draw lock and then sleeps 33 ms, about 30 redraws a
        // second; an interrupt during the sleep ends the loop at once.
        mAutoDrawThread = new Thread(new Runnable() {

            @Override
            public void run() {

                while (mNeedAutoDraw) {
                    mAutoDrawLock.lock();
                    if (mPicboxBitmap != null) {
                        mMicroscope.draw_to(mPicboxBitmap);
                        mPicbox.setImage(mPicboxBitmap);
                    }
                    mAutoDrawLock.unlock();

                    try {
                        Thread.sleep(33);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        break;
                    }

                }
            }
        });

        // The flag must be set before start, or the loop could read false and exit straight away.
        mNeedAutoDraw = true;
        mAutoDrawThread.start();
    }

    private void stopAndJoinAutoDrawThread() {

        if (mAutoDrawThread == null)
            return;

        // The interrupt wakes the thread from its sleep, and the cleared flag ends the loop;
        // either one stops it. join then waits until no redraw is running, before callers reset
        // the engine or drop bitmaps.
        mAutoDrawThread.interrupt();
        mNeedAutoDraw = false;

        try {
            mAutoDrawThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        
        // Clearing the field lets startAutoDrawThread create a new thread later.
        mAutoDrawThread = null;
    }
    
    @OnClick(R.id.take_picture_button)
    void onTakePictureClick() {
        // Holding the capture lock keeps onCapture from refilling or recycling the frame while it
        // is written out. Only the camera frame copy is saved, not the bitmap the engine drew
        // into. After the media scan, the grid waits for any running refresh and then reloads its
        // list.
        mCaptureLock.lock();
        if (mLastCaptureBitmap != null)
        {
            FileIO.saveImageJpeg(Globals.getValidMicroscopeName() + ".jpg", mLastCaptureBitmap, getApplicationContext(), new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri)
                {
                    mModuleFileGridView.waitForRefreshThread();
                    mModuleFileGridView.refreshFileList();
                }
            });
        }
        mCaptureLock.unlock();
    }
    
    @OnClick(R.id.back_to_camera_button)
    void onBackToCameraClick() {
        setState(StateType.Webcam);
    }
    
    @OnClick(R.id.mic_sample_list_button)
    void onSampleListClick() {
        showSamplePictureListPanel();
    }
    
    @OnClick(R.id.mic_user_file_list_button)
    void onUserFileListClick() {
        showUserPictureListPanel();
    }
    
    @OnClick(R.id.mic_show_mic_list_button)
    void onShowMicListClick() {
        // The three panel buttons act as exclusive tabs, and pressing the active one does nothing.
        if (mShowMicListButton.isActivated()) {
            return;
        }
        mShowMicListButton.setActivated(true);
        mSampleListButton.setActivated(false);
        mUserFileListButton.setActivated(false);
        mModuleFileGridView.setVisibility(View.GONE);
        mMeasurementList.setVisibility(View.VISIBLE);
    }
    
    @OnClick(R.id.mic_load_picture_button)
    void onLoadPictureClick() {
        showSamplePictureListPanel();
        // When mSwitchPanelsButton is present, the right panel is also brought into view.
        if (mSwitchPanelsButton != null) {
            showRightPanelInMobileView();
        }
    }
    
    @SuppressLint("InflateParams")
    @OnClick(R.id.mic_measurement_change_button)
    void onMeasurementChangeClick(View v) {
        // A press on the already active button opens the type chooser. A press while in move mode
        // switches to measuring with the remembered type.
        if (mMeasurementChangeButton.isActivated()) {
            
            LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
            View popUpView = inflater.inflate(R.layout.mic_measure_type_popup, null);
            mPopupButtonWindow = new Dialog(this);
            mPopupButtonWindow.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mPopupButtonWindow.setContentView(popUpView);
            mPopupButtonWindow.setCanceledOnTouchOutside(true);
            
            Window window = mPopupButtonWindow.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams wlp = window.getAttributes();
            window.setGravity(Gravity.TOP | Gravity.START);
            // The popup sits 5 px right of the button, and its y is the button's top measured from
            // the module header, raised by 3 dp. For example, a button at x 20 and 48 wide gives
            // wlp.x 73, and a button top at 300 under a header at 100 gives 194 if 3 dp converts
            // to 6 px.
            int[] location = new int[2];
            v.getLocationInWindow(location);
            int[] locationMicBa=new int[2];
            mModuleHeader.getLocationInWindow(locationMicBa);
            
            wlp.x = location[0] + v.getWidth() + 5;
            wlp.y = location[1] - locationMicBa[1] - Utils.getPixelFromDp(3f, this);
                        
            window.setAttributes(wlp);
            
            ImageButton distanceButton = popUpView.findViewById(R.id.mic_measurement_distance_button);
            ImageButton areaButton = popUpView.findViewById(R.id.mic_measurement_area_button);
            ImageButton angleButton = popUpView.findViewById(R.id.mic_measurement_angle_button);
            
            // The current type's button is hidden, so only the other two types are offered.
            switch (mMeasurementState) {
                case Distance:
                    distanceButton.setVisibility(View.GONE);
                    break;
                case Area:
                    areaButton.setVisibility(View.GONE);
                    break;
                case Angle:
                    angleButton.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
            // Each choice updates the button icon, stores the type and sets the matching native
            // draw type.
            distanceButton.setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    mMeasurementChangeButton.setImageResource(R.drawable.mic_distance);
                    mMeasurementChangeButton.setActivated(true);
                    hidePopupButtonWindow();
                    mMeasurementState = MicroscopeMeasurementState.Distance;
                    mMicroscope.SetDrawType(WtkMicDrawType.MDT_LINE);
                }
            });
            
            areaButton.setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    mMeasurementChangeButton.setImageResource(R.drawable.mic_area);
                    mMeasurementChangeButton.setActivated(true);
                    hidePopupButtonWindow();
                    mMeasurementState = MicroscopeMeasurementState.Area;
                    mMicroscope.SetDrawType(WtkMicDrawType.MDT_AREA);
                }
            });
            
            angleButton.setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    mMeasurementChangeButton.setImageResource(R.drawable.mic_angle);
                    mMeasurementChangeButton.setActivated(true);
                    hidePopupButtonWindow();
                    mMeasurementState = MicroscopeMeasurementState.Angle;
                    mMicroscope.SetDrawType(WtkMicDrawType.MDT_ANGLE);
                }
            });
            
            mPopupButtonWindow.show();
        } else {
            
            mMeasurementChangeButton.setActivated(true);
            mMoveButton.setActivated(false);
            
            switch (mMeasurementState) {
                case Distance:
                    mMicroscope.SetDrawType(WtkMicDrawType.MDT_LINE);
                    break;
                case Area:
                    mMicroscope.SetDrawType(WtkMicDrawType.MDT_AREA);
                    break;
                case Angle:
                    mMicroscope.SetDrawType(WtkMicDrawType.MDT_ANGLE);
                    break;
                default:
                    break;
            }
        }
    }
    
    @OnClick(R.id.mic_move_button)
    void onMoveClick() {
        // Switches native drawing to move mode and closes the type chooser if one is open.
        mMoveButton.setActivated(true);
        mMeasurementChangeButton.setActivated(false);
        mMicroscope.SetDrawType(WtkMicDrawType.MDT_MOVE);
        hidePopupButtonWindow();
    }
    
    @OnClick(R.id.mic_undo_button)
    void onUndoClick() {
        // The list is not touched here; it changes only when the engine reports a deletion to
        // OnDeletedMeasurement.
        mMicroscope.Undo();
    }
    
    @OnClick(R.id.mic_save_button)
    void onSaveClick() {
        String fileName = Globals.getValidMicroscopeName() + ".jpg";
        // Renders a high quality template into a fresh ARGB_8888 bitmap the size of mPicboxBitmap,
        // under the auto-draw lock so no redraw runs meanwhile. The save button is enabled only in
        // the Image state, after a picture load has created mPicboxBitmap.
        mAutoDrawLock.lock();
        mMicroscope.set_picture_quality(WtkPictureQuality.WTKPQ_HIGH);
        Bitmap measurementsBitmap = Bitmap.createBitmap(mPicboxBitmap.getWidth(),
                mPicboxBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        mMicroscope.getImageMeasurementsTemplate(measurementsBitmap);
        mAutoDrawLock.unlock();

        
        /*
         * The high quality rendering is only needed for saving, so set the
         * picture quality to normal again
         */
        mMicroscope.set_picture_quality(WtkPictureQuality.WTKPQ_NORMAL);

        /*
         * To create cropped image -- aAutoCrop and aAutoTrim is just used by
         * native code to get cropped image size and offset
         */
        int[] aAutoTrim = new int[1];
        int[] aAutoCrop = new int[1];
        int[] aAutoTrimMin = new int[1];
        int[] aAutoCropMin = new int[1];

        // get_autoCropSize fills the four one-element arrays. aAutoTrim and aAutoCrop are used as
        // the left and top of the source rectangle, and the two Min values as its right and
        // bottom.
        wr.get_autoCropSize(measurementsBitmap, aAutoCrop, aAutoTrim, aAutoCropMin,
                aAutoTrimMin);

        /*
         * width and height is used to create bitmap that has the same size as
         * the cropped area
         */
        int width = aAutoTrimMin[0] - aAutoTrim[0];
        // For example, a left of 40 and a right of 240 give a width of 200. If the right is not
        // greater than the left, the width falls back to the left value itself, here 40. Height is
        // worked out the same way from the vertical pair.
        if (width <= 0)
            width = aAutoTrim[0];

        int height = aAutoCropMin[0] - aAutoCrop[0];
        if (height <= 0)
            height = aAutoCrop[0];

        /*
         * Create a source rectangle based on the cropped intended area
         */
        Rect src = new Rect(aAutoTrim[0], aAutoCrop[0], aAutoTrim[0] + width, aAutoCrop[0] + height);

        /*
         * Create bitmap that has as the same size as the cropped area
         */
        Bitmap cropped = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);

        /*
         * Create a Canvas object to put the measurements bitmap into cropped
         * Bitmap created previously
         */
        Canvas canvas = new Canvas(cropped);

        // Create a rectangle box to put into canvas
        Rect dest = new Rect(0, 0, width, height);
        // src and dest have the same size, so the cropped area is copied pixel for pixel.
        canvas.drawBitmap(measurementsBitmap, src, dest, null);

        // Once the scan finishes, the grid waits for any running refresh and lists the new file.
        FileIO.saveImageJpeg(fileName, cropped, getApplicationContext(), new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri)
            {
                mModuleFileGridView.waitForRefreshThread();
                mModuleFileGridView.refreshFileList();
            }
        });
    }
    
    @SuppressLint({"ClickableViewAccessibility", "InflateParams"})
    @OnClick(R.id.mic_calibration_button)
    void onCalibrationClick() {
     
        // The calibration button toggles the popup. A press while the popup shows dismisses it,
        // and the dismiss listener does the cleanup.
        if (mCalibPopupWindow != null) {
            mCalibPopupWindow.dismiss();
            return;
        }
        
        //init the calibration popup
        mCalibPopupWindow = new CalibrationPopupWindow(this, mSelectedMeasurementUnit);
        mCalibPopupWindow.setOnButtonClickListener(new CalibrationPopupWindow.OnButtonClickListener() {
            
            @Override
            public void onMeasurementUnitClick(String unit) {
                mSelectedMeasurementUnit = unit;
            }
            
            @Override
            public void onCancelClick() {
                mCalibPopupWindow.dismiss(); 
            }
            
            @Override
            public void onAcceptClick(String unit, double unitValue) {
                // The unit text and value go to the engine; the dismiss that follows also finishes
                // calibration.
                mMicroscope.SetUnitText(unit);
                mMicroscope.SetUnitValue(unitValue);
                mCalibPopupWindow.dismiss(); 
            }
        });
        mCalibPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            
            @Override
            public void onDismiss() {
                // Every way of closing the popup (accept, cancel, a second button press) ends
                // native calibration and resets the engine, which clears all measurements and the
                // zoom. The field is cleared so the next press builds a new popup.
                mMicroscope.CalibrateFinish();
                resetNativeVariables();
                mCalibPopupWindow = null;
            }
        });
        // The popup is shown 75 dp below the top of the module background, and calibration mode
        // starts only after it is up.
        mCalibPopupWindow.showAtLocation((View) findViewById(R.id.moduleBackGround), Gravity.TOP, 0, Utils.getPixelFromDp(75f, this));
        mMicroscope.CalibrateStart();
    }
    
    @OnItemClick(R.id.module_file_grid_view)
    void onThumbnailItemClick(AdapterView<?> parent, int position) {
        parent.setSelection(position);
        // Grid entries with an empty path are skipped.
        String filePath = ((ModuleFileData)parent.getAdapter().getItem(position)).mPath;
                
        if (filePath.isEmpty())
            return;

        mMicBgBitmap = Utils.loadBitmapFromFileWithMemoryLimit(filePath,
                3145728L);

        if (mMicBgBitmap == null)
            return;

        // The camera is stopped before the still picture takes over the picture box.
        if (mWebcam != null)
            mWebcam.stop();

        // The auto-draw lock and then the picture box render lock are held while the engine is
        // reset and the background and target bitmap are swapped, so neither drawing thread sees a
        // half-updated state.
        mAutoDrawLock.lock();
        mPicbox.renderLock.lock();

        resetNativeVariables();

        mMicroscope.set_bck(mMicBgBitmap);
        // The target bitmap is reused when its size matches. Otherwise the old one is recycled,
        // and the engine gets the new visible size before drawing.
        if (mPicboxBitmap == null || 
            mPicboxBitmap.getWidth() != mMicBgBitmap.getWidth() ||
            mPicboxBitmap.getHeight() != mMicBgBitmap.getHeight())
        {
            if (mPicboxBitmap != null)
                mPicboxBitmap.recycle();

            mPicboxBitmap = Bitmap.createBitmap(mMicBgBitmap.getWidth(), mMicBgBitmap.getHeight(), mMicBgBitmap.getConfig());
            mMicroscope.set_visible_size(mPicboxBitmap.getWidth(), mPicboxBitmap.getHeight());

            mPicbox.setImage(mPicboxBitmap);
        }            
        
        mMicroscope.draw_to(mPicboxBitmap);
        mPicbox.invalidate();
        mPicbox.renderLock.unlock();
        mAutoDrawLock.unlock();
       
        // setState is called only when the state actually changes. Leaving Image in afterState
        // would reset the engine and drop mMicBgBitmap.
        if (getState() != StateType.Image) {
            setState(StateType.Image);
        }
                
        if (mSwitchPanelsButton != null) {
            showWebCamFrameInMobileView();
        }
    }
    
    @OnTouch(R.id.picbox)
    boolean onPicBoxTouch(MotionEvent e) {
        
        final int action = e.getAction() & MotionEvent.ACTION_MASK;
        
        Point cvsOffset = mPicbox.getCanvasOffset();

        // Maps a touch from view coordinates to bitmap pixels. For example, a touch at x 250 with
        // a canvas offset of 50 and a ratio of 2.0 gives bitmap x 400. Each axis has its own
        // ratio, as the picture box may stretch the bitmap.
        int x = Math.round((e.getX() - cvsOffset.x) * mPicbox.getBitmapCanvasRatioX());
        int y = Math.round((e.getY() - cvsOffset.y) * mPicbox.getBitmapCanvasRatioY());

        // Touches outside the bitmap are swallowed, except ACTION_UP, which always reaches the
        // engine so that a drag leaving the picture still ends. The bounds test accepts x equal to
        // the width and y equal to the height.
        if (action != MotionEvent.ACTION_UP &&
            (x < 0 || y < 0 || x > mPicbox.getBitmapWidth() || y > mPicbox.getBitmapHeight()))
        {
            return true;
        }

        // Input goes to the engine under the auto-draw lock, so it never falls in the middle of a
        // redraw.
        mAutoDrawLock.lock();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // On a press the cursor first moves to the touch point and is then pressed there.
                mMicroscope.mouse_move(x, y);
                mMicroscope.mouse_down(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                mMicroscope.mouse_move(x, y);
                break;
            case MotionEvent.ACTION_UP:
                mMicroscope.mouse_up(x, y);
                break;
            default:
                break;
        }
        mAutoDrawLock.unlock();
        // Every touch is consumed, ignored ones too, so the view keeps receiving the rest of the
        // gesture.
        return true;
    }
    
    /**
     * Registered with the engine on each reset. Each created measurement adds its text aSecond as
     * a new list row with an empty second value, which also enables undo.
     */
    class OnCreatedMeasurement extends CallbackCreatedMeasurement {

        @Override
        public void run(final int aFirst, final String aSecond) {

            mMeasurementList.addMeasurement(aSecond, "");
            mUndoButton.setEnabled(!mMeasurementList.getDataAdapter().isEmpty());
        }
    }

    /**
     * Removes the list's last row whatever aIndex is; undo then stays enabled only while rows
     * remain.
     */
    class OnDeletedMeasurement extends CallbackInt {

        @Override
        public void run(final int aIndex) {

           mMeasurementList.removeLastData();
           mUndoButton.setEnabled(!mMeasurementList.getDataAdapter().isEmpty());
        }
    }

    private void showSamplePictureListPanel() {
        
        // Returns early if this panel is already active. Otherwise the sample tab becomes the only
        // active one, and the grid replaces the measurement list.
        if (mSampleListButton.isActivated()) {
            return;
        }
        mSampleListButton.setActivated(true);
        mUserFileListButton.setActivated(false);
        mShowMicListButton.setActivated(false);
        mMeasurementList.setVisibility(View.GONE);
        mModuleFileGridView.setVisibility(View.VISIBLE);
        
        // The filter is applied again only when it changes, which avoids calling applyFileFilters
        // without need.
        if (mModuleFileGridView.getFileFilters() != ModuleFileGridView.FILTER_SAMPLES) {
            mModuleFileGridView.setFileFilters(ModuleFileGridView.FILTER_SAMPLES);
            mModuleFileGridView.applyFileFilters();
        }
    }
    
    private void showUserPictureListPanel() {
        
        // Works like showSamplePictureListPanel, but for the user's own files.
        if (mUserFileListButton.isActivated()) {
            return;
        }
        mSampleListButton.setActivated(false);
        mUserFileListButton.setActivated(true);
        mShowMicListButton.setActivated(false);
        mMeasurementList.setVisibility(View.GONE);
        mModuleFileGridView.setVisibility(View.VISIBLE);
        
        if (mModuleFileGridView.getFileFilters() != ModuleFileGridView.FILTER_USER_FILES) {
            mModuleFileGridView.setFileFilters(ModuleFileGridView.FILTER_USER_FILES);
            mModuleFileGridView.applyFileFilters();
        }
    }
}
