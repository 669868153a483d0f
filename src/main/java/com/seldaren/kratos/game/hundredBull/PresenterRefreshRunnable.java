package com.seldaren.kratos.game.hundredBull;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * run() only calls dismissWinReward on the captured presenter and refreshes nothing itself.
 */
final class PresenterRefreshRunnable implements Runnable {
    private final HundredBullRoomPresenter presenter;

    private PresenterRefreshRunnable(HundredBullRoomPresenter presenter) {
        this.presenter = presenter;
    }

    public static Runnable create(HundredBullRoomPresenter presenter) {
        return new PresenterRefreshRunnable(presenter);
    }

    private static Runnable newInstance(HundredBullRoomPresenter presenter) {
        return new PresenterRefreshRunnable(presenter);
    }

    @Override
    @LambdaForm$Hidden
    public void run() {
        this.presenter.dismissWinReward();
    }
}
