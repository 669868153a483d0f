/*
 * Stream Consumer that pairs a GroupInfoPresenter with a Realm and hands each map entry it
 * receives, along with that Realm, to the presenter's saveEntryMembers.
 */
package com.seldaren.kratos.presenter;

import java.util.Map;

final class RealmEntryConsumer implements com.annimon.stream.function.Consumer {
    private final GroupInfoPresenter presenter;
    /**
     * The same Realm instance accompanies every entry this consumer sees.
     */
    private final io.realm.Realm realm;

    private RealmEntryConsumer(GroupInfoPresenter presenter, io.realm.Realm realm) {
        this.presenter = presenter;
        this.realm = realm;
    }

    public static com.annimon.stream.function.Consumer of(GroupInfoPresenter presenter, io.realm.Realm realm) {
        return new RealmEntryConsumer(presenter, realm);
    }

    private static com.annimon.stream.function.Consumer create(GroupInfoPresenter presenter, io.realm.Realm realm) {
        return new RealmEntryConsumer(presenter, realm);
    }

    @Override
    public void accept(Object obj) {
        // The entry is a raw Map.Entry, so its key and value types are not checked here.
        this.presenter.saveEntryMembers(this.realm, (Map.Entry) obj);
    }
}
