/*
 * Success callback that holds one StoryPresenter. onSuccess casts the payload to Void, where any
 * non-null value throws ClassCastException, and forwards it to onReportSuccess.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;

final class StoryVoidCallbackLatest implements SuccessCallback {
    private final StoryPresenter presenter;

    private StoryVoidCallbackLatest(StoryPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(StoryPresenter presenter) {
        return new StoryVoidCallbackLatest(presenter);
    }

    @Override
    public void onSuccess(Object data) {
        presenter.onReportSuccess((Void) data);
    }
}
