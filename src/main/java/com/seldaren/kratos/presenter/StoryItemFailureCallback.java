/*
 * Failure callback that holds one StoryPresenter: onResult casts the payload to StoryModle and
 * passes code, message and model to onStoryItemFailure. A payload of another type throws
 * ClassCastException before the presenter sees it.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.StoryModle;

final class StoryItemFailureCallback implements ApiResultCallback {
    private final StoryPresenter presenter;

    private StoryItemFailureCallback(StoryPresenter presenter) {
        this.presenter = presenter;
    }

    public static ApiResultCallback create(StoryPresenter presenter) {
        return new StoryItemFailureCallback(presenter);
    }

    @Override
    public void onResult(DataClient.Code code, String message, Object data) {
        presenter.onStoryItemFailure(code, message, (StoryModle) data);
    }
}
