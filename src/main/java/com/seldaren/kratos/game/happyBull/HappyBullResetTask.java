/*
 * Wraps the presenter's refreshBankerStateIfReady call in a Runnable so it can be scheduled; each
 * run makes one call on the presenter captured by create.
 */
package com.seldaren.kratos.game.happyBull;

final class HappyBullResetTask implements Runnable {
    private final HappyBullPresenter presenter;

    private HappyBullResetTask(HappyBullPresenter happyBullPresenter) {
        this.presenter = happyBullPresenter;
    }

    public static Runnable create(HappyBullPresenter happyBullPresenter) {
        return new HappyBullResetTask(happyBullPresenter);
    }

    private static Runnable createInstance(HappyBullPresenter happyBullPresenter) {
        return new HappyBullResetTask(happyBullPresenter);
    }

    @Override
    public void run() {
        presenter.refreshBankerStateIfReady();
    }
}
