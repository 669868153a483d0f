/*
 * Adapts an ApiResultCallback to UserListPresenter.onLoadListError, forwarding the code, the error
 * text and the payload.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;

import java.util.List;

final class ListErrorCallback implements ApiResultCallback {

    private final UserListPresenter presenter;

    private ListErrorCallback(UserListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(DataClient.Code code, String error, Object users) {
        // The payload is cast to a raw List, so element types are not checked at this point.
        presenter.onLoadListError(code, error, (List) users);
    }

    public static ApiResultCallback create(UserListPresenter presenter) {
        return new ListErrorCallback(presenter);
    }
}
