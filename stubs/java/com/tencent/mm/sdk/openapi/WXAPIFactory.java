/*
 * Stand-in for WeChat's SDK (com.tencent.mm.sdk.openapi.WXAPIFactory). There is no WeChat app to
 * talk to, so the stand-in answers as WeChat would: a request is answered by starting the app's
 * <package>.wxapi.WXEntryActivity with the response in the intent, and handleIntent hands that
 * response to the activity's onResp. Sign-in answers ERR_OK with a new one-time code (which the
 * server stand-in checks when the app exchanges it); its first 16 hex digits name this install's
 * stand-in WeChat account (made once, kept in the app's preferences), so the account keeps its
 * open id. A share answers ERR_OK.
 */
package com.tencent.mm.sdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

import java.security.SecureRandom;

public final class WXAPIFactory {
    /** The API level the stand-in reports for WeChat. */
    static final int SUPPORT_API = 0x22000001;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StandInApi(context.getApplicationContext() != null ? context.getApplicationContext() : context, appId);
    }

    private static final class StandInApi implements IWXAPI {
        private static final String EXTRA_TYPE = "_wxstandin_type";
        private static final String EXTRA_ERR_CODE = "_wxstandin_errcode";
        private static final String EXTRA_TRANSACTION = "_wxstandin_transaction";
        private static final String EXTRA_CODE = "_wxstandin_code";
        private static final String EXTRA_STATE = "_wxstandin_state";
        private static final SecureRandom RANDOM = new SecureRandom();

        private final Context context;
        private final String appId;

        StandInApi(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean isWXAppInstalled() {
            // This always returns true, unlike WeChat's SDK, which checks whether the WeChat app
            // is on the device.
            return true;
        }

        @Override
        public int getWXAppSupportAPI() {
            // This is a fixed level, not one read from an installed WeChat app.
            return SUPPORT_API;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (req == null) {
                return false;
            }
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(context.getPackageName(),
                    context.getPackageName() + ".wxapi.WXEntryActivity"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(EXTRA_TYPE, req.getType());
            intent.putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
            intent.putExtra(EXTRA_TRANSACTION, req.transaction);
            if (req instanceof SendAuth.Req) {
                intent.putExtra(EXTRA_CODE, newCode());
                intent.putExtra(EXTRA_STATE, ((SendAuth.Req) req).state);
            } else if (!(req instanceof SendMessageToWX.Req)) {
                return false;
            }
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || handler == null || !intent.hasExtra(EXTRA_TYPE)) {
                return false;
            }
            BaseResp resp;
            int type = intent.getIntExtra(EXTRA_TYPE, 0);
            if (type == SendAuth.TYPE) {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.code = intent.getStringExtra(EXTRA_CODE);
                auth.state = intent.getStringExtra(EXTRA_STATE);
                resp = auth;
            } else if (type == SendMessageToWX.TYPE) {
                resp = new SendMessageToWX.Resp();
            } else {
                return false;
            }
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
            resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
            handler.onResp(resp);
            return true;
        }

        private String newCode() {
            SharedPreferences prefs = context.getSharedPreferences("wx_standin", Context.MODE_PRIVATE);
            String account = prefs.getString("account", null);
            if (account == null) {
                account = randomHex(16);
                prefs.edit().putString("account", account).apply();
            }
            return account + randomHex(16);
        }

        private static String randomHex(int digits) {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < digits; i++) {
                code.append(Character.forDigit(RANDOM.nextInt(16), 16));
            }
            return code.toString();
        }
    }
}
