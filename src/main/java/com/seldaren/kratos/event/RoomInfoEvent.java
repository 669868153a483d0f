/*
 * Wraps a RoomInfoResponse in a final field. The constructor keeps the given reference and the
 * getter returns it.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.RoomInfoResponse;

public class RoomInfoEvent {
    private final RoomInfoResponse roomInfoResponse;

    public RoomInfoEvent(RoomInfoResponse roomInfoResponse) {
        this.roomInfoResponse = roomInfoResponse;
    }

    public RoomInfoResponse getRoomInfoResponse() {
        return roomInfoResponse;
    }
}
