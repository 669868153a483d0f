/*
 * Failure callback for the paged handsel-user request, bound to one HandselPresenter. Its
 * onLoadFailed call clears the presenter's loading flag, so later requestHandsels calls are not
 * blocked by the failed one.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;

import java.util.List;

final class HandselFailureCallback implements ApiResultCallback<List> {
    private final HandselPresenter presenter;

    private HandselFailureCallback(HandselPresenter presenter) {
        this.presenter = presenter;
    }

    public static ApiResultCallback<List> of(HandselPresenter presenter) {
        return new HandselFailureCallback(presenter);
    }

    @Override
    public void onResult(DataClient.Code code, String msg, List data) {
        presenter.onLoadFailed(code, msg, data);
    }
}
