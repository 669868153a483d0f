/*
 * Stateless singleton result callback forwarding the code, message and a Void payload to
 * LiveRoomPresenter.showDeleteFailToast.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.ApiResultCallback;

final class VoidCodeCallback implements ApiResultCallback {

    private static final VoidCodeCallback INSTANCE = new VoidCodeCallback();

    private VoidCodeCallback() {
    }

    public static ApiResultCallback getInstance() {
        return INSTANCE;
    }


    @Override
    public void onResult(DataClient.Code code, String message, Object data) {
        // Void has no instances, so this cast succeeds only when data is null.
        LiveRoomPresenter.showDeleteFailToast(code, message, (Void) data);
    }
}
