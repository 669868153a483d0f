/*
 * Error handler for phone login. It holds the presenter and one string from the request, and hands
 * that string, the code, the message and the LoginResponse-cast payload to onLoginError.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.LoginResponse;

final class LoginErrorCallback implements ApiResultCallback {
    private final LoginPresenter presenter;
    private final String phone;

    private LoginErrorCallback(final LoginPresenter presenter, final String phone) {
        this.presenter = presenter;
        this.phone = phone;
    }

    public static ApiResultCallback of(final LoginPresenter presenter, final String phone) {
        return new LoginErrorCallback(presenter, phone);
    }

    @Override
    public void onResult(final DataClient.Code code, final String msg, final Object value) {
        // onLoginError shows the message only if the held string is non-null; LoginPresenter
        // supplies the auth code here.
        this.presenter.onLoginError(this.phone, code, msg, (LoginResponse) value);
    }
}
