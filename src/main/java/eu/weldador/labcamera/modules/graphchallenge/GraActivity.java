/*
 * Runs a camera challenge in which a recorded movement is scored against a target curve loaded
 * from a .mch file, and shows each score in a history bar and a top-ten high-score list. One
 * MatchCam object holds the game state: onCreate configures it, picking a thumbnail loads a curve
 * into it, and the record button starts a five-second countdown whose end calls start_recording.
 * While a run is live, onCapture passes each camera frame to MatchCam, redraws its diagram and
 * detects the end of the run. Button states follow recording through updateUI, the calibration
 * animation and two MatchCam callbacks that post their work to the UI thread. Curves are created
 * and changed in GraEditorActivity, whose result rebuilds the thumbnail grid and reloads the
 * curve.
 */
package eu.weldador.labcamera.modules.graphchallenge;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.OnItemLongClick;
import butterknife.OnTouch;

import com.dorvatra.Globals;
import com.dorvatra.comp.PictureBox;
import com.dorvatra.nat.CallbackVoid;
import com.dorvatra.nat.MatchCam;
import com.dorvatra.nat.MatchCamCurve;
import com.dorvatra.nat.MatchCamDirectionMode;
import com.dorvatra.nat.MatchCamHighScoreItem;
import com.dorvatra.nat.MatchCamHighScores;
import com.dorvatra.nat.MatchCamRecognitionMode;
import com.dorvatra.nat.wr;

import eu.weldador.labcamera.R;
import eu.weldador.labcamera.adapters.GraThumbnailAdapter;
import eu.weldador.labcamera.adapters.graphchallenge.HighScoreAdapter;
import eu.weldador.labcamera.adapters.graphchallenge.HistoryAdapter;
import eu.weldador.labcamera.beans.graphchallenge.CurveFileData;
import eu.weldador.labcamera.beans.graphchallenge.HighScoreData;
import eu.weldador.labcamera.modules.ModuleActivity;
import eu.weldador.labcamera.usercontrols.EditTextWithKeyboardsEvent;
import eu.weldador.labcamera.usercontrols.ModuleRoundedButton;
import eu.weldador.labcamera.utils.FileIO;
import eu.weldador.labcamera.utils.QuickGuideArrowDirection;
import eu.weldador.labcamera.utils.StateType;
import eu.weldador.labcamera.utils.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The bound views below are filled by ButterKnife.bind in onCreate, so no field annotated with
 * BindView may be used before that call.
 */
@SuppressWarnings("SuspiciousMethodCalls")
public class GraActivity extends ModuleActivity {
    @BindView( R.id.gra_player_name_edit_text ) EditTextWithKeyboardsEvent mPlayerNameEdit;
    @BindView( R.id.gra_diagram_view ) RelativeLayout mDiagramView;
    @BindView( R.id.gra_history_list ) ListView mHistoryListView;
    @BindView( R.id.gra_highscore_list_view ) ListView mHighScoreListView;
    @BindView( R.id.gra_right_tab_layout ) LinearLayout mRightTabLayout;
    @BindView( R.id.gra_history_layout ) LinearLayout mHistoryLayout;
    @BindView( R.id.gra_diagram_picbox ) ImageView mDiagramImage;
    @BindView( R.id.gra_thumbnail_grid ) GridView mThumbnailGrid;
    @BindView( R.id.rec_btn ) ModuleRoundedButton mRecordButton;
    @BindView( R.id.gra_change_speed_button ) ImageButton mSpeedModeButton;
    @BindView( R.id.gra_change_direction_button ) ImageButton mChangeDirectionButton;
    @BindView( R.id.gra_show_curve_list_button ) ImageButton mShowThumbnailButton;
    @BindView( R.id.gra_show_diagram_button ) ImageButton mShowDiagramButton;
    @BindView( R.id.gra_show_high_score_list_button ) ImageButton mShowHighScoreListButton;
    @BindView( R.id.gra_calibrate_button ) ImageButton mCalibrationButton;
    @BindView( R.id.gra_countdown_text ) TextView mCountDownText;
    @BindView( R.id.gra_show_history_button ) ImageButton mShowHistoryButton;
    @BindView( R.id.gra_clear_history_button ) ImageButton mClearHistoryButton;
    @BindView( R.id.gra_edit_diagram_button ) ImageButton mEditDiagramButton;
    @BindView( R.id.gra_calibration_animation ) ImageView mCalibAnimationView;
    @BindView( R.id.picbox ) PictureBox mPicbox;
    /**
     * Each press of the direction or speed button builds a new Dialog into one of these fields,
     * and hidePopupButtonWindow dismisses whichever of the two is set.
     */
    Dialog mPlayModePopupWindow, mSpeedModePopupWindow;
    /**
     * Mirrors the direction mode last sent to mMatchCam. The initial DirectionZ matches the
     * set_direction_mode call in onCreate, and this value picks which popup button is hidden and
     * which calibration animation plays.
     */
    PlayModeState mPlayModeState = PlayModeState.DirectionZ;
    /**
     * Mirrors the recording rate last sent to mMatchCam; Medium matches the 15 fps that onCreate
     * sets.
     */
    SpeedModeSate mSpeedModeState = SpeedModeSate.Medium;
    HighScoreAdapter mHighScoreAdapter;
    GraThumbnailAdapter mThumbnailAdapter;
    HistoryAdapter mHistoryAdapter;
    /**
     * Holds the target curve, recording, calibration, diagram, history and high scores. onCapture
     * calls it directly on its own thread and also from runOnUiThread, while the click handlers
     * call it on the UI thread.
     */
    final MatchCam mMatchCam = new MatchCam();
    MatchCamRecognitionMode mPreRecognitionMode;
    /**
     * Bitmap that MatchCam draws the diagram into. onCapture gives it the camera frame's size and
     * replaces it, recycling the old one, whenever that size changes.
     */
    Bitmap mDiagramPicboxImage;
    /**
     * Created once and registered with mMatchCam in onCreate; each instance posts its work to the
     * UI thread.
     */
    final OnAutoRangeWarning onAutoRangeWarning = new OnAutoRangeWarning();
    final OnCalibrationEnded onCalibrationEnded = new OnCalibrationEnded();
    /**
     * Request code for the curve editor; onActivityResult acts only on this code together with
     * RESULT_OK.
     */
    private static final int EDIT_CURVE_REQUEST = 0;
    /**
     * Path of the loaded curve file, set only by a successful loadCurve. While it is empty,
     * updateUI keeps calibration disabled, onCalibrateClick returns at once, and the edit button
     * opens the editor with an empty path, just as the "new" tile does.
     */
    String mCurrentCurve ="";
    /**
     * The countdown before a run; null until the first one starts.
     */
    CountDownTimer mCountDownTimer;

