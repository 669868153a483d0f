/*
 * Success callback that casts the result to UserDetailInfo and hands it to the presenter's
 * cacheUserDetail.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.UserDetailInfo;

final class LivePresenterUserDetailCallback implements SuccessCallback {
    private final LiveActivityPresenter presenter;

    private LivePresenterUserDetailCallback(LiveActivityPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(LiveActivityPresenter presenter) {
        return new LivePresenterUserDetailCallback(presenter);
    }

    @Override
    public void onSuccess(Object userDetailInfo) {
        // Any non-null result of another type throws ClassCastException; null is passed through.
        this.presenter.cacheUserDetail((UserDetailInfo) userDetailInfo);
    }
}
