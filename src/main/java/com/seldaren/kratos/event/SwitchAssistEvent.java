/*
 * Holds one RoomUserNotice in a final field; getUserNotice returns the exact object passed to the
 * constructor.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.RoomUserNotice;

public class SwitchAssistEvent {
    private final RoomUserNotice userNotice;

    public SwitchAssistEvent(RoomUserNotice userNotice) {
        this.userNotice = userNotice;
    }

    public RoomUserNotice getUserNotice() {
        return userNotice;
    }
}
