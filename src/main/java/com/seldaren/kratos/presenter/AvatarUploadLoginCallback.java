/*
 * Finishes a third-party login that waits on an avatar upload. onSuccess swaps the request's
 * avatar for the uploaded URL and sends thirdLogin with callbacks bound to this instance.
 * onLoginSuccess stores the login type, token, user with its binding fields, signature and a
 * cleared detail in AppPrefs, sets the application user, syncs login state and then opens the next
 * screen. The upload failure and the login failure both end by hiding the view's loading indicator
 * when a view is attached.
 */
package com.seldaren.kratos.presenter;

import android.util.Log;

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.UploadCallback;
import com.seldaren.kratos.data.api.UploadError;
import com.seldaren.kratos.data.api.request.ThirdLoginRequest;
import com.seldaren.kratos.data.api.response.LoginResponse;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.view.activity.BaseActivity;

/**
 * Upload callback that completes a third-party login once the avatar has been uploaded.
 */
class AvatarUploadLoginCallback implements UploadCallback<String> {
    final WelcomeFragmentPresenter presenter;
    /**
     * The caller's request object, kept by reference; onSuccess changes its avatar before sending
     * it.
     */
    final ThirdLoginRequest request;

    AvatarUploadLoginCallback(WelcomeFragmentPresenter presenter, ThirdLoginRequest thirdLoginRequest) {
        this.presenter = presenter;
        request = thirdLoginRequest;
    }

    @Override
    public void onSuccess(String headImgUrl) {
        // This mutates the shared request. From here on, the avatar is the uploaded URL, and
        // onLoginSuccess stores that URL as the bound account's avatar.
        request.setAvatar(headImgUrl);
        // This instance and the updated request go to the response callback, and this instance
        // alone to the result callback.
        DataClient.thirdLogin(request, LoginResponseCallback.create(this, request), LoginResultCallback.create(this));
    }

    /**
     * All persisted state is written before any screen is opened: login type, token, user,
     * signature and the detail reset.
     */
    final void onLoginSuccess(ThirdLoginRequest thirdlogindata, LoginResponse loginResponse) {
        // It is called first, before any preference is written.
        presenter.launchThirdPartyLogin(thirdlogindata.getThirdType());
        AppPrefs.setLoginType(thirdlogindata.getThirdType());
        AppPrefs.setUserToken(loginResponse.getToken());
        // This same User object is edited below and then stored, so the saved user carries the
        // binding fields.
        User user = loginResponse.getUser();
        // Only WeChat and Weibo set binding fields. A QQ user is stored as the server returned it.
        if (thirdlogindata.getThirdType() == DataClient.ThirdType.WECHAT) {
            user.setBindWeixin(1);
            user.setWeixinName(thirdlogindata.getName());
            user.setWeixinAvatar(thirdlogindata.getAvatar());
        } else if (thirdlogindata.getThirdType() == DataClient.ThirdType.WEIBO) {
            user.setBindWeibo(1);
            user.setWeiboName(thirdlogindata.getName());
            user.setWeiboAvatar(thirdlogindata.getAvatar());
        }
        AppPrefs.setUser(user);
        AppPrefs.setUserSig(loginResponse.getTencentUserSig());
        AppPrefs.setUserDetailInfo(null);
        KratosApplication.setUser(loginResponse.getUser());
        // The sync result is ignored and no failure callback is given.
        DataClient.syncLoginState(IntegerResultCallback.getInstance(), null);
        // Without an attached view the login is still saved and synced, but no screen opens and
        // hideLoading is not called.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            // New users open the guide, everyone else opens the main screen.
            if (loginResponse.isNewUser()) {
                ((BaseActivity) presenter.getView().getContext()).getFightManager().openRegisterSetting(presenter.getView().getContext());
            } else {
                ((BaseActivity) presenter.getView().getContext()).getFightManager().openMain(presenter.getView().getContext());
            }
            presenter.getView().onDataReady();
        }
        // Logged at error level on every successful login, whether or not a view was attached.
        Log.e(presenter.getClass().getName(), "login data received");
    }

    /**
     * Takes an Integer and does nothing with it.
     */
    final static void ignoreResult(Integer integer) {
    }

    /**
     * Logs the failure and hides the loading. For example, a null code and null message give
     * "login code:null   error:".
     */
    final void onLoginFailed(DataClient.Code code, String s, LoginResponse loginResponse) {
        Log.e(presenter.getClass().getName(), new StringBuilder().append("login code:").append(code != null ? code.code : "null").append("   error:").append(s == null ? "" : s).toString());
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
        }
    }

    @Override
    public void onFailure(UploadError uploaderror) {
        // The UploadError is neither logged nor shown, and no login request is sent after a failed
        // upload.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
        }
    }

}
