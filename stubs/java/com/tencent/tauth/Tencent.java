/*
 * Stand-in for QQ's SDK (com.tencent.tauth.Tencent): createInstance(appId, context) makes the
 * client, login(activity, scope, listener) signs in, setAccessToken(token, expires) and
 * setOpenId(openId) set the session, isSessionValid() tells whether it is valid, logout(context)
 * signs out, getOpenId() gives the open id, getQQToken() the session, and the static
 * onActivityResultData(requestCode, resultCode, data, listener) hands on a result that came back
 * to an activity.
 * There is no QQ app or server: sign-in answers through the listener, on the main thread, with a
 * new one-time access token for this device's stand-in QQ account (one open id per install).
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class Tencent {
    /** The request code a QQ sign-in result comes back to an activity with. */
    public static final int REQUEST_LOGIN = 11101;
    static final String EXTRA_RESULT = "_qqstandin_result";
    /**
     * Every sign-in reports this fixed lifetime, 7776000 s, which is 90 days, whereas QQ's server
     * sets expires_in itself.
     */
    private static final long EXPIRES_IN_SECONDS = 7776000L;

    private final Context context;
    private final QQToken token;

    private Tencent(String appId, Context context) {
        this.context = context;
        this.token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    /** Whether a signed-in session is held. */
    public boolean isSessionValid() {
        return token.isSessionValid();
    }

    /** Signs out. */
    public void logout(Context context) {
        token.setAccessToken(null, "0");
        token.setOpenId(null);
    }

    /** Signs in; the listener gets {ret, openid, access_token, expires_in}. */
    public int login(Activity activity, String scope, IUiListener listener) {
        final JSONObject result;
        try {
            result = new JSONObject()
                    .put("ret", 0)
                    .put("openid", openId(activity != null ? activity : context))
                    .put("access_token", UUID.randomUUID().toString().replace("-", ""))
                    .put("expires_in", EXPIRES_IN_SECONDS)
                    .put("scope", scope);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onComplete(result);
            }
        });
        return 0;
    }

    public void setAccessToken(String accessToken, String expiresInSeconds) {
        token.setAccessToken(accessToken, expiresInSeconds);
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public String getOpenId() {
        return token.getOpenId();
    }

    public QQToken getQQToken() {
        return token;
    }

    /**
     * Hands a sign-in result that came back to an activity to the listener. Returns false when
     * the intent holds no QQ result.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN || listener == null) {
            return false;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            listener.onCancel();
            return true;
        }
        String result = data != null ? data.getStringExtra(EXTRA_RESULT) : null;
        if (result == null) {
            listener.onError(new UiError(-1, "no result", null));
            return true;
        }
        try {
            listener.onComplete(new JSONObject(result));
        } catch (JSONException e) {
            listener.onError(new UiError(-4, "bad result", result));
        }
        return true;
    }

    /** The stand-in QQ account of this install: one open id, kept in the app's preferences. */
    private static synchronized String openId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("qq_standin", Context.MODE_PRIVATE);
        String openId = prefs.getString("openid", null);
        if (openId == null) {
            openId = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            prefs.edit().putString("openid", openId).apply();
        }
        return openId;
    }
}
