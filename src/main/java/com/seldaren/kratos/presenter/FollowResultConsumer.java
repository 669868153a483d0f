/*
 * Receives a successful API result and hands it, cast to FollowResponse, to
 * LiveRoomPresenter.onFollowSuccess.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.FollowResponse;

final class FollowResultConsumer implements SuccessCallback {

    private final LiveRoomPresenter presenter;

    private FollowResultConsumer(LiveRoomPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(LiveRoomPresenter presenter) {
        return new FollowResultConsumer(presenter);
    }


    @Override
    public void onSuccess(Object result) {
        // A result of any other type throws ClassCastException here, while a null result passes
        // the cast and reaches the presenter as null.
        this.presenter.onFollowSuccess((FollowResponse) result);
    }
}
