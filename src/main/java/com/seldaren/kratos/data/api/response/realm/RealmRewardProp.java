/*
 * Holds a reward prop group as a Realm row keyed on its int type, with the same shape and Prop
 * conversion as RealmProp. It is a separate class and so a separate table, so the same type value
 * can exist in both.
 */
package com.seldaren.kratos.data.api.response.realm;

import com.seldaren.kratos.data.api.response.GiftNow;
import com.seldaren.kratos.data.api.response.Prop;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

// Realm model: the stored form of a RewardProp, with the fields its mappers and proxies read.
public class RealmRewardProp extends RealmObject {

    @PrimaryKey
    private int type;
    private String name;
    private String plusPicture;
    /**
     * props links RealmGift rows and may be null on an unmanaged object built without it.
     */
    private RealmList<RealmGift> props;

    public RealmRewardProp() {
    }

    public RealmRewardProp(int type, String name, String plusPicture, RealmList<RealmGift> props) {
        this.type = type;
        this.name = name;
        this.plusPicture = plusPicture;
        this.props = props;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlusPicture() {
        return plusPicture;
    }

    public void setPlusPicture(String plusPicture) {
        this.plusPicture = plusPicture;
    }

    public RealmList<RealmGift> getProps() {
        return props;
    }

    public void setProps(RealmList<RealmGift> props) {
        this.props = props;
    }

    /** The prop with its gifts, as the gift panels list it. */
    public Prop getProp() {
        // Makes a fresh list on every call, in props order, and the list is empty when props is
        // null or empty. The Prop constructor takes name, type, plusPicture and gifts, in that
        // order.
        List<GiftNow> gifts = new ArrayList<>();
        if (props != null) {
            for (RealmGift gift : props) {
                gifts.add(gift.getGift());
            }
        }
        return new Prop(name, type, plusPicture, gifts);
    }
}
