package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

public class OwnerStopLiveResponse extends SocketBaseResponse {
    @SerializedName("rid")
    private String roomId;
    private int roomType;
    private long gameCoinInvested;
    private long gameCoinChanged;
    private int allNum;
    private int blueDiamondNum;
    private int likeNum;
    private String duration;
    private int durationInSecond;

    public String getRoomId() {
        return roomId;
    }

    public int getRoomType() {
        return roomType;
    }

    public long getGameCoinInvested() {
        return gameCoinInvested;
    }

    public long getGameCoinChanged() {
        return gameCoinChanged;
    }

    public int getAllNum() {
        return allNum;
    }

    public int getBlueDiamondNum() {
        return blueDiamondNum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public String getDuration() {
        return duration;
    }

    public int getDurationInSecond() {
        return durationInSecond;
    }
}
