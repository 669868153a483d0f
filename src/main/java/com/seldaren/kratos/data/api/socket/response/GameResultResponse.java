/*
 * Holds one round's settlement as Gson parses it. It carries description strings, detail lists for
 * bull and bird games, owner and platform deductions, gift coin totals, a map of coins keyed by
 * integer and a firstCoinsNotEnough value. A few fields have setters so callers can adjust them
 * after parsing; the rest are read-only.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.BullResultItem;

import java.util.List;
import java.util.Map;

public class GameResultResponse extends SocketBaseResponse {
    private static final long serialVersionUID = -472949072584647077L;

    @SerializedName("rid")
    protected String roomId;
    @SerializedName("desc")
    protected String desc;
    @SerializedName("detail_desc")
    protected String detailDesc;
    /**
     * Gson parses each element of "bull_detail" into a BullResultItem; the list is null when the
     * key is missing.
     */
    @SerializedName("bull_detail")
    protected List<BullResultItem> bullDefalts;
    /**
     * The key string must match the incoming JSON exactly as written, or this value stays 0.
     */
    @SerializedName("owner_round_off_conis")
    protected int ownerRoundOffCoins;//房主抽水
    @SerializedName("site_fees")
    protected int siteFees;//平台手续费
    @SerializedName("owner_game_coin_num")
    protected int ownerGameCoinNum;
    @SerializedName("owner_gift_coins")
    protected int ownerGiftCoins;//房主礼物币
    @SerializedName("user_gift_coins")
    protected int userGiftCoins;//用户礼物币
    @SerializedName("gift_props")
    protected int[] giftProps;

    /**
     * Gson reads the JSON object's string keys and converts each to an Integer, so "coins": {"12":
     * 300} becomes the entry 12 → 300; a non-numeric key makes parsing fail.
     */
    @SerializedName("coins")
    protected Map<Integer, Integer> coinsMap;
    @SerializedName("firstCoinsNotEnough")
    protected int firstCoinsNotEnough;
    @SerializedName("bird_detail")
    protected List<BirdResultDetail> birdResultDetailList;

    /**
     * Static accessor for the serialization version constant; it reads no instance state.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public int getFirstCoinsNotEnough() {
        return firstCoinsNotEnough;
    }

    public void setFirstCoinsNotEnough(int firstCoinsNotEnough) {
        this.firstCoinsNotEnough = firstCoinsNotEnough;
    }

    public int getOwnerRoundOffCoins() {
        return ownerRoundOffCoins;
    }

    public void setOwnerRoundOffCoins(int ownerRoundOffCoins) {
        this.ownerRoundOffCoins = ownerRoundOffCoins;
    }

    public int getSiteFees() {
        return siteFees;
    }

    public void setSiteFees(int siteFees) {
        this.siteFees = siteFees;
    }

    public int getOwnerGameCoinNum() {
        return ownerGameCoinNum;
    }

    public void setOwnerGameCoinNum(int ownerGameCoinNum) {
        this.ownerGameCoinNum = ownerGameCoinNum;
    }

    public String getRoomId() {
        return roomId;
    }

    public Map<Integer, Integer> getCoinsMap() {
        return coinsMap;
    }

    public String getDesc() {
        return desc;
    }

    public String getDetailDesc() {
        return detailDesc;
    }

    public List<BullResultItem> getBullDefalts() {
        return bullDefalts;
    }

    public int getOwnerGiftCoins() {
        return ownerGiftCoins;
    }

    public int getUserGiftCoins() {
        return userGiftCoins;
    }

    public int[] getGiftProps() {
        return giftProps;
    }

    public List<BirdResultDetail> getBirdResultDetailList() {
        return birdResultDetailList;
    }
}
