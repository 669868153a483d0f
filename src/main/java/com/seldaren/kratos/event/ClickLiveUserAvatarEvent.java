/*
 * Holds one UserListAdapter.SeatItem, the adapter's nested type, by reference. The item is fixed
 * at construction.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.view.adapter.UserListAdapter;

public class ClickLiveUserAvatarEvent {
    private final UserListAdapter.SeatItem seatItem;

    public ClickLiveUserAvatarEvent(UserListAdapter.SeatItem seatItem) {
        this.seatItem = seatItem;
    }

    public UserListAdapter.SeatItem getSeatItem() {
        return seatItem;
    }
}
