/*
 * The SuccessCallback given to getDayStatistics by loadDayStatistics. It passes the returned list
 * to showList, which shows the list only while a view is attached.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;

import java.util.List;

final class StatisticsListCallback implements SuccessCallback {
    private final LiveStatisticsPresenter owner;

    private StatisticsListCallback(LiveStatisticsPresenter owner) {
        this.owner = owner;
    }

    private static SuccessCallback wrap(LiveStatisticsPresenter owner) {
        return new StatisticsListCallback(owner);
    }

    @Override
    public void onSuccess(Object data) {
        // A payload that is not a List throws ClassCastException; null passes the cast.
        owner.showList((List) data);
    }

    public static SuccessCallback create(LiveStatisticsPresenter owner) {
        return StatisticsListCallback.wrap(owner);
    }
}
