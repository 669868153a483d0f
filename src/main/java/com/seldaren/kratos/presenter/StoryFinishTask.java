/*
 * Runnable tied to one StoryPresenter whose run calls sharePicture on it, so the share step can be
 * given to any API that takes a Runnable.
 */
package com.seldaren.kratos.presenter;

final class StoryFinishTask implements java.lang.Runnable {
    private final StoryPresenter presenter;

    private StoryFinishTask(StoryPresenter presenter) {
        this.presenter = presenter;
    }

    public static java.lang.Runnable create(StoryPresenter presenter) {
        return new StoryFinishTask(presenter);
    }

    @Override
    public void run() {
        presenter.sharePicture();
    }
}
