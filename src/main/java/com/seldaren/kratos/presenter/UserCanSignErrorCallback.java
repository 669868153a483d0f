/*
 * Adapts the generic ApiResultCallback to the static UserProfilePresenter.onSignFailure. The code
 * and message go through unchanged, the data is typed as UserCanSign, and null is passed on as
 * null. getInstance always returns the object built when the class loads.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.UserCanSign;

/**
 * Stateless, so one shared instance serves all callers; a non-null result that is not UserCanSign
 * throws ClassCastException.
 */
final class UserCanSignErrorCallback implements ApiResultCallback {
    private static final UserCanSignErrorCallback INSTANCE = new UserCanSignErrorCallback();

    private UserCanSignErrorCallback() {
    }

    public static ApiResultCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void onResult(final DataClient.Code code, final String msg, final Object result) {
        UserProfilePresenter.onSignFailure(code, msg, ((UserCanSign) (result)));
    }
}
