/*
 * Stream Consumer over String keys. For each key it calls PrivateLiveSettingPresenter.putRealmUser
 * with the map and the Realm captured at creation, so all keys of one stream share the same map
 * and Realm.
 */
package com.seldaren.kratos.presenter;

import java.util.Map;

final class MapRealmUserConsumer implements com.annimon.stream.function.Consumer {

    private final io.realm.Realm realm;

    private final Map map;

    private MapRealmUserConsumer(Map map, io.realm.Realm realm) {
        this.map = map;
        this.realm = realm;
    }

    public static com.annimon.stream.function.Consumer of(Map map, io.realm.Realm realm) {
        return new MapRealmUserConsumer(map, realm);
    }

    private static com.annimon.stream.function.Consumer create(Map map, io.realm.Realm realm) {
        return new MapRealmUserConsumer(map, realm);
    }

    @Override
    public void accept(Object obj) {
        // An element that is not a String fails the cast before putRealmUser runs.
        PrivateLiveSettingPresenter.putRealmUser(this.map, this.realm, (String) obj);
    }
}
