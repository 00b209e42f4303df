/*
 * Base activity for the camera modules: it owns the webcam, a small state machine and the
 * behaviour of the top bar, quick guide and panels. Subclasses drive it through setState, which
 * runs beforeState (may veto, and starts the camera for Webcam), then updateUI, then afterState
 * (Begin chains straight into Webcam); a vetoed change goes to stateFallback instead. View fields
 * and click handlers are wired by ModuleActivity_ViewBinding, so the view-reading methods need
 * that binding done first. Frames reach subclasses through onCapture, both from WebCam and from
 * ModuleVideoPlayer. onPause stops the camera, and the next transition into Webcam starts it
 * again.
 */
package eu.weldador.labcamera.modules;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.dorvatra.Globals;
import com.dorvatra.media.WebCam;
import com.dorvatra.media.WebCamBasic;
import com.dorvatra.media.WebCamOption;

import eu.weldador.labcamera.R;
import eu.weldador.labcamera.dialogs.AppInfoDialog;
import eu.weldador.labcamera.usercontrols.ModuleTopBar;
import eu.weldador.labcamera.usercontrols.QuickGuideControl;
import eu.weldador.labcamera.utils.FileIO;
import eu.weldador.labcamera.utils.StateType;
import eu.weldador.labcamera.utils.Utils;

public abstract class ModuleActivity extends Activity implements WebCamBasic.OnCaptureListener {

    /**
     * Request code that createFileBrowserDialog passes to FileIO.create.
     */
    protected static final int PICK_FILE_REQUEST = 0;
    protected static final int REQUEST_PERMISSIONS = 0;

    /**
     * Preferred capture size, used only when Utils.isCameraSupportsResolution confirms it for the
     * chosen camera; otherwise the fallback below is used, both in beforeState and in
     * onChangeCameraClick.
     */
    protected static final Point DEFAULT_CAM_RESOLUTION = new Point(640, 480);
    protected static final Point FALLBACK_CAM_RESOLUTION = new Point(320, 240);

    /**
     * Static, so one value is shared by every module instance; addNavigationAndResizeEvent
     * overwrites it for each layout.
     */
    protected static boolean sIsTabletScreen = true;

    @BindView(R.id.module_header) protected RelativeLayout mModuleHeader;
    @BindView(R.id.web_cam_frame) protected View mWebCamFrameLayout;
    @BindView(R.id.flip_button) protected ImageButton mFlipCameraXButton;
    @BindView(R.id.change_camera_button) protected ImageButton mChangeCameraButton;
    @BindView(R.id.quick_guide_panel) protected QuickGuideControl mQgControl;
    @BindView(R.id.module_top_bar) protected ModuleTopBar mModuleTopBar;
    @BindView(R.id.right_panel_layout) protected View mRightPanel;
    @BindView(R.id.top_bar_settings_button) ImageButton mSettingsButton;

    /**
     * Present only in some layouts, so it is null elsewhere; onShowThumbnailsClick is bound only
     * when the view exists.
     */
    @Nullable @BindView(R.id.switch_panels_button) protected ImageView mSwitchPanelsButton;

    protected WebCam mWebcam;

    /**
     * Guard for onChangeCameraClick: set at the start of a switch and cleared 3 s after the new
     * camera is started.
     */
    protected volatile boolean isCameraSwitching = false;

    private boolean canResize = false;

    /**
     * mLastState changes only when beforeState accepts a transition, so a vetoed change leaves
     * both fields as they were.
     */
    private StateType mState, mLastState;
    protected FileIO mFileBrowser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initializing devices capabilities / resolutions array
        Globals.fillCamerasInformations();

