/*
 * Groups gifts under a named, typed entry read from JSON and converts it into Realm objects for
 * storage. Both conversion methods copy each GiftNow in props, in list order, into a fresh
 * RealmList of RealmGift. They differ only in the wrapper they return, RealmProp or
 * RealmRewardProp. Each call builds new objects, so the Realm copies do not follow later changes
 * to this Prop.
 */
package com.seldaren.kratos.data.api.response;

import com.annimon.stream.Stream;
import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.response.realm.RealmGift;
import com.seldaren.kratos.data.api.response.realm.RealmProp;
import com.seldaren.kratos.data.api.response.realm.RealmRewardProp;

import io.realm.RealmList;

import java.util.List;

public class Prop {

    @SerializedName(value = "name")
    public String name;
    @SerializedName(value = "type")
    public int type;
    @SerializedName(value = "plusPicture")
    public String plusPicture;
    @SerializedName(value = "props")
    public List<GiftNow> props;

    public Prop() {
    }

    /**
     * Stores the list reference as given, and the conversions read it later, so edits made to that
     * list before conversion show up in the result.
     */
    public Prop(String name, int type, String plusPicture, List<GiftNow> props) {
        this.name = name;
        this.type = type;
        this.plusPicture = plusPicture;
        this.props = props;
    }

    /**
     * RealmGift takes its values by position, so this argument order must match its parameter
     * order; swapping two values of the same type would compile and store the wrong data. Some
     * values come from GiftNow getters, others from its fields read directly.
     */
    public RealmProp getRealmData() {
        RealmList<RealmGift> realmGifts = new RealmList<>();
        Stream.of(props).forEach(gift -> realmGifts.add(new RealmGift(gift.getId(),
                gift.getName(),
                gift.getCount(),
                gift.getDescription(),
                gift.getCreateTime(),
                gift.getBlueDiamond(),
                gift.getGameCoin(),
                gift.getType(),
                gift.getBigPictureUri(),
                gift.getSmallPictureUri(),
                gift.getStaySecond(),
                gift.getSpecialPicture(),
                gift.getContinuous(),
                gift.getBigPictureOnlyName(),
                gift.factor,
                gift.propsText,
                gift.specialType,
                gift.useGrade,
                gift.getScore(),
                gift.audio,
                gift.animateUrl,
                gift.displayPriority,
                gift.num,
                gift.subAnimateUrl,
                gift.plusPicture)));

        return new RealmProp(type, name, plusPicture, realmGifts);
    }

    /**
     * Builds the same gift list as getRealmData. Keeping the two argument lists identical keeps
     * both stored forms alike.
     */
    public RealmRewardProp getRealmRewardProp(){
        RealmList<RealmGift> realmGifts = new RealmList<>();
        Stream.of(props).forEach(gift -> realmGifts.add(new RealmGift(gift.getId(),
                gift.getName(),
                gift.getCount(),
                gift.getDescription(),
                gift.getCreateTime(),
                gift.getBlueDiamond(),
                gift.getGameCoin(),
                gift.getType(),
                gift.getBigPictureUri(),
                gift.getSmallPictureUri(),
                gift.getStaySecond(),
                gift.getSpecialPicture(),
                gift.getContinuous(),
                gift.getBigPictureOnlyName(),
                gift.factor,
                gift.propsText,
                gift.specialType,
                gift.useGrade,
                gift.getScore(),
                gift.audio,
                gift.animateUrl,
                gift.displayPriority,
                gift.num,
                gift.subAnimateUrl,
                gift.plusPicture)));
        return new RealmRewardProp(type, name, plusPicture, realmGifts);
    }

}
