/*
 * Exposes the presenter's isCurrentUserSeat check as a stream Predicate: test casts each element
 * to SeatUser and returns the presenter's result unchanged, so any filtering rule lives in the
 * presenter.
 */
package com.seldaren.kratos.game.happyBull;

import com.seldaren.kratos.data.api.socket.response.SeatUser;

final class HappyBullSeatUserMatcher implements com.annimon.stream.function.Predicate {
    private final HappyBullPresenter presenter;

    private HappyBullSeatUserMatcher(HappyBullPresenter happyBullPresenter) {
        this.presenter = happyBullPresenter;
    }

    public static com.annimon.stream.function.Predicate create(HappyBullPresenter happyBullPresenter) {
        return new HappyBullSeatUserMatcher(happyBullPresenter);
    }

    private static com.annimon.stream.function.Predicate createInstance(HappyBullPresenter happyBullPresenter) {
        return new HappyBullSeatUserMatcher(happyBullPresenter);
    }

    @Override
    public boolean test(java.lang.Object object) {
        // An element that is not a SeatUser throws ClassCastException; null passes the cast and
        // reaches the presenter.
        return presenter.isCurrentUserSeat((SeatUser) object);
    }
}
