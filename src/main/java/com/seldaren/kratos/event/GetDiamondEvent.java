/*
 * Immutable pair of an InviteFriend object and an int position. The friend reference is stored as
 * given and is not copied.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.response.InviteFriend;

public class GetDiamondEvent {
    private final InviteFriend friend;
    private final int position;

    public GetDiamondEvent(InviteFriend friend, int position) {
        this.friend = friend;
        this.position = position;
    }

    public InviteFriend getFriend() {
        return friend;
    }

    public int getPosition() {
        return position;
    }
}
