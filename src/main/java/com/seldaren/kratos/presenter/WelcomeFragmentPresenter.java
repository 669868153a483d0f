/*
 * Drives the welcome screen's login options (WeChat, QQ, Weibo, device and phone) and reports
 * progress through the attached WelcomeView. attachView registers with the EventBus and builds the
 * QQ listeners, and detachView unregisters, cancels the avatar download and drops the listeners,
 * so the login methods need attachView first. WeChat and Weibo results come back as EventBus
 * events, and QQ results come back through the listeners or events. The WeChat and QQ paths each
 * build a ThirdLoginRequest, which loginWithThirdParty takes through avatar download, upload token
 * and image upload. The qqApi field carries the QQ session from loginWithQQ to the token and
 * user-info steps.
 */
package com.seldaren.kratos.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.request.ThirdLoginRequest;
import com.seldaren.kratos.data.api.request.WeChatAccessTokenRequest;
import com.seldaren.kratos.data.api.request.WeChatUserInfoRequest;
import com.seldaren.kratos.data.api.response.Gender;
import com.seldaren.kratos.data.api.response.QQAccessTokenResponse;
import com.seldaren.kratos.data.api.response.QQUserInfoResponse;
import com.seldaren.kratos.data.api.response.WeChatAccessTokenResponse;
import com.seldaren.kratos.data.api.response.WeChatUserInfoResponse;
import com.seldaren.kratos.event.PhoneLoginSuccessEvent;
import com.seldaren.kratos.event.QQSSOCancelEvent;
import com.seldaren.kratos.event.QQSSOComleteEvent;
import com.seldaren.kratos.event.QQSSOErrorEvent;
import com.seldaren.kratos.event.WechatAuthResponseEvent;
import com.seldaren.kratos.event.WeiboSSOResultEvent;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.util.DeviceUtils;
import com.seldaren.kratos.util.EventUtils;
import com.seldaren.kratos.util.FileUtils;
import com.seldaren.kratos.util.LogUtil;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.contract.WelcomeView;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.connect.UserInfo;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.lang.ref.WeakReference;
import java.security.SecureRandom;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import rx.Subscription;
import rx.Observable;

public class WelcomeFragmentPresenter extends BasePresenter<WelcomeView> {

    /**
     * Kept in a field because onActivityResult must later forward the activity result to the same
     * handler.
     */
    private SsoHandler weiboSsoHandler;
    /**
     * True from the moment a WeChat request is sent until its response event arrives.
     * onWechatCancelled reads it.
     */
    private boolean wechatAuthPending;
    /**
     * Only the avatar download chain is kept, so that detachView can cancel it.
     */
    private Subscription loginSubscription;
    private Tencent qqApi;
    private com.tencent.tauth.IUiListener qqLoginListener;
    private com.tencent.tauth.IUiListener qqUserInfoListener;

    @Override
    public void attachView(WelcomeView view) {
        super.attachView(view);
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        qqLoginListener = new QQLoginCallback(this);
        qqUserInfoListener = new QQUserInfoCallback(this);
    }

    public void loginWithWechat() {
        getView().showLoading();
        IWXAPI api = WXAPIFactory.createWXAPI(getView().getContext(), "YOUR_WECHAT_APP_ID");
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state is a random int followed by the current time in milliseconds. For example, -42
        // and 1000 give "-421000".
        req.state = "" + new SecureRandom().nextInt() + System.currentTimeMillis();
        api.sendReq(req);
        // This is set after sendReq, so a cancel reported before this point leaves loading shown.
        wechatAuthPending = true;
    }

    /**
     * Success hands the returned background url to the view. Any failure code shows the default
     * image instead.
     */
    public void loginWithDevice() {
        DataClient.deviceLogin(DeviceUtils.getDeviceId(KratosApplication.getAppContext()), this::showMessage, this::onLoginFailed);
    }


    void showMessage(String msg) {
        getView().loadBackground(msg);
    }

    /**
     * The code and both strings are ignored, so every failure shows the same default image.
     */
    void onLoginFailed(DataClient.Code code, String msg, String extra) {
        getView().showDefaultImage();
    }

