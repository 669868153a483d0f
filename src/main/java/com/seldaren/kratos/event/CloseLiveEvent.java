/*
 * Pairs a room id with an owner video URL, both Strings fixed at construction. The constructor
 * takes the room id first.
 */
package com.seldaren.kratos.event;

public class CloseLiveEvent {
    private final String roomId;
    private final String ownerVideoUrl;

    public CloseLiveEvent(String roomId, String ownerVideoUrl) {
        this.roomId = roomId;
        this.ownerVideoUrl = ownerVideoUrl;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getOwnerVideoUrl() {
        return ownerVideoUrl;
    }
}
