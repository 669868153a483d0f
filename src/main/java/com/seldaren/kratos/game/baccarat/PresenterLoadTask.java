/*
 * Wraps the presenter's dismissWinReward call in a Runnable so it can be posted or scheduled; the
 * presenter is the only captured state.
 */
package com.seldaren.kratos.game.baccarat;

final class PresenterLoadTask implements Runnable {
    private final BaccaratPresenter presenter;

    private PresenterLoadTask(BaccaratPresenter baccaratPresenter) {
        this.presenter = baccaratPresenter;
    }

    public static Runnable create(BaccaratPresenter baccaratPresenter) {
        return new PresenterLoadTask(baccaratPresenter);
    }

    @Override
    public void run() {
        this.presenter.dismissWinReward();
    }
}
