/*
 * Gson model of a gift box socket message, mapping short JSON keys such as "t", "d" and "plist"
 * onto readable fields. Each entry of the gift list is a GiftItem, which can be turned into a
 * RealmGift for storage or a GiftNow. Both conversions copy the item's fields into the target
 * constructor by position.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.response.GiftNow;
import com.seldaren.kratos.data.api.response.realm.RealmGift;

import java.util.List;

/**
 * 礼物盒子
 */

public class GiftBoxResponse {
    @SerializedName("t") public String type;
    @SerializedName("d") public int duration;
    @SerializedName("boxtype") public int boxType;
    @SerializedName("coin") public int coin;
    /**
     * Gson leaves this null, not empty, when "plist" is missing from the message, so callers must
     * check it before iterating.
     */
    @SerializedName("plist") public List<GiftItem> gifts;
    /**
     * Gson builds this class through its implicit no-arg constructor, so the initializer runs and
     * a message without "expbuff" leaves the buff at 1 instead of 0.
     */
    @SerializedName("expbuff") public int expBuff = 1;

    /**
     * One gift in the box, with the same fields the two stored gift types need.
     */
    public static class GiftItem {

        @SerializedName("id")
        public int giftId;             // 礼物 id
        @SerializedName("count")
        public int count;
        @SerializedName("description")
        public String description;          // 礼物描述
        @SerializedName("name")
        public String name;                 // 礼物名
        @SerializedName("createTime")
        public long createTime;
        @SerializedName("blueDiamond")
        public int blueDiamond;
        @SerializedName("gameCoin")
        public int gameCoin;
        @SerializedName("t")
        public int type;

        @SerializedName("bigPicture")
        public String bigPicture;
        @SerializedName("smallPicture")
        public String smallPicture;
        @SerializedName("staySecond")
        public int staySecond;
        @SerializedName("specialPicture")
        public String specialPicture;
        @SerializedName("continuous")
        public int continuous;
        @SerializedName("bigPictureOnlyName")
        public String bigPictureOnlyName;
        @SerializedName("score")
        public int score;
        @SerializedName("factor")
        public float factor;                // 倍数
        @SerializedName("propsText")
        public String propsText;
        @SerializedName("specialType")
        public int specialType;
        @SerializedName("useGrade")
        public int useGrade;
        @SerializedName("audio")
        public String audio;
        @SerializedName("animateUrl")
        public String animateUrl;   // 动画url
        @SerializedName("displayPriority")
        public int displayPriority;
        @SerializedName("num")
        public int num;
        @SerializedName("status")
        public int status;
        @SerializedName("subAnimateUrl")
        public String subAnimateUrl;

        /**
         * The arguments are positional and must follow RealmGift's constructor order: here factor
         * comes before score, status is not passed, and the last argument is null.
         */
        public RealmGift toRealmGift() {
            return new RealmGift(giftId, name, count, description, createTime, blueDiamond, gameCoin, type, bigPicture, smallPicture, staySecond, specialPicture, continuous, bigPictureOnlyName, factor, propsText, specialType, useGrade, score, audio, animateUrl, displayPriority, num, subAnimateUrl, null);
        }

        /**
         * This differs from toRealmGift in order and content: score comes before factor, status is
         * passed before subAnimateUrl, and the trailing argument is null again.
         */
        public GiftNow toGiftNow() {
            return new GiftNow(giftId, name, count, description, createTime, blueDiamond, gameCoin, type, bigPicture, smallPicture, staySecond, specialPicture, continuous, bigPictureOnlyName, score, factor, propsText, specialType, useGrade, audio, animateUrl, displayPriority, num, status, subAnimateUrl, null);
        }
    }
}
