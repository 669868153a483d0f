package com.seldaren.kratos.game.odyssey;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.OdysseyHistoryResponse;

/**
 * Forwards an API result to the presenter. The response is cast to OdysseyHistoryResponse, so any
 * other type throws ClassCastException; a null response passes through.
 */
final class HistoryResponseCallback2 implements ApiResultCallback {
    private final OdysseyPresenter presenter;

    private HistoryResponseCallback2(final OdysseyPresenter presenter) {
        this.presenter = presenter;
    }

    public static ApiResultCallback of(final OdysseyPresenter presenter) {
        return new HistoryResponseCallback2(presenter);
    }

    @Override
    public void onResult(DataClient.Code code, String message, Object response) {
        // Reaches the presenter's private history handler through its accessor.
        this.presenter.showHistoryError(code, message, (OdysseyHistoryResponse) response);
    }
}
