/*
 * Stateless singleton that forwards a tyrant-history result callback to the presenter's static
 * onTyrantHistoryFailed, so no presenter instance is needed.
 */
package com.seldaren.kratos.game.hundredBull;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.HundredBullHistoryResponse;


final class StaticResultCallback implements ApiResultCallback {
    private static final StaticResultCallback instance = new StaticResultCallback();

    private StaticResultCallback() {}

    public static ApiResultCallback getInstance() {
        return instance;
    }

    @Override
    public void onResult(DataClient.Code code, String msg, Object object) {
        // A null response stays null; any other type throws ClassCastException before the
        // presenter method runs.
        HundredBullRoomPresenter.onTyrantHistoryFailed(code, msg, (HundredBullHistoryResponse) object);
    }
}
