/*
 * Turns the untyped ApiResultCallback into a call on one StoryPresenter. The code and message pass
 * unchanged to onStoryFailure, together with the response body typed as StoryModle.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.StoryModle;

final class StoryFailureCallback implements ApiResultCallback {
    private final StoryPresenter presenter;

    private StoryFailureCallback(StoryPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Each call returns a new callback bound to the given presenter.
     */
    public static ApiResultCallback create(StoryPresenter presenter) {
        return new StoryFailureCallback(presenter);
    }

    @Override
    public void onResult(DataClient.Code code, String message, Object data) {
        // Even on failure, data is cast to StoryModle, so a body of another type throws; null
        // passes through to onStoryFailure.
        presenter.onStoryFailure(code, message, (StoryModle) data);
    }
}
