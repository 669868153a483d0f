/*
 * Forwards each error result's code and message, plus its data typed as Void, to the static
 * StoryPresenter.onRemoveFailure. Because the target is static, no presenter is captured and only
 * these three arguments reach it.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;

/**
 * Shared, stateless instance calling the static onRemoveFailure; a non-null data argument fails
 * the Void cast.
 */
final class StoryRemoveFailureCallback implements ApiResultCallback {
    private StoryRemoveFailureCallback() {
    }

    private static final StoryRemoveFailureCallback INSTANCE = new StoryRemoveFailureCallback();

    public static ApiResultCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void onResult(DataClient.Code code, String message, Object data) {
        StoryPresenter.onRemoveFailure(code, message, (Void) data);
    }
}
