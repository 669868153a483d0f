/*
 * Failure callback bound to one StoryPresenter: onResult casts the payload to StoryModle and hands
 * code, message and model to that presenter's onAttitudeFailure. A payload of another type throws
 * ClassCastException; null is passed on.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.StoryModle;

final class StoryAttitudeFailureCallback implements ApiResultCallback {
    private final StoryPresenter presenter;

    private StoryAttitudeFailureCallback(StoryPresenter presenter) {
        this.presenter = presenter;
    }

    public static ApiResultCallback create(StoryPresenter presenter) {
        return new StoryAttitudeFailureCallback(presenter);
    }

    @Override
    public void onResult(DataClient.Code code, String message, Object data) {
        presenter.onAttitudeFailure(code, message, (StoryModle) data);
    }
}
