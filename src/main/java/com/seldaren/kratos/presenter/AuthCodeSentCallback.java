/*
 * Success handler for a verification code request. It hands the String-cast result to
 * LoginPresenter.onAuthCodeSent, which clears the in-flight flag, marks a code as sent and
 * restarts the view's countdown.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;

final class AuthCodeSentCallback implements SuccessCallback {
    private final LoginPresenter presenter;

    private AuthCodeSentCallback(final LoginPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback of(final LoginPresenter presenter) {
        return new AuthCodeSentCallback(presenter);
    }

    @Override
    public void onSuccess(final Object value) {
        this.presenter.onAuthCodeSent((String) value);
    }
}
