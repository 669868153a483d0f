/*
 * Error handler that forwards the result code, the message and the Integer-cast payload to
 * onCodeResult on the UserProfileCallback captured at creation.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;

final class CodeIntegerCallback implements ApiResultCallback {
    private final UserProfileCallback presenter;

    private CodeIntegerCallback(final UserProfileCallback presenter) {
        this.presenter = presenter;
    }

    public static ApiResultCallback of(final UserProfileCallback presenter) {
        return new CodeIntegerCallback(presenter);
    }

    @Override
    public void onResult(final DataClient.Code code, final String msg, final Object value) {
        // A null payload passes the Integer cast; any other non-Integer type throws
        // ClassCastException.
        this.presenter.onCodeResult(code, msg, (Integer) value);
    }
}
