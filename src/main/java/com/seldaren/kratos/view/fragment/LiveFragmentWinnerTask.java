/*
 * Holds a top-winner response until run, then hands it to a LiveFragment's showWinner, so
 * receiving the response and showing it can happen at different times or on different threads.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.data.api.socket.response.TopWinnerEnTerrResponse;


final class LiveFragmentWinnerTask implements Runnable {
    private final LiveFragment fragment;
    /**
     * The field keeps a reference and not a copy, so changes made to the same response object
     * before run executes are what showWinner sees.
     */
    private final TopWinnerEnTerrResponse response;

    private LiveFragmentWinnerTask(LiveFragment liveFragment, TopWinnerEnTerrResponse topWinnerEnTerrResponse) {
        this.fragment = liveFragment;
        this.response = topWinnerEnTerrResponse;
    }

    public static Runnable create(LiveFragment liveFragment, TopWinnerEnTerrResponse topWinnerEnTerrResponse) {
        return new LiveFragmentWinnerTask(liveFragment, topWinnerEnTerrResponse);
    }

    private static Runnable newInstance(LiveFragment liveFragment, TopWinnerEnTerrResponse topWinnerEnTerrResponse) {
        return new LiveFragmentWinnerTask(liveFragment, topWinnerEnTerrResponse);
    }

    @Override
    public void run() {
        this.fragment.showWinner(this.response);
    }
}
