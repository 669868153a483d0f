/*
 * Runnable that captures a presenter and a StopLiveEvent and, when run, calls the presenter's
 * showLiveEnd with that event, so the call can be deferred to whatever later runs it.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.event.StopLiveEvent;

final class LivePresenterStopLiveTask implements Runnable {
    private final LiveActivityPresenter presenter;
    private final StopLiveEvent event;

    private LivePresenterStopLiveTask(LiveActivityPresenter presenter, StopLiveEvent event) {
        this.presenter = presenter;
        this.event = event;
    }

    public static Runnable create(LiveActivityPresenter presenter, StopLiveEvent event) {
        return new LivePresenterStopLiveTask(presenter, event);
    }

    @Override
    public void run() {
        this.presenter.showLiveEnd(this.event);
    }
}
