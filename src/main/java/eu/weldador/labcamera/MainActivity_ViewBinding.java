/*
 * Wires MainActivity's views and handlers for ButterKnife. The constructor looks up the progress
 * bar and language spinner into the activity's fields. It attaches a selection listener that
 * forwards the position to onLangItemSelected, and gives each module's image and caption a click
 * listener calling the matching handler. Every view given a listener is kept in a field so unbind
 * can detach it and drop the reference. unbind works once, and a second call throws.
 */
package eu.weldador.labcamera;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null and uses that null to detect a repeated call.
   */
  private MainActivity target;

  /**
   * References to each view given a listener, kept so unbind can clear them: the spinner first,
   * then each module's image and caption.
   */
  private View view2131296462;
  private View view2131296420;
  private View view2131296620;
  private View view2131296419;
  private View view2131296619;
  private View view2131296421;
  private View view2131296621;
  private View view2131296418;
  private View view2131296618;
  private View view2131296417;
  private View view2131296617;
  private View view2131296416;
  private View view2131296616;
  private View view2131296415;
  private View view2131296614;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Binds against the window's decor view, so setContentView must have run first; otherwise the
    // required lookups throw for missing ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or has another type; the quoted text
    // names the binding in that error.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // The spinner serves both a field and the selection handler, so it is looked up once and then
    // cast to Spinner.
    view = Utils.findRequiredView(source, R.id.lang_spinner, "field 'langSpinner' and method 'onLangItemSelected'");
    target.langSpinner = Utils.castView(view, R.id.lang_spinner, "field 'langSpinner'", Spinner.class);
    view2131296462 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      // Forwards only the position, which onLangItemSelected maps to a language code;
      // onNothingSelected does nothing.
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onLangItemSelected(p2);
      }

      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // Image and caption each get their own DebouncingOnClickListener calling the same handler; the
    // debouncing suppresses repeated clicks in quick succession.
    view = Utils.findRequiredView(source, R.id.img_timelapse, "method 'onTimeLapseClick'");
    view2131296420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeLapseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_timelapse, "method 'onTimeLapseClick'");
    view2131296620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeLapseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pathfinder, "method 'onPathFinderClick'");
    view2131296419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPathFinderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_pathfinder, "method 'onPathFinderClick'");
    view2131296619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPathFinderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_universal_logger, "method 'onUniversalLoggerClick'");
    view2131296421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUniversalLoggerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_universal_logger, "method 'onUniversalLoggerClick'");
    view2131296621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUniversalLoggerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_motion_cam, "method 'onMotionCamClick'");
    view2131296418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMotionCamClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_motion_cam, "method 'onMotionCamClick'");
    view2131296618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMotionCamClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_microscope, "method 'onMicroscopeClick'");
    view2131296417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMicroscopeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_microscope, "method 'onMicroscopeClick'");
    view2131296617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMicroscopeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_kinematics, "method 'onKinematicsClick'");
    view2131296416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKinematicsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_kinematics, "method 'onKinematicsClick'");
    view2131296616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKinematicsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_graph_challenger, "method 'onGraphChallengerClick'");
    view2131296415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGraphChallengerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_graph_challenger, "method 'onGraphChallengerClick'");
    view2131296614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGraphChallengerClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching views already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the injected fields and then removes every listener before dropping each view
    // reference, so the views no longer reach the activity through the anonymous listeners.
    target.progressBar = null;
    target.langSpinner = null;

    ((AdapterView<?>) view2131296462).setOnItemSelectedListener(null);
    view2131296462 = null;
    view2131296420.setOnClickListener(null);
    view2131296420 = null;
    view2131296620.setOnClickListener(null);
    view2131296620 = null;
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
    view2131296619.setOnClickListener(null);
    view2131296619 = null;
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
    view2131296618.setOnClickListener(null);
    view2131296618 = null;
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
    view2131296617.setOnClickListener(null);
    view2131296617 = null;
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
    view2131296616.setOnClickListener(null);
    view2131296616 = null;
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131296614.setOnClickListener(null);
    view2131296614 = null;
  }
}
