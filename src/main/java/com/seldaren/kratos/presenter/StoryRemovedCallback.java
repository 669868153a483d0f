/*
 * create returns a new callback bound to one StoryPresenter. onSuccess forwards to that
 * presenter's onRemoved and carries no data of its own.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;

final class StoryRemovedCallback implements SuccessCallback {
    private final StoryPresenter presenter;

    private StoryRemovedCallback(StoryPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(StoryPresenter presenter) {
        return new StoryRemovedCallback(presenter);
    }

    @Override
    public void onSuccess(Object data) {
        // The Void cast accepts only null; a non-null payload throws ClassCastException instead of
        // reaching onRemoved.
        presenter.onRemoved((Void) data);
    }
}
