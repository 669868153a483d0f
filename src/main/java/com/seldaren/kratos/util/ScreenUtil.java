/*
 * Static Android helpers in one place: screen size and dp conversion from the application
 * context's display metrics, showing and hiding the soft keyboard, package and device identity,
 * market links, and outlined canvas text. Most public methods are aliases that call one core
 * method, so a change in behaviour belongs in that core method. The only mutable state is the
 * per-game tap table that isGameBlocked reads and writes.
 */
package com.seldaren.kratos.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.seldaren.kratos.KratosApplication;

/**
 * Screen metrics and conversions against the application context, the soft keyboard, the app's
 * version and device identity, and small drawing helpers shared by the animations.
 */
public class ScreenUtil {

    /** A second tap on the same game within this many ms is ignored. */
    private static final long GAME_TAP_INTERVAL = 800;

    /**
     * Last tap time in ms for each game id; every isGameBlocked call writes to it and nothing
     * removes entries, so it holds one entry per game id ever tapped.
     */
    private static final SparseArray<Long> lastGameTaps = new SparseArray<>();

    /**
     * Read on every call rather than cached.
     */
    private static DisplayMetrics metrics() {
        return KratosApplication.getAppContext().getResources().getDisplayMetrics();
    }

    public static int dpToPx(float dp) {
        // Adds 0.5 before the int cast to round to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28. For negative input the cast truncates toward zero, so -1 dp at density
        // 2 gives -1, not -2.
        return (int) (dp * metrics().density + 0.5f);
    }

