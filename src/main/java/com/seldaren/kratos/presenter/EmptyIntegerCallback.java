/*
 * Shared success handler for LoginPresenter's login report. It casts the result to Integer and
 * passes it to onIntegerResult, whose body is empty, so the result is dropped.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;

final class EmptyIntegerCallback implements SuccessCallback {
    private static final EmptyIntegerCallback INSTANCE =
            new EmptyIntegerCallback();

    private EmptyIntegerCallback() {
    }

    public static SuccessCallback getInstance() {
        return EmptyIntegerCallback.INSTANCE;
    }

    @Override
    public void onSuccess(final Object value) {
        LoginPresenter.onIntegerResult((Integer) value);
    }
}
