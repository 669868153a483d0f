/*
 * Wraps a LiveFragmentPresenter in a Runnable so its closeLiveView call can be posted or scheduled
 * as a task. The create method is the only way to build one.
 */
package com.seldaren.kratos.presenter;

/**
 * Each run calls closeLiveView on the held presenter; this object holds no other state.
 */
final class CloseLiveViewRunnable implements Runnable {

    private final LiveFragmentPresenter presenter;

    private CloseLiveViewRunnable(LiveFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    public static Runnable create(LiveFragmentPresenter presenter) {
        return new CloseLiveViewRunnable(presenter);
    }


    @Override
    public void run() {
        this.presenter.closeLiveView();
    }
}
