/*
 * The SuccessCallback that requestStatistics uses. It passes the date captured at creation and the
 * returned LiveStatisticsDetail to onStatisticsLoaded, which caches the detail, clears the loading
 * flag and shows it.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.LiveStatisticsDetail;

final class StatisticsDetailCallback implements SuccessCallback {
    private final LiveStatisticsPresenter owner;
    private final String date;

    private StatisticsDetailCallback(LiveStatisticsPresenter owner, String date) {
        this.owner = owner;
        this.date = date;
    }

    private static SuccessCallback wrap(LiveStatisticsPresenter owner, String date) {
        return new StatisticsDetailCallback(owner, date);
    }

    @Override
    public void onSuccess(Object data) {
        // Must reach onStatisticsLoaded, because only that call or the error callback clears
        // loading and lets later requests proceed.
        owner.onStatisticsLoaded(this.date, (LiveStatisticsDetail) data);
    }

    public static SuccessCallback create(LiveStatisticsPresenter owner, String date) {
        return StatisticsDetailCallback.wrap(owner, date);
    }
}
