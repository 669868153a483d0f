/*
 * Passes the code, message and result of an API call to the static
 * SignTodayForCoinFragment.onSignError, casting the result to BaseResponse. getInstance returns
 * one shared stateless instance.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.BaseResponse;


final class SignTodayBaseResponseFailureCallback implements ApiResultCallback {
    private static final SignTodayBaseResponseFailureCallback INSTANCE = new SignTodayBaseResponseFailureCallback();

    private SignTodayBaseResponseFailureCallback() {
    }

    public static ApiResultCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void onResult(DataClient.Code code, String message, Object result) {
        // Because the handler is static, this callback holds no fragment reference.
        SignTodayForCoinFragment.onSignError(code, message, (BaseResponse) result);
    }
}
