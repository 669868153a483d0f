/*
 * Adapts CardGamePresenter.isCurrentUserSeat to the untyped annimon Stream Predicate, so a stream
 * of seats can be filtered or searched for the current user's seat.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.socket.response.SeatUser;

/**
 * Predicate over SeatUser elements that delegates to isCurrentUserSeat; any other element type
 * throws ClassCastException.
 */
final class CurrentUserSeatPredicate implements com.annimon.stream.function.Predicate {
    private final CardGamePresenter presenter;

    private CurrentUserSeatPredicate(CardGamePresenter presenter) {
        this.presenter = presenter;
    }

    public static com.annimon.stream.function.Predicate create(CardGamePresenter presenter) {
        return new CurrentUserSeatPredicate(presenter);
    }

    @Override
    public boolean test(Object obj) {
        // A null element passes the cast and reaches isCurrentUserSeat as null.
        return presenter.isCurrentUserSeat((SeatUser) obj);
    }
}
