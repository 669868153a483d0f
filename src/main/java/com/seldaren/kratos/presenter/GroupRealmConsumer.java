/*
 * Stream Consumer that passes each Group it accepts to PrivateLiveSettingPresenter.saveGroup,
 * together with the Realm captured at creation, so every element of one stream goes to the same
 * Realm.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.Group;

final class GroupRealmConsumer implements com.annimon.stream.function.Consumer {
    private final io.realm.Realm realm;

    private GroupRealmConsumer(io.realm.Realm realm) {
        this.realm = realm;
    }

    public static com.annimon.stream.function.Consumer of(io.realm.Realm realm) {
        return new GroupRealmConsumer(realm);
    }

    private static com.annimon.stream.function.Consumer create(io.realm.Realm realm) {
        return new GroupRealmConsumer(realm);
    }

    @Override
    public void accept(Object obj) {
        // An element of any type other than Group fails this cast.
        PrivateLiveSettingPresenter.saveGroup(this.realm, (Group) obj);
    }
}
