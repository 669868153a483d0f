/*
 * Shared, stateless error handler for the black list request. Its single instance is built when
 * the class loads, and it forwards the code, the message and the Map-cast payload to the static
 * BlackFragmentPresenter.onBlackListError.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;

import java.util.Map;

final class BlackListErrorCallback implements ApiResultCallback {
    private static final BlackListErrorCallback INSTANCE =
            new BlackListErrorCallback();

    private BlackListErrorCallback() {
    }

    public static ApiResultCallback getInstance() {
        return BlackListErrorCallback.INSTANCE;
    }

    @Override
    public void onResult(final DataClient.Code code, final String msg, final Object value) {
        BlackFragmentPresenter.onBlackListError(code, msg, (Map) value);
    }
}
