package com.seldaren.kratos.presenter;

import java.util.Map;

/**
 * Each accepted String is passed to putRealmUser together with the single map and realm captured
 * here.
 */
final class MapRealmUserConsumer implements com.a.a.a.d {

    private final io.realm.g realm;

    private final Map map;

    private MapRealmUserConsumer(Map map, io.realm.g realm) {
        this.map = map;
        this.realm = realm;
    }

    public static com.a.a.a.d of(Map map, io.realm.g realm) {
        return new MapRealmUserConsumer(map, realm);
    }

    private static com.a.a.a.d create(Map map, io.realm.g realm) {
        return new MapRealmUserConsumer(map, realm);
    }

    @Override
    public void accept(Object obj) {
        PrivateLiveSettingPresenter.putRealmUser(this.map, this.realm, (String) obj);
    }
}
