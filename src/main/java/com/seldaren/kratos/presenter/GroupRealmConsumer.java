package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.Group;

/**
 * Each accepted Group is passed to saveGroup with the realm captured here. Other argument types
 * make the cast throw.
 */
final class GroupRealmConsumer implements com.a.a.a.d {
    private final io.realm.g realm;

    private GroupRealmConsumer(io.realm.g realm) {
        this.realm = realm;
    }

    public static com.a.a.a.d of(io.realm.g realm) {
        return new GroupRealmConsumer(realm);
    }

    private static com.a.a.a.d create(io.realm.g realm) {
        return new GroupRealmConsumer(realm);
    }

    @Override
    public void accept(Object obj) {
        PrivateLiveSettingPresenter.saveGroup(this.realm, (Group) obj);
    }
}
