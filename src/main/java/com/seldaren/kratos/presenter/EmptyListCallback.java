/*
 * Adapts the static PermassistSearchPresenter.onSearchFailed to ApiResultCallback through one
 * shared stateless instance, casting the payload to a raw List before forwarding code, message and
 * payload.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;

import java.util.List;

final class EmptyListCallback implements ApiResultCallback {
    private static final EmptyListCallback INSTANCE = new EmptyListCallback();

    private EmptyListCallback() {
    }

    public static ApiResultCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void onResult(DataClient.Code code, String str, Object obj) {
        PermassistSearchPresenter.onSearchFailed(code, str, (List) obj);
    }
}
