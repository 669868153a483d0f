/*
 * Turns the presenter's isOwnSeat check into a stream Predicate, so a stream of SeatUser elements
 * can be filtered with it; test casts each element and returns the presenter's answer unchanged.
 */
package com.seldaren.kratos.game.happyBull;

import com.seldaren.kratos.data.api.socket.response.SeatUser;

final class HappyBullSeatCheckPredicate implements com.annimon.stream.function.Predicate {
    private final HappyBullPresenter presenter;

    private HappyBullSeatCheckPredicate(HappyBullPresenter happyBullPresenter) {
        this.presenter = happyBullPresenter;
    }

    public static com.annimon.stream.function.Predicate create(HappyBullPresenter happyBullPresenter) {
        return new HappyBullSeatCheckPredicate(happyBullPresenter);
    }

    private static com.annimon.stream.function.Predicate createInstance(HappyBullPresenter happyBullPresenter) {
        return new HappyBullSeatCheckPredicate(happyBullPresenter);
    }

    @Override
    public boolean test(java.lang.Object object) {
        // An element that is not a SeatUser throws ClassCastException; null passes the cast and
        // reaches the presenter.
        return presenter.isOwnSeat((SeatUser) object);
    }
}
