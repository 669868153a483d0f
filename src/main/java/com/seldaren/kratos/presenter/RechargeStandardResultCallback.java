/*
 * Result callback that gives the presenter's clearRechargeStandard the API result code, the
 * message string and the response cast to RechargeStandardData. Every result reaches that one
 * method whatever the code, because the callback does no branching.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.RechargeStandardData;


final class RechargeStandardResultCallback implements ApiResultCallback {
    /**
     * Final and set only in the constructor, so every result this callback receives goes to the
     * same presenter.
     */
    private final LiveFragmentPresenter presenter;

    private RechargeStandardResultCallback(LiveFragmentPresenter liveFragmentPresenter) {
        this.presenter = liveFragmentPresenter;
    }

    public static ApiResultCallback create(LiveFragmentPresenter liveFragmentPresenter) {
        return new RechargeStandardResultCallback(liveFragmentPresenter);
    }

    private static ApiResultCallback newInstance(LiveFragmentPresenter liveFragmentPresenter) {
        return new RechargeStandardResultCallback(liveFragmentPresenter);
    }

    @Override
    public void onResult(DataClient.Code code, String str, Object obj) {
        // A null response passes the cast, but any other type throws ClassCastException before the
        // presenter is called.
        this.presenter.clearRechargeStandard(code, str, (RechargeStandardData) obj);
    }
}
