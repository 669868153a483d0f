package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;


final class PresenterErrorCallback implements ApiResultCallback {
    /**
     * This holds no state, so one shared instance serves every call. The result object must be
     * null or a Void.
     */
    private static final PresenterErrorCallback instance = new PresenterErrorCallback();

    private PresenterErrorCallback() {
    }

    public static ApiResultCallback getInstance() {
        return instance;
    }

    @Override
    public void onResult(DataClient.Code code, String str, Object obj) {
        GroupInfoPresenter.onExchangeError(code, str, (Void) obj);
    }
}
