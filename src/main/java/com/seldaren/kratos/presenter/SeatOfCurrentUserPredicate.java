/*
 * Binds one CardGamePresenter so a stream filter can call its isSeatOfCurrentUser on each seat.
 * Nothing is cached here: every test returns whatever that presenter answers at the moment the
 * stream runs.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.socket.response.SeatUser;

/**
 * Predicate over SeatUser elements that delegates to isSeatOfCurrentUser; any other element type
 * throws ClassCastException.
 */
final class SeatOfCurrentUserPredicate implements com.annimon.stream.function.Predicate {
    private final CardGamePresenter presenter;

    private SeatOfCurrentUserPredicate(CardGamePresenter presenter) {
        this.presenter = presenter;
    }

    public static com.annimon.stream.function.Predicate create(CardGamePresenter presenter) {
        return new SeatOfCurrentUserPredicate(presenter);
    }

    @Override
    public boolean test(Object obj) {
        return presenter.isSeatOfCurrentUser((SeatUser) obj);
    }
}
