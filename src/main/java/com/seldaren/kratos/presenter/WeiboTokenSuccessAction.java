/*
 * RxJava success action for the Weibo user-info request. It holds the OAuth token from the SSO
 * result, so once the profile arrives, requestWeiboBind receives both and can start the bind.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.WeiboUserInfoResponse;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;

final class WeiboTokenSuccessAction implements rx.functions.Action1 {

    private final PreBindPresenter.WeiboAuthCallback owner;
    private final Oauth2AccessToken token;

    private WeiboTokenSuccessAction(PreBindPresenter.WeiboAuthCallback owner, Oauth2AccessToken token) {
        this.owner = owner;
        this.token = token;
    }

    @Override
    public void call(Object data) {
        // The emitted item must be a WeiboUserInfoResponse, or the cast throws.
        owner.requestWeiboBind(token, (WeiboUserInfoResponse) data);
    }

    public static rx.functions.Action1 create(PreBindPresenter.WeiboAuthCallback owner, Oauth2AccessToken token) {
        return new WeiboTokenSuccessAction(owner, token);
    }
}
