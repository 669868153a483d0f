/*
 * Success handler that casts the result to Void, so only null can pass, and calls the static
 * UserProfileCallback.onDeleteResult with the presenter captured at creation.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;

final class VoidDeleteCallback implements SuccessCallback {
    private final UserProfileCallback presenter;

    private VoidDeleteCallback(final UserProfileCallback presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback of(final UserProfileCallback presenter) {
        return new VoidDeleteCallback(presenter);
    }

    @Override
    public void onSuccess(final Object value) {
        UserProfileCallback.onDeleteResult(this.presenter, (Void) value);
    }
}
