/*
 * Serves as the launcher screen. On creation it applies a saved language, restores the language
 * spinner position, checks storage permissions and starts a Google sign-in flow. Storage setup
 * creates the media and auth directories, creates a trial marker through Globals when it is
 * absent, and then copies bundled sample files into module folders. The sign-in result feeds a
 * licence check held in the shared Globals.curlLicense. If sign-in fails, the check falls back to
 * the instance id while trial days remain, and the screen closes otherwise. Module buttons open
 * their activities only once CustomWrap reports initialisation, and picking a language stores its
 * code and relabels the module captions in place.
 */
package eu.weldador.labcamera;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;
import com.dorvatra.Globals;
import com.dorvatra.comp.DeviceInfo;
import com.dorvatra.nat.CurlNetworkLicense;
import com.dorvatra.nat.CustomWrap;

import eu.weldador.labcamera.modules.graphchallenge.GraActivity;
import eu.weldador.labcamera.modules.kinematics.KinActivity;
import eu.weldador.labcamera.modules.microscope.MicActivity;
import eu.weldador.labcamera.modules.motioncam.MotActivity;
import eu.weldador.labcamera.modules.pathfinder.PatActivity;
import eu.weldador.labcamera.modules.timelapse.TlsActivity;
import eu.weldador.labcamera.modules.universallogger.UniActivity;
import eu.weldador.labcamera.utils.FileIO;
import eu.weldador.labcamera.utils.Utils;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class MainActivity extends Activity {

  /**
   * Both fields are filled by MainActivity_ViewBinding during ButterKnife.bind, so they stay null
   * until setContentView and bind have run in onCreate.
   */
  @BindView(R.id.lang_spinner) Spinner langSpinner;
  @BindView(R.id.progress_bar) ProgressBar progressBar;

  /**
   * Last locale built from the saved or selected language; written in onCreate and in
   * setLangRecreate.
   */
  private Locale locale;

  /**
   * Request codes for requestPermissions and startActivityForResult; the two results arrive in
   * different callbacks, each of which switches on its own code.
   */
  private final int REQUEST_PERMISSIONS                 = 0;
  private final int REQUEST_GOOGLE_SIGN_IN              = 0;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // initAll is skipped when CustomWrap.isCairoInited is already set, so a recreated activity
    // does not repeat it; initImages runs on every creation with this activity as context.
    if (!CustomWrap.isCairoInited)
      CustomWrap.initAll();
    CustomWrap.initImages(this);

    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
    Configuration configuration = getResources().getConfiguration();
    // LANG holds either a bare language code such as "fr" or language_country such as "pt_BR". The
    // default empty string, returned when nothing was saved, leaves the system locale in place.
    // The override runs only when the saved language differs from the current configuration
    // language, and it must come before setContentView so the layout inflates with the localised
    // strings.
    String lang = prefs.getString("LANG", "");
    if (!lang.isEmpty() && !configuration.locale.getLanguage().equals(lang)) {
      if (lang.contains("_")) {
        // "pt_BR" splits into "pt" and "BR", giving Locale("pt", "BR"); a value with more
        // underscores keeps only its first two parts.
        String arr [] = lang.split("_");
        locale = new Locale(arr[0], arr[1]);
      }
      else {
        locale = new Locale(lang);
      }
      // Sets both the JVM default locale and the resource configuration; updateConfiguration
      // applies it to this activity's resources.
      Locale.setDefault(locale);
      configuration.locale = locale;
      getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    }

    setContentView(R.layout.activity_main);
    ButterKnife.bind(this);

    // Hidden by default; setWaiting shows it only while a module launch waits for CustomWrap.
    progressBar.setVisibility(View.GONE);
    // A stored -1 (or nothing) means no spinner choice has been saved. The loop then matches
    // spinner labels case-insensitively against the default locale's display language, e.g. a
    // French default gives "français", which matches an entry "Français". If nothing matches, no
    // selection is set. A selection set here reaches onLangItemSelected through the bound
    // listener, which saves the position and relabels the captions.
    int langPos = prefs.getInt("langPos", -1);
    if (langPos <= -1) {
      for (int i = 0; i < langSpinner.getCount(); i++) {
        if (langSpinner.getItemAtPosition(i).toString().equalsIgnoreCase(Locale.getDefault().getDisplayLanguage())) {
          langPos = i;
          break;
        }
      }
      if (langPos > -1)
        langSpinner.setSelection(langPos);
    }
    else {
      langSpinner.setSelection(langPos);
    }

    // Storage setup runs at once only if both read and write are granted; otherwise both are
    // requested together, and initFiles waits for onRequestPermissionsResult.
    ArrayList<String> permissions = new ArrayList<>();
    if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
        ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
      initFiles();
    }
    else {
      permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
      permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    if (!permissions.isEmpty())
      ActivityCompat.requestPermissions(this, permissions.toArray(new String[permissions.size()]), REQUEST_PERMISSIONS);

    // Sign-in is launched on every creation and requests the email, which
    // initLicenseWithGoogleAccount uses as the user id; the outcome arrives in onActivityResult.
    GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build();
    GoogleSignInClient client = GoogleSignIn.getClient(this, gso);
    startActivityForResult(client.getSignInIntent(), REQUEST_GOOGLE_SIGN_IN);
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      case REQUEST_GOOGLE_SIGN_IN:

        // The result is parsed from the returned intent. The listeners are tied to this activity,
        // so they are removed when it stops.
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
        task.addOnSuccessListener(
                this,
                account -> initLicenseWithGoogleAccount(account))
        .addOnFailureListener(this,
                e -> {
          // Trial fallback: e.g. 3 remaining days runs the licence check with the instance id,
          // while 0 or fewer closes the activity.
          if (Globals.getRemainingTrialDays() > 0)
            initLicenseWithUuid();
          else
            finish();
        });

        break;
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    switch (requestCode) {
      case REQUEST_PERMISSIONS: {
        // Only the READ entry is acted on: a denial finishes the activity and returns, and a grant
        // runs initFiles. A WRITE entry matches no case and does nothing.
        for (int i = 0; i < permissions.length; i++) {
          switch (permissions[i]) {
            case Manifest.permission.READ_EXTERNAL_STORAGE:
              if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                finish();
                return;
              } else {
                initFiles();
              }
              break;
          }
        }
        break;
      }
    }
  }

  /**
   * mkdir creates a single level, so the media root is made before the auth directory. If either
   * is missing and cannot be created, the activity closes without copying samples.
   */
  private void initFiles() {
    File file = new File(Globals.PUBLIC_MEDIA_DIR);
    if (!file.exists()) {
      if(!file.mkdir()) {
        Log.e("labcam", "Couldn't create LabCamera root directory");
        finish();
        return;
      }
    }
    file = new File(Globals.AUTH_DIR);
    if (!file.exists()) {
      if(!file.mkdir()) {
        Log.e("labcam", "Couldn't create LabCamera root directory");
        finish();
        return;
      }
    }
    // The marker sits inside AUTH_DIR; its absence triggers Globals.generateTrialDateMd5, and a
    // false return closes the activity. Sample copying runs only after all three steps succeed.
    file = new File(file, ".6936055dd269736c2339628f3fe3499006e45a29");
    if (!file.exists()) {
      if (!Globals.generateTrialDateMd5()) {
        Log.e("labcam", "Failed to generate trial date md5 file");
        finish();
        return;
      }
    }
    copySampleMaterials();
  }

  private void initLicenseWithGoogleAccount(GoogleSignInAccount account) {
    initLicense(account.getEmail());
  }

  /**
   * In this path the instance id is both the user id and the unique id set in initLicense.
   */
  private void initLicenseWithUuid() {
    initLicense(Utils.getInstanceId(getApplicationContext()));
  }

  /**
   * Each call builds a new CurlNetworkLicense into the shared Globals.curlLicense, replacing any
   * earlier one, and configures it before the check: the auth dir as path prefix, the instance id
   * as unique id, the caller's id as user id, plus device metrics.
   */
  private void initLicense(String userId) {
    Globals.curlLicense = new CurlNetworkLicense(0, 1);
    Globals.curlLicense.set_lictext_pathprefix(Globals.AUTH_DIR);
    Globals.curlLicense.set_unique_id(Utils.getInstanceId(getApplicationContext()));
    Globals.curlLicense.set_user_id(userId);
    Globals.curlLicense.set_metric_info(DeviceInfo.getMetrics());

    // Only a result of exactly 1 marks the app activated; any other value opens the licence
    // dialog, whose cancel handler receives this activity.
    if (Globals.curlLicense.domain_based_license() == 1) {
      Globals.isAppActivated = true;
    }
    else {
      Globals.showLicenceDialog(this, new Globals.OnCancelLicenseDialogClick(MainActivity.this));
    }
  }

  /**
   * Wrapped in runOnUiThread, so callers on any thread, such as the onInited callback, change the
   * view on the UI thread.
   */
  private void setWaiting(boolean waiting) {
    runOnUiThread(() -> {
      progressBar.setVisibility(waiting ? View.VISIBLE : View.GONE);
    });
  }

  /**
   * While CustomWrap is not initialised, the launch is deferred. onInited is replaced with a
   * callback that hides the bar and starts the module, and the bar is shown meanwhile. Only one
   * pending launch is held, so tapping a second module before then replaces the first. Once
   * initialised, the module starts directly.
   */
  private void startModule(Class toStart) {
    if (!CustomWrap.isCairoInited) {
      CustomWrap.onInited = () -> {
        setWaiting(false);
        startActivity(new Intent(MainActivity.this, toStart));
      };
      setWaiting(true);
    }
    else {
      startActivity(new Intent(MainActivity.this, toStart));
    }
  }

  /**
   * Each module's image and caption share one handler, and every handler goes through startModule.
   */
  @OnClick({R.id.img_timelapse, R.id.text_timelapse})
  public void onTimeLapseClick() {
    startModule(TlsActivity.class);
  }

  @OnClick({R.id.img_pathfinder, R.id.text_pathfinder})
  public void onPathFinderClick() {
    startModule(PatActivity.class);
  }

  @OnClick({R.id.img_universal_logger, R.id.text_universal_logger})
  public void onUniversalLoggerClick() {
    startModule(UniActivity.class);
  }

  @OnClick({R.id.img_motion_cam, R.id.text_motion_cam})
  public void onMotionCamClick() {
    startModule(MotActivity.class);
  }

  @OnClick({R.id.img_microscope, R.id.text_microscope})
  public void onMicroscopeClick() {
    startModule(MicActivity.class);
  }

  @OnClick({R.id.img_kinematics, R.id.text_kinematics})
  public void onKinematicsClick() {
    startModule(KinActivity.class);
  }

  @OnClick({R.id.img_graph_challenger, R.id.text_graph_challenger})
  public void onGraphChallengerClick() {
    startModule(GraActivity.class);
  }

  /**
   * Receives the spinner position. For example, position 4 stores "es_MX" and applies Locale("es",
   * "MX"), while position 9 stores plain "pt". Any position outside 0 to 29 falls back to English.
   * The position and code are written in one apply after relabelling, and onCreate splits the
   * stored code on "_" at the next launch.
   */
  @OnItemSelected(R.id.lang_spinner)
  public void onLangItemSelected(int pos) {
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
    SharedPreferences.Editor editor = prefs.edit();

    editor.putInt("langPos", pos);

    switch (pos) {
      case 0:
        editor.putString("LANG", "en");
        setLangRecreate("en", null);
        break;
      case 1:
        editor.putString("LANG", "ar");
        setLangRecreate("ar", null);
        break;
      case 2:
        editor.putString("LANG", "fr");
        setLangRecreate("fr", null);
        break;
      case 3:
        editor.putString("LANG", "tr");
        setLangRecreate("tr", null);
        break;
      case 4:
        editor.putString("LANG", "es_MX");
        setLangRecreate("es", "MX");
        break;
      case 5:
        editor.putString("LANG", "pt_BR");
        setLangRecreate("pt", "BR");
        break;
      case 6:
        editor.putString("LANG", "th");
        setLangRecreate("th", null);
        break;
      case 7:
        editor.putString("LANG", "de");
        setLangRecreate("de", null);
        break;
      case 8:
        editor.putString("LANG", "zh");
        setLangRecreate("zh", null);
        break;
      case 9:
        editor.putString("LANG", "pt");
        setLangRecreate("pt", null);
        break;
      case 10:
        editor.putString("LANG", "es");
        setLangRecreate("es", null);
        break;
      case 11:
        editor.putString("LANG", "ru");
        setLangRecreate("ru", null);
        break;
      case 12:
        editor.putString("LANG", "ko");
        setLangRecreate("ko", null);
        break;
      case 13:
        editor.putString("LANG", "sv");
        setLangRecreate("sv", null);
        break;
      case 14:
        editor.putString("LANG", "it");
        setLangRecreate("it", null);
        break;
      case 15:
        editor.putString("LANG", "hu");
        setLangRecreate("hu", null);
        break;
      case 16:
        editor.putString("LANG", "pl");
        setLangRecreate("pl", null);
        break;
      case 17:
        editor.putString("LANG", "ja");
        setLangRecreate("ja", null);
        break;
      case 18:
        editor.putString("LANG", "el");
        setLangRecreate("el", null);
        break;
      case 19:
        editor.putString("LANG", "ka");
        setLangRecreate("ka", null);
        break;
      case 20:
        editor.putString("LANG", "da");
        setLangRecreate("da", null);
        break;
      case 21:
        editor.putString("LANG", "fi");
        setLangRecreate("fi", null);
        break;
      case 22:
        editor.putString("LANG", "nb");
        setLangRecreate("nb", null);
        break;
      case 23:
        editor.putString("LANG", "cs");
        setLangRecreate("cs", null);
        break;
      case 24:
        editor.putString("LANG", "ro");
        setLangRecreate("ro", null);
        break;
      case 25:
        editor.putString("LANG", "lt");
        setLangRecreate("lt", null);
        break;
      case 26:
        editor.putString("LANG", "lv");
        setLangRecreate("lv", null);
        break;
      case 27:
        editor.putString("LANG", "sr");
        setLangRecreate("sr", null);
        break;
      case 28:
        editor.putString("LANG", "vi");
        setLangRecreate("vi", null);
        break;
      case 29:
        editor.putString("LANG", "sk");
        setLangRecreate("sk", null);
        break;
      default:
        editor.putString("LANG", "en");
        setLangRecreate("en", null);
        break;
    }
    editor.apply();
  }

  /**
   * Applies the locale to the resources configuration only, leaving Locale.getDefault unchanged.
   * It then re-reads the seven module captions so they show the new language without recreating
   * the activity; other views keep their inflated text.
   */
  private void setLangRecreate(String lang, String country) {
    Configuration configuration = getResources().getConfiguration();
    if (country == null)
      locale = new Locale(lang);
    else
      locale = new Locale(lang, country);
    configuration.locale = locale;
    getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());

    TextView textView = findViewById(R.id.text_timelapse);
    textView.setText(R.string.time_lapse);
    textView = findViewById(R.id.text_kinematics);
    textView.setText(R.string.kinematics);
    textView = findViewById(R.id.text_motion_cam);
    textView.setText(R.string.motion_cam);
    textView = findViewById(R.id.text_microscope);
    textView.setText(R.string.microscope);
    textView = findViewById(R.id.text_universal_logger);
    textView.setText(R.string.unilog);
    textView = findViewById(R.id.text_pathfinder);
    textView.setText(R.string.pathfinder);
    textView = findViewById(R.id.text_graph_challenger);
    textView.setText(R.string.graph_challenge);
  }

  /**
   * Copies each module's asset list into its folder in a fixed order, stopping at the first copy
   * that returns false, so later modules get no samples.
   */
  private void copySampleMaterials() {
    long startTime = System.currentTimeMillis();
    if (!FileIO.copyAssetsToDir(getApplicationContext(), Globals.PATHFINDER_FILE_LIST, Globals.PATHFINDER_PATH))
      return;
    if (!FileIO.copyAssetsToDir(getApplicationContext(), Globals.KINEMATICS_FILE_LIST, Globals.KINEMATICS_PATH))
      return;
    if (!FileIO.copyAssetsToDir(getApplicationContext(), Globals.MOTION_CAM_FILE_LIST, Globals.MOTION_CAM_PATH))
      return;
    if (!FileIO.copyAssetsToDir(getApplicationContext(), Globals.MICROSCOPE_FILE_LIST, Globals.MICROSCOPE_PATH))
      return;
    if (!FileIO.copyAssetsToDir(getApplicationContext(), Globals.TIME_LAPSE_FILE_LIST, Globals.TIME_LAPSE_PATH))
      return;
    if (!FileIO.copyAssetsToDir(getApplicationContext(), Globals.LOGGER_FILE_LIST, Globals.LOGGER_PATH))
      return;
    // The result of this last copy is ignored; the elapsed milliseconds are logged only when the
    // six copies before it succeeded.
    FileIO.copyAssetsToDir(getApplicationContext(), Globals.GRAPH_CHALLENGE_FILE_LIST, Globals.GRAPH_CHALLENGE_PATH);
    long endTime = System.currentTimeMillis();
    Log.d("labcam", "Time to copy sample videos: " + NumberFormat.getInstance().format(endTime - startTime));
  }
}
