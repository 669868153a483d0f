/*
 * Routes the payload of a successful history request to the presenter's showTyrantHistory, cast to
 * HundredBullHistoryResponse.
 */
package com.seldaren.kratos.game.hundredBull;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.HundredBullHistoryResponse;


final class PresenterHistoryCallback implements SuccessCallback {
    private final HundredBullRoomPresenter presenter;

    private PresenterHistoryCallback(HundredBullRoomPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Each call returns a new instance bound to one presenter.
     */
    public static SuccessCallback create(HundredBullRoomPresenter presenter) {
        return new PresenterHistoryCallback(presenter);
    }

    private static SuccessCallback newInstance(HundredBullRoomPresenter presenter) {
        return new PresenterHistoryCallback(presenter);
    }

    @Override
    public void onSuccess(Object obj) {
        // Null passes through; a payload of any other type throws ClassCastException before the
        // presenter is called.
        this.presenter.showTyrantHistory((HundredBullHistoryResponse) obj);
    }
}
