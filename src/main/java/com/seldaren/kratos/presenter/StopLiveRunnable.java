/*
 * Runnable that, when run, passes a StopLiveResponse captured at creation to
 * LiveFragmentPresenter.postStopLive.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.socket.response.StopLiveResponse;

final class StopLiveRunnable implements Runnable {

    private final LiveFragmentPresenter presenter;
    /**
     * Held from creation so the same response is still available whenever the runnable is later
     * executed, however many times that happens.
     */
    private final StopLiveResponse response;

    private StopLiveRunnable(LiveFragmentPresenter presenter, StopLiveResponse response) {
        this.presenter = presenter;
        this.response = response;
    }

    public static Runnable create(LiveFragmentPresenter presenter, StopLiveResponse response) {
        return new StopLiveRunnable(presenter,response);
    }


    @Override
    public void run() {

        this.presenter.postStopLive(this.response);
    }
}
