/*
 * Stores one discover section's user details as a Realm row keyed by discoverId. The public
 * getters and setters go through the realmGet$/realmSet$ pair of
 * RealmExploreUserListRealmProxyInterface instead of touching the fields. A managed Realm proxy
 * that overrides the pair therefore reaches the database, while an unmanaged instance just uses
 * the fields.
 */
package com.seldaren.kratos.data.api.response.realm;

import io.realm.RealmExploreUserListRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

// Realm model: the stored form of a ExploreUserList, with the fields its mappers and proxies read.
public class RealmExploreUserList extends RealmObject implements RealmExploreUserListRealmProxyInterface {

    @PrimaryKey
    private int discoverId;
    private RealmList<RealmUserDetailInfo> dataList;

    public RealmExploreUserList() {
    }

    public int getDiscoverId() {
        return realmGet$discoverId();
    }

    public void setDiscoverId(int discoverId) {
        realmSet$discoverId(discoverId);
    }

    /**
     * Plain field access, the path only unmanaged objects take. Put any added logic in
     * getDiscoverId or setDiscoverId, because a managed proxy overrides this pair and would skip
     * it.
     */
    @Override
    public int realmGet$discoverId() {
        return discoverId;
    }

    @Override
    public void realmSet$discoverId(int value) {
        this.discoverId = value;
    }

    public RealmList<RealmUserDetailInfo> getDataList() {
        return realmGet$dataList();
    }

    public void setDataList(RealmList<RealmUserDetailInfo> dataList) {
        realmSet$dataList(dataList);
    }

    @Override
    public RealmList<RealmUserDetailInfo> realmGet$dataList() {
        return dataList;
    }

    @Override
    public void realmSet$dataList(RealmList<RealmUserDetailInfo> value) {
        this.dataList = value;
    }
}
