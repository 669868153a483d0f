/*
 * Stores one nearby entry as a Realm row keyed on a String id, linking to a user detail row and a
 * feed row that are Realm objects of their own.
 */
package com.seldaren.kratos.data.api.response.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

// Realm model: the stored form of a NearbyData, with the fields its mappers and proxies read.
public class RealmNearbyData extends RealmObject {

    @PrimaryKey
    private String id;
    private int nearbyTagId;
    private String location;
    /**
     * These two fields are links to other Realm rows, and either may be null. Copying this object
     * into a Realm also copies the linked objects into their own tables.
     */
    private RealmUserDetailInfo userDetailInfo;
    private RealmFeed realmFeed;

    public RealmNearbyData() {
    }

    /**
     * Sets every field at once on an unmanaged object; the linked objects are stored only when
     * this one is copied in.
     */
    public RealmNearbyData(String id, int nearbyTagId, String location, RealmUserDetailInfo userDetailInfo, RealmFeed realmFeed) {
        this.id = id;
        this.nearbyTagId = nearbyTagId;
        this.location = location;
        this.userDetailInfo = userDetailInfo;
        this.realmFeed = realmFeed;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getNearbyTagId() {
        return nearbyTagId;
    }

    public void setNearbyTagId(int nearbyTagId) {
        this.nearbyTagId = nearbyTagId;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public RealmUserDetailInfo getUserDetailInfo() {
        return userDetailInfo;
    }

    public void setUserDetailInfo(RealmUserDetailInfo userDetailInfo) {
        this.userDetailInfo = userDetailInfo;
    }

    public RealmFeed getRealmFeed() {
        return realmFeed;
    }

    public void setRealmFeed(RealmFeed realmFeed) {
        this.realmFeed = realmFeed;
    }
}
