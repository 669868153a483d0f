/*
 * Success callback for the recommendation request. It casts the result to List and hands it to the
 * bound RecommendPresenter's updateUserList.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;

import java.util.List;

final class RecommendLoadCallback implements SuccessCallback {
    private final RecommendPresenter presenter;

    private RecommendLoadCallback(RecommendPresenter recommendPresenter) {
        this.presenter = recommendPresenter;
    }

    public static SuccessCallback of(RecommendPresenter recommendPresenter) {
        return new RecommendLoadCallback(recommendPresenter);
    }

    private static SuccessCallback create(RecommendPresenter recommendPresenter) {
        return new RecommendLoadCallback(recommendPresenter);
    }

    @Override
    public void onSuccess(Object obj) {
        // updateUserList casts every element to User, so the list must hold only User objects.
        this.presenter.updateUserList((List) obj);
    }
}
