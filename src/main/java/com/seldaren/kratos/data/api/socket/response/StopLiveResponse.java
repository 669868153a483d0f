/*
 * End-of-live message for viewers, parsed by Gson, with the room's feed and the owner's avatar as
 * well as the counters. Some fields are public and some private with getters, so roomId, allNum,
 * likeNum and duration can be read either way. roomType stays a raw int, set by parsing or through
 * setRoomType, and becomes a LiveRoomType only in getRoomType.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.response.LiveRoomType;
import com.seldaren.kratos.data.api.response.Feed;

public class StopLiveResponse extends SocketBaseResponse {
    @SerializedName("rid")
    public String roomId;
    @SerializedName("roomType")
    private int roomType;
    /**
     * Gson builds the Feed from the nested feed object; it is null when the key is absent.
     */
    @SerializedName("feed")
    private Feed feed;
    @SerializedName("game_coin_invested")
    private int gameCoinInvested;
    @SerializedName("game_coin_changed")
    private int gameCoinChanged;
    @SerializedName("all_num")
    public int allNum;
    @SerializedName("blue_diamond_num")
    private int blueDiamondNum;
    @SerializedName("like_num")
    public int likeNum;
    @SerializedName("duration")
    public String duration;
    @SerializedName("owner_avatar")
    public String ownerAvatar;

    /**
     * Takes the raw number that getRoomType later passes to LiveRoomType.codeNumOf. It replaces
     * any parsed value.
     */
    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public LiveRoomType getRoomType() {
        return LiveRoomType.codeNumOf(roomType);
    }

    public Feed getFeed() {
        return feed;
    }

    public int getGameCoinInvested() {
        return gameCoinInvested;
    }

    public int getGameCoinChanged() {
        return gameCoinChanged;
    }

    public int getBlueDiamondNum() {
        return blueDiamondNum;
    }


    public int getAllNum() {
        return allNum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public String getDuration() {
        return duration;
    }

    public String getRoomId() {
        return roomId;
    }
}
