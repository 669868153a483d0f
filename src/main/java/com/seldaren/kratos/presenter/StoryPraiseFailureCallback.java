/*
 * Failure callback bound to one StoryPresenter. onResult casts the payload to Void, which only
 * null can pass, then forwards code, message and that null to onPraiseFailure.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;

final class StoryPraiseFailureCallback implements ApiResultCallback {
    private final StoryPresenter presenter;

    private StoryPraiseFailureCallback(StoryPresenter presenter) {
        this.presenter = presenter;
    }

    public static ApiResultCallback create(StoryPresenter presenter) {
        return new StoryPraiseFailureCallback(presenter);
    }

    @Override
    public void onResult(DataClient.Code code, String message, Object data) {
        presenter.onPraiseFailure(code, message, (Void) data);
    }
}
