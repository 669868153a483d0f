/*
 * Extends the Gift model with extra display and usage fields that Gson reads from JSON, and
 * converts both ways with the RealmGift storage record. realmValueOf builds an instance from a
 * stored record, and getRealmData builds a new record from this one. Any field added here must be
 * threaded through the constructor, both converters and RealmGift together. The status field does
 * not survive that round trip: getRealmData never passes it and realmValueOf always supplies 0.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.response.realm.RealmGift;

public class GiftNow extends Gift {

    /**
     * These fields are public as well as exposed through getters, so callers may change them
     * directly without going through any check.
     */
    @SerializedName("factor")
    public float factor;

    @SerializedName("propsText")
    public String propsText; //道具描述

    @SerializedName("specialType")
    public int specialType;

    @SerializedName("useGrade")
    public int useGrade;//使用等级

    @SerializedName("audio")
    public String audio;

    @SerializedName("animateUrl")
    public String animateUrl;

    @SerializedName("displayPriority")
    public int displayPriority;

    @SerializedName("num")
    public int num;

    @SerializedName("status")
    public int status;

    @SerializedName("subAnimateUrl")
    public String subAnimateUrl;

    @SerializedName("plusPicture")
    public String plusPicture;

    /**
     * Forwards the first fifteen arguments to the superclass in Gift's order and keeps the
     * remaining eleven here.
     */
    public GiftNow(int id, String name, int count, String description, long createTime, int blueDiamond, long gameCoin, int type,
                   String bigPictureUri, String smallPictureUri, int staySecond, String specialPicture, int continuous,
                   String bigPictureOnlyName, int score, float factor, String propsText, int specialType, int useGrade,
                   String audio, String animateUrl, int displayPriority, int num, int status, String subAnimateUrl, String plusPicture) {

        super(id, name, count, description, createTime, blueDiamond, gameCoin, type, bigPictureUri, smallPictureUri,
                staySecond, specialPicture, continuous, bigPictureOnlyName, score);
        this.factor = factor;
        this.propsText = propsText;
        this.specialType = specialType;
        this.useGrade = useGrade;
        this.audio = audio;
        this.animateUrl = animateUrl;
        this.displayPriority = displayPriority;
        this.num = num;
        this.status = status;
        this.subAnimateUrl = subAnimateUrl;
        this.plusPicture = plusPicture;
    }

    public static GiftNow realmValueOf(RealmGift realmGift) {
        // Reads each RealmGift getter in constructor order; the literal 0 in the status slot means
        // a gift loaded from storage always reports status 0.
        return new GiftNow(realmGift.getId(), realmGift.getName(), realmGift.getCount(), realmGift.getDescription(), realmGift.getCreateTime(),
                realmGift.getBlueDiamond(), realmGift.getGameCoin(), realmGift.getType(), realmGift.getBigPictureUri(),
                realmGift.getSmallPictureUri(), realmGift.getStaySecond(), realmGift.getSpecialPicture(), realmGift.getContinuous(),
                realmGift.getBigPictureOnlyName(), realmGift.getScore(), realmGift.getFactor(), realmGift.getPropsText(), realmGift.getSpecialType(),
                realmGift.getUseGrade(), realmGift.getAudio(), realmGift.getAnimateUrl(), realmGift.getDisplayPriority(), realmGift.getNum(),0,
                realmGift.getSubAnimateUrl(), realmGift.getPlusPicture());
    }


    public RealmGift getRealmData() {
        // RealmGift's constructor takes factor, propsText, specialType and useGrade before score,
        // unlike this class's constructor, so keep this argument order in step when either
        // signature changes; status is not passed at all.
        return new RealmGift(getId(), getName(), getCount(), getDescription(), getCreateTime(), getBlueDiamond(), getGameCoin(),
                getType(), getBigPictureUri(), getSmallPictureUri(), getStaySecond(), getSpecialPicture(), getContinuous(),
                getBigPictureOnlyName(), factor, propsText, specialType, useGrade, getScore(), audio, animateUrl, displayPriority,
                num,subAnimateUrl,plusPicture);
    }


    public float getFactor() {
        return factor;
    }

    public String getPropsText() {
        return propsText;
    }

    public int getSpecialType() {
        return specialType;
    }

    public int getUseGrade() {
        return useGrade;
    }

    public String getAudio() {
        return audio;
    }

    public String getAnimateUrl() {
        return animateUrl;
    }

    public int getDisplayPriority() {
        return displayPriority;
    }

    public int getNum() {
        return num;
    }

    public int getStatus() {
        return status;
    }

    public String getSubAnimateUrl() {
        return subAnimateUrl;
    }

    public String getPlusPicture() {
        return plusPicture;
    }
}
