/*
 * Stores one discover section's hot feeds as a single Realm row keyed by discoverId, linking to
 * RealmFeed rows rather than copying them.
 */
package com.seldaren.kratos.data.api.response.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

// Realm model: the stored form of a ExploreHotList, with the fields its mappers and proxies read.
public class RealmExploreHotList extends RealmObject {

    /**
     * This is a boxed Integer, unlike the int keys of the other lists, so it may be null. Unboxing
     * a null result of getDiscoverId into an int throws a NullPointerException.
     */
    @PrimaryKey
    private Integer discoverId;
    private RealmList<RealmFeed> dataList;

    public RealmExploreHotList() {
    }

    public Integer getDiscoverId() {
        return discoverId;
    }

    public void setDiscoverId(Integer discoverId) {
        this.discoverId = discoverId;
    }

    public RealmList<RealmFeed> getDataList() {
        return dataList;
    }

    public void setDataList(RealmList<RealmFeed> dataList) {
        this.dataList = dataList;
    }
}
