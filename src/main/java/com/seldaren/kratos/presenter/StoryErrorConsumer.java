/*
 * Shared failure callback that holds no presenter. onResult casts the payload to Void, so only
 * null gets through, and passes everything to the static StoryPresenter.onIgnoredFailure.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;

final class StoryErrorConsumer implements ApiResultCallback {
    private StoryErrorConsumer() {
    }

    private static final StoryErrorConsumer INSTANCE = new StoryErrorConsumer();

    public static ApiResultCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void onResult(DataClient.Code code, String message, Object data) {
        StoryPresenter.onIgnoredFailure(code, message, (Void) data);
    }
}
