/*
 * Singleton ApiResultCallback that sends an API call's code, message and result, cast to
 * UserCanSign, to the static SignTodayForCoinFragment.onSignInfoError.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.UserCanSign;


final class SignTodayUserCanSignFailureCallback implements ApiResultCallback {
    private static final SignTodayUserCanSignFailureCallback INSTANCE = new SignTodayUserCanSignFailureCallback();

    private SignTodayUserCanSignFailureCallback() {
    }

    /**
     * Returns the same instance on every call. It has no fields, so requests cannot affect one
     * another through it.
     */
    public static ApiResultCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void onResult(DataClient.Code code, String message, Object result) {
        SignTodayForCoinFragment.onSignInfoError(code, message, (UserCanSign) result);
    }
}
