/*
 * Immutable holder for a String roomId, fixed by the constructor.
 */
package com.seldaren.kratos.event;

public class ShowBetHisPageEvent {
    private final String roomId;

    public ShowBetHisPageEvent(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }
}
