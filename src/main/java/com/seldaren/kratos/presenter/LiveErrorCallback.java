/*
 * A single shared, stateless error callback. It passes the code, the message and the payload, cast
 * to String, to the static LiveFragmentPresenter$5.onTitleError.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;

final class LiveErrorCallback implements ApiResultCallback {
    private static final LiveErrorCallback instance = new LiveErrorCallback();

    private LiveErrorCallback() {
    }

    public static ApiResultCallback getInstance() {
        return instance;
    }

    @Override
    public void onResult(DataClient.Code code, String message, Object obj) {
        // A non-null payload that is not a String makes the cast throw ClassCastException.
        LiveFragmentPresenter$5.onTitleError(code, message, (String) obj);
    }
}
