/*
 * Binds the signed-in user to a phone number, a Weibo account or a WeChat account from a selection
 * screen. Weibo runs through the SSO handler: the activity result returns as a
 * WeiboSSOResultEvent, the token fetches Weibo user info on the io scheduler, and that info goes
 * to bindVerifiedAccount. WeChat sends an auth request to the WeChat app, whose reply arrives as a
 * WechatAuthResponseEvent; the code is exchanged for an access token, then user info, then
 * bindAccount. A successful bind updates the cached User in AppPrefs and in the application, posts
 * a PreBindResultEvent and finishes the hosting activity. EventBus registration follows attachView
 * and detachView.
 */
package com.seldaren.kratos.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.request.WeChatAccessTokenRequest;
import com.seldaren.kratos.data.api.request.WeChatUserInfoRequest;
import com.seldaren.kratos.data.api.response.BaseResponse;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.WeChatAccessTokenResponse;
import com.seldaren.kratos.data.api.response.WeChatUserInfoResponse;
import com.seldaren.kratos.data.api.response.WeiboUserInfoResponse;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.event.PreBindResultEvent;
import com.seldaren.kratos.event.WechatAuthResponseEvent;
import com.seldaren.kratos.event.WeiboSSOResultEvent;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.util.EventUtils;
import com.seldaren.kratos.util.LogUtil;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.activity.PreBindActivity;
import com.seldaren.kratos.view.contract.SimpleView;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.security.SecureRandom;

import org.greenrobot.eventbus.ThreadMode;

public class PreBindPresenter extends BasePresenter<SimpleView> {

    /**
     * Kept so that onActivityResult can forward the SSO result to the same handler. It stays null
     * until startWeiboAuth runs, and each new start replaces it.
     */
    private SsoHandler ssoHandler;

    /**
     * Dispatches on the selected bind type's code. Phone opens the bind-phone screen and finishes
     * this activity at once, Weibo starts SSO, and WeChat starts only if the WeChat package is
     * installed, otherwise showing a short toast. Any other value does nothing. The view's context
     * is cast to BaseActivity, so it must be one.
     */
    public void onBindTypeSelected(int selectedItem, Context mContext) {
        if (selectedItem == PreBindActivity.BindType.PHONE.code) {
            ((BaseActivity) getView().getContext()).getFightManager().openBindPhone(getView().getContext());
            ((BaseActivity) getView().getContext()).finish();
            EventUtils.getInstance().trackBindPhone(mContext);
        } else if (selectedItem == PreBindActivity.BindType.WEIBO.code) {
            startWeiboAuth();
            EventUtils.getInstance().trackBindWeibo(mContext);
        } else if (selectedItem == PreBindActivity.BindType.WECHAT.code) {
            if (ScreenUtil.isAppInstalled(getView().getContext(), "com.tencent.mm")) {
                startWeChatAuth();
            } else {
                Toast.makeText(getView().getContext(), R.string.uninstall_we_chat, Toast.LENGTH_SHORT).show();
            }
        }
    }


