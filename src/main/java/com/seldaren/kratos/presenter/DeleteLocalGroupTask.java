/*
 * Defers GroupInfoPresenter.deleteLocalGroup as a Runnable, so the deletion can be posted or run
 * after another step; of builds the task.
 */
package com.seldaren.kratos.presenter;


/**
 * Calls deleteLocalGroup on the presenter each time it runs. This task itself does not guard
 * against being run more than once.
 */
final class DeleteLocalGroupTask implements Runnable {
    /**
     * Held by a strong reference, so the presenter stays alive while the task is queued.
     */
    private final GroupInfoPresenter presenter;

    private DeleteLocalGroupTask(GroupInfoPresenter presenter) {
        this.presenter = presenter;
    }

    public static Runnable of(GroupInfoPresenter presenter) {
        return new DeleteLocalGroupTask(presenter);
    }

    private static Runnable create(GroupInfoPresenter presenter) {
        return new DeleteLocalGroupTask(presenter);
    }

    @Override
    public void run() {
        this.presenter.deleteLocalGroup();
    }
}
