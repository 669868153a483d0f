package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.socket.response.SeatUser;

final class SeatUserPredicate implements com.a.a.a.h {

    private final LiveFragmentPresenter presenter;

    private SeatUserPredicate(LiveFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    public static com.a.a.a.h create(LiveFragmentPresenter presenter) {
        return new SeatUserPredicate(presenter);
    }


    @Override
    public boolean test(Object seatUser) {
        // Matches when isCurrentUser accepts the element. An element that is not a SeatUser throws
        // ClassCastException instead of returning false.
        return this.presenter.isCurrentUser((SeatUser)seatUser);
    }
}
