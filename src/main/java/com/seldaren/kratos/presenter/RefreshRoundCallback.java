/*
 * Adapts SuccessCallback to LiveFragmentPresenter.refreshRound for a request that answers with no
 * payload. The presenter is fixed at creation.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;


/**
 * Success callback that triggers refreshRound on the presenter.
 */
final class RefreshRoundCallback implements SuccessCallback {
    private final LiveFragmentPresenter presenter;

    private RefreshRoundCallback(LiveFragmentPresenter liveFragmentPresenter) {
        this.presenter = liveFragmentPresenter;
    }

    /**
     * Builds a new callback on each call, so instances are never shared between presenters.
     */
    public static SuccessCallback create(LiveFragmentPresenter liveFragmentPresenter) {
        return new RefreshRoundCallback(liveFragmentPresenter);
    }

    private static SuccessCallback newInstance(LiveFragmentPresenter liveFragmentPresenter) {
        return new RefreshRoundCallback(liveFragmentPresenter);
    }

    @Override
    public void onSuccess(Object obj) {
        // Void has no instances, so this cast succeeds only for null; any real payload throws
        // ClassCastException.
        this.presenter.refreshRound((Void) obj);
    }
}
