/*
 * Error handler for a verification code request. It forwards the code, the message and the
 * String-cast payload to LoginPresenter.onSendAuthCodeError, which clears the in-flight flag and
 * may show the message.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;

final class AuthCodeErrorCallback implements ApiResultCallback {
    private final LoginPresenter presenter;

    private AuthCodeErrorCallback(final LoginPresenter presenter) {
        this.presenter = presenter;
    }

    public static ApiResultCallback of(final LoginPresenter presenter) {
        return new AuthCodeErrorCallback(presenter);
    }

    @Override
    public void onResult(final DataClient.Code code, final String msg, final Object value) {
        this.presenter.onSendAuthCodeError(code, msg, (String) value);
    }
}
