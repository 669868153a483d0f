/*
 * Stateless failure callback whose onResult casts the payload to HisRoomDetailResponse and
 * forwards it, with the code and message, to the static
 * LiveActivityPresenter.onHisRoomDetailFailure; getInstance hands every caller the same instance.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.HisRoomDetailResponse;

final class LivePresenterRoomDetailFailure implements ApiResultCallback {
    private static final LivePresenterRoomDetailFailure INSTANCE = new LivePresenterRoomDetailFailure();

    private LivePresenterRoomDetailFailure() {}

    public static ApiResultCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void onResult(DataClient.Code code,
            String message,
            Object payload) {
        LiveActivityPresenter.onHisRoomDetailFailure(code, message, (HisRoomDetailResponse) payload);
    }
}
