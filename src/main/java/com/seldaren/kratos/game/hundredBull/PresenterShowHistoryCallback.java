/*
 * Routes the payload of a successful history request to the presenter's showHistory, cast to
 * HundredBullHistoryResponse.
 */
package com.seldaren.kratos.game.hundredBull;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.HundredBullHistoryResponse;


final class PresenterShowHistoryCallback implements SuccessCallback {
    private final HundredBullRoomPresenter presenter;

    private PresenterShowHistoryCallback(HundredBullRoomPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Builds a new callback bound to the given presenter.
     */
    public static SuccessCallback create(HundredBullRoomPresenter presenter) {
        return new PresenterShowHistoryCallback(presenter);
    }

    private static SuccessCallback newInstance(HundredBullRoomPresenter presenter) {
        return new PresenterShowHistoryCallback(presenter);
    }

    @Override
    public void onSuccess(Object obj) {
        // Null passes through; a payload of any other type throws ClassCastException before
        // showHistory runs.
        this.presenter.showHistory((HundredBullHistoryResponse) obj);
    }
}
