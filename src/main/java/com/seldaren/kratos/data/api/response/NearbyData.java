/*
 * Pairs user details with an optional Feed, read from the JSON keys userDetail and room. It
 * converts to and from RealmNearbyData for storage.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.response.realm.RealmNearbyData;

import java.io.Serializable;

public class NearbyData implements Serializable {

    private static final long serialVersionUID = 7458622352712279375L;
    @SerializedName(value = "userDetail")
    private UserDetailInfo userDetailInfo;
    @SerializedName(value = "room")
    private Feed feed;


    public NearbyData(UserDetailInfo userDetailInfo, Feed feed) {
        this.userDetailInfo = userDetailInfo;
        this.feed = feed;

    }

    /**
     * Returns null for a null input. The feed is converted only when present, while the user
     * details are always passed to UserDetailInfo.realmValueOf.
     */
    public static NearbyData realmValueOf(RealmNearbyData nearbyData) {
        if (nearbyData != null) {
            return new NearbyData(UserDetailInfo.realmValueOf(nearbyData.getUserDetailInfo()),
                    nearbyData.getRealmFeed() != null ? Feed.realmValueOf(nearbyData.getRealmFeed()) : null);
        }
        return null;
    }

    public Feed getFeed() {
        return feed;
    }

    public UserDetailInfo getUserDetailInfo() {
        return userDetailInfo;
    }

    /**
     * Builds the key from the tag id, location and user id joined by colons: tag 3, location
     * "home" and user 42 give "3:home:42", and a null location gives "3:null:42". A null
     * userDetailInfo or basic info throws NullPointerException, while a null feed is stored as
     * null.
     */
    public RealmNearbyData getRealmData(int nearbyTagId, String location) {
        return new RealmNearbyData(nearbyTagId + ":" + location + ":" + userDetailInfo.getUserBasicInfo().getUserId(),
                nearbyTagId,
                location,
                userDetailInfo.getRealmData(),
                feed != null ? feed.getRealmData() : null);
    }
}
