/*
 * Adapts an untyped SuccessCallback to StoryPresenter.showStory. create binds a new callback to
 * one presenter, and each success reaches it with the payload typed as StoryModle; null passes
 * through unchanged.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.StoryModle;

final class StoryShowCallback implements SuccessCallback {
    private final StoryPresenter presenter;

    private StoryShowCallback(StoryPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(StoryPresenter presenter) {
        return new StoryShowCallback(presenter);
    }

    @Override
    public void onSuccess(Object data) {
        // The payload must be a StoryModle or null; any other type throws ClassCastException
        // before showStory.
        presenter.showStory((StoryModle) data);
    }
}
