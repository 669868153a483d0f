/*
 * The ApiResultCallback passed with StatisticsDetailCallback to getStatisticsDetail. It forwards
 * the code, message and detail data to onStatisticsFinished, which only clears the loading flag.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.LiveStatisticsDetail;

final class StatisticsErrorCallback implements ApiResultCallback {
    private final LiveStatisticsPresenter owner;

    private StatisticsErrorCallback(LiveStatisticsPresenter owner) {
        this.owner = owner;
    }

    private static ApiResultCallback wrap(LiveStatisticsPresenter owner) {
        return new StatisticsErrorCallback(owner);
    }

    @Override
    public void onResult(DataClient.Code code, String message, Object data) {
        // Without this call, loading would stay true, and refresh and requestStatistics would
        // return early from then on.
        owner.onStatisticsFinished(code, message, (LiveStatisticsDetail) data);
    }

    public static ApiResultCallback create(LiveStatisticsPresenter owner) {
        return StatisticsErrorCallback.wrap(owner);
    }
}
