/*
 * One shared instance routes push-setting failures to the static
 * UserDetailPresenter.onMessageNotifyError. The payload is cast to Void, so the cast succeeds only
 * when it is null.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;

final class PushSettingErrorCallback implements ApiResultCallback {
    private static final PushSettingErrorCallback instance = new PushSettingErrorCallback();

    private PushSettingErrorCallback() {
    }

    public static ApiResultCallback getInstance() {
        return instance;
    }

    @Override
    public void onResult(DataClient.Code code, String message, Object arg) {
        UserDetailPresenter.onMessageNotifyError(code, message, (Void) arg);
    }
}
