/*
 * Error callback that routes the code, message and result of a failed request to the static
 * GroupInfoPresenter.onExchangeError.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;


final class ExitGroupErrorCallback implements ApiResultCallback {
    /**
     * This holds no state, so one shared instance serves every call. The result object must be
     * null or a Void.
     */
    private static final ExitGroupErrorCallback instance = new ExitGroupErrorCallback();

    private ExitGroupErrorCallback() {
    }

    public static ApiResultCallback getInstance() {
        return instance;
    }

    @Override
    public void onResult(DataClient.Code code, String str, Object obj) {
        // The target is a static method, so no presenter reference is needed here.
        GroupInfoPresenter.onExchangeError(code, str, (Void) obj);
    }
}
