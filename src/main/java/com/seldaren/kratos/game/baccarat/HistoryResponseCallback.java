/*
 * Hands a successful API result to the presenter's showHistoryDialog, which shows the returned
 * baccarat history.
 */
package com.seldaren.kratos.game.baccarat;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.BaccaratHistoryResponse;

final class HistoryResponseCallback implements SuccessCallback {
    private final BaccaratPresenter presenter;

    private HistoryResponseCallback(BaccaratPresenter baccaratPresenter) {
        this.presenter = baccaratPresenter;
    }

    public static SuccessCallback create(BaccaratPresenter baccaratPresenter) {
        return new HistoryResponseCallback(baccaratPresenter);
    }

    @Override
    public void onSuccess(Object obj) {
        // The cast throws ClassCastException for a non-null object that is not a
        // BaccaratHistoryResponse; null passes through to showHistoryDialog.
        this.presenter.showHistoryDialog((BaccaratHistoryResponse) obj);
    }
}
