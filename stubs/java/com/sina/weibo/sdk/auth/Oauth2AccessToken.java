/*
 * Stand-in for Weibo's SDK (com.sina.weibo.sdk.auth.Oauth2AccessToken): a signed-in session read
 * from a sign-in answer (uid, access_token, expires_in in seconds). Plain fields, so the app can
 * keep it as JSON.
 */
package com.sina.weibo.sdk.auth;

import android.os.Bundle;
import android.text.TextUtils;

public class Oauth2AccessToken {
    /**
     * A null bundle gives an empty token here, where the SDK returns null.
     */
    private String uid;
    private String token;
    private long expiresTime;

    public static Oauth2AccessToken parseAccessToken(Bundle bundle) {
        Oauth2AccessToken accessToken = new Oauth2AccessToken();
        if (bundle != null) {
            accessToken.uid = bundle.getString("uid");
            accessToken.token = bundle.getString("access_token");
            long expiresIn = 0;
            try {
                expiresIn = Long.parseLong(bundle.getString("expires_in", "0"));
            } catch (NumberFormatException e) {
                expiresIn = 0;
            }
            accessToken.expiresTime = expiresIn > 0 ? System.currentTimeMillis() + expiresIn * 1000L : 0;
        }
        return accessToken;
    }

    public boolean isSessionValid() {
        return !TextUtils.isEmpty(token) && expiresTime > System.currentTimeMillis();
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public long getExpiresTime() {
        return expiresTime;
    }
}
