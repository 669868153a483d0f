/*
 * Handles the Weibo authorization result for WelcomeFragmentPresenter. A completed authorization
 * is parsed into a token. When the token is valid, the user info is fetched on the io scheduler
 * and delivered on the main thread to WeiboUserInfoCallback. loginWithWeiboUser turns such a
 * response into the presenter's third-party login request. Cancel, SDK errors and request errors
 * all just hide the loading.
 */
package com.seldaren.kratos.presenter;

import android.os.Bundle;

import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.request.ThirdLoginRequest;
import com.seldaren.kratos.data.api.response.WeiboUserInfoResponse;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

/**
 * Weibo auth listener. Unlike the QQ callbacks, it holds the presenter strongly.
 */
class WeiboLoginAuthListener implements WeiboAuthListener {

    /**
     * The view is looked up on each use, since the presenter can lose it while the request runs.
     */
    final WelcomeFragmentPresenter presenter;

    WeiboLoginAuthListener(WelcomeFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(Bundle bundle) {
        try {
            presenter.getView().onPrepare();
            Oauth2AccessToken oauth2accesstoken = Oauth2AccessToken.parseAccessToken(bundle);
            // An invalid session returns after onPrepare with no further step. The token is
            // saved as soon as the user-info request starts, before its result arrives. Request
            // errors are printed and hide the loading.
            if (oauth2accesstoken.isSessionValid()) {
                // The request runs on io, and both its result and its error arrive on the main
                // thread, so the view calls in the error handler happen on the UI thread.
                DataClient.getWeiboUserInfo(oauth2accesstoken.getToken(), oauth2accesstoken.getUid()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(WeiboUserInfoCallback.create(this), error -> {
                    error.printStackTrace();
                    if (presenter.getView() != null) {
                        presenter.getView().hideLoading();
                    }
                });
                AppPrefs.setWeiboToken(oauth2accesstoken);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * The gender letter is mapped through WeiBoSex, so an unknown value becomes OTHER.
     */
    final void loginWithWeiboUser(WeiboUserInfoResponse weiboUserInfoResponse) {
        presenter.loginWithThirdParty(ThirdLoginRequest.getWeiboLoginRequest(weiboUserInfoResponse.id, weiboUserInfoResponse.screen_name, weiboUserInfoResponse.avatar_large, WelcomeFragmentPresenter.WeiBoSex.contentValueOf(weiboUserInfoResponse.gender).gender, weiboUserInfoResponse.verified, weiboUserInfoResponse.verified_reason));
    }

    @Override
    public void onWeiboException(WeiboException weiboexception) {
        // SDK failure and cancel end in the same state: the loading is hidden and no token is
        // saved.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
        }
    }

    @Override
    public void onCancel() {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
        }
    }

}
