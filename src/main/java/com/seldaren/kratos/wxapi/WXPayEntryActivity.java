/*
 * Receives WeChat Pay results from the SDK and rebroadcasts each response's error code as a
 * WechatPayEvent on EventBus. The intent that starts or reuses the activity goes to handleIntent,
 * which calls onReq or onResp.
 */
package com.seldaren.kratos.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.seldaren.kratos.R;
import com.seldaren.kratos.event.WechatPayEvent;
import com.seldaren.kratos.util.LogUtil;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtil.log("WXPayEntryActivity:onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_activity);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        LogUtil.log("WXPayEntryActivity:onNewIntent");
        super.onNewIntent(intent);
        // Keeps getIntent in step with the reused activity's latest intent.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests are only logged.
        LogUtil.log(getClass().getName() + ":onPayFinish, errCode = " + baseReq.toString());
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtil.log(getClass().getName() + ":onPayFinish, errCode = " + baseResp.errCode);
        // Posted for every response type, before the check below decides whether the activity
        // closes.
        EventBus.getDefault().post(new WechatPayEvent(baseResp.errCode, 0));
        // 5: pay response type
        if (baseResp.getType() == 5) {
            finish();
        }
    }
}
