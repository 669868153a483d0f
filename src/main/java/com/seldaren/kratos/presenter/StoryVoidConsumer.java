/*
 * Shared success callback with no presenter. onSuccess casts the payload to Void, admitting only
 * null, and hands it to the static StoryPresenter.onIgnored.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;

final class StoryVoidConsumer implements SuccessCallback {
    private StoryVoidConsumer() {
    }

    private static final StoryVoidConsumer INSTANCE = new StoryVoidConsumer();

    public static SuccessCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void onSuccess(Object data) {
        StoryPresenter.onIgnored((Void) data);
    }
}
