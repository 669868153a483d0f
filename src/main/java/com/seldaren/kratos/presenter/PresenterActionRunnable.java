package com.seldaren.kratos.presenter;

/**
 * Each run calls closeLiveView on the held presenter; this object holds no other state.
 */
final class PresenterActionRunnable implements Runnable {

    private final LiveFragmentPresenter presenter;

    private PresenterActionRunnable(LiveFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    public static Runnable create(LiveFragmentPresenter presenter) {
        return new PresenterActionRunnable(presenter);
    }


    @Override
    public void run() {
        this.presenter.closeLiveView();
    }
}
