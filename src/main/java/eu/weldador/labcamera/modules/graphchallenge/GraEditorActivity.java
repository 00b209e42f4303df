/*
 * Lets the user edit a curve in a picture box and save it to a file. On create it loads the curve
 * named by the "CurvePath" extra, or starts a new one. A background loop redraws the curve's
 * editor into a bitmap about every 33 ms and shows it. Touches on the picture box, point buttons
 * and the two seekbars change the curve or editor while holding mAutoDrawLock, so the loop never
 * draws a half-applied edit. onResume starts the loop and onPause stops it and waits for it.
 * Saving writes the curve to its file, returns the path as the activity result and finishes.
 */
package eu.weldador.labcamera.modules.graphchallenge;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.dorvatra.Globals;
import com.dorvatra.comp.PictureBox;
import com.dorvatra.nat.MatchCamCurve;
import com.dorvatra.nat.MatchCamEditor;

import eu.weldador.labcamera.R;

import java.io.File;
import java.util.concurrent.locks.ReentrantLock;

public class GraEditorActivity extends Activity {
  // min interval time in sec
  private static final int INTERVAL_MIN = 5;

  @BindView(R.id.picbox) PictureBox mPicbox;
  @BindView(R.id.gra_editor_smooth_seekbar) SeekBar mSmoothnessSeekbar;
  @BindView(R.id.gra_editor_interval_seekbar) SeekBar mIntervalSeekbar;
  @BindView(R.id.gra_editor_interval_time_text) TextView mIntervalTimeText;
  @BindView(R.id.gra_editor_add_point_button) ImageButton mAddPointButton;
  @BindView(R.id.gra_editor_delete_point_button) ImageButton mDeletePointButton;
  @BindView(R.id.gra_editor_save_button) ImageButton mSaveButton;

  /**
   * The editor takes the touch input and draws the curve; the curve holds the values set by the
   * seekbars and buttons. Both are used from the UI thread and the draw thread.
   */
  final MatchCamEditor mEditor = new MatchCamEditor();
  final MatchCamCurve mCurve = new MatchCamCurve();

  /**
   * Every call on mEditor or mCurve, and the draw loop's work on mPicboxBitmap, happens while
   * holding this lock.
   */
  final ReentrantLock mAutoDrawLock = new ReentrantLock();

  /**
   * Null or empty means the curve has no file yet, so saving asks for a file name.
   */
  String mCurvePath;

