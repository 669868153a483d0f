package com.seldaren.kratos.presenter;

import java.util.Map;

/**
 * Carries the realm given at construction into every call, so saveEntryMembers receives that same
 * realm with each item. Each item must be a Map.Entry or null.
 */
final class RealmEntryConsumer implements com.a.a.a.d {
    private final GroupInfoPresenter presenter;
    private final io.realm.g realm;

    private RealmEntryConsumer(GroupInfoPresenter presenter, io.realm.g realm) {
        this.presenter = presenter;
        this.realm = realm;
    }

    public static com.a.a.a.d of(GroupInfoPresenter presenter, io.realm.g realm) {
        return new RealmEntryConsumer(presenter, realm);
    }

    private static com.a.a.a.d create(GroupInfoPresenter presenter, io.realm.g realm) {
        return new RealmEntryConsumer(presenter, realm);
    }

    @Override
    public void accept(Object obj) {
        this.presenter.saveEntryMembers(this.realm, (Map.Entry) obj);
    }
}
