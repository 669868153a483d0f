/*
 * A single shared instance that sends report failures to the static
 * UserDetailPresenter.ignoreReportError. It casts the payload to Void, which succeeds only for
 * null.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;

final class ReportErrorCallback implements ApiResultCallback {
    private static final ReportErrorCallback instance = new ReportErrorCallback();

    private ReportErrorCallback() {
    }

    public static ApiResultCallback getInstance() {
        return instance;
    }

    @Override
    public void onResult(DataClient.Code code, String message, Object arg) {
        UserDetailPresenter.ignoreReportError(code, message, (Void) arg);
    }
}