    public void loginWithQQ() {
        getView().showLoading();
        // Each QQ login replaces qqApi with a new instance. handleQQToken and QQUserInfoCallback
        // read whatever instance is current.
        qqApi = Tencent.createInstance("YOUR_QQ_APP_ID", getView().getContext().getApplicationContext());
        // A still-valid session is logged out first, so the login call below starts without one.
        if (qqApi.isSessionValid()) {
            qqApi.logout(getView().getContext());
        }
        // The view's context must be a BaseActivity. qqLoginListener comes from attachView.
        qqApi.login((BaseActivity) getView().getContext(), "get_simple_userinfo", qqLoginListener);
    }

    /**
     * The view's context must be a BaseActivity.
     */
    public void openPhoneLogin() {
        ((BaseActivity) getView().getContext()).getFightManager().openPhoneLogin(getView().getContext());
    }


    /**
     * QQ completion can also arrive through QQLoginCallback, and both paths end in handleQQToken.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthQQComplete(QQSSOComleteEvent event) {
        handleQQToken((JSONObject) event.getResult());
    }

    /**
     * Parses the token JSON, loads it into qqApi and then requests the user profile, whose answer
     * goes to qqUserInfoListener. This needs loginWithQQ to have set qqApi.
     */
    private void handleQQToken(JSONObject response) {
        String result = response.toString();
        if (!TextUtils.isEmpty(result)) {
            try {
                QQAccessTokenResponse qqResponse = new Gson()
                        .fromJson(result, QQAccessTokenResponse.class);
                // The SDK setter takes the expiry as a string, so the numeric expires-in value is
                // converted.
                qqApi.setAccessToken(qqResponse.getAccessToken(), String.valueOf(qqResponse.getExpiresIn()));
                qqApi.setOpenId(qqResponse.getOpenId());
                UserInfo info = new UserInfo(getView().getContext(), qqApi.getQQToken());
                info.getUserInfo(qqUserInfoListener);
            } catch (Exception e) {
                // Any parse or SDK failure is only printed, and no view method is called.
                e.printStackTrace();
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthQQCancel(QQSSOCancelEvent event) {
        getView().hideLoading();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthQQError(QQSSOErrorEvent event) {
        getView().hideLoading();
    }

    public void loginWithWeibo() {
        getView().showLoading();
        AuthInfo authInfo = new AuthInfo(getView().getContext(), "YOUR_WEIBO_APP_KEY",
                "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        // The view's context must be an Activity for the SSO handler.
        weiboSsoHandler = new SsoHandler((Activity) getView().getContext(), authInfo);
        weiboSsoHandler.authorize(new WeiboLoginAuthListener(this));
    }

    /**
     * This does nothing until loginWithWeibo has created the handler.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (weiboSsoHandler != null) {
            weiboSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final WechatAuthResponseEvent event) {
        // The flag is cleared before the view check, so a later onWechatCancelled does not hide
        // loading even when the view is gone.
        wechatAuthPending = false;
        if (getView() != null) {
            // The WeChat SDK reports success as error code 0. Every other code, including a
            // cancel, takes the default branch.
            switch (event.getErrCode()) {
                case 0:
                    getView().setLoginPending(true);
                    getView().onLoginStart();
                    // In the success branch the view is told that data is ready before the token
                    // request starts, and loading stays shown until the chain ends.
                    getView().onDataReady();
                    requestWechatAccessToken(event);
                    break;
                default:
                    getView().setLoginPending(false);
                    getView().onDataReady();
                    getView().hideLoading();
                    break;
            }
        }
    }

    /**
     * Runs the chain code → access token → user info → loginWithWechatUser. An error at either
     * request is logged and hides loading.
     */
    private void requestWechatAccessToken(WechatAuthResponseEvent event) {
        // The network call runs on the io scheduler and the result is observed on the main thread,
        // so both callbacks may touch the view. This Subscription is not stored.
        DataClient.getWeChatAccessToken(new WeChatAccessTokenRequest(event.getCode()))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::requestWechatUserInfo, error -> {
                    logWechatAccessTokenError(error);
                    onRequestError(error);
                });
    }

    void requestWechatUserInfo(WeChatAccessTokenResponse accessToken) {
        // The user-info request uses the access token and the open id that the token response
        // returned.
        DataClient.getWeChatUserInfo(new WeChatUserInfoRequest(accessToken.getAccessToken(), accessToken.getOpenId()))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::loginWithWechatUser, error -> {
                    logWechatUserInfoError(error);
                    onRequestError(error);
                });
    }

    void loginWithWechatUser(WeChatUserInfoResponse info) {
        LogUtil.log("getWeChatUserInfo data:" + info.toString());
        // WeChatSex.codeNumOf turns the numeric sex into the Gender that the request carries.
        loginWithThirdParty(ThirdLoginRequest.getWechatLoginRequest(info.getOpenId(), info.getNickName(), info.getHeadImgurl(),
                info.getUnionid(), WeChatUserInfoResponse.WeChatSex.codeNumOf(info.getSex()).gender));
    }

    static void logWechatAccessTokenError(Throwable error) {
        LogUtil.log("getWeChatAccessToken error:" + error.getMessage());
    }

    static void logWechatUserInfoError(Throwable error) {
        LogUtil.log("getWeChatUserInfo error:" + error.getMessage());
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WeiboSSOResultEvent event) {
        // A Weibo result delivered as an event goes through the same handler path as
        // onActivityResult.
        onActivityResult(event.getRequestCode(), event.getResultCode(), event.getData());
    }

    /**
     * Downloads the avatar into the image cache as head_image.png. Every login uses that same file
     * name. The downloaded key then drives getUploadToken and uploadImage, and
     * AvatarUploadLoginCallback finishes the login.
     */
    void loginWithThirdParty(final ThirdLoginRequest request) {
        // defer postpones the blocking downloadFile call until subscription on the io thread.
        // Without it, Observable.just would download on the calling thread. A new call overwrites
        // loginSubscription.
        loginSubscription = Observable.defer(() -> Observable.just(DataClient.downloadFile(request.getAvatar(), FileUtils.imageCacheDir, "head_image.png")))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(avatarKey -> loginWithUploadedAvatar(request, avatarKey), this::onRequestError);
    }

    final void loginWithUploadedAvatar(final ThirdLoginRequest request, String avatarKey) {
        // The downloaded avatar key becomes registerThirdParty's first argument, and the upload
        // token from the callback becomes its third.
        DataClient.getUploadToken(tencentAuth -> registerThirdParty(avatarKey, request, tencentAuth), this::onUploadTokenFailed);
    }

    /**
     * The code and strings are ignored. Only loading is hidden, and only while a view is attached.
     */
    void onUploadTokenFailed(DataClient.Code code, String msg, String token) {
        if (getView() != null) {
            getView().hideLoading();
        }
    }

    void registerThirdParty(String token, ThirdLoginRequest request, String tencentAuth) {
        DataClient.uploadImage(token, tencentAuth, new AvatarUploadLoginCallback(this, request));
    }

    /**
     * This is the shared error end of every Rx step: it prints the error and hides loading if a
     * view is still attached.
     */
    final void onRequestError(Throwable error) {
        error.printStackTrace();
        if (getView() != null) {
            getView().hideLoading();
        }
    }

    /**
     * Picks the EventUtils log call that matches the login type. It does nothing without a view
     * and context, and also for types other than the three listed.
     */
    void launchThirdPartyLogin(DataClient.ThirdType login_by) {
        if (getView() != null && getView().getContext() != null) {
            switch (login_by) {
                case WECHAT:
                    EventUtils.getInstance().logWechatLogin(getView().getContext());
                    break;
                case QQ:
                    EventUtils.getInstance().logQQLogin(getView().getContext());
                    break;
                case WEIBO:
                    EventUtils.getInstance().logWeiboLogin(getView().getContext());
                    break;
            }
        }
    }

    @Override
    public void detachView() {
        // Unregistering first stops events from reaching a presenter whose view is being detached.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.detachView();
        if (loginSubscription != null && !loginSubscription.isUnsubscribed()) {
            loginSubscription.unsubscribe();
        }
        // After detach these are null, so loginWithQQ needs a new attachView before it can be used
        // again.
        qqLoginListener = null;
        qqUserInfoListener = null;
    }

    public void onWechatCancelled() {
        // Loading is hidden only while a WeChat request is still waiting for its response event.
        if (wechatAuthPending && getView() != null) {
            getView().hideLoading();
        }
    }

    /**
     * Maps the Weibo gender text "m", "f" or "n" to a Gender value.
     */
    enum WeiBoSex {
        MALE("m", Gender.MALE),
        FEMALE("f", Gender.FEMALE),
        OTHER("n", Gender.OTHER);
        public String text;
        public Gender gender;

        WeiBoSex(String text, Gender gender) {
            this.text = text;
            this.gender = gender;
        }

        /**
         * Returns the first constant whose text equals the input. For example, "f" gives FEMALE,
         * while "x" or null gives OTHER through defaultSex.
         */
        public static WeiBoSex contentValueOf(String text) {
            //noinspection unchecked
            return com.annimon.stream.Stream.of(values())
                    .filter(sex -> matchesText(text, sex))
                    .findFirst()
                    .orElseGet(WeiBoSex::defaultSex);
        }

        static boolean matchesText(String type, WeiBoSex weiBoSex) {
            // equals on the constant's text returns false for a null type instead of throwing.
            return weiBoSex.text.equals(type);
        }

        static WeiBoSex defaultSex() {
            // setCode writes "n" into the shared OTHER constant, which is the text it was declared
            // with.
            return OTHER.setCode("n");
        }

        private WeiBoSex setCode(String code) {
            this.text = code;
            return this;
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PhoneLoginSuccessEvent event) {
        // A successful phone login closes the welcome page.
        getView().closePage();
    }

    /**
     * Holds the presenter weakly, so the QQ SDK keeping this listener does not keep the presenter
     * alive. Each callback does nothing once the presenter has been collected.
     */
    private static class QQLoginCallback implements com.tencent.tauth.IUiListener {

        WeakReference<WelcomeFragmentPresenter> presenterRef;

        public QQLoginCallback(WelcomeFragmentPresenter presenter) {
            presenterRef = new WeakReference<>(presenter);
        }

        @Override
        public void onComplete(Object response) {
            if (presenterRef.get() != null) {
                // The token answer goes through the same handleQQToken as the EventBus path.
                presenterRef.get().handleQQToken((JSONObject) response);
            }
        }

        @Override
        public void onError(com.tencent.tauth.UiError uiError) {
            if (presenterRef.get() != null) {
                presenterRef.get().getView().hideLoading();
            }
        }

        @Override
        public void onCancel() {
            if (presenterRef.get() != null) {
                presenterRef.get().getView().hideLoading();
            }
        }

    }

    /**
     * Receives the QQ profile. A non-empty nickname means success and starts loginWithThirdParty.
     * Otherwise it hides loading and toasts the ret and msg fields, for example ret 1 and msg
     * "bad" show "1:bad".
     */
    public static class QQUserInfoCallback implements com.tencent.tauth.IUiListener {

        private WeakReference<WelcomeFragmentPresenter> presenterRef;

        public QQUserInfoCallback(WelcomeFragmentPresenter presenter) {
            presenterRef = new WeakReference<>(presenter);
        }

        @Override
        public void onComplete(Object response) {
            QQUserInfoResponse qqUserInfoResponse = new Gson().fromJson(response.toString(), QQUserInfoResponse.class);
            if (!TextUtils.isEmpty(qqUserInfoResponse.getNickname())) {
                if (presenterRef.get() != null) {
                    // The open id comes from the presenter's qqApi, which handleQQToken set before
                    // requesting this profile.
                    presenterRef.get().loginWithThirdParty(ThirdLoginRequest.getQQLoginRequest(presenterRef.get().qqApi.getOpenId(), qqUserInfoResponse.getNickname(), qqUserInfoResponse.getFigureurlQq2(), QQUserInfoResponse.QQSex.contentValueOf(qqUserInfoResponse.getGender()).gender));
                }
            } else {
                if (presenterRef.get() != null) {
                    presenterRef.get().getView().hideLoading();
                    Toast.makeText(presenterRef.get().getView().getContext(), qqUserInfoResponse.getRet() + ":" + qqUserInfoResponse.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onError(com.tencent.tauth.UiError uiError) {
            if (presenterRef.get() != null) {
                // Any exception from hideLoading, such as the one thrown when no view is attached,
                // is printed and dropped.
                try {
                    presenterRef.get().getView().hideLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onCancel() {
            if (presenterRef.get() != null) {
                presenterRef.get().getView().hideLoading();
            }
        }

    }

}
