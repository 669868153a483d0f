package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.User;

/**
 * Each accepted User goes to addUserToList with the same realm and list fixed at construction. The
 * argument must be a User.
 */
final class UserRealmConsumer implements com.a.a.a.d {
    private final io.realm.bh list;

    private final io.realm.g realm;

    private UserRealmConsumer(io.realm.g realm, io.realm.bh realmList) {
        this.realm = realm;
        this.list = realmList;
    }

    public static com.a.a.a.d of(io.realm.g realm, io.realm.bh realmList) {
        return new UserRealmConsumer(realm, realmList);
    }

    private static com.a.a.a.d create(io.realm.g realm, io.realm.bh realmList) {
        return new UserRealmConsumer(realm, realmList);
    }

    @Override
    public void accept(Object obj) {
        PrivateLiveSettingPresenter.addUserToList(this.realm, this.list, (User) obj);
    }
}
