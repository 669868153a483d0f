/*
 * Immutable wrapper around one KickUserFromRoomResponse. The constructor stores it as passed, null
 * included, and the getter returns it unchanged.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.KickUserFromRoomResponse;

public class KickUserFromRoomEvent {
    private final KickUserFromRoomResponse kickUserFromRoomResponse;

    public KickUserFromRoomEvent(KickUserFromRoomResponse kickUserFromRoomResponse) {
        this.kickUserFromRoomResponse = kickUserFromRoomResponse;
    }

    public KickUserFromRoomResponse getKickUserFromRoomResponse() {
        return kickUserFromRoomResponse;
    }
}
