package com.seldaren.kratos.presenter;

/**
 * Each run calls reconnectIfClosed on the held presenter; this object keeps no other state.
 */
final class PresenterTaskRunnable implements Runnable {

    private final LiveFragmentPresenter presenter;

    private PresenterTaskRunnable(LiveFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    public static Runnable create(LiveFragmentPresenter presenter) {
        return new PresenterTaskRunnable(presenter);
    }

    @Override
    public void run() {
        this.presenter.reconnectIfClosed();
    }
}
