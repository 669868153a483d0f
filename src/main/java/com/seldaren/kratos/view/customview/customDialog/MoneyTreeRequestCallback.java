/*
 * API result callback bound to one MoneyTreeDialog that passes the result code, message string and
 * payload on to the dialog's shake-result handler.
 */
package com.seldaren.kratos.view.customview.customDialog;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.MoneyTreeResponse;

final class MoneyTreeRequestCallback implements ApiResultCallback {
    private final MoneyTreeDialog dialog;

    private MoneyTreeRequestCallback(MoneyTreeDialog moneyTreeDialog) {
        this.dialog = moneyTreeDialog;
    }

    public static ApiResultCallback create(MoneyTreeDialog moneyTreeDialog) {
        return new MoneyTreeRequestCallback(moneyTreeDialog);
    }

    @Override
    public void onResult(DataClient.Code code, String str, Object obj) {
        // The payload is cast to MoneyTreeResponse before the call, so a payload of another type
        // throws ClassCastException here, while null passes through.
        this.dialog.onShakeResult(code, str, (MoneyTreeResponse) obj);
    }
}
