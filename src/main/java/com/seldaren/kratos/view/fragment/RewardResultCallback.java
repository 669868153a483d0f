/*
 * Stateless result callback that sends every API result, with its code, string and payload, to
 * LiveFragment's static onRewardError.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.UserRewardInfo;


final class RewardResultCallback implements ApiResultCallback {
    /**
     * The class has no fields, so one eagerly built instance can serve all callers through
     * getInstance.
     */
    private static final RewardResultCallback INSTANCE = new RewardResultCallback();

    private RewardResultCallback() {
    }

    public static ApiResultCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void onResult(DataClient.Code code, String str, Object obj) {
        LiveFragment.onRewardError(code, str, (UserRewardInfo) obj);
    }
}
