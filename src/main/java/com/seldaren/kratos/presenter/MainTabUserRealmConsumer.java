/*
 * Adapts a Stream forEach step to the static MainTabPageActivityPresenter.applyUserToRealm. The
 * four values fixed at creation are passed along with each element, so one instance serves a whole
 * iteration.
 */
package com.seldaren.kratos.presenter;

import com.annimon.stream.function.Consumer;
import com.seldaren.kratos.data.api.response.User;

import io.realm.RealmList;
import io.realm.Realm;

import java.util.List;

/**
 * Binds index, realm, list and results so every accepted element is applied against the same
 * objects. Elements must be User instances, or the cast throws.
 */
final class MainTabUserRealmConsumer implements Consumer {
    private final int index;
    private final Realm realm;
    private final List items;
    private final RealmList realmResults;

    private MainTabUserRealmConsumer(int index, Realm realm, List items, RealmList realmResults) {
        this.index = index;
        this.realm = realm;
        this.items = items;
        this.realmResults = realmResults;
    }

    /**
     * This is the only way to build an instance, as the constructor is private; the arguments are
     * stored as given.
     */
    public static Consumer create(int index, Realm realm, List items, RealmList realmResults) {
        return new MainTabUserRealmConsumer(index, realm, items, realmResults);
    }

    @Override
    public void accept(final Object o) {
        // A null element passes the cast and reaches applyUserToRealm as null.
        MainTabPageActivityPresenter.applyUserToRealm(index, realm, items, realmResults, (User) o);
    }
}
