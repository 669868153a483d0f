/*
 * Stand-in for Weibo's SDK (com.sina.weibo.sdk.api.share.WeiboShareSDK). There is no Weibo app:
 * the share link it makes reports itself registered and able to take text with an image, and a
 * share request is taken as done (it keeps the last request sent).
 */
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;

public final class WeiboShareSDK {
    /** The API level the stand-in reports for the Weibo app. */
    static final int SUPPORT_API = 10351;

    private WeiboShareSDK() {
    }

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new StandInShareApi(appKey);
    }

    private static final class StandInShareApi implements IWeiboShareAPI {
        private final String appKey;
        private boolean registered;
        private BaseRequest lastRequest;

        StandInShareApi(String appKey) {
            this.appKey = appKey;
        }

        @Override
        public boolean registerApp() {
            registered = true;
            return true;
        }

        @Override
        public boolean isWeiboAppSupportAPI() {
            return true;
        }

        @Override
        public int getWeiboAppSupportAPI() {
            return SUPPORT_API;
        }

        @Override
        public boolean sendRequest(Activity activity, BaseRequest request) {
            if (!registered || request == null) {
                return false;
            }
            lastRequest = request;
            return true;
        }
    }
}
