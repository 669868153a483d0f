/*
 * Runnable that calls the presenter's dismissFirstChargeExtra each time it runs. It holds only the
 * presenter, so reposting it repeats the call once per run.
 */
package com.seldaren.kratos.presenter;


final class RefreshRunnable implements Runnable {
    private final LiveFragmentPresenter presenter;

    private RefreshRunnable(LiveFragmentPresenter liveFragmentPresenter) {
        this.presenter = liveFragmentPresenter;
    }

    public static Runnable create(LiveFragmentPresenter liveFragmentPresenter) {
        return new RefreshRunnable(liveFragmentPresenter);
    }

    private static Runnable newInstance(LiveFragmentPresenter liveFragmentPresenter) {
        return new RefreshRunnable(liveFragmentPresenter);
    }

    @Override
    public void run() {
        // There is no guard against repeated runs. Each run calls the presenter again.
        this.presenter.dismissFirstChargeExtra();
    }
}
