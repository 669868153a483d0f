/*
 * Success callback bound to one presenter; when the API call succeeds, it passes the result, cast
 * to Void, to the presenter's startLiveAfterSuccess.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;

final class LivePresenterEmptyResultCallback implements SuccessCallback {
    private final LiveActivityPresenter presenter;

    private LivePresenterEmptyResultCallback(LiveActivityPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(LiveActivityPresenter presenter) {
        return new LivePresenterEmptyResultCallback(presenter);
    }

    @Override
    public void onSuccess(Object result) {
        // A non-null result that is not a Void throws ClassCastException here.
        this.presenter.startLiveAfterSuccess((Void) result);
    }
}
