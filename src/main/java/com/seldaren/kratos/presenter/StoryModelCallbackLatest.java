/*
 * Success callback holding one StoryPresenter: onSuccess casts the payload to StoryModle and hands
 * it to showStoryItem. Any other payload type fails with ClassCastException at the cast.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.StoryModle;

final class StoryModelCallbackLatest implements SuccessCallback {
    private final StoryPresenter presenter;

    private StoryModelCallbackLatest(StoryPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(StoryPresenter presenter) {
        return new StoryModelCallbackLatest(presenter);
    }

    @Override
    public void onSuccess(Object data) {
        presenter.showStoryItem((StoryModle) data);
    }
}
