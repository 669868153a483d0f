/*
 * Stream predicate that tests each SeatUser against one fixed seat item through the presenter's
 * static isCurrentUser. It has no logic of its own, so the result is whatever that method returns.
 */
package com.seldaren.kratos.presenter;

import com.annimon.stream.function.Predicate;
import com.seldaren.kratos.data.api.socket.response.SeatUser;
import com.seldaren.kratos.view.adapter.UserListAdapter;


final class SeatUserFilter implements Predicate {
    /**
     * Captured when create is called. Every element the predicate tests is compared against this
     * same seat item.
     */
    private final UserListAdapter.SeatItem seatItem;

    private SeatUserFilter(UserListAdapter.SeatItem seatItem) {
        this.seatItem = seatItem;
    }

    public static Predicate create(UserListAdapter.SeatItem seatItem) {
        return new SeatUserFilter(seatItem);
    }

    private static Predicate newInstance(UserListAdapter.SeatItem seatItem) {
        return new SeatUserFilter(seatItem);
    }

    @Override
    public boolean test(Object obj) {
        // Elements must be SeatUser or null. Any other type throws ClassCastException here.
        return LiveFragmentPresenter.isCurrentUser(this.seatItem, (SeatUser) obj);
    }
}
