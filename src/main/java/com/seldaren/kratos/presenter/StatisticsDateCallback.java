/*
 * The SuccessCallback that requestDetail uses. It keeps the date it was created for and passes it,
 * with the returned LiveStatisticsDetail, to showDetail, which displays the result without caching
 * it or touching the loading flag.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.LiveStatisticsDetail;

final class StatisticsDateCallback implements SuccessCallback {
    private final LiveStatisticsPresenter owner;
    private final String date;

    private StatisticsDateCallback(LiveStatisticsPresenter owner, String date) {
        this.owner = owner;
        this.date = date;
    }

    private static SuccessCallback wrap(LiveStatisticsPresenter owner, String date) {
        return new StatisticsDateCallback(owner, date);
    }

    @Override
    public void onSuccess(Object data) {
        // Uses the date captured for this request rather than the presenter's current date field.
        owner.showDetail(this.date, (LiveStatisticsDetail) data);
    }

    public static SuccessCallback create(LiveStatisticsPresenter owner, String date) {
        return StatisticsDateCallback.wrap(owner, date);
    }
}
