/*
 * Delivers a successful recharge-standard response to the presenter's applyRechargeStandard,
 * casting the untyped data to RechargeStandardData; each instance is bound to one presenter and
 * keeps it referenced while the request holds the callback.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.RechargeStandardData;

final class RechargeStandardCallback implements SuccessCallback {
    private final MainTabPageActivityPresenter presenter;

    private RechargeStandardCallback(MainTabPageActivityPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(MainTabPageActivityPresenter presenter) {
        return new RechargeStandardCallback(presenter);
    }

    @Override
    public void onSuccess(final Object data) {
        presenter.applyRechargeStandard((RechargeStandardData) data);
    }
}
