/*
 * Stand-in for Weibo's SDK (com.sina.weibo.sdk.auth.sso.SsoHandler). There is no Weibo app or
 * server: authorize answers through the listener, on the main thread, as the Weibo app would
 * after the user agrees, with this install's stand-in Weibo uid (one per install, kept in the
 * app's preferences) and a new one-time access token that the server stand-in checks.
 * authorizeCallBack hands on only results that carry a stand-in answer.
 */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

import java.security.SecureRandom;
import java.util.UUID;

public class SsoHandler {
    /**
     * Unlike the SDK, no Weibo screen opens and nobody is asked. Each authorize answers at once
     * with a fresh token. The uid is a random ten-digit number from 1000000000 to 9999999999
     * rather than a Weibo account's.
     */
    private static final String EXPIRES_IN_SECONDS = "157679999";
    static final String EXTRA_RESULT = "_weibostandin_result";

    private final Activity activity;
    private final AuthInfo authInfo;
    private WeiboAuthListener listener;

    public SsoHandler(Activity activity, AuthInfo authInfo) {
        this.activity = activity;
        this.authInfo = authInfo;
    }

    public void authorize(final WeiboAuthListener listener) {
        this.listener = listener;
        final Bundle values = new Bundle();
        values.putString("uid", uid(activity));
        values.putString("access_token", UUID.randomUUID().toString().replace("-", ""));
        values.putString("expires_in", EXPIRES_IN_SECONDS);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onComplete(values);
            }
        });
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        if (listener == null || data == null || !data.hasExtra(EXTRA_RESULT)) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            listener.onComplete(data.getBundleExtra(EXTRA_RESULT));
        } else {
            listener.onCancel();
        }
    }

    private static synchronized String uid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("weibo_standin", Context.MODE_PRIVATE);
        String uid = prefs.getString("uid", null);
        if (uid == null) {
            uid = String.valueOf(1000000000L + (new SecureRandom().nextLong() & Long.MAX_VALUE) % 9000000000L);
            prefs.edit().putString("uid", uid).apply();
        }
        return uid;
    }
}
