/*
 * Routes the payload of a successful banker-history request to the presenter's showBankerHistory,
 * casting the untyped payload to HundredBullBankerHistoryResponse.
 */
package com.seldaren.kratos.game.hundredBull;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.HundredBullBankerHistoryResponse;


final class PresenterBankerHistoryCallback implements SuccessCallback {
    private final HundredBullRoomPresenter presenter;

    private PresenterBankerHistoryCallback(HundredBullRoomPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Each call returns a new instance tied to one presenter.
     */
    public static SuccessCallback create(HundredBullRoomPresenter presenter) {
        return new PresenterBankerHistoryCallback(presenter);
    }

    private static SuccessCallback newInstance(HundredBullRoomPresenter presenter) {
        return new PresenterBankerHistoryCallback(presenter);
    }

    @Override
    public void onSuccess(Object obj) {
        // A null payload passes through as null; any other type throws ClassCastException before
        // the presenter is reached.
        this.presenter.showBankerHistory((HundredBullBankerHistoryResponse) obj);
    }
}