    public void startWeiboAuth() {
        AuthInfo weiboAuthInfo = new AuthInfo(getView().getContext(), "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        ssoHandler = new SsoHandler((Activity) getView().getContext(), weiboAuthInfo);
        // authorize returns before the user answers; the outcome comes back later through
        // onActivityResult into WeiboAuthCallback.
        ssoHandler.authorize(new WeiboAuthCallback());
    }

    public void startWeChatAuth() {
        // The reply is not returned here; it arrives later as a WechatAuthResponseEvent.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(getView().getContext(), "YOUR_WECHAT_APP_ID");
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The random int and the current millis are concatenated as text; for example, 5 and 123
        // give "5123".
        req.state = "" + new SecureRandom().nextInt() + System.currentTimeMillis();
        iwxapi.sendReq(req);
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }


    /**
     * A non-static inner listener, so it can reach the presenter's getView. The helper callbacks
     * in this package call back into it through requestWeiboBind, onWeiboBound and
     * onWeiboBindError.
     */
    class WeiboAuthCallback implements WeiboAuthListener {

        private WeiboAuthCallback() {
        }

        @Override
        public void onComplete(Bundle values) {
            final Oauth2AccessToken token = Oauth2AccessToken.parseAccessToken(values);
            // An invalid session counts as a failure: it logs the returned code, posts a failed
            // Weibo PreBindResultEvent and finishes the activity if a view and context exist.
            if (token.isSessionValid()) {
                try {

                    // The user info is fetched on the io scheduler and observed on the main
                    // thread, so requestWeiboBind runs on the main thread; a stream error is only
                    // printed by WeiboStackTraceLogger.
                    DataClient.getWeiboUserInfo(token.getToken(), token.getUid())
                            .subscribeOn(rx.schedulers.Schedulers.io())
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(WeiboTokenSuccessAction.create(this, token), WeiboStackTraceLogger.getInstance());

                } catch (Exception e) {
                }
            } else {
                Log.e("devuser", "登陆失败    " + values.getString("code"));
                org.greenrobot.eventbus.EventBus.getDefault().post(new PreBindResultEvent(false, PreBindActivity.BindType.WEIBO.code));
                if (getView() != null && getView().getContext() != null)
                    ((BaseActivity) getView().getContext()).finish();
            }
        }

        /**
         * Sends the Weibo id, screen name, large avatar, and the verified state as 1 or 0 with its
         * reason; the literal 2 is passed as is. Success goes to onWeiboBound with the same user
         * info and token, and failure goes to onWeiboBindError.
         */
        final void requestWeiboBind(Oauth2AccessToken token, WeiboUserInfoResponse userInfo) {
            DataClient.bindVerifiedAccount(userInfo.id, userInfo.screen_name, userInfo.avatar_large, 2, userInfo.verified ? 1 : 0, userInfo.verified_reason, WeiboBindCallback.create(this, userInfo, token), WeiboBindErrorCallback.create(this));
        }

        /**
         * Sets the Weibo fields on the User from getCurrentUser, then saves the token and the user
         * to AppPrefs and sets the user back on the application. The success event is posted
         * before the activity finishes.
         */
        void onWeiboBound(WeiboUserInfoResponse userInfo, Oauth2AccessToken token, BaseResponse bindResponse) {
            User user = KratosApplication.getCurrentUser();
            user.setBindWeibo(1);
            user.setWeiboAvatar(userInfo.avatar_large);
            user.setWeiboName(userInfo.screen_name);
            user.setWeiboOpenid(userInfo.id);
            AppPrefs.setWeiboToken(token);
            AppPrefs.setUser(user);
            KratosApplication.setUser(user);
            org.greenrobot.eventbus.EventBus.getDefault().post(new PreBindResultEvent(true, PreBindActivity.BindType.WEIBO.code));
            if (getView() != null)
                ((BaseActivity) getView().getContext()).finish();
        }

        /**
         * Only the WECHAT_ID_HAS_REGISTER code gets a long toast, but every code posts a failed
         * Weibo event and finishes the activity when a view and context exist.
         */
        void onWeiboBindError(DataClient.Code code, String error, BaseResponse response) {
            if (getView() != null) {
                if (code == DataClient.Code.WECHAT_ID_HAS_REGISTER) {
                    Toast.makeText(getView().getContext(), "该微博已经注册了账号，绑定失败", Toast.LENGTH_LONG).show();
                }
            }
            org.greenrobot.eventbus.EventBus.getDefault().post(new PreBindResultEvent(false, PreBindActivity.BindType.WEIBO.code));
            if (getView() != null && getView().getContext() != null)
                ((BaseActivity) getView().getContext()).finish();
        }

        @Override
        public void onCancel() {
            // A cancel ends the flow the same way as a failed bind, and so does an SDK exception
            // below.
            Log.e("devuser", "onCancel  登录失败");
            org.greenrobot.eventbus.EventBus.getDefault().post(new PreBindResultEvent(false, PreBindActivity.BindType.WEIBO.code));
            if (getView() != null && getView().getContext() != null)
                ((BaseActivity) getView().getContext()).finish();
        }

        @Override
        public void onWeiboException(WeiboException ex) {
            Log.e("devuser", "onWeiboException  登录失败" + ex.getLocalizedMessage() + "\n" + ex.getMessage());
            org.greenrobot.eventbus.EventBus.getDefault().post(new PreBindResultEvent(false, PreBindActivity.BindType.WEIBO.code));
            if (getView() != null && getView().getContext() != null)
                ((BaseActivity) getView().getContext()).finish();
        }
    }


    @Override
    public void attachView(SimpleView v) {
        super.attachView(v);
        // Subscribes only while a view is attached; EventBus throws if this object is registered a
        // second time without an unregister in between.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WeiboSSOResultEvent event) {
        onActivityResult(event.getRequestCode(), event.getResultCode(), event.getData());
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WechatAuthResponseEvent view) {
        // Only error code 0 is handled; any other code posts no result and leaves the screen open.
        switch (view.getErrCode()) {
            case 0: // authorization succeeded
                final String code = view.getCode();
                // Exchanges the one-time code for an access token on the io scheduler. Success
                // continues in requestWeChatUserInfo through WeChatTokenSuccessAction, and an
                // error is only printed.
                DataClient.getWeChatAccessToken(new WeChatAccessTokenRequest(code))
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(WeChatTokenSuccessAction.create(this), WeChatStackTraceLogger.getInstance());
                break;
        }
    }

    final void requestWeChatUserInfo(WeChatAccessTokenResponse response) {
        // The access token and openid fetch the WeChat profile. Success goes to bindWeChat, and an
        // error is only logged through logWeChatTokenError.
        DataClient.getWeChatUserInfo(new WeChatUserInfoRequest(response.getAccessToken(), response.getOpenId()))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(WeChatUserInfoSuccessAction.create(this), WeChatTokenErrorAction.getInstance());
    }

    void bindWeChat(WeChatUserInfoResponse response) {
        // Binds using the openid, nickname and head image URL, with the 0 passed as is. The
        // outcome goes to onWeChatBound or onWeChatBindError.
        DataClient.bindAccount(response.getOpenId(), response.getNickName(), response.getHeadImgurl(), 0, WeChatBindCallback.create(this, response), WeChatBindErrorCallback.create(this));
    }

    /**
     * Follows the same steps as onWeiboBound, but for the WeChat fields, and no token is saved.
     */
    void onWeChatBound(WeChatUserInfoResponse response, BaseResponse bindResponse) {
        User user = KratosApplication.getCurrentUser();
        user.setBindWeixin(1);
        user.setWeixinAvatar(response.getHeadImgurl());
        user.setWeixinName(response.getNickName());
        user.setWeixinOpenid(response.getOpenId());
        AppPrefs.setUser(user);
        KratosApplication.setUser(user);
        org.greenrobot.eventbus.EventBus.getDefault().post(new PreBindResultEvent(true, PreBindActivity.BindType.WECHAT.code));
        ((BaseActivity) getView().getContext()).finish();
    }

    /**
     * The toast appears only for WECHAT_ID_HAS_REGISTER, while the failed WeChat event is posted
     * for every code.
     */
    void onWeChatBindError(DataClient.Code code, String error, BaseResponse response) {
        if (getView() != null) {
            if (code == DataClient.Code.WECHAT_ID_HAS_REGISTER) {
                Toast.makeText(getView().getContext(), "该微信已经注册了账号，绑定失败", Toast.LENGTH_LONG).show();
            }
        }

        org.greenrobot.eventbus.EventBus.getDefault().post(new PreBindResultEvent(false, PreBindActivity.BindType.WECHAT.code));
        if (getView() != null)
            ((BaseActivity) getView().getContext()).finish();
    }

    static void logWeChatTokenError(Throwable throwable) {
        LogUtil.log("getWeChatAccessToken error:" + throwable.getMessage());
    }
}
