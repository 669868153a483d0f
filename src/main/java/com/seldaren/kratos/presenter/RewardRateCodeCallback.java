/*
 * Shared error callback forwarding the code, message and PlayerRewardRateResponse payload to the
 * static LiveFragmentPresenter.onRewardRateResult.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.ErrorCallback;
import com.seldaren.kratos.data.api.response.PlayerRewardRateResponse;

final class RewardRateCodeCallback implements ErrorCallback {

    /**
     * The class holds no state, so this single instance serves every caller of getInstance.
     */
    private static final RewardRateCodeCallback INSTANCE = new RewardRateCodeCallback();

    private RewardRateCodeCallback() {
    }

    public static ErrorCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void onResult(DataClient.Code code, String message, Object data) {
        // Data of another type throws ClassCastException, and null passes through.
        LiveFragmentPresenter.onRewardRateResult(code,message,(PlayerRewardRateResponse)data);
    }
}