  /**
   * Created and replaced only by the draw loop, which recycles the old bitmap before making a new
   * one.
   */
  Bitmap mPicboxBitmap;
  Thread mAutoDrawThread;
  /**
   * Volatile so the draw thread sees the UI thread setting it to false and leaves its loop.
   */
  volatile boolean mNeedAutoDraw = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_gra_editor);
    ButterKnife.bind(this);

    mCurvePath = getIntent().getStringExtra("CurvePath");
    // The editor is detached from the curve until loadCurve or newCurve attaches it.
    mEditor.set_curve(null);
    // Checked left to right, so loadCurve only runs when the path is non-empty and names a file
    // that exists; any failure falls back to a new curve.
    if (mCurvePath == null || mCurvePath.isEmpty() ||
      !new File(mCurvePath).exists() || !loadCurve()) {
      newCurve();
    }

    // The seekbar listeners are attached only after loading, so the setProgress calls in loadCurve
    // and newCurve do not fire them; those methods call the update methods directly instead.
    mSmoothnessSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        updateCurveSmoothnessBySeekbar();
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {}

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {}
    });

    mIntervalSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        updateCurveDurationBySeekbar();
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {}

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {}
    });
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Starts the picture box's own drawing thread, which is separate from this class's auto-draw
    // loop.
    mPicbox.startDrawingThread("Graph-editor-draw-thread");
    // The auto-draw thread that onPause stopped starts again; onCreate started the first one.
    startAutoDrawThread();
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Waits for the draw loop to end, so no drawing happens after the activity is paused.
    stopAndJoinAutoDrawThread();
  }

  @OnClick(R.id.gra_editor_add_point_button)
  void onAddPointClick() {
    mAutoDrawLock.lock();
    mCurve.inc_count();
    mAutoDrawLock.unlock();
  }

  @OnClick(R.id.gra_editor_delete_point_button)
  void onDeletePointClick() {
    mAutoDrawLock.lock();
    mCurve.dec_count();
    mAutoDrawLock.unlock();
  }

  @OnClick(R.id.gra_editor_save_button)
  void onSaveClick() {
    // A curve that came from a file is written back to the same path without asking for a name.
    if (mCurvePath != null && !mCurvePath.isEmpty()) {
      mAutoDrawLock.lock();
      mCurve.save(mCurvePath);
      mAutoDrawLock.unlock();

      Intent returnIntent = new Intent();
      returnIntent.putExtra("CurvePath", mCurvePath);
      setResult(Activity.RESULT_OK, returnIntent);
      finish();
    } else {
      final EditText fileNameText = new EditText(this);
      fileNameText.setLayoutParams(new LinearLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      AlertDialog.Builder dlgalert = new AlertDialog.Builder(this);
      dlgalert.setTitle("File name");
      dlgalert.setMessage("Type a name for the curve");
      dlgalert.setView(fileNameText);
      dlgalert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
          String fileName = fileNameText.getText().toString();
          // An empty name closes the dialog without saving, and the editor stays open.
          if (fileName.isEmpty()) return;

          // For example, the name "ramp" gives GRAPH_CHALLENGE_PATH followed by "ramp.mch".
          String fileFullPath = Globals.GRAPH_CHALLENGE_PATH + fileName + ".mch";
          File graDir = new File(Globals.GRAPH_CHALLENGE_PATH);
          // mkdirs is tried only when the directory is missing; if it fails, an error is shown and
          // nothing is saved.
          if (!graDir.exists() && !graDir.mkdirs()) {
            Log.e("labcam", "Failed to create graph challenger dir");
            new AlertDialog.Builder(GraEditorActivity.this)
                .setTitle(R.string.error)
                .setMessage(R.string.error_saving_diagram)
                .setPositiveButton(R.string.ok, null)
                .show();
            return;
          }

          mAutoDrawLock.lock();
          mCurve.save(fileFullPath);
          mAutoDrawLock.unlock();

          Intent returnIntent = new Intent();
          returnIntent.putExtra("CurvePath", fileFullPath);
          setResult(Activity.RESULT_OK, returnIntent);
          finish();
        }
      });
      dlgalert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {}
      });
      dlgalert.show();
    }
  }

  @OnTouch(R.id.picbox)
  boolean onPicboxTouch(MotionEvent event) {
    // Masking removes the pointer index bits; multi-touch actions such as a second finger going
    // down match no case below and are ignored.
    final int action = event.getAction() & MotionEvent.ACTION_MASK;
    Point canvasOffset = mPicbox.getCanvasOffset();
    // Picbox itself already know how to scale, use the ratios it provides
    // Converts view coordinates to bitmap coordinates. For example, touch x 200, offset 40 and
    // scale 0.5 give (200 - 40) * 0.5 = 80.
    int x = Math.round((event.getX() - canvasOffset.x) * mPicbox.getBitmapCanvasRatioX());
    int y = Math.round((event.getY() - canvasOffset.y) * mPicbox.getBitmapCanvasRatioY());
    // Touches outside the bitmap are still consumed but do not reach the editor; an x equal to the
    // bitmap width still passes.
    if (x < 0 || y < 0 || x > mPicbox.getBitmapWidth() || y > mPicbox.getBitmapHeight()) {
      return true;
    }

    mAutoDrawLock.lock();
    switch (action) {
      case MotionEvent.ACTION_DOWN:
        // A touch has no move events before it goes down, so the editor gets the position before
        // the press.
        mEditor.mouse_move(x, y);
        mEditor.mouse_down(x, y);
        break;
      case MotionEvent.ACTION_MOVE:
        mEditor.mouse_move(x, y);
        break;
      case MotionEvent.ACTION_UP:
        mEditor.mouse_up(x, y);
        break;
    }
    mAutoDrawLock.unlock();
    return true;
  }

  private void updateCurveSmoothnessBySeekbar() {
    int pos = mSmoothnessSeekbar.getProgress();
    mAutoDrawLock.lock();
    // Maps the seekbar position to a fraction, e.g. progress 20 gives smoothness 0.2.
    mCurve.set_smooth(pos / 100.0);
    mAutoDrawLock.unlock();
  }

  private void updateCurveDurationBySeekbar() {
    // The seekbar adds seconds to the minimum, e.g. progress 7 gives 12 s, shown as 12 followed by
    // the sec string.
    int interval = INTERVAL_MIN + mIntervalSeekbar.getProgress();
    mAutoDrawLock.lock();
    mCurve.set_duration_sec(interval);
    mAutoDrawLock.unlock();
    mIntervalTimeText.setText(String.format(this.getResources().getConfiguration().locale,
        "%d %s", interval, getString(R.string.sec)));
  }

  private boolean loadCurve() {
    // On a failed load the caller creates a new curve instead.
    if (!mCurve.load_from_file(mCurvePath)) return false;

    mEditor.set_curve(mCurve);
    // The inverse of the smoothness mapping, e.g. smoothness 0.35 gives progress 35.
    mSmoothnessSeekbar.setProgress((int)Math.round(mCurve.smooth() * 100));
    // seekbar position is the duration above the minimum interval
    mIntervalSeekbar.setProgress((int)Math.round(mCurve.duration_sec()) - INTERVAL_MIN);
    // Needed because the seekbar listeners are not attached yet when this runs from onCreate.
    updateCurveSmoothnessBySeekbar();
    updateCurveDurationBySeekbar();
    startAutoDrawThread();
    return true;
  }

  private void newCurve() {
    // The same call the add-point button makes, made three times as the starting setup for a new
    // curve.
    mCurve.inc_count();
    mCurve.inc_count();
    mCurve.inc_count();
    // Starting values: progress 20 gives smoothness 0.2, and progress 0 gives the 5 s minimum
    // duration.
    mSmoothnessSeekbar.setProgress(20);
    mIntervalSeekbar.setProgress(0);

    mEditor.set_curve(mCurve);
    updateCurveSmoothnessBySeekbar();
    updateCurveDurationBySeekbar();
    startAutoDrawThread();
  }

  private void startAutoDrawThread() {
    // Does nothing while a loop is running, so the call from the first onResume after onCreate
    // does not start a second thread.
    if (mAutoDrawThread != null) return;
    mAutoDrawThread = new Thread(() -> {
      while (mNeedAutoDraw) {
        mAutoDrawLock.lock();
        // A new bitmap is made when none exists yet or when its size differs from the picture
        // box's bitmap size.
        if (mPicboxBitmap == null ||
            mPicboxBitmap.getWidth() != mPicbox.getBitmapWidth() ||
            mPicboxBitmap.getHeight() != mPicbox.getBitmapHeight()) {
          if (mPicboxBitmap != null) mPicboxBitmap.recycle();
          mPicboxBitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        }
        mEditor.draw_to(mPicboxBitmap);
        // The bitmap is drawn and handed to the picture box under the lock, so edits from the UI
        // thread cannot interleave with a frame.
        mPicbox.setImage(mPicboxBitmap);
        mAutoDrawLock.unlock();

        try {
          // A 33 ms pause gives about 30 redraws per second.
          Thread.sleep(33);
        } catch (InterruptedException e) {
          e.printStackTrace();
          // An interrupt from stopAndJoinAutoDrawThread wakes the sleep and ends the loop at once.
          break;
        }
      }
    });
    // Set before start so the new thread's first loop check sees true and does not exit at once.
    mNeedAutoDraw = true;
    mAutoDrawThread.start();
  }

  private void stopAndJoinAutoDrawThread() {
    if (mAutoDrawThread == null) {
      return;
    }
    // The interrupt cuts a pending sleep short, and the cleared flag stops the loop if the thread
    // is between sleeps.
    mAutoDrawThread.interrupt();
    mNeedAutoDraw = false;
    try {
      // Blocks the UI thread until the current frame finishes and the thread exits.
      mAutoDrawThread.join();
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
    // Cleared so the next startAutoDrawThread creates a fresh thread.
    mAutoDrawThread = null;
  }
}