    /**
     * Alias of dpToPx, as are dp2px, dip2px, dipToPx and toPx.
     */
    public static int dp(float dp) {
        return dpToPx(dp);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int dip2px(float dp) {
        return dpToPx(dp);
    }

    public static int dipToPx(float dp) {
        return dpToPx(dp);
    }

    public static int toPx(float dp) {
        return dpToPx(dp);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static int screenHeight() {
        return getScreenHeight();
    }

    public static int getScreenWidthDp() {
        // Pixels divided by density, then truncated: 1080 px at density 2.75 is 392.7, returned as
        // 392.
        return (int) (metrics().widthPixels / metrics().density);
    }

    public static int getScreenHeightDp() {
        return (int) (metrics().heightPixels / metrics().density);
    }

    public static int getStatusBarHeight() {
        Context context = KratosApplication.getAppContext();
        // Looks up the platform's own status_bar_height dimension by name; getIdentifier returns 0
        // when no such resource exists.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // When the resource is missing it falls back to 25 dp through dpToPx, for example 50 px at
        // density 2.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : dpToPx(25);
    }

    public static int getColor(int colorRes) {
        // Resolved against the application context, so that context's theme applies rather than an
        // activity's.
        return ContextCompat.getColor(KratosApplication.getAppContext(), colorRes);
    }

    public static void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        // Focus is requested first so the input method attaches to this view; SHOW_IMPLICIT makes
        // a request that does not force the keyboard.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Alias of showKeyboard.
     */
    public static void showSoftInput(View view) {
        showKeyboard(view);
    }

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hides the keyboard by the view's window token, so any view in that window works, not
            // only the focused one.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Alias of hideKeyboard, as is hideInput.
     */
    public static void hideSoftInput(View view) {
        hideKeyboard(view);
    }

    public static void hideInput(View view) {
        hideKeyboard(view);
    }

    /**
     * A paused page takes the keyboard of the current activity with it.
     */
    public static void onFragmentPause() {
        // Acts on whichever activity KratosApplication reports, not on the fragment itself; with
        // no activity or no focused view there is nothing to hide.
        Activity activity = KratosApplication.getCurrentActivity();
        if (activity != null && activity.getCurrentFocus() != null) {
            hideKeyboard(activity.getCurrentFocus());
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isMainProcess(Application application) {
        ActivityManager am = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        // When process information is unavailable the process is treated as the main one, so setup
        // meant only for the main process still runs.
        if (am == null || am.getRunningAppProcesses() == null) {
            return true;
        }
        // Finds this process by pid; the main process is named exactly like the package, while a
        // secondary one differs, for example by a ":" suffix.
        int pid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) {
                return application.getPackageName().equals(info.processName);
            }
        }
        // A pid missing from the list is also treated as the main process.
        return true;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // NameNotFoundException becomes null, and both version getters map that null to their
            // defaults.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getAppVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        // Gives an empty string, never null, when either the package info or its version name is
        // missing.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceInfo(Context context) {
        // Builds "<manufacturer> <model> Android <release> v<versionName>", with an empty version
        // name when none can be read.
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE + " v" + getVersionName(context);
    }

    public static String getDeviceId() {
        // A null ANDROID_ID is mapped to "", so callers can concatenate without a check.
        String id = Settings.Secure.getString(KratosApplication.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    @SuppressWarnings("MissingPermission")
    public static String getImei(Context context) {
        // The whole lookup sits inside try because reading device identifiers can throw
        // SecurityException, for example without the phone permission; null or any failure gives
        // "".
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressWarnings("MissingPermission")
    public static String getImsi(Context context) {
        // Same pattern as getImei, for the subscriber id.
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imsi = tm == null ? null : tm.getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (Exception e) {
            return "";
        }
    }

    private static Intent marketIntent(String marketUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl));
        // NEW_TASK lets the intent start from a non-activity context, such as the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static boolean canOpenMarket(Context context, String marketUrl) {
        // An empty url is rejected before any intent is built; otherwise the answer is true only
        // when some installed activity handles the VIEW intent.
        return !TextUtils.isEmpty(marketUrl)
                && marketIntent(marketUrl).resolveActivity(context.getPackageManager()) != null;
    }

    public static void openMarket(Context context, String marketUrl) {
        // No resolve check is done here; startActivity throws ActivityNotFoundException when
        // nothing handles the url, so callers check canOpenMarket first.
        context.startActivity(marketIntent(marketUrl));
    }

    /**
     * The last path segment of a url or path, without query and extension; a plain name comes back
     * as it is.
     */
    public static String toFileName(String url) {
        if (url == null) {
            return null;
        }
        String name = url;
        // The query is cut off first, so a slash or a dot inside it cannot affect the result.
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        // lastIndexOf gives -1 when there is no slash, and -1 + 1 = 0 keeps the whole string; a
        // trailing slash leaves "".
        name = name.substring(name.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        // Only the last dot counts, and dot > 0 keeps names that start with a dot:
        // "/img/cover.v2.jpg?w=10" gives "cover.v2", while ".nomedia" stays ".nomedia".
        return dot > 0 ? name.substring(0, dot) : name;
    }

    public static String getFileName(String key) {
        // Alias of toFileName.
        return toFileName(key);
    }

    /**
     * Frees the bitmap an image view shows, once that view leaves the screen.
     */
    public static void recycleView(View view) {
        if (!(view instanceof ImageView)) {
            return;
        }
        ImageView imageView = (ImageView) view;
        Drawable drawable = imageView.getDrawable();
        // The drawable is detached before its bitmap is recycled, so the view never draws a
        // recycled bitmap.
        imageView.setImageDrawable(null);
        // Only a BitmapDrawable exposes a bitmap to free; other drawables are just detached.
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    /**
     * Text with an outline: the stroke is drawn first, the fill over it, centred on x with its
     * baseline at y; alpha is the opacity from 0 to 1.
     */
    public static void drawStrokeText(String text, Canvas canvas, Typeface typeface, float x, float y, float textSize,
                                      int color, int strokeColor, Shader shader, float alpha) {
        // A new Paint for each call; both passes share it and change only style, colour, alpha and
        // shader in between.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
        paint.setStyle(Paint.Style.STROKE);
        // The stroke width is an eighth of the text size: 40 px text gets a 5 px outline, centred
        // on the glyph edges.
        paint.setStrokeWidth(textSize / 8);
        paint.setColor(strokeColor);
        // setColor also replaces the alpha, so alpha is set again after each setColor; 0.5 gives
        // (int) 127.5 = 127.
        paint.setAlpha((int) (alpha * 255));
        // The outline is drawn first, so the fill drawn after it covers the inner half of the
        // stroke.
        canvas.drawText(text, x, y, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setAlpha((int) (alpha * 255));
        // The shader applies to the fill pass only; when set, it supplies the colours and the
        // paint's alpha still applies.
        paint.setShader(shader);
        canvas.drawText(text, x, y, paint);
    }

    public static void drawStrokeText(String text, Canvas canvas, Typeface typeface, float x, float y, float textSize,
                                      int color, int strokeColor, float alpha) {
        // Overload without a shader; drawOutlinedText is a further alias of it.
        drawStrokeText(text, canvas, typeface, x, y, textSize, color, strokeColor, null, alpha);
    }

    public static void drawOutlinedText(String text, Canvas canvas, Typeface typeface, float x, float y, float textSize,
                                        int color, int strokeColor, float alpha) {
        drawStrokeText(text, canvas, typeface, x, y, textSize, color, strokeColor, alpha);
    }

    /**
     * A game screen keeps the display on while the game runs in the activity.
     */
    public static void setGameScreen(Context context, int gameId) {
        // Only an Activity has a window to flag, so other contexts are ignored; the flag stays on
        // that window until it is cleared.
        if (context instanceof Activity) {
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public static void applyGameScreen(Context context, int gameId) {
        // Alias of setGameScreen, as is applyGameSettings.
        setGameScreen(context, gameId);
    }

    public static void applyGameSettings(Context context, int gameId) {
        setGameScreen(context, gameId);
    }

    /**
     * A repeated tap on the same game card comes too soon after the one that opened it.
     */
    public static boolean isGameBlocked(Context context, int gameId) {
        long now = System.currentTimeMillis();
        Long last = lastGameTaps.get(gameId);
        // The tap is stored before the comparison, so every tap, blocked or not, restarts the 800
        // ms window: taps at 0, 500 and 1400 ms give false, true and false, because 500 − 0 < 800
        // but 1400 − 500 = 900. The first tap for an id finds null and is never blocked.
        lastGameTaps.put(gameId, now);
        return last != null && now - last < GAME_TAP_INTERVAL;
    }
}
