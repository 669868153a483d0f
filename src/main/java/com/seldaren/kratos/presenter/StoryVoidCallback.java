/*
 * Success callback bound to one StoryPresenter: onSuccess casts the payload to Void, so only null
 * passes, then calls onPraiseSuccess with it.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;

final class StoryVoidCallback implements SuccessCallback {
    private final StoryPresenter presenter;

    private StoryVoidCallback(StoryPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(StoryPresenter presenter) {
        return new StoryVoidCallback(presenter);
    }

    @Override
    public void onSuccess(Object data) {
        presenter.onPraiseSuccess((Void) data);
    }
}
