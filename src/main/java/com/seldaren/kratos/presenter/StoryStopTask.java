/*
 * Runnable tied to one StoryPresenter whose run calls hideLoading on it, so hiding the loading
 * state can be queued wherever a Runnable is accepted.
 */
package com.seldaren.kratos.presenter;

final class StoryStopTask implements java.lang.Runnable {
    private final StoryPresenter presenter;

    private StoryStopTask(StoryPresenter presenter) {
        this.presenter = presenter;
    }

    public static java.lang.Runnable create(StoryPresenter presenter) {
        return new StoryStopTask(presenter);
    }

    @Override
    public void run() {
        presenter.hideLoading();
    }
}
