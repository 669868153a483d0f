/*
 * Handles broadcasts from the push service: payload messages are decoded and passed to
 * PushDispatcher when pushes are enabled in AppPrefs, and an assigned client id is stored and
 * registered with the server through DataClient. A failed registration posts a retry to the main
 * looper after 15 seconds, and each retry reads the clientId field, so a newer id received in the
 * meantime is the one sent.
 */
package com.seldaren.kratos.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.receiver.deeplink.PushDispatcher;
import com.seldaren.kratos.util.LogUtil;

public class GetuiPushReceiver extends BroadcastReceiver {
    /**
     * 15 * 1000 = 15000 ms between a failed registration and the next attempt.
     */
    private static final long RETRY_DELAY_MS = 15 * 1000;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String clientId;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();

        switch (bundle.getInt("action")) {
            // message payload received
            case 10001: {
                byte[] payload = bundle.getByteArray("payload");
                // The bytes are decoded with the platform default charset.
                String message = new String(payload);

                LogUtil.debug("push content:" + message);
                showPushMessage(message, KratosApplication.getAppContext());
                break;
            }
            // client id assigned by the push service
            case 10002: {
                LogUtil.debug("push registerDevice");
                clientId = bundle.getString("clientid");
                AppPrefs.setPushClientId(clientId);
                registerDevice();
                break;
            }
            default:
                break;
        }
    }

    private void registerDevice() {
        synchronized (this) {
            DataClient.registerPushDevice(clientId,
                    result -> onRegisterSuccess(result),
                    (code, message, result) -> onRegisterFailed(code, message, result));
        }
    }

    static void onRegisterSuccess(Void result) {
        LogUtil.debug("push registerDevice suc");
    }

    final void onRegisterFailed(DataClient.Code code, String message, Void result) {
        // Each failure schedules exactly one more attempt, so attempts repeat until one succeeds;
        // the shown code sets no limit.
        scheduleRetry();
    }

    private void scheduleRetry() {
        mainHandler.postDelayed(this::retryRegister, RETRY_DELAY_MS);
    }

    final void retryRegister() {
        registerDevice();
    }

    private void showPushMessage(String message, Context context) {
        if (AppPrefs.isPushEnabled()) {
            PushDispatcher.dispatch(message, context);
        }
    }
}
