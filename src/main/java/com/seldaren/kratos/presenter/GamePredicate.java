/*
 * Stream predicate bound to one GameDetailPresenter that matches a Game whose id equals that
 * presenter's banner game id, going through the static accessIsBannerGame bridge; updateBanner
 * creates one for each search.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.Game;


final class GamePredicate implements com.annimon.stream.function.Predicate {
    private final GameDetailPresenter presenter;

    private GamePredicate(GameDetailPresenter gameDetailPresenter) {
        this.presenter = gameDetailPresenter;
    }

    public static com.annimon.stream.function.Predicate create(GameDetailPresenter gameDetailPresenter) {
        return new GamePredicate(gameDetailPresenter);
    }

    @Override
    public boolean test(Object game) {
        return GameDetailPresenter.accessIsBannerGame(this.presenter, (Game) game);
    }
}
