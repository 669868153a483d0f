/*
 * Carries one KickUserFromRoomResponse, stored in a final field by the constructor and returned
 * unchanged by getResponse, with no copying or null check.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.KickUserFromRoomResponse;

public class KickUserFromRoomToOwnerEvent {
    private final KickUserFromRoomResponse response;

    public KickUserFromRoomToOwnerEvent(KickUserFromRoomResponse response) {
        this.response = response;
    }

    public KickUserFromRoomResponse getResponse() {
        return response;
    }
}
