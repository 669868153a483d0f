/*
 * Adapts a LiveCoverPresenter to ApiResultCallback, forwarding a result's code, message and data
 * to onCoverError. Instances are built only through create, which goes through the private wrap
 * and constructor.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.LiveCoverResponse;

final class CoverErrorCallback implements ApiResultCallback {
    private final LiveCoverPresenter owner;

    private CoverErrorCallback(LiveCoverPresenter owner) {
        this.owner = owner;
    }

    private static ApiResultCallback wrap(LiveCoverPresenter owner) {
        return new CoverErrorCallback(owner);
    }

    @Override
    public void onResult(DataClient.Code code, String message, Object data) {
        // Null data passes this cast; data of any other type than LiveCoverResponse throws
        // ClassCastException.
        owner.onCoverError(code, message, (LiveCoverResponse) data);
    }

    public static ApiResultCallback create(LiveCoverPresenter owner) {
        return CoverErrorCallback.wrap(owner);
    }
}
