package com.seldaren.kratos.game.happyBull;

import com.seldaren.kratos.data.api.socket.response.SeatUser;

/**
 * Asks the presenter's isSelfSeat about each tested SeatUser; any other object fails the cast with
 * ClassCastException.
 */
final class HappyBullSeatUserFilter implements com.a.a.a.h {
    private final HappyBullPresenter presenter;

    private HappyBullSeatUserFilter(HappyBullPresenter happyBullPresenter) {
        this.presenter = happyBullPresenter;
    }

    public static com.a.a.a.h create(HappyBullPresenter happyBullPresenter) {
        return new HappyBullSeatUserFilter(happyBullPresenter);
    }

    private static com.a.a.a.h createInstance(HappyBullPresenter happyBullPresenter) {
        return new HappyBullSeatUserFilter(happyBullPresenter);
    }

    @Override
    public boolean test(java.lang.Object object) {
        return presenter.isSelfSeat((SeatUser) object);
    }
}
