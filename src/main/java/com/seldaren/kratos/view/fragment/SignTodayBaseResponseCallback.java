/*
 * Adapts one SignTodayForCoinFragment to SuccessCallback. On success it hands the result, cast to
 * BaseResponse, to that fragment's onSignSuccess.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.BaseResponse;


final class SignTodayBaseResponseCallback implements SuccessCallback {
    private final SignTodayForCoinFragment fragment;

    private SignTodayBaseResponseCallback(SignTodayForCoinFragment fragment) {
        this.fragment = fragment;
    }

    public static SuccessCallback create(SignTodayForCoinFragment fragment) {
        return new SignTodayBaseResponseCallback(fragment);
    }

    private static SuccessCallback createInstance(SignTodayForCoinFragment fragment) {
        return new SignTodayBaseResponseCallback(fragment);
    }

    @Override
    public void onSuccess(Object result) {
        // The cast throws ClassCastException if the result is not a BaseResponse; a null result
        // reaches the fragment as null.
        fragment.onSignSuccess((BaseResponse) result);
    }
}
