/*
 * Success callback for a follow toggle; it calls UserDetailPresenter.onFollowToggled with the
 * starred flag captured by of and the payload.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.FollowResponse;

/**
 * Keeps the starred flag of the request, so the toast and the published relation match what was
 * sent rather than later state.
 */
final class FollowToggledCallback implements SuccessCallback {
    private final UserDetailPresenter presenter;
    /**
     * Set once in the constructor and never changed, so two quick toggles each report their own
     * flag: a true request and then a false one give onFollowToggled(true, …) and
     * onFollowToggled(false, …), in whatever order their responses arrive.
     */
    private final boolean starred;

    private FollowToggledCallback(UserDetailPresenter presenter, boolean starred) {
        this.presenter = presenter;
        this.starred = starred;
    }

    public static SuccessCallback of(UserDetailPresenter presenter, boolean starred) {
        return new FollowToggledCallback(presenter, starred);
    }

    private static SuccessCallback create(UserDetailPresenter presenter, boolean starred) {
        return new FollowToggledCallback(presenter, starred);
    }

    @Override
    public void onSuccess(Object arg) {
        // A payload other than null or a FollowResponse throws ClassCastException here.
        presenter.onFollowToggled(starred, (FollowResponse) arg);
    }
}
