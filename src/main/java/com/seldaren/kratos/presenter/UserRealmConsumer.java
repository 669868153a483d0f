/*
 * Stream Consumer that, for each User it accepts, calls PrivateLiveSettingPresenter.addUserToList
 * with the Realm and the RealmList captured at creation, so every user of one stream goes to the
 * same list in the same Realm.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.User;

final class UserRealmConsumer implements com.annimon.stream.function.Consumer {
    private final io.realm.RealmList list;

    private final io.realm.Realm realm;

    private UserRealmConsumer(io.realm.Realm realm, io.realm.RealmList realmList) {
        this.realm = realm;
        this.list = realmList;
    }

    public static com.annimon.stream.function.Consumer of(io.realm.Realm realm, io.realm.RealmList realmList) {
        return new UserRealmConsumer(realm, realmList);
    }

    private static com.annimon.stream.function.Consumer create(io.realm.Realm realm, io.realm.RealmList realmList) {
        return new UserRealmConsumer(realm, realmList);
    }

    @Override
    public void accept(Object obj) {
        // An element that is not a User fails the cast before addUserToList is reached.
        PrivateLiveSettingPresenter.addUserToList(this.realm, this.list, (User) obj);
    }
}
