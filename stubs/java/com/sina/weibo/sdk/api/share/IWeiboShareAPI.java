/*
 * Stand-in for Weibo's SDK (com.sina.weibo.sdk.api.share.IWeiboShareAPI): the app's link to the
 * Weibo app for sharing.
 */
package com.sina.weibo.sdk.api.share;

import android.app.Activity;

public interface IWeiboShareAPI {
    boolean registerApp();

    boolean isWeiboAppSupportAPI();

    int getWeiboAppSupportAPI();

    boolean sendRequest(Activity activity, BaseRequest request);
}
