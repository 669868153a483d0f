/*
 * Stream predicate whose test result is exactly what LiveFragmentPresenter.isCurrentUser returns
 * for the given seat user.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.socket.response.SeatUser;

final class SeatUserPredicate implements com.annimon.stream.function.Predicate {

    private final LiveFragmentPresenter presenter;

    private SeatUserPredicate(LiveFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    public static com.annimon.stream.function.Predicate create(LiveFragmentPresenter presenter) {
        return new SeatUserPredicate(presenter);
    }


    @Override
    public boolean test(Object seatUser) {
        // Each tested element must be a SeatUser or null; any other type throws
        // ClassCastException.
        return this.presenter.isCurrentUser((SeatUser)seatUser);
    }
}
