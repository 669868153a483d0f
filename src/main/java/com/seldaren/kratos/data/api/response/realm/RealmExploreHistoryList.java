/*
 * Stores one discover section's follow-history entries as a single Realm row keyed by discoverId.
 * The whole list can then be read back as one object.
 */
package com.seldaren.kratos.data.api.response.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

// Realm model: the stored form of a ExploreHistoryList, with the fields its mappers and proxies read.
public class RealmExploreHistoryList extends RealmObject {

    @PrimaryKey
    private int discoverId;
    /**
     * Keeps the entries in order. On an unmanaged object it stays null, not empty, until
     * setDataList is called.
     */
    private RealmList<RealmFollowHistory> dataList;

    public RealmExploreHistoryList() {
    }

    public int getDiscoverId() {
        return discoverId;
    }

    public void setDiscoverId(int discoverId) {
        this.discoverId = discoverId;
    }

    public RealmList<RealmFollowHistory> getDataList() {
        return dataList;
    }

    public void setDataList(RealmList<RealmFollowHistory> dataList) {
        this.dataList = dataList;
    }
}
