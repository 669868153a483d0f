/*
 * A shared, stateless ApiResultCallback that routes fight-compare results to the static
 * UserProfilePresenter.onFightFailure, casting the payload to FightCompareUserResponse.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.FightCompareUserResponse;

final class FightCompareUserCallback implements ApiResultCallback {

    /**
     * One eager instance is enough because the callback holds no state; getInstance returns this
     * same object to every caller.
     */
    private static final com.seldaren.kratos.presenter.FightCompareUserCallback instance = new com.seldaren.kratos.presenter.FightCompareUserCallback();

    private FightCompareUserCallback() {
    }

    @Override
    public void onResult(DataClient.Code code, String error, Object response) {
        UserProfilePresenter.onFightFailure(code, error, (FightCompareUserResponse) response);
    }

    public static ApiResultCallback getInstance() {


        return instance;
    }
}