        mFileBrowser = new FileIO();
    }

    /**
     * Needs onCreate to have run first, because mFileBrowser is created there.
     */
    protected void createFileBrowserDialog(FileIO.FileType type){
        mFileBrowser.create(type, this, PICK_FILE_REQUEST);
    }

    /**
     * Subclasses call this after binding views, since both steps look up views from the content
     * layout.
     */
    protected void addDefaultEventsAndInits() {

        addNavigationAndResizeEvent();

        initQuickGuide();
    }

    /**
     * The stored flag defaults to true when nothing is saved, so the guide shows on first run, and
     * the "don't show" checkbox is visible only when the guide is going to show.
     */
    protected void initQuickGuide() {
        boolean showQuickGuide = Utils.getBooleanFromSP(this,
                "Globals.QuickguideValue", true);

        mQgControl.getDontShowCheckbox().setVisibility(
                showQuickGuide ? View.VISIBLE : View.INVISIBLE);

        mQgControl.getDontShowCheckbox().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // The stored value is the inverse of the checkbox: ticking "don't show" saves
                // false, so the next initQuickGuide skips the guide.
                boolean newisChecked = !mQgControl.getDontShowCheckbox().isChecked();

                Utils.saveBooleanInSP(ModuleActivity.this,
                        "Globals.QuickguideValue", newisChecked);
            }
        });
        if (showQuickGuide) {
            // Posted with a 100 ms delay on the header's message queue, so showQuickGuide runs
            // after initQuickGuide and the rest of the current setup have returned.
            mModuleHeader.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mQgControl.showQuickGuide();
                }
            }, 100);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void addNavigationAndResizeEvent() {
        // The resizer view exists only in the layouts treated as tablet screens, so its presence
        // alone decides the flag.
        if (findViewById(R.id.resizer) != null) {
            sIsTabletScreen = true;
        } else {
            sIsTabletScreen = false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The activity only sees touches that no view consumed; a press on empty space closes an
        // open top bar, because performClick reaches onDownedTopLineClick through the bound
        // listener.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mModuleTopBar.getVisibility() == View.VISIBLE)
                    mModuleTopBar.performClick();
                break;
        }
        return super.onTouchEvent(event);
    }

    protected StateType getState() {
        return mState;
    }

    /**
     * Runs beforeState, swaps the states, then updateUI and afterState. Example from start:
     * setState(Begin) is accepted, buttons are disabled, then afterState calls setState(Webcam),
     * which starts the camera, enables the buttons and leaves mLastState at Begin. Any exception,
     * including from subclass overrides or a null state in the switch, is printed and swallowed,
     * so a failure after the swap leaves the new state set without the later steps.
     */
    protected void setState(StateType mState) {
        try {
            if (beforeState(this.mState, mState)) {
                this.mLastState = this.mState;
                this.mState = mState;
                updateUI(this.mState);
                afterState(this.mLastState, this.mState);
            } else {
                stateFallback(mState);
            } 
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected StateType getLastState() {
        return mLastState;
    }

    /**
     * For callers off the UI thread, such as capture callbacks; the transition itself always runs
     * on the UI thread.
     */
    protected void setStateFromUIThread(final StateType value) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setState(value);
            }
        });
    }

    /**
     * Subclasses override this to veto a transition by returning false. For Webcam the WebCam is
     * created once, on camera 0 at 640x480 if supported or else 320x240, and is started on every
     * entry into Webcam.
     */
    protected boolean beforeState(StateType oldState, StateType newState) {
        switch (newState) {
            case Webcam:
                if (mWebcam == null) {
                    WebCamOption option = new WebCamOption();
                    option.formContext = this;
                    boolean isTwoResolutionSupported =
                            Utils.isCameraSupportsResolution(0, DEFAULT_CAM_RESOLUTION);

                    option.mWidth = (isTwoResolutionSupported) ? DEFAULT_CAM_RESOLUTION.x : FALLBACK_CAM_RESOLUTION.x;
                    option.mHeight = (isTwoResolutionSupported) ? DEFAULT_CAM_RESOLUTION.y : FALLBACK_CAM_RESOLUTION.y;
                    mWebcam = new WebCam(option);
                    mWebcam.setOnCaptureListener(this);
                }
                mWebcam.start();
                break;
        }
        return true;
    }

    /**
     * The flip and change-camera buttons are usable only in Webcam, which also keeps their
     * handlers from running while mWebcam may still be null.
     */
    protected void updateUI(StateType state) {
        mFlipCameraXButton.setEnabled(state == StateType.Webcam);
        mChangeCameraButton.setEnabled(state == StateType.Webcam);
    }

    protected void afterState(StateType previousState, StateType newState) {
        switch (newState) {
            case Begin:
                setState(StateType.Webcam);
                break;
            default:
                break;
        }
    }

    /**
     * Only a vetoed move to Image is handled: it returns to Webcam unless Image is already the
     * current state; a vetoed change to any other state does nothing.
     */
    private void stateFallback(StateType state) {
        switch (state) {
            case Image:
                if (mState != StateType.Image)
                    setState(StateType.Webcam);
                break;
        }
    }

    /**
     * Called by ModuleVideoPlayer on the UI thread when playback reaches the end; empty by
     * default.
     */
    protected void onVideoEnd() {}

    @Override
    protected void onPause() {
        super.onPause();
        if(mWebcam != null)
            mWebcam.stop();
    }

    /**
     * Receives frames from WebCam, registered in beforeState, and from ModuleVideoPlayer, which
     * passes null for data.
     */
    @Override
    public abstract void onCapture(final Bitmap bm, byte[] data);

    public boolean isRecording() {
        return mState == StateType.VideoRecording || mState == StateType.WebcamProcessing || mState == StateType.VideoProcessing;
    }
    /**
     * Tests the given state, not the current one, unlike isRecording.
     */
    public boolean isVideoState(StateType state){
        return state == StateType.Video || state == StateType.VideoProcessing || state == StateType.VideoProcessed;
    }

    /**
     * Slides the top bar down from one bar height above and fades it in, and sets the header to
     * GONE when its animator ends.
     */
    @OnClick(R.id.module_header)
    void onTopLineClick() {
        mModuleTopBar.setVisibility(View.VISIBLE);
        mModuleTopBar.setAlpha(0);
        mModuleTopBar.setTranslationY(-mModuleTopBar.getHeight());

        mModuleTopBar.animate().alpha(1).translationY(0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        mModuleTopBar.setVisibility(View.VISIBLE);
                    }
                });
        mModuleHeader.animate().setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mModuleHeader.setVisibility(View.GONE);
            }
        });
    }

    @OnClick(R.id.module_top_bar)
    void onDownedTopLineClick() {
        closeDownedTopLine();
    }

    @OnClick(R.id.top_bar_home_button)
    void onHomeButtonClick() {
        onBackPressed();
    }

    @OnClick(R.id.top_bar_settings_button)
    void onSettingsButtonClick() {

    }

    /**
     * Mirrors the icon with scaleX -1 and toggles the webcam's horizontal flip; the activated
     * state records whether the flip is on.
     */
    @OnClick(R.id.flip_button)
    void onFlipButtonClick() {

        boolean newState = !mFlipCameraXButton.isActivated();

        mFlipCameraXButton.setActivated(newState);
        mFlipCameraXButton.setScaleX(newState ? -1 : 1);

        mWebcam.mLeftRight = !mWebcam.mLeftRight;
    }

    /**
     * Runs on the UI thread, including the 1 s sleep after stop. The next device ID is read before
     * stop, and the resolution is chosen for that device with the same 640x480 or 320x240 rule as
     * beforeState. The button stays disabled and the flag blocks re-entry until a main-looper
     * Handler clears both 3 s after start.
     */
    @OnClick(R.id.change_camera_button)
    void onChangeCameraClick() {

        if (isCameraSwitching) {
            return;
        }

        mChangeCameraButton.setEnabled(false);
        isCameraSwitching = true;
        mWebcam.pause();

        int nextDeviceID = mWebcam.getNextDeviceID();

        mWebcam.stop();
        SystemClock.sleep(1000);

        mWebcam.setDeviceNumber(nextDeviceID);

        boolean isTwoResolutionSupported = Utils.isCameraSupportsResolution(nextDeviceID, DEFAULT_CAM_RESOLUTION);
        int width = (isTwoResolutionSupported) ? DEFAULT_CAM_RESOLUTION.x : FALLBACK_CAM_RESOLUTION.x;
        int height = (isTwoResolutionSupported) ? DEFAULT_CAM_RESOLUTION.y : FALLBACK_CAM_RESOLUTION.y;
        mWebcam.setResolution(width, height);
        mWebcam.start();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isCameraSwitching = false;
                mChangeCameraButton.setEnabled(true);
            }
        }, 3000);
    }

    /**
     * performClick closes the top bar through onDownedTopLineClick before the dialog opens.
     */
    @OnClick(R.id.top_bar_info_button)
    void onInfoButtonClick() {
        mModuleTopBar.performClick();
        new AppInfoDialog(this).show();
    }

    /**
     * Resets the stored flag to true, so the guide and its "don't show" checkbox come back on
     * later initQuickGuide calls as well.
     */
    @OnClick(R.id.top_bar_help_button)
    void onHelpButtonClick() {
        mModuleTopBar.performClick();
        Utils.saveBooleanInSP(this,
                "Globals.QuickguideValue", true);
        mQgControl.showQuickGuide();
        closeDownedTopLine();
    }

    /**
     * The button's activated state says which panel is showing, so each click swaps to the other
     * one.
     */
    @OnClick(R.id.switch_panels_button)
    @Optional
    void onShowThumbnailsClick() {

        if(!mSwitchPanelsButton.isActivated())
            showRightPanelInMobileView();
        else
            showWebCamFrameInMobileView();
    }

    /**
     * The header is shown at once, while the top bar slides up by its height, fades out and
     * becomes GONE when its animation ends.
     */
    private void closeDownedTopLine() {
        mModuleHeader.setVisibility(View.VISIBLE);
        mModuleHeader.animate().setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mModuleHeader.setVisibility(View.VISIBLE);
            }
        });
        mModuleTopBar.animate().alpha(0)
                .translationY(-mModuleTopBar.getHeight())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        mModuleTopBar.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Small-screen layout shows one of the two areas at a time; the activated flag records that
     * the right panel is hidden.
     */
    protected void showWebCamFrameInMobileView() {

        mSwitchPanelsButton.setActivated(false);
        mWebCamFrameLayout.setVisibility(View.VISIBLE);
        mRightPanel.setVisibility(View.GONE);
    }

    protected void showRightPanelInMobileView() {
        mSwitchPanelsButton.setActivated(true);
        mWebCamFrameLayout.setVisibility(View.GONE);
        mRightPanel.setVisibility(View.VISIBLE);
    }
}
