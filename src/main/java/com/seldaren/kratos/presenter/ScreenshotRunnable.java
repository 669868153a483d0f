/*
 * A Runnable bound to one presenter. Running it calls saveScreenshot, so the capture happens only
 * when the task is executed, not when it is created.
 */
package com.seldaren.kratos.presenter;

final class ScreenshotRunnable implements Runnable {
    private final LiveFragmentPresenter presenter;

    private ScreenshotRunnable(final LiveFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    public static Runnable create(final LiveFragmentPresenter presenter) {
        return new ScreenshotRunnable(presenter);
    }

    private static Runnable newInstance(final LiveFragmentPresenter presenter) {
        return new ScreenshotRunnable(presenter);
    }

    @Override
    public void run() {
        // The call runs on whatever thread executes this Runnable.
        presenter.saveScreenshot();
    }
}
