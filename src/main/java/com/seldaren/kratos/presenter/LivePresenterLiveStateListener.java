/*
 * Connects a LiveStateWatcher to the presenter: each state change the watcher reports arrives in
 * onStateChanged and is handed, as the same LiveStateEvent, to the presenter's onLiveStateEvent.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.live.LiveStateEvent;
import com.seldaren.kratos.live.LiveStateWatcher;

final class LivePresenterLiveStateListener implements LiveStateWatcher.LiveStateListener {
    /**
     * Fixed at creation, so each listener serves one presenter.
     */
    private final LiveActivityPresenter presenter;

    private LivePresenterLiveStateListener(LiveActivityPresenter presenter) {
        this.presenter = presenter;
    }

    public static LiveStateWatcher.LiveStateListener create(LiveActivityPresenter presenter) {
        return new LivePresenterLiveStateListener(presenter);
    }

    @Override
    public void onStateChanged(LiveStateEvent liveStateEvent) {
        this.presenter.onLiveStateEvent(liveStateEvent);
    }
}
