/*
 * Declares the accessor pairs that a proxy implements for two stored fields, an int and a
 * RealmList of RealmUserDetailInfo, so that callers can read and write them through this interface
 * whatever the concrete class is.
 */
package io.realm;

import com.seldaren.kratos.data.api.response.realm.RealmUserDetailInfo;

/**
 * Accessors the proxy overrides; discoverId is a primitive int, never null.
 */
public interface RealmExploreUserListRealmProxyInterface {
	public int realmGet$discoverId();

	public void realmSet$discoverId(int value);

	public RealmList<RealmUserDetailInfo> realmGet$dataList();

	public void realmSet$dataList(
			RealmList<RealmUserDetailInfo> value);
}
