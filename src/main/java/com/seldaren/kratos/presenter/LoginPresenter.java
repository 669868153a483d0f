/*
 * Handles the phone screen, which either logs in with a phone number and verification code or
 * binds a phone to the current account, as chosen by isLogin. sendAuthCode and login validate the
 * input and start DataClient requests. Results come back through the small callback classes, which
 * call the on… methods here. The requesting flag is shared by all of them: it is set before a
 * request and cleared by every result handler, so a second request is blocked while one is
 * pending. EventBus registration is tied to attachView and detachView.
 */
package com.seldaren.kratos.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.LoginResponse;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.UserDetailInfo;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.event.ChangeUserDataEvent;
import com.seldaren.kratos.event.MatchEvent;
import com.seldaren.kratos.event.PhoneLoginSuccessEvent;
import com.seldaren.kratos.event.PreBindResultEvent;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.util.ValidateUtil;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.activity.PreBindActivity;
import com.seldaren.kratos.view.contract.BindPhoneView;
import com.seldaren.kratos.view.toast.ToastHelper;

import org.greenrobot.eventbus.ThreadMode;

public class LoginPresenter extends BasePresenter<BindPhoneView> {
    /**
     * true means login and false means bind; only restoreState changes it, from the "is_login"
     * bundle key.
     */
    private boolean isLogin;
    /**
     * Set once a code request succeeds; no method here sets it back to false.
     */
    private boolean codeSent;
    /**
     * Guards against overlapping requests; both entry points do nothing while it is true.
     */
    private boolean requesting;

    public LoginPresenter() {
        this.isLogin = false;
        this.codeSent = false;
        this.requesting = false;
    }

    @Override
    public void attachView(final BindPhoneView bindPhoneView) {
        super.attachView(bindPhoneView);
        // Registering here and unregistering in detachView keeps the event handlers from running
        // without a view; greenrobot EventBus rejects a second register of the same subscriber.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final PhoneLoginSuccessEvent phoneLoginSuccessEvent) {
        this.getView().closeFragment();
    }

    public void sendAuthCode(final String phone) {
        if (!this.requesting) {
            if (TextUtils.isEmpty(phone)) {
                ToastHelper.showShortRes(R.string.please_input_phone_number);
            } else if (!ValidateUtil.isPhoneNumber(phone)) {
                ToastHelper.showShortRes(R.string.please_input_qualified_number);
            } else {
                this.requesting = true;
                // the code type depends on whether this is a login or a binding
                int type = 1;
                if (this.isLogin) {
                    type = 2;
                }
                try {
                    DataClient.sendAuthCode(phone, type, AuthCodeSentCallback.of(this), AuthCodeErrorCallback.of(this));
                } catch (Exception e) {
                    // If the call throws before any callback runs, the flag is cleared here so the
                    // user can retry.
                    this.requesting = false;
                    e.printStackTrace();
                }
            }
        }
    }

    void onAuthCodeSent(final String s) {
        try {
            this.requesting = false;
            this.codeSent = true;
            this.getView().restartCountdown();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void onSendAuthCodeError(final DataClient.Code code, final String msg, final String value) {
        this.requesting = false;
        // A null code gives no toast, but the flag is still cleared.
        if (code != null) {
            ToastHelper.showShort(msg);
        }
    }

    public void login(final String phone, final String authCode) {
        if (!this.requesting) {
            if (TextUtils.isEmpty(phone)) {
                ToastHelper.showShortRes(R.string.please_input_phone_number);
                return;
            }
            if (!ValidateUtil.isPhoneNumber(phone)) {
                ToastHelper.showShortRes(R.string.please_input_qualified_number);
                return;
            }
            // Example: with codeSent false and an empty code, the user is asked to send a code
            // first; with codeSent true and an empty code, the user is asked to type it; a typed
            // code proceeds even if none was sent.
            if (!this.codeSent && TextUtils.isEmpty(authCode)) {
                ToastHelper.showShortRes(R.string.please_send_authcode);
                return;
            }
            if (TextUtils.isEmpty(authCode)) {
                ToastHelper.showShortRes(R.string.please_input_authcode);
                return;
            }
            this.requesting = true;
            if (this.isLogin) {
                this.loginWithAuthCode(phone, authCode);
            } else {
                // The bind error callback is given authCode; its non-null value later lets
                // onBindError show the message.
                DataClient.bindPhone(phone, authCode, PhoneBindSuccessCallback.of(this, phone), PhoneBindErrorCallback.of(this, authCode));
            }
        }
    }

    final void onBindSuccess(final String phone, final String value) {
        ToastHelper.showShortRes(R.string.bind_success);
        this.requesting = false;
        User mUser = KratosApplication.getCurrentUser();
        mUser.setPhoneNum(phone);
        // The updated user is written to both AppPrefs and KratosApplication, so both hold the new
        // phone number.
        AppPrefs.setUser(mUser);
        KratosApplication.setUser(mUser);
        // PreBindResultEvent reports success for the PHONE bind type, and ChangeUserDataEvent
        // carries the updated user.
        org.greenrobot.eventbus.EventBus.getDefault().post(new PreBindResultEvent(true, PreBindActivity.BindType.PHONE.code));
        org.greenrobot.eventbus.EventBus.getDefault().post(new ChangeUserDataEvent(mUser));
        if (this.getView() != null) {
            this.getView().closeFragment();
        }
    }

    void onBindError(final String s, final DataClient.Code code, final String msg, final String value) {
        this.requesting = false;
        if (s != null) {
            ToastHelper.showShort(msg);
        }
    }

    private void loginWithAuthCode(final String phone, final String authCode) {
        // authCode goes to the error callback, where its non-null value gates the toast in
        // onLoginError.
        DataClient.phoneLogin(phone, authCode, LoginSuccessCallback.of(this), LoginErrorCallback.of(this, authCode));
    }

    void onLoginSuccess(final LoginResponse loginResponse) {
        this.requesting = false;
        AppPrefs.setLoginType(DataClient.ThirdType.PHONE);
        AppPrefs.setUserToken(loginResponse.getToken());
        AppPrefs.setUser(loginResponse.getUser());
        AppPrefs.setUserSig(loginResponse.getTencentUserSig());
        // The cached detail info is reset to null for the newly logged-in account.
        AppPrefs.setUserDetailInfo((UserDetailInfo) null);
        KratosApplication.setUser(loginResponse.getUser());
        // The report's success result goes to the empty onIntegerResult, and no error callback is
        // given.
        DataClient.reportLogin(EmptyIntegerCallback.getInstance(), null);
        if (this.getView() != null) {
            // The host context must be a BaseActivity. New users go to the registration settings
            // and the fragment stays open; other users open the main screen and the fragment
            // closes.
            if (loginResponse.isNewUser()) {
                ((BaseActivity) this.getView().getContext()).getFightManager().openRegisterSetting(this.getView().getContext());
            } else {
                ((BaseActivity) this.getView().getContext()).getFightManager().openMain(this.getView().getContext());
                this.getView().closeFragment();
            }
        }
    }

    static void onIntegerResult(final Integer value) {
    }

    void onLoginError(final String s, final DataClient.Code code, final String msg, final LoginResponse loginResponse) {
        this.requesting = false;
        if (s != null) {
            ToastHelper.showShort(msg);
        }
    }

    public void restoreState(final Bundle bundle) {
        if (bundle != null) {
            // Without a bundle, the current value is kept, which is false from the constructor.
            this.isLogin = bundle.getBoolean("is_login");
        }
    }

    public boolean isLogin() {
        return this.isLogin;
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final MatchEvent matchEvent) {
        this.getView().onCaptchaPassed();
    }
}
