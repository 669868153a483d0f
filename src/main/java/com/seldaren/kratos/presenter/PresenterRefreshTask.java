package com.seldaren.kratos.presenter;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Calls deleteLocalGroup on the presenter each time it runs. This task itself does not guard
 * against being run more than once.
 */
final class PresenterRefreshTask implements Runnable {
    private final GroupInfoPresenter presenter;

    private PresenterRefreshTask(GroupInfoPresenter presenter) {
        this.presenter = presenter;
    }

    public static Runnable of(GroupInfoPresenter presenter) {
        return new PresenterRefreshTask(presenter);
    }

    private static Runnable create(GroupInfoPresenter presenter) {
        return new PresenterRefreshTask(presenter);
    }

    @Override
    @LambdaForm$Hidden
    public void run() {
        this.presenter.deleteLocalGroup();
    }
}
