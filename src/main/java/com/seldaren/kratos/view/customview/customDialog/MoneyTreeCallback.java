/*
 * Stateless singleton success callback that casts the result to MoneyTreeResponse and hands it to
 * MoneyTreeDialog's static shake-response handler.
 */
package com.seldaren.kratos.view.customview.customDialog;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.MoneyTreeResponse;

final class MoneyTreeCallback implements SuccessCallback {
    /**
     * One shared instance is enough because the callback keeps no state of its own.
     */
    private static final MoneyTreeCallback instance = new MoneyTreeCallback();

    private MoneyTreeCallback() {
    }

    public static SuccessCallback getInstance() {
        return instance;
    }

    @Override
    public void onSuccess(Object obj) {
        MoneyTreeDialog.handleShakeResponse((MoneyTreeResponse) obj);
    }
}
