/*
 * Routes a history request's result callback, with its status code and message, to the presenter's
 * showHistoryError.
 */
package com.seldaren.kratos.game.hundredBull;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.HundredBullHistoryResponse;


final class PresenterResultCallback implements ApiResultCallback {
    private final HundredBullRoomPresenter presenter;

    private PresenterResultCallback(HundredBullRoomPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Builds a new callback bound to the given presenter.
     */
    public static ApiResultCallback create(HundredBullRoomPresenter presenter) {
        return new PresenterResultCallback(presenter);
    }

    private static ApiResultCallback newInstance(HundredBullRoomPresenter presenter) {
        return new PresenterResultCallback(presenter);
    }

    @Override
    public void onResult(DataClient.Code code, String msg, Object object) {
        // Code and message pass through unchanged; a null object stays null, while any other type
        // throws ClassCastException first.
        this.presenter.showHistoryError(code, msg, (HundredBullHistoryResponse) object);
    }
}
