/*
 * Routes an API result, with its code and message string, to the presenter's showHistoryFailure so
 * the presenter decides how to present the failed history request.
 */
package com.seldaren.kratos.game.baccarat;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.BaccaratHistoryResponse;

final class HistoryErrorCallback implements ApiResultCallback {
    private final BaccaratPresenter presenter;

    private HistoryErrorCallback(BaccaratPresenter baccaratPresenter) {
        this.presenter = baccaratPresenter;
    }

    public static ApiResultCallback create(BaccaratPresenter baccaratPresenter) {
        return new HistoryErrorCallback(baccaratPresenter);
    }

    @Override
    public void onResult(DataClient.Code code, String str, Object obj) {
        // The result object is cast to BaccaratHistoryResponse, so a non-null object of another
        // type throws ClassCastException here; a null object passes the cast unchanged.
        this.presenter.showHistoryFailure(code, str, (BaccaratHistoryResponse) obj);
    }
}
