/*
 * Immutable wrapper around one EnterRoomErrorResponse. The constructor stores it as given, and the
 * getter returns that same object.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.EnterRoomErrorResponse;

public class EnterRoomErrorEvent {
    private final EnterRoomErrorResponse enterRoomErrorResponse;

    public EnterRoomErrorEvent(EnterRoomErrorResponse enterRoomErrorResponse) {
        this.enterRoomErrorResponse = enterRoomErrorResponse;
    }

    public EnterRoomErrorResponse getEnterRoomErrorResponse() {
        return enterRoomErrorResponse;
    }
}
