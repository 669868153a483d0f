package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.socket.response.SeatUser;

/**
 * Predicate over SeatUser elements that delegates to isSeatOfCurrentUser; any other element type
 * throws ClassCastException.
 */
final class SeatUserPredicate2 implements com.annimon.stream.function.Predicate {
    private final LiveGamePresenter2 presenter;

    private SeatUserPredicate2(LiveGamePresenter2 presenter) {
        this.presenter = presenter;
    }

    public static com.annimon.stream.function.Predicate create(LiveGamePresenter2 presenter) {
        return new SeatUserPredicate2(presenter);
    }

    @Override
    public boolean test(Object obj) {
        return presenter.isSeatOfCurrentUser((SeatUser) obj);
    }
}
