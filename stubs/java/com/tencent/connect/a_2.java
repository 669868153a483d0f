/*
 * Stand-in for QQ's SDK (com.tencent.connect.UserInfo), under the name the app calls it by:
 * a(listener) asks for the signed-in user's profile. There is no QQ server: the answer is the
 * profile of this install's stand-in QQ account, named after its open id; its picture is the plain
 * avatar the server stand-in serves (at the app's ApiConfig.host).
 */
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.seldaren.kratos.data.api.ApiConfig;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.b;
import com.tencent.tauth.d;

import org.json.JSONException;
import org.json.JSONObject;

public class a_2 {
    private final Context context;
    private final QQToken token;

    public a_2(Context context, QQToken token) {
        this.context = context;
        this.token = token;
    }

    public void a(final b listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (token == null || !token.isSessionValid()) {
                listener.a(new d(100030, "not signed in", null));
                return;
            }
            try {
                String openId = token.getOpenId();
                String picture = "https://" + ApiConfig.host + "files/avatar.png";
                listener.a(new JSONObject()
                        .put("ret", 0)
                        .put("msg", "")
                        .put("nickname", "QQ" + openId.substring(0, Math.min(6, openId.length())))
                        .put("gender", "男")
                        .put("figureurl_qq_1", picture)
                        .put("figureurl_qq_2", picture));
            } catch (JSONException e) {
                listener.a(new d(-4, e.getMessage(), null));
            }
        });
    }
}
