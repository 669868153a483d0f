/*
 * Success callback that casts the result to RechargeStandardData and passes it to
 * UserProfilePresenter.showRecharge.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.RechargeStandardData;

final class LivePresenterRechargeCallback implements SuccessCallback {
    /**
     * Unlike the other callbacks in this package, this one is bound to a UserProfilePresenter
     * rather than a LiveActivityPresenter.
     */
    private final UserProfilePresenter presenter;

    private LivePresenterRechargeCallback(UserProfilePresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(UserProfilePresenter presenter) {
        return new LivePresenterRechargeCallback(presenter);
    }

    @Override
    public void onSuccess(Object result) {
        // A non-null result of another type throws ClassCastException.
        this.presenter.showRecharge((RechargeStandardData) result);
    }
}
