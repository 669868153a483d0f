/*
 * End-of-live summary for the room owner. It is either parsed by Gson from a socket message or
 * assembled locally through Builder. A parsed instance gets every field from its JSON key, while a
 * built one holds only what the setters were given, with the rest at 0 or null. roomType stays a
 * raw int and becomes a LiveRoomType on each getRoomType call. Builder writes straight into the
 * private fields, which it can reach as a nested class, since the outer class offers no setters.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.response.LiveRoomType;

public class OwnerStopLiveResponse extends SocketBaseResponse {
    @SerializedName("rid")
    private String roomId;
    @SerializedName("roomType")
    private int roomType;
    @SerializedName("game_coin_invested")
    private int gameCoinInvested;
    @SerializedName("game_coin_changed")
    private int gameCoinChanged;
    @SerializedName("all_num")
    private int allNum;
    @SerializedName("blue_diamond_num")
    private int blueDiamondNum;
    @SerializedName("like_num")
    private int likeNum;
    /**
     * There are two forms of the live length. duration is text as the server formats it, and
     * duration_in_second is a count. Builder sets only the text form, so a built instance reports
     * 0 from getDurationInSecond.
     */
    @SerializedName("duration")
    private String duration;
    @SerializedName("duration_in_second")
    private int durationInSecond;
    @SerializedName("fans_num")
    private int fansNum;
    @SerializedName("share_num")
    private int shareNum;
    @SerializedName("gift_num")
    private int giftNum;
    @SerializedName("follow_num")
    private int followNum;

    public String getRoomId() {
        return roomId;
    }

    /**
     * Converts on every call through LiveRoomType.codeNumOf; the stored int itself never changes.
     * Builder has no setter for it, so a built instance always looks up 0.
     */
    public LiveRoomType getRoomType() {
        return LiveRoomType.codeNumOf(roomType);
    }

    public int getGameCoinInvested() {
        return gameCoinInvested;
    }

    public int getGameCoinChanged() {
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

    /**
     * Builds the end-of-live summary locally when the server gave none.
     */
    public static class Builder {
        /**
         * Created once with the builder. build hands out this same object on every call, so a
         * setter called after build also changes the instance already returned.
         */
        private final OwnerStopLiveResponse response = new OwnerStopLiveResponse();

        public Builder setRoomId(String roomId) {
            response.roomId = roomId;
            return this;
        }

        /**
         * Fills allNum; the setter name differs from the field and from the all_num key.
         */
        public Builder setAllRoomUserNum(int allRoomUserNum) {
            response.allNum = allRoomUserNum;
            return this;
        }

        public Builder setLikeNum(int likeNum) {
            response.likeNum = likeNum;
            return this;
        }

        public Builder setBlueDiamondNum(int blueDiamondNum) {
            response.blueDiamondNum = blueDiamondNum;
            return this;
        }

        public Builder setLiveDuration(String liveDuration) {
            response.duration = liveDuration;
            return this;
        }

        public Builder setFansNum(int fansNum) {
            response.fansNum = fansNum;
            return this;
        }

        public Builder setShareNum(int shareNum) {
            response.shareNum = shareNum;
            return this;
        }

        public Builder setGiftNum(int giftNum) {
            response.giftNum = giftNum;
            return this;
        }

        public Builder setFollowNum(int followNum) {
            response.followNum = followNum;
            return this;
        }

        /**
         * type and code are never set here. A built summary therefore has getType() null, and
         * getCode() returns OK because code stays 0 and 0 maps to OK.
         */
        public OwnerStopLiveResponse build() {
            return response;
        }
    }
}
