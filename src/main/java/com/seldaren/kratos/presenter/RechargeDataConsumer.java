/*
 * Success callback that casts the result to RechargeStandardData and passes it to
 * LiveFragmentPresenter.applyRechargeStandard.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.RechargeStandardData;

final class RechargeDataConsumer implements SuccessCallback {

    private final LiveFragmentPresenter presenter;

    private RechargeDataConsumer(LiveFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(LiveFragmentPresenter presenter) {
        return new RechargeDataConsumer(presenter);
    }


    @Override
    public void onSuccess(Object result) {
        // Any other result type throws ClassCastException before the presenter runs, while null
        // passes the cast unchanged.
        this.presenter.applyRechargeStandard((RechargeStandardData)result);
    }
}
