/*
 * Immutable bundle of six values passed in one constructor call: room id, cover and path strings,
 * a target user's int id and nickname, and an avatar string.
 */
package com.seldaren.kratos.event;

public class EnterKingGiftRoomEvent {
    private final String roomId;
    private final String roomCover;
    private final String roomPath;
    private final int toId;
    private final String toNick;
    private final String avatar;

    /**
     * Arguments are positional and five of them are Strings, so swapping roomCover with roomPath,
     * or toNick with avatar, still compiles.
     */
    public EnterKingGiftRoomEvent(String roomId, String roomCover, String roomPath, int toId, String toNick, String avatar) {
        this.roomId = roomId;
        this.roomCover = roomCover;
        this.roomPath = roomPath;
        this.toId = toId;
        this.toNick = toNick;
        this.avatar = avatar;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomCover() {
        return roomCover;
    }

    public String getRoomPath() {
        return roomPath;
    }

    public int getToId() {
        return toId;
    }

    public String getToNick() {
        return toNick;
    }

    public String getAvatar() {
        return avatar;
    }
}
