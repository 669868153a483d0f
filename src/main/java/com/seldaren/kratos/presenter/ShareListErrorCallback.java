/*
 * An ApiResultCallback that forwards a result's code, message and data, with the data cast to
 * List, to the presenter's onShareListError.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;

import java.util.List;

final class ShareListErrorCallback implements ApiResultCallback {
    private final LiveShareFragmentPresenter owner;

    private ShareListErrorCallback(LiveShareFragmentPresenter owner) {
        this.owner = owner;
    }

    private static ApiResultCallback wrap(LiveShareFragmentPresenter owner) {
        return new ShareListErrorCallback(owner);
    }

    @Override
    public void onResult(DataClient.Code code, String message, Object data) {
        // Null data passes this cast; any data that is not a List throws ClassCastException.
        owner.onShareListError(code, message, (List) data);
    }

    public static ApiResultCallback create(LiveShareFragmentPresenter owner) {
        return ShareListErrorCallback.wrap(owner);
    }
}
