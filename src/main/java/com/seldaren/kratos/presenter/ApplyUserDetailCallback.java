/*
 * Success callback bound to one LiveFragmentPresenter. When the request succeeds, it hands the
 * payload to applyUserDetail.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.UserDetailInfo;


/**
 * Success callback that passes the loaded user detail to applyUserDetail, and keeps the presenter
 * reachable while the request holds it.
 */
final class ApplyUserDetailCallback implements SuccessCallback {
    private final LiveFragmentPresenter presenter;

    private ApplyUserDetailCallback(LiveFragmentPresenter liveFragmentPresenter) {
        this.presenter = liveFragmentPresenter;
    }

    /**
     * Returns a new instance on every call; no instance is cached.
     */
    public static SuccessCallback create(LiveFragmentPresenter liveFragmentPresenter) {
        return new ApplyUserDetailCallback(liveFragmentPresenter);
    }

    /**
     * Builds the same kind of instance as create, but is private to this class.
     */
    private static SuccessCallback newInstance(LiveFragmentPresenter liveFragmentPresenter) {
        return new ApplyUserDetailCallback(liveFragmentPresenter);
    }

    @Override
    public void onSuccess(Object obj) {
        // The payload must be a UserDetailInfo or null; any other type throws ClassCastException.
        this.presenter.applyUserDetail((UserDetailInfo) obj);
    }
}
