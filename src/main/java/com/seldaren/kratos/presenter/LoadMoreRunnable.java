/*
 * Runnable that calls the presenter's sendCommentRequest each time it runs. It keeps only the
 * presenter, so it can be posted or run again, and each run makes one call.
 */
package com.seldaren.kratos.presenter;


final class LoadMoreRunnable implements Runnable {
    private final LiveFragmentPresenter presenter;

    private LoadMoreRunnable(LiveFragmentPresenter liveFragmentPresenter) {
        this.presenter = liveFragmentPresenter;
    }

    public static Runnable create(LiveFragmentPresenter liveFragmentPresenter) {
        return new LoadMoreRunnable(liveFragmentPresenter);
    }

    private static Runnable newInstance(LiveFragmentPresenter liveFragmentPresenter) {
        return new LoadMoreRunnable(liveFragmentPresenter);
    }

    @Override
    public void run() {
        // No guard here. Running it twice means two sendCommentRequest calls.
        this.presenter.sendCommentRequest();
    }
}
