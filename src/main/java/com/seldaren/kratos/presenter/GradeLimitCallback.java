/*
 * Success callback that turns an untyped result into a GradeLimitResponse and gives it to the
 * presenter's checkSpeakGrade. It has no logic of its own.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.GradeLimitResponse;


final class GradeLimitCallback implements SuccessCallback {
    private final LiveFragmentPresenter presenter;

    private GradeLimitCallback(LiveFragmentPresenter liveFragmentPresenter) {
        this.presenter = liveFragmentPresenter;
    }

    public static SuccessCallback create(LiveFragmentPresenter liveFragmentPresenter) {
        return new GradeLimitCallback(liveFragmentPresenter);
    }

    private static SuccessCallback newInstance(LiveFragmentPresenter liveFragmentPresenter) {
        return new GradeLimitCallback(liveFragmentPresenter);
    }

    @Override
    public void onSuccess(Object obj) {
        // The cast expects the caller to deliver a GradeLimitResponse. A null passes through the
        // cast, while any other type throws ClassCastException before the presenter is reached.
        this.presenter.checkSpeakGrade((GradeLimitResponse) obj);
    }
}
