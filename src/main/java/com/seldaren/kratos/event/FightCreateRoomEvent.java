/*
 * Immutable wrapper around one FightCreateRoomResponse. The constructor stores it without copying,
 * and the getter returns that same instance.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.response.FightCreateRoomResponse;

public class FightCreateRoomEvent {
    private final FightCreateRoomResponse createRoomResponse;

    public FightCreateRoomEvent(FightCreateRoomResponse createRoomResponse) {
        this.createRoomResponse = createRoomResponse;
    }

    public FightCreateRoomResponse getCreateRoomResponse() {
        return createRoomResponse;
    }
}
