package com.seldaren.kratos.presenter;

import com.a.a.a.d;
import com.seldaren.kratos.data.api.response.User;

import io.realm.bh;
import io.realm.g;

import java.util.List;

/**
 * Binds index, realm, list and results so every accepted element is applied against the same
 * objects. Elements must be User instances, or the cast throws.
 */
final class UserConsumer implements d {
    private final int index;
    private final g realm;
    private final List items;
    private final bh realmResults;

    private UserConsumer(int index, g realm, List items, bh realmResults) {
        this.index = index;
        this.realm = realm;
        this.items = items;
        this.realmResults = realmResults;
    }

    public static d create(int index, g realm, List items, bh realmResults) {
        return new UserConsumer(index, realm, items, realmResults);
    }

    @Override
    public void accept(final Object o) {
        MainTabPageActivityPresenter.applyUserToRealm(index, realm, items, realmResults, (User) o);
    }
}
