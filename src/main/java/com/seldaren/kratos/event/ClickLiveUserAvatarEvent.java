package com.seldaren.kratos.event;

public class ClickLiveUserAvatarEvent {
    private final UserListAdapter.SeatItem seatItem;

    public ClickLiveUserAvatarEvent(UserListAdapter.SeatItem seatItem) {
        this.seatItem = seatItem;
    }

    public UserListAdapter.SeatItem getSeatItem() {
        return seatItem;
    }
}
