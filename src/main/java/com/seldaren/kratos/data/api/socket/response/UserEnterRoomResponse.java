/*
 * Adds the room's user count to the inherited UserFollowAnchorResponse fields, and getRoomUser
 * copies the id, avatar, grade and vip from those fields into a new RoomInfoUserData.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

/**
 * A user entered the room. It names the entrant with the keys of a follow notice, and gives the
 * room's count with them in it.
 */
public class UserEnterRoomResponse extends UserFollowAnchorResponse {
    private static final long serialVersionUID = 658679934582383254L;

    /**
     * Read from the key "uc", and stays 0 when the message leaves it out.
     */
    @SerializedName("uc") private int roomUserCount;

    public int getRoomUserCount() {
        return roomUserCount;
    }

    /**
     * The entrant as the room's audience row shows them.
     */
    public RoomInfoUserData getRoomUser() {
        // A new row on each call, so changes to it don't reach this response.
        RoomInfoUserData user = new RoomInfoUserData();
        user.userId = getFromUserId();
        user.avatarUri = getAvatar();
        user.grade = getGrade();
        user.vip = getVip();
        return user;
    }
}
