/*
 * Error callback for the recommendation request. It passes the status code, the message and the
 * payload, cast to List, to the bound RecommendPresenter's onLoadFailed.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;

import java.util.List;

final class RecommendErrorCallback implements ApiResultCallback {
    private final RecommendPresenter presenter;

    private RecommendErrorCallback(RecommendPresenter recommendPresenter) {
        this.presenter = recommendPresenter;
    }

    public static ApiResultCallback of(RecommendPresenter recommendPresenter) {
        return new RecommendErrorCallback(recommendPresenter);
    }

    private static ApiResultCallback create(RecommendPresenter recommendPresenter) {
        return new RecommendErrorCallback(recommendPresenter);
    }

    @Override
    public void onResult(DataClient.Code code, String str, Object obj) {
        // A payload that is not a List throws here, while null passes through. onLoadFailed uses
        // none of these three values.
        this.presenter.onLoadFailed(code, str, (List) obj);
    }
}