    /**
     * Binds views, wires the three adapters, sets MatchCam defaults and asks in a single request
     * for whichever camera and storage permissions are missing. The thumbnail grid is filled here
     * only when both storage permissions are already held; otherwise onRequestPermissionsResult
     * fills it once read access is granted.
     */
    @Override protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_gra );
        ButterKnife.bind( this );

        // Marks the thumbnail tab active, the same tab that setRightPanelState(Thumbnail)
        // activates.
        mShowThumbnailButton.setActivated( true );

        // High score list
        mHighScoreAdapter = new HighScoreAdapter( this );
        // A row's delete control removes that name and score from the current curve through
        // deleteScore, which then reloads the list.
        mHighScoreAdapter.setOnDeleteClickListener( new HighScoreAdapter.OnDeleteClickListener() {
            @Override public void onDeleteClick( View view, HighScoreData data, int position ) {
                deleteScore( data.mPlayerName, data.mScore );
            }
        } );
        mHighScoreListView.setAdapter( mHighScoreAdapter );

        // Thumbnail grid
        mThumbnailAdapter = new GraThumbnailAdapter( this );
        mThumbnailGrid.setAdapter( mThumbnailAdapter );

        // History list 
        mHistoryAdapter = new HistoryAdapter( this );
        mHistoryListView.setAdapter( mHistoryAdapter );

        addDefaultEventsAndInits();

        // By default show image without camera
        mMatchCam.set_show_cam( false );
        mMatchCam.set_camera_width_on_diagram( 200 );

        // Set default direction "front-back / forward-backward"
        mMatchCam.set_direction_mode( MatchCamDirectionMode.MATCHCAM_DIRECTION_Z );
        mMatchCam.set_show_history( false );

        // Set recognition mode
        mMatchCam.set_recognition_mode( MatchCamRecognitionMode.MATCHCAM_RECOGNITION_MARKER );
        mPreRecognitionMode = MatchCamRecognitionMode.MATCHCAM_RECOGNITION_MARKER;

        // Set default speed 15 fps
        mMatchCam.set_recording_fps( 15 );

        // Registers the callbacks MatchCam fires on an auto-range warning and at the end of
        // calibration.
        mMatchCam.set_auto_range_size_warning( onAutoRangeWarning );
        mMatchCam.set_calibration_ended( onCalibrationEnded );
        // Gives MatchCam a target curve before any file is picked, while mCurrentCurve stays
        // empty.
        mMatchCam.load_target_curve_from_dummy();

        // Reset and configure kin options
        wr.kin_clear();
        wr.kin_set_options( false, false, 0.00001f, false, false, true,
                250, 8, 125, 1 );

        // Only permissions not yet granted are collected, so one dialog asks for all of them.
        ArrayList<String> requiredPermissions = new ArrayList<>();

        // Check camera permission
        if( ContextCompat.checkSelfPermission( this, Manifest.permission.CAMERA ) != PackageManager.PERMISSION_GRANTED ) {
            requiredPermissions.add( Manifest.permission.CAMERA );
        }

        // Check external storage permissions
        if( ContextCompat.checkSelfPermission( this, Manifest.permission.READ_EXTERNAL_STORAGE ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission( this, Manifest.permission.WRITE_EXTERNAL_STORAGE ) == PackageManager.PERMISSION_GRANTED ) {
            // Listing .mch files under GRAPH_CHALLENGE_PATH needs storage access, so the grid is
            // built only when both storage permissions are held.
            updateThumbnailAdapter();
        }
        else {
            // Both storage permissions are requested together, even when only one of them is
            // missing.
            requiredPermissions.add( Manifest.permission.READ_EXTERNAL_STORAGE );
            requiredPermissions.add( Manifest.permission.WRITE_EXTERNAL_STORAGE );
        }

        if( !requiredPermissions.isEmpty() ) {
            // REQUEST_PERMISSIONS is the one onRequestPermissionsResult checks.
            ActivityCompat.requestPermissions( this, requiredPermissions.toArray( new String[requiredPermissions.size()] ), REQUEST_PERMISSIONS );
        }
    }

    /**
     * Restarts the draw thread, ends any run that a pause cut short, resets the state to Begin and
     * restarts the countdown if the record button is still active.
     */
    @Override protected void onResume() {
        super.onResume();

        // Start drawing on mPicbox
        mPicbox.startDrawingThread( "Graph-challenge-draw-thread" );

        // A run that the pause cut short is stopped as a user stop stops it, with the record
        // button left on.
        if( isRecording() ) {
            stopRecording();
            // Set after stopRecording, because that call's move from WebcamProcessing to Begin
            // clears the button through afterState.
            mRecordButton.setActivated( true );
        }

        // Begin comes before startRecording so that updateUI enables the controls; the countdown
        // moves to WebcamProcessing only in its onFinish.
        setState( StateType.Begin );

        // A countdown that onPause cancelled, or a run stopped above, starts again from five.
        if( mRecordButton.isActivated() )
            startRecording();
    }

    /**
     * Cancels a pending countdown so its onFinish cannot start a run while paused, then stops the
     * draw thread. The record button keeps its state for onResume to read.
     */
    @Override protected void onPause() {
        super.onPause();

        if( mCountDownTimer != null )
            mCountDownTimer.cancel();

        // Stop drawing thread on mPicbox
        mPicbox.stopAndJoinDrawingThread();
    }

    /**
     * The grid is rebuilt first so that a newly saved file shows up, then the path the editor
     * returned becomes the current curve and its high scores load.
     */
    @Override protected void onActivityResult( int requestCode, int resultCode, final Intent data ) {
        super.onActivityResult( requestCode, resultCode, data );

        // Check for edit curve request
        if( requestCode == EDIT_CURVE_REQUEST && resultCode == GraActivity.RESULT_OK ) {
            // update thumbnail list
            updateThumbnailAdapter();

            // Load changed or new curve
            loadCurve( data.getStringExtra( "CurvePath" ) );
        }
    }

    /**
     * Walks the parallel permissions and grantResults arrays. Only a granted read-storage
     * permission refreshes the grid; the camera and write results are ignored here.
     */
    @Override public void onRequestPermissionsResult( int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults ) {
        super.onRequestPermissionsResult( requestCode, permissions, grantResults );

        if( requestCode == REQUEST_PERMISSIONS ) {
            for( int i = 0; i < permissions.length; i++ ) {
                if( permissions[i].equals( Manifest.permission.READ_EXTERNAL_STORAGE ) && grantResults[i] == PackageManager.PERMISSION_GRANTED ) {
                    updateThumbnailAdapter();
                }
            }
        }
    }

    /**
     * Returns without changes when MatchCam refuses. Otherwise it closes the history bar, passes
     * the player name to MatchCam and starts a 5000 ms countdown that ticks every 1000 ms. The
     * field keeps the timer so that onPause and stopRecording can cancel it.
     */
    protected void startRecording() {
        if( !mMatchCam.can_start_recording() ) {
            Log.e( "labcam", "Can't start graph challenge recording" );
            return;
        }

        hideHistory();
        mMatchCam.set_user_name( mPlayerNameEdit.getText().toString() );
        mCountDownText.setText( "5" );
        mCountDownText.setVisibility( View.VISIBLE );
        mCountDownTimer = new android.os.CountDownTimer( 5000, 1000 ) {
            @Override public void onTick( long millisUntilFinished ) {
                Log.d( "labcam", String.format( getResources().getConfiguration().locale, "millisUntilFinished %d", Math.round( (double) millisUntilFinished / 1000.0 ) ) );
                // Rounds to the nearest second, so a tick delivered at 3980 ms shows 4, where
                // truncation would show 3.
                mCountDownText.setText( NumberFormat.getInstance().format( Math.round( (double) millisUntilFinished / 1000.0 ) ) );
            }

            @Override public void onFinish() {
                // Recording begins only here, after the countdown, and the move to
                // WebcamProcessing makes isRecording and updateUI treat the run as live.
                mMatchCam.start_recording();

                mCountDownText.setVisibility( View.GONE );
                setState( StateType.WebcamProcessing );
            }
        }.start();
    }

    protected void stopRecording() {
        // User-initiated stop. onCapture passes false when a run ends by itself. A stop during the
        // countdown cancels it, so no run starts afterwards.
        if( mCountDownTimer != null )
            mCountDownTimer.cancel();
        // Hides the digits in case the stop came while the countdown was still running.
        mCountDownText.setVisibility( View.GONE );
        mMatchCam.stop_recording_and_calibrating( true );
        setState( StateType.Begin );
    }

    /**
     * Settings that change the capture or the game are locked while recording. Calibration also
     * needs a loaded curve file.
     */
    @Override protected void updateUI( StateType state ) {
        super.updateUI( state );

        // Enable/disable speed changer button
        mSpeedModeButton.setEnabled( !isRecording() );

        // Enable/disable direction mode changer button
        mChangeDirectionButton.setEnabled( !isRecording() );

        // Enable/disable calibration button, if file selected from thumbnail grid
        mCalibrationButton.setEnabled( !isRecording() && !mCurrentCurve.isEmpty() );

        // Enable/disable video horizontal flip button
        mFlipCameraXButton.setEnabled( !isRecording() );

        // Enable/disable change camera button
        mChangeCameraButton.setEnabled( !isRecording() );
    }

    /**
     * When a run leaves WebcamProcessing for Begin, whether it ended by itself in onCapture or
     * through stopRecording, the record button is switched off. Every other transition leaves it
     * as it is.
     */
    @Override protected void afterState( StateType oldState, StateType state ) {
        super.afterState( oldState, state );

        switch( oldState ) {
            case WebcamProcessing:
                if( state == StateType.Begin && mRecordButton.isActivated() )
                    mRecordButton.setActivated( false );
                break;
        }
    }

    /**
     * Called once per camera frame. Analysis and the preview run on the calling thread; diagram
     * drawing and the check for a finished run are posted to the UI thread.
     */
    @Override public void onCapture( final Bitmap bmp, byte[] data ) {
        mMatchCam.analyze_camera_image( bmp );
        mPicbox.setImage( bmp );

        runOnUiThread( new Runnable() {
            @SuppressWarnings( "SuspiciousNameCombination" ) @Override public void run() {
                // Draw diagram
                if( mDiagramImage.getWidth() > 0 && mDiagramImage.getHeight() > 0 ) {
                    // Create new bitmap properly after orientation change
                    if( Utils.needToRecreateBitmap( mDiagramPicboxImage, bmp.getWidth(), bmp.getHeight() ) ) {
                        if( mDiagramPicboxImage != null )
                            mDiagramPicboxImage.recycle();

                        mDiagramPicboxImage = Bitmap.createBitmap( bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888 );
                        mDiagramImage.setImageBitmap( mDiagramPicboxImage );
                    }

                    mMatchCam.draw_diagram( mDiagramPicboxImage );
                    // Invalidate image to force update
                    mDiagramImage.invalidate();
                }

                // Show high score & deactivate record button, if exists score
                if( isRecording() ) {
                    // The activity still counts the run as live but MatchCam has stopped
                    // recording, which means the run ended by itself.
                    if( !mMatchCam.is_recording() ) {
                        mMatchCam.stop_recording_and_calibrating( false );
                        // Refills the top-ten list from MatchCam now that the run is over.
                        loadHighScore();

                        HighScoreData data = new HighScoreData();
                        // Takes the first entry of MatchCam's history as this run's score.
                        data.mScore = mMatchCam.history().get( 0 ).getScore();
                        data.mPlayerName = mPlayerNameEdit.getText().toString();

                        // Add played score to history list

                        List<HighScoreData> list = mHistoryAdapter.mHighScoreListDatas;
                        // The adapter's list is changed in place, so notifyDataSetChanged must
                        // follow.
                        list.add( data );

                        // Show maximum 5 scores in history, dropping the oldest
                        if( list.size() > 5 ) {
                            // One score is added per run, so the list is at most 6 long at this
                            // point; the sixth add removes index 0, leaving the five newest
                            // scores.
                            list.remove( 0 );
                        }

                        mHistoryAdapter.notifyDataSetChanged();
                        // Moving to Begin lets afterState switch off the record button.
                        setState( StateType.Begin );
                    }
                }
            }
        } );
    }

    /**
     * Each of the three tab buttons shows exactly one panel through setRightPanelState.
     */
    @OnClick( R.id.gra_show_diagram_button  ) void onShowDiagramClick() {
        setRightPanelState( RightPanelState.Diagram );
    }

    @OnClick( R.id.gra_show_high_score_list_button  ) void onShowHighScoreClick() {
        setRightPanelState( RightPanelState.HighScore );
    }

    @OnClick( R.id.gra_show_curve_list_button ) void onShowThumbnailListClick() {
        setRightPanelState( RightPanelState.Thumbnail );
    }

    /**
     * Builds a fresh untitled dialog beside the tapped button and hides the button for the current
     * direction, so only the other directions are offered. Each remaining button updates the icon,
     * closes the dialogs, stores the state and sets MatchCam's direction.
     */
    @OnClick( R.id.gra_change_direction_button ) void onChangeModeClick( View parent ) {
        mPlayModePopupWindow = new Dialog( this );

        // Set title
        mPlayModePopupWindow.requestWindowFeature( Window.FEATURE_NO_TITLE );

        // Set content
        mPlayModePopupWindow.setContentView( R.layout.gra_play_mode_popup );

        mPlayModePopupWindow.setCanceledOnTouchOutside( true );

        Window window = mPlayModePopupWindow.getWindow();

        window.setBackgroundDrawable( new ColorDrawable( Color.TRANSPARENT ) );

        WindowManager.LayoutParams wlp = window.getAttributes();

        window.setGravity( Gravity.TOP | Gravity.START );

        int[] p = new int[2];
        parent.getLocationInWindow( p );

        int[] ph = new int[2];
        mModuleHeader.getLocationInWindow( ph );

        // With TOP|START gravity, x and y are offsets from the top-left. For example, a 60 px
        // button at window position (40, 300) with the header at y 50, on a screen where 3 dp is 6
        // px, gives x = 105 and y = 244.
        wlp.x = p[0] + parent.getWidth() + 5;
        wlp.y = p[1] - ph[1] - Math.round( TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics() ) );

        window.setAttributes( wlp );

        ImageButton z = mPlayModePopupWindow.findViewById( R.id.gra_play_direction_z );
        ImageButton x = mPlayModePopupWindow.findViewById( R.id.gra_play_direction_x );
        ImageButton y = mPlayModePopupWindow.findViewById( R.id.gra_play_direction_y );
        ImageButton r = mPlayModePopupWindow.findViewById( R.id.gra_play_direction_rotation );

        // Hides the choice that is already active.
        switch( mPlayModeState ) {
            case DirectionZ:
                z.setVisibility( View.GONE );
                break;
            case DirectionX:
                x.setVisibility( View.GONE );
                break;
            case DirectionY:
                y.setVisibility( View.GONE );
                break;
            case DirectionRotation:
                r.setVisibility( View.GONE );
                break;
        }

        z.setOnClickListener( new View.OnClickListener() {
            @Override public void onClick( View v ) {
                mChangeDirectionButton.setImageResource( R.drawable.match_forw_back );
                hidePopupButtonWindow();
                mPlayModeState = PlayModeState.DirectionZ;
                mMatchCam.set_direction_mode( MatchCamDirectionMode.MATCHCAM_DIRECTION_Z );
            }
        } );

        x.setOnClickListener( new View.OnClickListener() {
            @Override public void onClick( View v ) {
                mChangeDirectionButton.setImageResource( R.drawable.match_left_right );
                hidePopupButtonWindow();
                mPlayModeState = PlayModeState.DirectionX;
                mMatchCam.set_direction_mode( MatchCamDirectionMode.MATCHCAM_DIRECTION_X );
            }
        } );

        y.setOnClickListener( new View.OnClickListener() {
            @Override public void onClick( View v ) {
                mChangeDirectionButton.setImageResource( R.drawable.match_up_down );
                hidePopupButtonWindow();
                mPlayModeState = PlayModeState.DirectionY;
                mMatchCam.set_direction_mode( MatchCamDirectionMode.MATCHCAM_DIRECTION_Y );
            }
        } );

        r.setOnClickListener( new View.OnClickListener() {
            @Override public void onClick( View v ) {
                mChangeDirectionButton.setImageResource( R.drawable.match_rotate );
                hidePopupButtonWindow();
                mPlayModeState = PlayModeState.DirectionRotation;
                mMatchCam.set_direction_mode( MatchCamDirectionMode.MATCHCAM_DIRECTION_ROTATION );
            }
        } );

        mPlayModePopupWindow.show();
    }

    /**
     * Same placement and hiding pattern as the direction popup, but offering the three recording
     * rates. Here the 3 dp lift comes from Utils.getPixelFromDp instead of applyDimension.
     */
    @OnClick( R.id.gra_change_speed_button ) void onChangeSpeedClick( View parent ) {
        mSpeedModePopupWindow = new Dialog( this );

        // Set title
        mSpeedModePopupWindow.requestWindowFeature( Window.FEATURE_NO_TITLE );

        // Set content
        mSpeedModePopupWindow.setContentView( R.layout.gra_speed_popup );

        mSpeedModePopupWindow.setCanceledOnTouchOutside( true );

        Window window = mSpeedModePopupWindow.getWindow();

        window.setBackgroundDrawable( new ColorDrawable( Color.TRANSPARENT ) );

        WindowManager.LayoutParams wlp = window.getAttributes();

        window.setGravity( Gravity.TOP | Gravity.START );

        int[] p = new int[2];
        parent.getLocationInWindow( p );

        int[] ph = new int[2];
        mModuleHeader.getLocationInWindow( ph );

        wlp.x = p[0] + parent.getWidth() + 5;
        // The top is measured from the header's top and lifted by 3 dp, as in the direction popup.
        wlp.y = p[1] - ph[1] - Utils.getPixelFromDp( 3, this );

        window.setAttributes( wlp );

        ImageButton s = mSpeedModePopupWindow.findViewById( R.id.gra_speed_slow );
        ImageButton m = mSpeedModePopupWindow.findViewById( R.id.gra_speed_medium );
        ImageButton f = mSpeedModePopupWindow.findViewById( R.id.gra_speed_fast );

        switch( mSpeedModeState ) {
            case Slow:
                s.setVisibility( View.GONE );
                break;
            case Medium:
                m.setVisibility( View.GONE );
                break;
            case Fast:
                f.setVisibility( View.GONE );
                break;
        }

        s.setOnClickListener( new View.OnClickListener() {
            @Override public void onClick( View v ) {
                mSpeedModeButton.setImageResource( R.drawable.match_turtle );
                hidePopupButtonWindow();
                mSpeedModeState = SpeedModeSate.Slow;
                // Slow records at half the 15 fps of Medium, and Fast records at twice that rate.
                mMatchCam.set_recording_fps( 7.5 );
            }
        } );

        m.setOnClickListener( new View.OnClickListener() {
            @Override public void onClick( View v ) {
                mSpeedModeButton.setImageResource( R.drawable.match_man );
                hidePopupButtonWindow();
                mSpeedModeState = SpeedModeSate.Medium;
                mMatchCam.set_recording_fps( 15 );
            }
        } );

        f.setOnClickListener( new View.OnClickListener() {
            @Override public void onClick( View v ) {
                mSpeedModeButton.setImageResource( R.drawable.match_rabbit );
                hidePopupButtonWindow();
                mSpeedModeState = SpeedModeSate.Fast;
                mMatchCam.set_recording_fps( 30 );
            }
        } );

        mSpeedModePopupWindow.show();
    }

    /**
     * Needs a loaded curve. It closes the history bar, shows the diagram, plays the animation for
     * the current direction and locks the five settings buttons. They unlock in OnCalibrationEnded
     * or at the animation's end when auto_range_size is false.
     */
    @OnClick( R.id.gra_calibrate_button ) void onCalibrateClick() {
        // User didn't select shape from thumbnail grid
        if( mCurrentCurve.isEmpty() )
            return;

        // Close result view
        hideHistory();

        // Switch to diagram view
        setRightPanelState( RightPanelState.Diagram );

        // Show calibration animation
        mCalibAnimationView.setVisibility( View.VISIBLE );

        // Animate calibration movement
        animateCurrentPlayModeCalibration();

        // Disable other buttons during calibration
        mSpeedModeButton.setEnabled( false );
        mChangeDirectionButton.setEnabled( false );
        mCalibrationButton.setEnabled( false );
        mFlipCameraXButton.setEnabled( false );
        mChangeCameraButton.setEnabled( false );
    }

    /**
     * The "new" tile opens the editor with an empty path. Any other tile loads its file; on
     * failure the error is logged and shown, and the previous curve stays current because
     * loadCurve returns before changing anything.
     */
    @OnItemClick( R.id.gra_thumbnail_grid ) void onThumbnailItemClick( AdapterView<?> parent, int position ) {
        CurveFileData data = (CurveFileData) parent.getItemAtPosition( position );

        if( data.mIsNew )
            showEditor( "" );
        else if( !loadCurve( data.mPath ) )
        {
            Log.e( "labcam", "Failed to load curve: " + data.mPath );
            new AlertDialog.Builder( this )
                    .setTitle( R.string.error )
                    .setMessage( R.string.error_open_curve )
                    .setPositiveButton( R.string.ok, null )
                    .show();
        }
    }

    /**
     * Ignores the "new" tile. For a file tile it shows a 70x140 dp popup with edit and delete
     * buttons to the tile's left, then returns true so the long press is consumed.
     */
    @SuppressLint( { "ClickableViewAccessibility", "InflateParams" } )
    @OnItemLongClick( R.id.gra_thumbnail_grid ) boolean onThumbnailItemLongClick( AdapterView<?> parent, final View anchor, int position ) {
        final CurveFileData curveFileData = (CurveFileData) parent.getItemAtPosition( position );

        if( curveFileData.mIsNew )
            return true;

        // Inflate layout which contains edit & delete button
        final LinearLayout layout = (LinearLayout) LayoutInflater.from( this ).inflate( R.layout.gra_thumbnail_popup, null );

        final PopupWindow popUp = new PopupWindow( layout );
        popUp.setFocusable( false );
        popUp.setHeight( Utils.getPixelFromDp( 140, this ) );
        popUp.setWidth( Utils.getPixelFromDp( 70, this ) );
        popUp.setOutsideTouchable( true );
        popUp.setTouchable( true );

        // Hide pop-up again, with touch the view below the pop-up
        layout.setOnTouchListener( new View.OnTouchListener() {
            @Override public boolean onTouch( View v, MotionEvent event ) {
                popUp.dismiss();
                return false;
            }
        } );

        // Edit curve thumbnail
        ImageButton editButton = layout.findViewById( R.id.thumbnail_edit_button );
        editButton.setOnClickListener( new View.OnClickListener() {
            @Override public void onClick( View v ) {
                showEditor( curveFileData.mPath );
            }
        } );

        // Delete curve thumbnail
        ImageButton deleteButton = layout.findViewById( R.id.thumbnail_delete_button );
        deleteButton.setOnClickListener( new View.OnClickListener() {
            @Override public void onClick( View v ) {
                popUp.dismiss();

                AlertDialog alertDialog = new AlertDialog.Builder( GraActivity.this ).create();
                alertDialog.setTitle( R.string.del_file );
                alertDialog.setMessage( getResources().getString( R.string.delete_sure ) );
                alertDialog.setButton( AlertDialog.BUTTON_POSITIVE, getResources().getString( R.string.yes ), new DialogInterface.OnClickListener() {
                    @Override public void onClick( DialogInterface dialog, int which ) {
                        // The grid is rebuilt only if the file existed and was removed.
                        // mCurrentCurve is left as it was, so if this was the loaded curve,
                        // deleteScore afterwards finds no file and does nothing.
                        File f = new File( curveFileData.mPath );

                        // Is the file deleted
                        if( f.exists() && f.delete() )
                            updateThumbnailAdapter();
                    }
                } );
                alertDialog.setButton( AlertDialog.BUTTON_NEGATIVE, getResources().getString( R.string.no ), new DialogInterface.OnClickListener() {
                    @Override public void onClick( DialogInterface dialog, int which ) { }
                } );

                alertDialog.show();
            }
        } );

        // Set pop-up to left side of selected view
        Rect location = new Rect();
        anchor.getGlobalVisibleRect( location );

        // Puts the popup's right edge on the tile's left edge and centres it vertically. For
        // example, at 2 px per dp the popup is 140x280 px, so a tile with left 500 and centre y
        // 400 gives the point (360, 260).
        popUp.showAtLocation( anchor, Gravity.NO_GRAVITY, location.left - popUp.getWidth(), location.centerY() - popUp.getHeight() / 2 );

        // Set item to selected color
        anchor.setSelected( true );
        // Save state to data, because view is will reused
        curveFileData.mSelected = true;

        return true;
    }

    /**
     * Maps a touch from view pixels to bitmap pixels by subtracting the canvas offset and scaling
     * by the bitmap-to-canvas ratio. For example, offset (100, 0), ratio 2 and a touch at (150,
     * 40) give (100, 80). Only a press inside the image reaches MatchCam, and every event is
     * consumed, including all touches during a run.
     */
    @OnTouch( R.id.picbox ) boolean onPicBoxTouch( MotionEvent event ) {
        // Locked picture during recording
        if( isRecording() )
            return true;

        // Masking removes the pointer-index bits from the action so it can be compared with
        // ACTION_DOWN.
        int action = event.getAction() & MotionEvent.ACTION_MASK;

        // Calculate click position on pic box, and get picture coordinates
        Point offset = mPicbox.getCanvasOffset();

        int x = Math.round( ( event.getX() - offset.x ) * mPicbox.getBitmapCanvasRatioX() );
        int y = Math.round( ( event.getY() - offset.y ) * mPicbox.getBitmapCanvasRatioY() );

        if( x < 0 || y < 0 || x > mPicbox.getBitmapWidth() || y > mPicbox.getBitmapHeight() ) {
            // If user finger is outside the picture, do nothing
            return true;
        }

        if( action == MotionEvent.ACTION_DOWN ) {
            mMatchCam.click_on_camera_image( x, y );
        }

        return true;
    }

    /**
     * The button's activated flag records whether a run is wanted, and onResume reads it to
     * restart the countdown after a pause.
     */
    @OnClick( R.id.rec_btn ) void onRecordClick() {
        // Stop or Start of video recording and start/stop the transformation & compare process
        boolean activated = !mRecordButton.isActivated();
        mRecordButton.setActivated( activated );

        if( activated )
            startRecording();
        else
            stopRecording();
    }

    /**
     * Toggles the history bar and MatchCam's history overlay together; hideHistory is the one-way
     * version used before runs and calibration.
     */
    @OnClick( R.id.gra_show_history_button ) void onShowHistoryClick() {
        // Show history bar on right side
        boolean activated = !mShowHistoryButton.isActivated();
        mShowHistoryButton.setActivated( activated );

        mHistoryLayout.setVisibility( activated ? View.VISIBLE : View.GONE );
        mMatchCam.set_show_history( activated );
    }

    /**
     * Creates the folder if needed, draws the diagram off-screen into a fixed 1024x768 bitmap,
     * writes it as a PNG, registers the file with the media library and confirms. A folder or
     * stream failure shows an error and stops early.
     */
    @OnClick( R.id.gra_save_diagram_button )
    void onSaveDiagramClick() {
        File graphChallengeDirectory = new File( Globals.GRAPH_CHALLENGE_PATH );

        if( !graphChallengeDirectory.exists() && !graphChallengeDirectory.mkdirs() ) {
            Log.e( "labcam", "Failed to create graph challenger dir" );
            new AlertDialog.Builder( this )
                    .setTitle( R.string.error )
                    .setMessage( R.string.error_saving_diagram )
                    .setPositiveButton( R.string.ok, null )
                    .show();

            return;
        }

        Bitmap bmp = Bitmap.createBitmap( 1024, 768, Bitmap.Config.ARGB_8888 );
        // invalidate_bck is called both before and after the off-screen draw, around a bitmap
        // whose size differs from the on-screen one.
        mMatchCam.invalidate_bck();
        mMatchCam.draw_diagram( bmp );
        mMatchCam.invalidate_bck();

        String path = Globals.getValidGraphCallengeNamePng() + ".png";
        FileOutputStream out;

        try {
            out = new FileOutputStream( path );
        } catch( FileNotFoundException e ) {
            e.printStackTrace();
            new AlertDialog.Builder( this )
                    .setTitle( R.string.error )
                    .setMessage( R.string.error_saving_diagram )
                    .setPositiveButton( R.string.ok, null )
                    .show();

            return;
        }

        // PNG is lossless, so the quality value 95 does not change the output.
        bmp.compress( Bitmap.CompressFormat.PNG, 95, out );
        try {
            out.close();
        } catch( IOException e ) {
            e.printStackTrace();
        }
        FileIO.updateMediaLibrary( path, "image/png", this, null );
        new AlertDialog.Builder( GraActivity.this )
                .setMessage( R.string.android_save_diagram_pic_success )
                .setPositiveButton( R.string.ok, null )
                .show();
    }

    @OnClick( R.id.gra_edit_diagram_button ) void onEditDiagramClick() {
        showEditor( mCurrentCurve );
    }

    /**
     * Highlights the tapped row by its position in the adapter.
     */
    @OnItemClick( R.id.gra_highscore_list_view ) void onHighScoreListViewClick( int position ) {
        mHighScoreAdapter.setSelectedIndex( position );
        mHighScoreAdapter.notifyDataSetChanged();
    }

    /**
     * Empties the adapter and refills it with up to the first ten entries in MatchCam's order.
     * Comparing with 10L makes the bound a long: 23 scores give i = 0..9, and 4 scores give 0..3.
     * notifyDataSetChanged runs only inside the branch that adds entries.
     */
    void loadHighScore() {
        mHighScoreAdapter.clear();

        MatchCamHighScores highScores = mMatchCam.highscores();

        if( highScores != null && !highScores.isEmpty() ) {
            // Only show 10 best score
            for( int i = 0; i < Math.min( highScores.size(), 10L ); ++i ) {
                MatchCamHighScoreItem item = highScores.get( i );

                HighScoreData data = new HighScoreData();
                data.mPlayerName = item.getName();
                data.mScore = item.getScore();

                mHighScoreAdapter.addItem( data );
            }

            mHighScoreAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Deletes only when mCurrentCurve names a file that exists, then reloads the top-ten list so
     * the row disappears.
     */
    void deleteScore( String playerName, int score ) {
        File c = new File( mCurrentCurve );

        if( c.exists() ) {
            mMatchCam.delete_score( mCurrentCurve, playerName, score );
            loadHighScore();
        }
    }

    /**
     * Does nothing when the bar is already hidden; otherwise it has the same effect as turning the
     * history toggle off.
     */
    void hideHistory() {
        if( mHistoryLayout.getVisibility() == View.VISIBLE ) {
            mShowHistoryButton.setActivated( false );
            mHistoryLayout.setVisibility( View.GONE );
            mMatchCam.set_show_history( false );
        }
    }

    /**
     * An empty path opens the editor for a new curve. The result comes back to onActivityResult
     * under EDIT_CURVE_REQUEST, with the saved path in the "CurvePath" extra.
     */
    void showEditor( String curvePath )
    {
        Intent editCurve = new Intent( this, GraEditorActivity.class );
        editCurve.putExtra( "CurvePath", curvePath );
        startActivityForResult( editCurve, EDIT_CURVE_REQUEST );
    }

    /**
     * Z maps to the closer animation, X to horizontal, Y to vertical and rotation to rotation.
     */
    void animateCurrentPlayModeCalibration() {
        switch( mPlayModeState ) {
            case DirectionZ:
                animateCalibration( AnimationMode.Closer );
                break;
            case DirectionX:
                animateCalibration( AnimationMode.Horizontal );
                break;
            case DirectionY:
                animateCalibration( AnimationMode.Vertical );
                break;
            case DirectionRotation:
                animateCalibration( AnimationMode.Rotation );
                break;
        }
    }

    /**
     * MatchCam calls run on an auto-range warning; the animation is started through runOnUiThread
     * because it changes views.
     */
    class OnAutoRangeWarning extends CallbackVoid {
        @Override public void run() {
            runOnUiThread( new Runnable() {
                @Override public void run() {
                    // Replay the calibration animation
                    animateCurrentPlayModeCalibration();
                }
            } );
        }
    }

    /**
     * Unlocks the five buttons that onCalibrateClick locked, posting the work to the UI thread. It
     * does not check whether a run is in progress.
     */
    class OnCalibrationEnded extends CallbackVoid {
        @Override public void run() {
            runOnUiThread( new Runnable() {
                @Override public void run() {
                    // Calibration is ended, enable all button
                    mSpeedModeButton.setEnabled( true );
                    mChangeDirectionButton.setEnabled( true );
                    mCalibrationButton.setEnabled( true );
                    mFlipCameraXButton.setEnabled( true );
                    mChangeCameraButton.setEnabled( true );
                }
            } );
        }
    }

    /**
     * Exactly one of the three panels is visible and exactly one tab is active. The others are
     * made INVISIBLE rather than GONE, so they keep their laid-out size.
     */
    private void setRightPanelState( RightPanelState newState ) {
        switch( newState ) {
            case Thumbnail:
                // Show thumbnail list
                mShowThumbnailButton.setActivated( true );
                mShowDiagramButton.setActivated( false );
                mShowHighScoreListButton.setActivated( false );
                mDiagramView.setVisibility( View.INVISIBLE );
                mHighScoreListView.setVisibility( View.INVISIBLE );
                mThumbnailGrid.setVisibility( View.VISIBLE );
                break;
            case Diagram:
                // Show diagram view
                mShowThumbnailButton.setActivated( false );
                mShowDiagramButton.setActivated( true );
                mShowHighScoreListButton.setActivated( false );
                mDiagramView.setVisibility( View.VISIBLE );
                mHighScoreListView.setVisibility( View.INVISIBLE );
                mThumbnailGrid.setVisibility( View.INVISIBLE );
                break;
            case HighScore:
                // Show high score list view
                mShowThumbnailButton.setActivated( false );
                mShowDiagramButton.setActivated( false );
                mShowHighScoreListButton.setActivated( true );
                mDiagramView.setVisibility( View.INVISIBLE );
                mHighScoreListView.setVisibility( View.VISIBLE );
                mThumbnailGrid.setVisibility( View.INVISIBLE );
                break;
        }
    }

    /**
     * Called from the buttons of either popup, it closes both dialogs if they exist.
     */
    private void hidePopupButtonWindow() {
        if( mPlayModePopupWindow != null ) {
            mPlayModePopupWindow.hide();
            mPlayModePopupWindow.dismiss();
        }

        if( mSpeedModePopupWindow != null ) {
            mSpeedModePopupWindow.hide();
            mSpeedModePopupWindow.dismiss();
        }
    }

    /**
     * Adds the base guide labels, then labels the five settings buttons on their left and points a
     * downward arrow at the record button.
     */
    @Override protected void initQuickGuide() {
        super.initQuickGuide();

        mQgControl.addLeftLabel( mFlipCameraXButton, getString( R.string.flip_h ) );
        mQgControl.addLeftLabel( mChangeCameraButton, getString( R.string.chg_cam ) );
        mQgControl.addLeftLabel( mSpeedModeButton, getString( R.string.choose_chal_speed ) );
        mQgControl.addLeftLabel( mChangeDirectionButton, getString( R.string.choose_chal_type ) );
        mQgControl.addLeftLabel( mCalibrationButton, getString( R.string.movement_area_calib ) );
        mQgControl.addLabel( mRecordButton, getString( R.string.start_rec ), QuickGuideArrowDirection.DOWN, true );
    }

    /**
     * Plays a 500 ms fade-in, then a motion child starting at 500 ms, then a fade-out from 2500 ms
     * lasting 1500 ms, so the whole set spans 4000 ms. The set is built with false, so each child
     * keeps its own interpolator.
     */
    void animateCalibration( AnimationMode mode ) {
        mCalibAnimationView.setVisibility( View.INVISIBLE );

        switch( mode ) {
            case Vertical:
                mCalibAnimationView.setImageResource( R.drawable.gc_anim_vertical );
                break;
            case Horizontal:
                mCalibAnimationView.setImageResource( R.drawable.gc_anim_horizontal );
                break;
            case Rotation:
                mCalibAnimationView.setImageResource( R.drawable.gc_anim_rotate );
                break;
            case Closer:
                mCalibAnimationView.setImageResource( R.drawable.gc_anim_closer );
                break;
        }

        AnimationSet animSet = new AnimationSet( false );

        Animation alphaAppear = new AlphaAnimation( 0, 1 );
        alphaAppear.setInterpolator( new AccelerateInterpolator() );
        alphaAppear.setStartOffset( 0 );
        alphaAppear.setDuration( 500 );
        animSet.addAnimation( alphaAppear );

        switch( mode ) {
            case Vertical: {
                Animation moveAnimation;
                // Reads the view's current height, so the move runs from one view-height above to
                // one view-height below, in 400 ms passes repeated 3 times in reverse.
                moveAnimation = new TranslateAnimation( 0, 0, -mCalibAnimationView.getHeight(), mCalibAnimationView.getHeight() );
                moveAnimation.setRepeatMode( Animation.REVERSE );
                moveAnimation.setStartOffset( 500 );
                moveAnimation.setRepeatCount( 3 );
                moveAnimation.setDuration( 400 );

                animSet.addAnimation( moveAnimation );
                break;
            }
            case Horizontal: {
                Animation moveAnimation;
                moveAnimation = new TranslateAnimation( -mCalibAnimationView.getWidth(), mCalibAnimationView.getWidth(), 0, 0 );
                moveAnimation.setRepeatMode( Animation.REVERSE );
                moveAnimation.setStartOffset( 500 );
                moveAnimation.setRepeatCount( 3 );
                moveAnimation.setDuration( 400 );

                animSet.addAnimation( moveAnimation );
                break;
            }
            case Rotation: {
                // Turns 60 degrees right about the view's centre from 500 ms to 700 ms, then from
                // 800 ms swings 120 degrees left in 400 ms passes repeated 3 times in reverse.
                Animation rotateRightAnimation = new RotateAnimation( 0, 60, mCalibAnimationView.getWidth() / 2, mCalibAnimationView.getHeight() / 2 );
                rotateRightAnimation.setStartOffset( 500 );
                rotateRightAnimation.setRepeatCount( 0 );
                rotateRightAnimation.setDuration( 200 );
                animSet.addAnimation( rotateRightAnimation );

                Animation rotateLeftAnimation = new RotateAnimation( 0, -120, mCalibAnimationView.getWidth() / 2, mCalibAnimationView.getHeight() / 2 );
                rotateLeftAnimation.setRepeatMode( Animation.REVERSE );
                rotateLeftAnimation.setStartOffset( 800 );
                rotateLeftAnimation.setRepeatCount( 3 );
                rotateLeftAnimation.setDuration( 400 );
                animSet.addAnimation( rotateLeftAnimation );
                break;
            }
            case Closer: {
                // Scales between 80 and 120 percent about the absolute pixel pivot (height,
                // -height).
                Animation scaleAnimation = new ScaleAnimation( 0.8f, 1.2f, 0.8f, 1.2f, mCalibAnimationView.getHeight(), -mCalibAnimationView.getHeight() );
                scaleAnimation.setRepeatMode( Animation.REVERSE );
                scaleAnimation.setInterpolator( new LinearInterpolator() );
                scaleAnimation.setStartOffset( 500 );
                scaleAnimation.setRepeatCount( 3 );
                scaleAnimation.setDuration( 400 );

                animSet.addAnimation( scaleAnimation );
                break;
            }
        }

        Animation alphaDisappear = new AlphaAnimation( 1, 0 );
        alphaDisappear.setInterpolator( new AccelerateInterpolator() );
        alphaDisappear.setStartOffset( 2500 );
        alphaDisappear.setDuration( 1500 );
        animSet.addAnimation( alphaDisappear );

        animSet.setAnimationListener( new Animation.AnimationListener() {
            @Override public void onAnimationStart( Animation animation ) {
                Log.d( "labcam", "onAnimationStart" );
            }

            // The buttons unlock here only when MatchCam reports auto_range_size as false;
            // otherwise they wait for OnCalibrationEnded.
            @Override public void onAnimationEnd( Animation animation ) {
                Log.d( "labcam", "onAnimationEnd" );
                if( !mMatchCam.auto_range_size() ) {
                    mSpeedModeButton.setEnabled( true );
                    mChangeDirectionButton.setEnabled( true );
                    mCalibrationButton.setEnabled( true );
                    mFlipCameraXButton.setEnabled( true );
                    mChangeCameraButton.setEnabled( true );
                }
            }

            @Override public void onAnimationRepeat( Animation animation ) {
                Log.d( "labcam", "onAnimationRepeat" );
            }
        } );

        mCalibAnimationView.startAnimation( animSet );

    }

    /**
     * Rebuilds the grid from scratch: a "new" tile first, then one tile for each .mch file found
     * under GRAPH_CHALLENGE_PATH that loads. Files that fail to load or draw are logged and
     * skipped.
     */
    private void updateThumbnailAdapter() {
        mThumbnailAdapter.mCurveFileDataList.clear();
        CurveFileData data = new CurveFileData();
        data.mName = getString( R.string._new );
        data.mThumbnail = BitmapFactory.decodeResource( getResources(), R.drawable.gc_new_curve );
        data.mIsNew = true;

        // Add "new curve" as first element in grid
        mThumbnailAdapter.mCurveFileDataList.add( data );

        List<File> curveFiles = getThumbnailFilesInDir( new File( Globals.GRAPH_CHALLENGE_PATH ) );

        for( File curveFile : curveFiles ) {

            data = new CurveFileData();

            try {
                MatchCamCurve curve = new MatchCamCurve();
                if( !curve.load_from_file( curveFile.getPath() ) ) {
                    Log.e( "labcam", "Failed to load mThumbnail for graph challenge curve" );
                    continue;
                }

                // Create mThumbnail
                int v = (int) TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, 115, getResources().getDisplayMetrics() );
                data.mThumbnail = Bitmap.createBitmap( v, v, Bitmap.Config.ARGB_8888 );
                curve.draw_thumbnail( data.mThumbnail );
            } catch( Exception e ) {
                Log.e( "labcam", e.getMessage(), e );
                continue;
            }

            // Name and path are set only after a successful draw, so a skipped file adds nothing
            // to the list.
            data.mName = curveFile.getName();
            data.mPath = curveFile.getPath();
            mThumbnailAdapter.mCurveFileDataList.add( data );
        }

        mThumbnailAdapter.notifyDataSetChanged();
    }

    /**
     * Searches depth-first, adding each subdirectory's files where the directory falls in
     * listFiles order. listFiles returns null for a missing or unreadable directory, which yields
     * an empty list. The suffix test is case-sensitive, so a file named "a.MCH" is left out.
     */
    private List<File> getThumbnailFilesInDir( File dir ) {
        List<File> files = new ArrayList<File>();

        File[] entries = dir.listFiles();

        if( entries != null && entries.length > 0 ) {
            for( File entry : entries ) {
                if( entry.isDirectory() )
                    files.addAll( getThumbnailFilesInDir( entry ) );
                else if( entry.getName().endsWith( ".mch" ) )
                    files.add( entry );
            }
        }

        return files;
    }

    /**
     * Returns false before touching any state if MatchCam cannot load the file. On success it
     * enables calibration, stores the path, reloads that curve's high scores and switches to the
     * diagram.
     */
    private boolean loadCurve( String path ) {
        // Load selected diagram data
        if( !mMatchCam.load_target_curve_from_file( path ) )
            return false;

        // Enable calibration button
        mCalibrationButton.setEnabled( true );
        // Save filepath
        mCurrentCurve = path;

        loadHighScore();

        // On click go back to diagram view
        setRightPanelState( RightPanelState.Diagram );

        return true;
    }

    /**
     * One value per direction button, matched one-to-one with MatchCamDirectionMode in the popup
     * handlers and with AnimationMode in animateCurrentPlayModeCalibration.
     */
    enum PlayModeState {
        DirectionZ,
        DirectionX,
        DirectionY,
        DirectionRotation
    }

    /**
     * One value per speed button: 7.5, 15 and 30 fps in order.
     */
    enum SpeedModeSate {
        Slow,
        Medium,
        Fast
    }

    /**
     * The three right-hand panels, of which setRightPanelState shows exactly one.
     */
    enum RightPanelState {
        Diagram,
        Thumbnail,
        HighScore
    }

    /**
     * Selects both the image and the motion that animateCalibration uses.
     */
    enum AnimationMode {
        Rotation,
        Vertical,
        Horizontal,
        Closer
    }
}
