/*
 * A single shared ApiResultCallback for the day-statistics request. It forwards the code, message
 * and List data to the static LiveStatisticsPresenter.onListError.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;

import java.util.List;

final class StatisticsListErrorCallback implements ApiResultCallback {
    private static final StatisticsListErrorCallback INSTANCE = new StatisticsListErrorCallback();

    private StatisticsListErrorCallback() {}

    @Override
    public void onResult(DataClient.Code code, String message, Object data) {
        // Holds no presenter, so nothing here can reach a view; onListError has no statements.
        LiveStatisticsPresenter.onListError(code, message, (List) data);
    }

    public static ApiResultCallback getInstance() {
        return INSTANCE;
    }
}
