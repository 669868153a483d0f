/*
 * Adapts the generic ApiResultCallback to OdysseyPresenter.showHistoryError, so an API call can
 * report its code, message and response straight to the presenter. of captures the presenter, and
 * each onResult forwards all three values in one call.
 */
package com.seldaren.kratos.game.odyssey;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.OdysseyHistoryResponse;

/**
 * Forwards an API result to the presenter. The response is cast to OdysseyHistoryResponse, so any
 * other type throws ClassCastException; a null response passes through.
 */
final class HistoryErrorCallback implements ApiResultCallback {
    private final OdysseyPresenter presenter;

    private HistoryErrorCallback(final OdysseyPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Returns a new callback each time. A null presenter is stored and only fails with
     * NullPointerException when onResult runs.
     */
    public static ApiResultCallback of(final OdysseyPresenter presenter) {
        return new HistoryErrorCallback(presenter);
    }

    @Override
    public void onResult(DataClient.Code code, String message, Object response) {
        // Hands the result to the presenter's showHistoryError.
        this.presenter.showHistoryError(code, message, (OdysseyHistoryResponse) response);
    }
}
