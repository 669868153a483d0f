/*
 * Error handler for phone binding. It keeps the presenter and a string given at creation, then
 * calls onBindError with that string, the code, the message and the String-cast payload.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;

final class PhoneBindErrorCallback implements ApiResultCallback {
    private final LoginPresenter presenter;
    private final String phone;

    private PhoneBindErrorCallback(final LoginPresenter presenter, final String phone) {
        this.presenter = presenter;
        this.phone = phone;
    }

    public static ApiResultCallback of(final LoginPresenter presenter, final String phone) {
        return new PhoneBindErrorCallback(presenter, phone);
    }

    @Override
    public void onResult(final DataClient.Code code, final String msg, final Object value) {
        // A null held string suppresses the toast in onBindError; LoginPresenter passes the auth
        // code here.
        this.presenter.onBindError(this.phone, code, msg, (String) value);
    }
}
