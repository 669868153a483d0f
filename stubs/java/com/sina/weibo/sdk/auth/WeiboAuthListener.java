/*
 * Stand-in for Weibo's SDK (com.sina.weibo.sdk.auth.WeiboAuthListener): how a sign-in answers.
 */
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

public interface WeiboAuthListener {
    void onComplete(Bundle values);

    void onWeiboException(WeiboException e);

    void onCancel();
}
