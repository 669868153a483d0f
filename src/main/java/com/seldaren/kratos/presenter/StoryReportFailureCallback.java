/*
 * Failure callback that keeps one StoryPresenter: onResult casts the payload to Void, so any
 * non-null payload throws ClassCastException, and passes code and message to onReportFailure.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;

final class StoryReportFailureCallback implements ApiResultCallback {
    private final StoryPresenter presenter;

    private StoryReportFailureCallback(StoryPresenter presenter) {
        this.presenter = presenter;
    }

    public static ApiResultCallback create(StoryPresenter presenter) {
        return new StoryReportFailureCallback(presenter);
    }

    @Override
    public void onResult(DataClient.Code code, String message, Object data) {
        presenter.onReportFailure(code, message, (Void) data);
    }
}
