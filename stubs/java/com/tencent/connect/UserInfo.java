/*
 * Stand-in for QQ's SDK (com.tencent.connect.UserInfo): getUserInfo(listener) asks for the
 * signed-in user's profile. There is no QQ server: the answer is the
 * profile of this install's stand-in QQ account, named after its open id; its picture is the plain
 * avatar the server stand-in serves (at the app's ApiConfig.host).
 */
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.seldaren.kratos.data.api.ApiConfig;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    private final Context context;
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.context = context;
        this.token = token;
    }

    public void getUserInfo(final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (token == null || !token.isSessionValid()) {
                listener.onError(new UiError(100030, "not signed in", null));
                return;
            }
            try {
                String openId = token.getOpenId();
                String picture = "https://" + ApiConfig.host + "files/avatar.png";
                // Gender is always this fixed value here and both picture sizes point to the same
                // avatar, whereas QQ's server returns the user's own gender and separate small and
                // large figure images.
                listener.onComplete(new JSONObject()
                        .put("ret", 0)
                        .put("msg", "")
                        .put("nickname", "QQ" + openId.substring(0, Math.min(6, openId.length())))
                        .put("gender", "男")
                        .put("figureurl_qq_1", picture)
                        .put("figureurl_qq_2", picture));
            } catch (JSONException e) {
                listener.onError(new UiError(-4, e.getMessage(), null));
            }
        });
    }
}
