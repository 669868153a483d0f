/*
 * Success callback for the Weibo bind request. It carries the Weibo profile and OAuth token
 * captured before binding back to WeiboAuthCallback.onWeiboBound, which stores them on the user
 * and in AppPrefs.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.BaseResponse;
import com.seldaren.kratos.data.api.response.WeiboUserInfoResponse;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;

final class WeiboBindCallback implements SuccessCallback {

    /**
     * The auth listener that issued the bind; results go to it, not to the presenter directly.
     */
    private final PreBindPresenter.WeiboAuthCallback owner;
    private final WeiboUserInfoResponse userInfo;
    /**
     * Saved by onWeiboBound through AppPrefs.setWeiboToken, and only after the bind succeeds.
     */
    private final Oauth2AccessToken token;

    private WeiboBindCallback(PreBindPresenter.WeiboAuthCallback owner, WeiboUserInfoResponse userInfo, Oauth2AccessToken token) {
        this.owner = owner;
        this.userInfo = userInfo;
        this.token = token;
    }

    @Override
    public void onSuccess(Object baseResponse) {
        owner.onWeiboBound(userInfo, token, (BaseResponse) baseResponse);
    }

    public static SuccessCallback create(PreBindPresenter.WeiboAuthCallback owner, WeiboUserInfoResponse userInfo, Oauth2AccessToken token) {
        return new WeiboBindCallback(owner, userInfo, token);
    }
}
