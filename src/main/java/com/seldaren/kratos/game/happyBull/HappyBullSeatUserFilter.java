/*
 * Exposes the presenter's isSelfSeat check as a stream Predicate: test casts each element to
 * SeatUser and returns whatever isSelfSeat answers, with no logic of its own.
 */
package com.seldaren.kratos.game.happyBull;

import com.seldaren.kratos.data.api.socket.response.SeatUser;

final class HappyBullSeatUserFilter implements com.annimon.stream.function.Predicate {
    private final HappyBullPresenter presenter;

    private HappyBullSeatUserFilter(HappyBullPresenter happyBullPresenter) {
        this.presenter = happyBullPresenter;
    }

    public static com.annimon.stream.function.Predicate create(HappyBullPresenter happyBullPresenter) {
        return new HappyBullSeatUserFilter(happyBullPresenter);
    }

    private static com.annimon.stream.function.Predicate createInstance(HappyBullPresenter happyBullPresenter) {
        return new HappyBullSeatUserFilter(happyBullPresenter);
    }

    @Override
    public boolean test(java.lang.Object object) {
        // An element that is not a SeatUser throws ClassCastException; null passes the cast and
        // reaches the presenter.
        return presenter.isSelfSeat((SeatUser) object);
    }
}
