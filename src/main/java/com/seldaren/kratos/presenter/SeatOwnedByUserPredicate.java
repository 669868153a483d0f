/*
 * Wraps one CardGamePresenter as a raw annimon Predicate, so a Stream filter keeps the seats for
 * which isSeatOwnedByUser is true. Every test is a fresh call and nothing is cached.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.socket.response.SeatUser;

/**
 * Predicate over SeatUser elements that delegates to isSeatOwnedByUser; any other element type
 * throws ClassCastException.
 */
final class SeatOwnedByUserPredicate implements com.annimon.stream.function.Predicate {
    private final CardGamePresenter presenter;

    private SeatOwnedByUserPredicate(CardGamePresenter presenter) {
        this.presenter = presenter;
    }

    public static com.annimon.stream.function.Predicate create(CardGamePresenter presenter) {
        return new SeatOwnedByUserPredicate(presenter);
    }

    @Override
    public boolean test(Object obj) {
        return presenter.isSeatOwnedByUser((SeatUser) obj);
    }
}
