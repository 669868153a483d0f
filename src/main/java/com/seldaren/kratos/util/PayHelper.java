/*
 * Starts two payment flows and reports their outcome. payWithWechat checks the WeChat app and its
 * supported API level, asks DataClient for a pay URL for the order and opens it in
 * WebViewPayActivity only when the URL passes a scheme and host check. requestPayment asks
 * DataClient for order data, runs it through an Observable whose source ActivityTagAction.create
 * builds on the io scheduler, and posts the emitted code as a WechatPayEvent on the main thread.
 * payWithAlipay parses the string returned by payTask.a into key-value pairs and passes
 * resultStatus to a subscriber.
 */
package com.seldaren.kratos.util;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.b;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.PayResult;
import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.event.WechatPayEvent;
import com.seldaren.kratos.view.activity.WebViewPayActivity;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

public class PayHelper {

    private static final String APPID = "YOUR_WECHAT_APP_ID";

    public static void payWithWechat(Context context, int orderId) {
        final IWXAPI wxApi = WXAPIFactory.createWXAPI(context, APPID);

        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(context, R.string.uninstall_wechat, Toast.LENGTH_SHORT).show();
            return;
        }

        // A supported API level below 0x22000001 stops the flow with a toast before any order
        // request.
        if (wxApi.getWXAppSupportAPI() < 0x22000001) {
            Toast.makeText(context, R.string.wechat_version_not_support, Toast.LENGTH_SHORT).show();
            return;
        }

        // Either callback runs later, using the context captured here for the toast or to start
        // the activity.
        DataClient.payWechatOrder(orderId, ScreenUtil.getDeviceId(), new SuccessCallback<String>() {
            @Override
            public void onSuccess(String url) {
                openPayUrl(context, url);
            }
        }, new ApiResultCallback<String>() {
            @Override
            public void onResult(DataClient.Code code, String message, String url) {
                showPayError(context, code, message, url);
            }
        });
    }

    private static void openPayUrl(Context context, String url) {
        // An empty URL or one failing isPayHostUrl is rejected with the same notice toast.
        if (TextUtils.isEmpty(url) || !isPayHostUrl(url)) {
            Toast.makeText(context, R.string.app_pay_notice_err, Toast.LENGTH_SHORT).show();
            return;
        }

        context.startActivity(WebViewPayActivity.createIntent(context, "微信支付", url));
    }

    /**
     * Accepts only http or https in any case, the one fixed host compared case-insensitively, and
     * no user info, so a URL with name@ before that host fails even though its host matches.
     */
    private static boolean isPayHostUrl(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && "pay.tianxiafu.cn".equalsIgnoreCase(host)
                && uri.getUserInfo() == null;
    }

    /**
     * code, message and url are ignored; every failure shows the same toast.
     */
    private static void showPayError(Context context, DataClient.Code code, String message, String url) {
        Toast.makeText(context, R.string.app_pay_notice_err, Toast.LENGTH_SHORT).show();
    }

    public static void requestPayment(Activity activity, int orderId) {
        DataClient.requestPayOrder(orderId, new SuccessCallback<String>() {
            @Override
            public void onSuccess(String data) {
                postWechatPayEvent(activity, data);
            }
        }, new ApiResultCallback<String>() {
            @Override
            public void onResult(DataClient.Code code, String message, String data) {
                showAlipayError(activity, code, message, data);
            }
        });
    }

    /**
     * onError and onCompleted are empty, so a failing source posts no event.
     */
    private static void postWechatPayEvent(Activity activity, String data) {
        rx.Observable.create(ActivityTagAction.create(activity, data))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object code) {
                        postEvent((String) code);
                    }

                    public void postEvent(String code) {
                        Log.i("TAG", "支付成功"+ code);
                        // Integer.valueOf needs a numeric code string; the event carries it with
                        // the fixed value 1.
                        EventBus.getDefault().post(new WechatPayEvent(Integer.valueOf(code), 1));
                    }
                });
    }

    /**
     * Runs synchronously on the calling thread; listener receives resultStatus only when parsing
     * yields one.
     */
    static void payWithAlipay(Activity activity, String payOrder, rx.Subscriber listener) {
        b payTask = new b(activity);
        String code = payTask.a(payOrder, true);
        Log.i("TAG", "code=" + code);
        PayResult payResult = new PayResult(code);

        Map<String, String> result = new HashMap<>();
        try {
            // Each piece between semicolons takes its key up to the first = and its value from
            // after the first { to before the last character, so resultStatus={123} maps
            // resultStatus to 123. A piece without = throws, and only pairs parsed before it are
            // kept.
            String[] strings = code.split(";");
            for (String str : strings){
                int index = str.indexOf("=");
                result.put(str.substring(0, index), str.substring(str.indexOf("{")+1,str.length()-1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try{
            // A missing resultStatus makes get return null and this call throw, which skips
            // onNext; a status ending in 9000 only selects the success log.
            if(result.get("resultStatus").endsWith("9000"))
                Log.i("TAG", "支付成功" + payResult.getMemo());
            else
                Log.i("TAG", "支付失败" + payResult.getMemo());
            listener.onNext(result.get("resultStatus"));
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The arguments are ignored; every order request failure shows the same toast.
     */
    static void showAlipayError(Activity activity, DataClient.Code code, String result, String status) {
        Toast.makeText(activity, R.string.ali_pay_error, Toast.LENGTH_SHORT).show();
    }
}
