/*
 * Bridges a follow request's success callback to LiveFragmentPresenter.updateFollowState; create
 * builds one instance per presenter, and onSuccess only forwards the payload.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.FollowResponse;


/**
 * Success callback that passes the follow response to updateFollowState, and keeps the presenter
 * reachable while the request holds it.
 */
final class FollowStateCallback implements SuccessCallback {
    /**
     * Fixed at construction; every success reported to this instance goes to this one presenter,
     * and nothing here checks whether its view is still attached.
     */
    private final LiveFragmentPresenter presenter;

    private FollowStateCallback(LiveFragmentPresenter liveFragmentPresenter) {
        this.presenter = liveFragmentPresenter;
    }

    public static SuccessCallback create(LiveFragmentPresenter liveFragmentPresenter) {
        return new FollowStateCallback(liveFragmentPresenter);
    }

    private static SuccessCallback newInstance(LiveFragmentPresenter liveFragmentPresenter) {
        return new FollowStateCallback(liveFragmentPresenter);
    }

    @Override
    public void onSuccess(Object obj) {
        // The payload must be a FollowResponse or null; any other type throws ClassCastException.
        this.presenter.updateFollowState((FollowResponse) obj);
    }
}
