/*
 * Adapts the presenter to the untyped ApiResultCallback: every result, with its code and message,
 * goes to showHistoryDialogOnError so the presenter decides what failure means.
 */
package com.seldaren.kratos.game.tenflight;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.HundredBullHistoryResponse;

final class ResponseErrorCallback implements ApiResultCallback {
    private final TenFlightPresenter presenter;

    private ResponseErrorCallback(TenFlightPresenter presenter) {
        this.presenter = presenter;
    }

    public static ApiResultCallback create(TenFlightPresenter presenter) {
        return new ResponseErrorCallback(presenter);
    }

    private static ApiResultCallback newInstance(TenFlightPresenter presenter) {
        return new ResponseErrorCallback(presenter);
    }

    @Override
    public void onResult(DataClient.Code code, String str, Object object) {
        // The object is cast first, so a result of another type throws ClassCastException before
        // the presenter is called; null passes through as null.
        this.presenter.showHistoryDialogOnError(code, str, (HundredBullHistoryResponse) object);
    }
}
