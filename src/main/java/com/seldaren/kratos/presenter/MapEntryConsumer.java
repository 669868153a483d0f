/*
 * Adapts a Realm handle into a raw stream Consumer over map entries. Each element is cast to
 * Map.Entry and passed, with the stored Realm, to the static LiveFragmentPresenter.cachePropEntry.
 */
package com.seldaren.kratos.presenter;

import java.util.Map;

final class MapEntryConsumer implements com.annimon.stream.function.Consumer {
    private final io.realm.Realm realm;

    private MapEntryConsumer(final io.realm.Realm realm) {
        this.realm = realm;
    }

    public static com.annimon.stream.function.Consumer create(final io.realm.Realm realm) {
        return new MapEntryConsumer(realm);
    }

    private static com.annimon.stream.function.Consumer newInstance(final io.realm.Realm realm) {
        return new MapEntryConsumer(realm);
    }

    @Override
    public void accept(final Object o) {
        // A raw Map.Entry is passed on, so its key and value types are not checked here.
        LiveFragmentPresenter.cachePropEntry(realm, ((Map.Entry) (o)));
    }
}
