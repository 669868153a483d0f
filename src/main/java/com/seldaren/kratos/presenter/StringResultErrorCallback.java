/*
 * Adapts the general ApiResultCallback error signature to UserProfilePresenter.onUploadFailure,
 * passing the code and message through unchanged.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;

final class StringResultErrorCallback implements ApiResultCallback {
    private final UserProfilePresenter presenter;

    private StringResultErrorCallback(UserProfilePresenter presenter) {
        this.presenter = presenter;
    }

    public static ApiResultCallback create(UserProfilePresenter presenter) {
        return new StringResultErrorCallback(presenter);
    }

    @Override
    public void onResult(DataClient.Code code, String msg, Object data) {
        // A non-String data value throws ClassCastException here, while null passes through.
        presenter.onUploadFailure(code, msg, (String) data);
    }
}
