/*
 * Success callback that casts the result to PlayerRewardRateResponse and hands it to
 * LiveFragmentPresenter.showRewardRateDialog.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.PlayerRewardRateResponse;

final class RewardRateConsumer implements SuccessCallback {

    private final LiveFragmentPresenter presenter;

    private RewardRateConsumer(LiveFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(LiveFragmentPresenter presenter) {
        return new RewardRateConsumer(presenter);
    }


    @Override
    public void onSuccess(Object result) {
        // A mismatched result type throws ClassCastException here, and a null result reaches the
        // presenter as null.
        this.presenter.showRewardRateDialog((PlayerRewardRateResponse)result);
    }

}
