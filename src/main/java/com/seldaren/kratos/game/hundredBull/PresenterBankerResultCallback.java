/*
 * Routes a banker-history request's result callback, with its status code and message, to the
 * presenter's showBankerHistoryError.
 */
package com.seldaren.kratos.game.hundredBull;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.HundredBullBankerHistoryResponse;


final class PresenterBankerResultCallback implements ApiResultCallback {
    private final HundredBullRoomPresenter presenter;

    private PresenterBankerResultCallback(HundredBullRoomPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Builds a new callback bound to the given presenter.
     */
    public static ApiResultCallback create(HundredBullRoomPresenter presenter) {
        return new PresenterBankerResultCallback(presenter);
    }

    private static ApiResultCallback newInstance(HundredBullRoomPresenter presenter) {
        return new PresenterBankerResultCallback(presenter);
    }

    @Override
    public void onResult(DataClient.Code code, String msg, Object object) {
        // Code and message are forwarded unchanged; a null object casts to null, while any other
        // type throws ClassCastException before the presenter runs.
        this.presenter.showBankerHistoryError(code, msg, (HundredBullBankerHistoryResponse) object);
    }
}
