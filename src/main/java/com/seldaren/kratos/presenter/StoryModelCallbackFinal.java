/*
 * Success callback bound to one StoryPresenter: onSuccess casts the payload to StoryModle and
 * passes it to showAttitudeStory. Payloads of any other type throw ClassCastException first.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.StoryModle;

final class StoryModelCallbackFinal implements SuccessCallback {
    private final StoryPresenter presenter;

    private StoryModelCallbackFinal(StoryPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(StoryPresenter presenter) {
        return new StoryModelCallbackFinal(presenter);
    }

    @Override
    public void onSuccess(Object data) {
        presenter.showAttitudeStory((StoryModle) data);
    }
}
