/*
 * Adapts the presenter to the untyped SuccessCallback: a successful history request's result
 * object is cast to HundredBullHistoryResponse and passed to showHistoryDialog.
 */
package com.seldaren.kratos.game.tenflight;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.HundredBullHistoryResponse;

final class HistoryResponseCallback implements SuccessCallback {
    private final TenFlightPresenter presenter;

    private HistoryResponseCallback(TenFlightPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(TenFlightPresenter presenter) {
        return new HistoryResponseCallback(presenter);
    }

    private static SuccessCallback newInstance(TenFlightPresenter presenter) {
        return new HistoryResponseCallback(presenter);
    }

    @Override
    public void onSuccess(Object object) {
        // A result of any other type throws ClassCastException here; a null result passes the cast
        // unchanged and reaches the presenter as null.
        this.presenter.showHistoryDialog((HundredBullHistoryResponse) object);
    }
}
