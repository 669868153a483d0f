/*
 * Answers from UserManager's user for phone and WeChat, and from the stored Weibo token for Weibo;
 * any other bind type is reported as unbound.
 */
package com.seldaren.kratos.util;

import android.text.TextUtils;

import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.view.activity.PreBindActivity;

/**
 * Which accounts the signed-in user has bound.
 */
public class BindUtil {

    public static boolean isBound(PreBindActivity.BindType type) {
        User user = UserManager.getInstance().getUser();
        switch (type) {
            case PHONE:
                return user != null && !TextUtils.isEmpty(user.getPhoneNum());
            case WEIBO:
                // Weibo depends only on a saved token, not on the user, so it can be true when no
                // user is signed in.
                return AppPrefs.getWeiboToken() != null;
            case WECHAT:
                return user != null && user.getBindWeixin() == 1;
            default:
                return false;
        }
    }
}
