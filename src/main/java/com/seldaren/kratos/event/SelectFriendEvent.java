/*
 * Holds one Friend from the socket package, stored by reference and never reassigned.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.Friend;

public class SelectFriendEvent {
    private final Friend friend;

    public SelectFriendEvent(Friend friend) {
        this.friend = friend;
    }

    public Friend getFriend() {
        return friend;
    }
}
