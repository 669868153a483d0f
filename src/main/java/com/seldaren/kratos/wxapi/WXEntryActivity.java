/*
 * Receives callbacks from the WeChat SDK for login authorization and message sharing, turns each
 * response into EventBus events, then closes itself. onCreate and onNewIntent hand the current
 * intent to the SDK's handleIntent, which calls back onReq or onResp on this handler. A successful
 * share response also reports the share to the server using the static pendingShareInfo, which is
 * cleared after every response.
 */
package com.seldaren.kratos.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.ShareInfo;
import com.seldaren.kratos.data.api.response.ShareLiveResult;
import com.seldaren.kratos.event.ShareLiveRewardEvent;
import com.seldaren.kratos.event.ShareSuccessGetCoinEvent;
import com.seldaren.kratos.event.WechatAuthResponseEvent;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Only a successful SendMessageToWX response with a non-empty live id reads these details, and
     * onResp resets the field to null after any response, so each value serves at most one
     * response.
     */
    public static ShareInfo pendingShareInfo;

    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // IWXAPI 是第三方app和微信通信的openapi接口
        Log.e("WXEntryActivity", "onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_activity);
        // The API object must exist before handleIntent runs; onNewIntent reuses it.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // 处理在start该Activity时方法传递的Intent对象
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Log.e("WXEntryActivity", "onNewIntent");
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent rather than the one that first started
        // the activity.
        setIntent(intent);
        // 处理被复用时方法传递的Intent对象
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // 请求回调
        switch (baseReq.getType()) {
            default:
                break;
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // 发送请求后的返回信息
        int result;
        // The chosen string resource id is only logged below.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                result = R.string.errcode_success;
                if (baseResp instanceof SendAuth.Resp) {// 登录授权回调
                    // The authorization code reaches subscribers in a WechatAuthResponseEvent
                    // together with the error code.
                    String code = ((SendAuth.Resp) baseResp).code;
                    EventBus.getDefault().post(new WechatAuthResponseEvent(baseResp.errCode, code));
                } else if (baseResp instanceof SendMessageToWX.Resp
                        && pendingShareInfo != null && !TextUtils.isEmpty(pendingShareInfo.getLiveId())) {
                    // Arguments are read from pendingShareInfo at call time, before it is reset
                    // below; on success postShareLiveReward posts a ShareLiveRewardEvent.
                    DataClient.postShareLive(pendingShareInfo.getLiveId(), pendingShareInfo.getShareSource(),
                            pendingShareInfo.getShareType().getCode(), 1,
                            WXEntryActivity::postShareLiveReward, WXEntryActivity::onShareLiveError);
                }
                // Posted for every successful response, login included, not only shares.
                EventBus.getDefault().post(new ShareSuccessGetCoinEvent(200));
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = R.string.errcode_cancel;
                // Unsuccessful login responses post an auth event with a null code so subscribers
                // learn the login ended without one; unsuccessful shares post nothing.
                if (baseResp instanceof SendAuth.Resp) {
                    EventBus.getDefault().post(new WechatAuthResponseEvent(baseResp.errCode, null));
                }
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = R.string.errcode_deny;
                if (baseResp instanceof SendAuth.Resp) {
                    EventBus.getDefault().post(new WechatAuthResponseEvent(baseResp.errCode, null));
                }
                break;
            default:
                result = R.string.errcode_unknown;
                if (baseResp instanceof SendAuth.Resp) {
                    EventBus.getDefault().post(new WechatAuthResponseEvent(baseResp.errCode, null));
                }
                break;
        }
        Log.d("WXEntryActivity", "result:" + result);
        // Cleared on every outcome, so stale share details never attach to a later, unrelated
        // response.
        pendingShareInfo = null;
        // The activity only relays the SDK result, so it closes once the response is handled.
        finish();
    }

    private static void postShareLiveReward(ShareLiveResult result) {
        EventBus.getDefault().post(new ShareLiveRewardEvent(result));
    }

    private static void onShareLiveError(DataClient.Code code, String msg,
                                         ShareLiveResult result) {
    }
}
