package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.response.Feed;

public class StopLiveResponse extends SocketBaseResponse {
    @SerializedName("rid")
    public String roomId;
    private int roomType;
    private Feed feed;
    private long gameCoinInvested;
    private long gameCoinChanged;
    public int allNum;
    private int blueDiamondNum;
    public int likeNum;
    public String duration;
    public String ownerAvatar;

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public Feed getFeed() {
        return feed;
    }

    public long getGameCoinInvested() {
        return gameCoinInvested;
    }

    public long getGameCoinChanged() {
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
