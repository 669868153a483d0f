/*
 * Adapts a Realm handle into a raw stream Consumer. Each element passed to accept is handed,
 * together with the Realm captured at creation, to the static LiveFragmentPresenter.cacheProp.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.Prop;

final class CachePropConsumer implements com.annimon.stream.function.Consumer {
    private final io.realm.Realm realm;

    private CachePropConsumer(final io.realm.Realm realm) {
        this.realm = realm;
    }

    public static com.annimon.stream.function.Consumer create(final io.realm.Realm realm) {
        return new CachePropConsumer(realm);
    }

    private static com.annimon.stream.function.Consumer newInstance(final io.realm.Realm realm) {
        return new CachePropConsumer(realm);
    }

    @Override
    public void accept(final Object o) {
        // The raw Consumer gives an Object, so a non-Prop element throws ClassCastException here,
        // while null passes through the cast unchanged.
        LiveFragmentPresenter.cacheProp(realm, ((Prop) (o)));
    }
}
