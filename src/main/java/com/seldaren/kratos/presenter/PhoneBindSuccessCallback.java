/*
 * Success handler for phone binding. The phone number captured when the request started is passed,
 * with the String-cast result, to onBindSuccess, which writes that number onto the current user.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;

final class PhoneBindSuccessCallback implements SuccessCallback {
    private final LoginPresenter presenter;
    private final String phone;

    private PhoneBindSuccessCallback(final LoginPresenter presenter, final String phone) {
        this.presenter = presenter;
        this.phone = phone;
    }

    public static SuccessCallback of(final LoginPresenter presenter, final String phone) {
        return new PhoneBindSuccessCallback(presenter, phone);
    }

    @Override
    public void onSuccess(final Object value) {
        this.presenter.onBindSuccess(this.phone, (String) value);
    }
}
