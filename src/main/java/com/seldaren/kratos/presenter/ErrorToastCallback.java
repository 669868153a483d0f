/*
 * Shared error handler for album deletion. One instance is created in the static initializer, and
 * every result goes to AlbumPresenter.showDeleteError, which toasts only a non-empty
 * DELETE_PHOTO_FAIL message.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;

final class ErrorToastCallback implements ApiResultCallback {
    private static final ErrorToastCallback INSTANCE;

    static {
        INSTANCE = new ErrorToastCallback();
    }

    private ErrorToastCallback() {
    }

    public static ApiResultCallback getInstance() {
        return ErrorToastCallback.INSTANCE;
    }

    @Override
    public void onResult(final DataClient.Code code, final String msg, final Object value) {
        AlbumPresenter.showDeleteError(code, msg, (Void) value);
    }
}
