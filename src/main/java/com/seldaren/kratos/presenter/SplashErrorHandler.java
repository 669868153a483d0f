/*
 * Singleton result callback that SplashPresenter passes to DataClient.fetchSplashList. onResult
 * casts the payload to a raw List and forwards code, message and list to
 * SplashPresenter.handleSplashList, whose body is empty.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;

import java.util.List;

final class SplashErrorHandler implements ApiResultCallback {
    private SplashErrorHandler() {
    }

    private static final SplashErrorHandler INSTANCE = new SplashErrorHandler();

    public static ApiResultCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void onResult(DataClient.Code code, String message, Object data) {
        SplashPresenter.handleSplashList(code, message, (List) data);
    }
}
