/*
 * A single shared ApiResultCallback used by requestDetail. It forwards each result to the static
 * LiveStatisticsPresenter.onDetailError, which has no statements, so the presenter's state and
 * view stay as they were.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.LiveStatisticsDetail;

final class StatisticsNoopErrorCallback implements ApiResultCallback {
    private static final StatisticsNoopErrorCallback INSTANCE = new StatisticsNoopErrorCallback();

    private StatisticsNoopErrorCallback() {
    }

    @Override
    public void onResult(DataClient.Code code, String message, Object data) {
        // Still casts the data to LiveStatisticsDetail, so data of another type throws before the
        // handler is reached.
        LiveStatisticsPresenter.onDetailError(code, message, (LiveStatisticsDetail) data);
    }

    public static ApiResultCallback getInstance() {
        return INSTANCE;
    }
}
