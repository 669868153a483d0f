package com.seldaren.kratos.presenter;

import java.util.Map;

/**
 * Caches each Map.Entry it receives via cachePropEntry; the raw entry type means key and value
 * types are unchecked here.
 */
final class MapEntryConsumer implements com.a.a.a.d {
    private final io.realm.g realm;

    private MapEntryConsumer(final io.realm.g realm) {
        this.realm = realm;
    }

    public static com.a.a.a.d create(final io.realm.g realm) {
        return new MapEntryConsumer(realm);
    }

    private static com.a.a.a.d newInstance(final io.realm.g realm) {
        return new MapEntryConsumer(realm);
    }

    @Override
    public void accept(final Object o) {
        LiveFragmentPresenter.cachePropEntry(realm, ((Map.Entry) (o)));
    }
}
