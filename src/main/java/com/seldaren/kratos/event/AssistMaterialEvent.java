/*
 * Immutable holder for one RoomSoundInfo, set at construction and handed back unchanged by
 * getRoomSoundInfo.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.RoomSoundInfo;

public class AssistMaterialEvent {
    private final RoomSoundInfo roomSoundInfo;

    public AssistMaterialEvent(RoomSoundInfo roomSoundInfo) {
        this.roomSoundInfo = roomSoundInfo;
    }

    public RoomSoundInfo getRoomSoundInfo() {
        return roomSoundInfo;
    }
}
