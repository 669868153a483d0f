/*
 * Success callback that pairs an API result with an int index fixed at creation: the result is
 * cast to HisRoomDetailResponse and passed with that index to the presenter's onHisRoomDetail.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.HisRoomDetailResponse;

final class LivePresenterRoomDetailCallback implements SuccessCallback {
    private final LiveActivityPresenter presenter;
    private final int index;

    private LivePresenterRoomDetailCallback(LiveActivityPresenter presenter, int index) {
        this.presenter = presenter;
        this.index = index;
    }

    public static SuccessCallback create(LiveActivityPresenter presenter, int index) {
        return new LivePresenterRoomDetailCallback(presenter, index);
    }

    @Override
    public void onSuccess(Object result) {
        // The cast throws ClassCastException for a non-null result of another type.
        this.presenter.onHisRoomDetail(this.index, (HisRoomDetailResponse) result);
    }
}
