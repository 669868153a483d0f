/*
 * Wraps LiveFragmentPresenter.reconnectIfClosed as a Runnable so it can be posted or scheduled.
 * create is the only way to build one.
 */
package com.seldaren.kratos.presenter;

/**
 * Each run calls reconnectIfClosed on the held presenter; this object keeps no other state.
 */
final class ReconnectRunnable implements Runnable {

    private final LiveFragmentPresenter presenter;

    private ReconnectRunnable(LiveFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    public static Runnable create(LiveFragmentPresenter presenter) {
        return new ReconnectRunnable(presenter);
    }

    @Override
    public void run() {
        this.presenter.reconnectIfClosed();
    }
}
