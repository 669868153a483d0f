/*
 * Success handler for phone login. It casts the result to LoginResponse and passes it to
 * LoginPresenter.onLoginSuccess, which stores the session and sends the user to registration or
 * the main screen.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.LoginResponse;

final class LoginSuccessCallback implements SuccessCallback {
    private final LoginPresenter presenter;

    private LoginSuccessCallback(final LoginPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback of(final LoginPresenter presenter) {
        return new LoginSuccessCallback(presenter);
    }

    @Override
    public void onSuccess(final Object value) {
        this.presenter.onLoginSuccess((LoginResponse) value);
    }
}
