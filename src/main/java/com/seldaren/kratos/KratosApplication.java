/*
 * Android Application subclass that holds process-wide static state shared by activities and other
 * components. Activity start and stop calls keep a running count that switches LiveNotifyView
 * between foreground and background. Hidden user IDs and user grades are loaded lazily from
 * AppPrefs and cached in static fields. Gender labels post a GenderTextChangeEvent on EventBus
 * when they change. onCreate must run before getAppContext, getAppComponent or the gender getters
 * return set values, and it initializes LiveNotifyView.
 */
package com.seldaren.kratos;

import android.content.Context;
import android.os.Handler;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.facebook.stetho.Stetho;
import com.seldaren.kratos.component.ActivityComponent;
import com.seldaren.kratos.component.BaseActivityComponentImpl;
import com.seldaren.kratos.data.api.request.LatLong;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.UserGrade;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.di.module.ApplicationModule;
import com.seldaren.kratos.event.GenderTextChangeEvent;
import com.seldaren.kratos.util.UserManager;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.customview.LiveNotifyView;
import com.uphyca.stetho_realm.RealmInspectorModulesProvider;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class KratosApplication extends MultiDexApplication {
  private static final String TAG = KratosApplication.class.getSimpleName();
  /**
   * Starts minus stops, e.g. A started (1), B started (2), A stopped (1) is still foreground.
   */
  public static int activityCount = 0;

  public KratosApplication() {
  }

  public static void activityStarted() {
    ++activityCount;
    // Checked after every increment, so onEnterForeground fires on each start while the count is
    // positive, not only on the first one.
    if(activityCount > 0) {
      LiveNotifyView.getInstance().onEnterForeground();
    }

  }

  public static void activityStopped() {
    --activityCount;
    // Uses <= so unmatched stops that push the count below zero still report background.
    if(activityCount <= 0) {
      LiveNotifyView.getInstance().onEnterBackground();
    }

  }

  /**
   * Held weakly so this static field does not keep a finished activity alive; the getter can
   * return null once it is collected.
   */
  private static WeakReference<BaseActivity> currentActivity;
  public static BaseActivity getCurrentActivity() {
    return currentActivity != null ? currentActivity.get() : null;
  }

  public static void setCurrentActivity(BaseActivity activity) {
    if (activity == null) {
      currentActivity = null;
    } else {
      currentActivity = new WeakReference<>(activity);
    }
  }

  private static List<Integer> hiddenUserIds;

  /**
   * Reads the sealed list only while the cache is null, so a null result from AppPrefs is retried
   * on the next call. Returns true only when there is a current user whose id is in that list.
   */
  public static boolean isHiddenUser() {
    if (hiddenUserIds == null) {
      hiddenUserIds = AppPrefs.getSealedUserList();
    }
    if (hiddenUserIds != null) {
      User user = getCurrentUser();
      if (user != null && hiddenUserIds.contains(user.getUserId())) {
        return true;
      }
    }
    return false;
  }

  /**
   * isHiddenUser keeps its cached list, so call this after the sealed list in AppPrefs changes.
   */
  public static void reloadHiddenUserIds() {
    hiddenUserIds = AppPrefs.getSealedUserList();
  }

  private static Context appContext;

  public static Context getAppContext() {
    return appContext;
  }

  public static User getCurrentUser() {
    return UserManager.getInstance().getUser();
  }

  /**
   * Null clears the stored user rather than storing null.
   */
  public static void setUser(final User user) {
    if (user == null) {
      UserManager.getInstance().clearUser();
    } else {
      UserManager.getInstance().setUser(user);
    }
  }

  private static List<UserGrade> userGrades;

  /**
   * The AppPrefs list is read once and then cached; setUserGrades replaces only this cache.
   */
  public static List<UserGrade> getUserGrades() {
    if (userGrades == null) {
      userGrades = AppPrefs.getUserGradeList();
    }

    return userGrades;
  }

  public static void setUserGrades(List<UserGrade> userGrades) {
    KratosApplication.userGrades = userGrades;
  }

  private static LatLong location;

  public static LatLong getLocation() {
    return location;
  }

  public static void setLocation(LatLong location) {
    KratosApplication.location = location;
  }

  private static String genderTextMale;
  private static String genderTextFemale;

  /**
   * Index 0 is male and index 1 is female, and extra entries are ignored. A null or shorter array
   * changes nothing. The event is posted only when either text differs, so passing the same pair
   * twice posts once.
   */
  public static void setGenderTexts(String[] genderTexts) {
    if (genderTexts == null || genderTexts.length < 2) {
      return;
    }

    String genderTextMale = genderTexts[0];
    String genderTextFemale = genderTexts[1];

    if (!genderTextMale.equals(KratosApplication.genderTextMale) || !genderTextFemale.equals(KratosApplication.genderTextFemale)) {
      KratosApplication.genderTextMale = genderTextMale;
      KratosApplication.genderTextFemale = genderTextFemale;

      EventBus.getDefault().post(new GenderTextChangeEvent());
    }
  }

  public static String getGenderTextMale() {
    return genderTextMale;
  }

  public static String getGenderTextFemale() {
    return genderTextFemale;
  }

  public static boolean initialized;
  /**
   * Handler() binds to the looper of the thread that initializes this class.
   */
  public static Handler mainHandler = new Handler();
  private ActivityComponent appComponent;

  @Override
  public void onCreate() {
    // Class.forName runs AsyncTask's static initialization on the thread calling onCreate. Any
    // failure is ignored.
    try {
      Class.forName("android.os.AsyncTask");
    } catch (Throwable ignore) {
    }
    super.onCreate();
    appContext = this;
    initialized = false;
    // Built before the rest of setup so getAppComponent is non-null once onCreate returns.
    initComponent();
    // DEBUG is false in the shown BuildConfig, so Stetho is not set up in that build.
    if (BuildConfig.DEBUG) {
      // Create an InitializerBuilder
      Stetho.InitializerBuilder initializerBuilder =
          Stetho.newInitializerBuilder(this);
      // Enable command line interface
      initializerBuilder.enableDumpapp(
          Stetho.defaultDumperPluginsProvider(this));
      // Enable Chrome DevTools with Realm inspection
      initializerBuilder.enableWebKitInspector(RealmInspectorModulesProvider.builder(this)
          .build());

      // Use the InitializerBuilder to generate an Initializer
      Stetho.Initializer initializer = initializerBuilder.build();
      // Initialize Stetho with the Initializer
      Stetho.initialize(initializer);
    }

    LiveNotifyView.init(this);
    // These defaults are assigned directly without an event. A later setGenderTexts call with
    // different values posts one.
    genderTextMale = getResources().getString(R.string.male);
    genderTextFemale = getResources().getString(R.string.female);
  }

  private void initComponent() {
    appComponent =  BaseActivityComponentImpl.builder()
        .applicationModule(new ApplicationModule(this))
        .build();
  }

  public ActivityComponent getAppComponent() {
    return appComponent;
  }

  @Override
  public void onLowMemory() {
    super.onLowMemory();
    Log.d(getClass().getName(), "WL_DEBUG onLowMemory");
  }

  @Override
  public void onTerminate() {
    super.onTerminate();
    Log.d(getClass().getName(), "WL_DEBUG onTerminate");
  }

  @Override
  public void onTrimMemory(int level) {
    super.onTrimMemory(level);
    Log.d(getClass().getName(), "WL_DEBUG onTrimMemory");
  }
}
