package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.Prop;

/**
 * Applies cacheProp to each Prop it receives, using the realm value fixed at creation for every
 * element.
 */
final class CachePropConsumer implements com.a.a.a.d {
    private final io.realm.g realm;

    private CachePropConsumer(final io.realm.g realm) {
        this.realm = realm;
    }

    public static com.a.a.a.d create(final io.realm.g realm) {
        return new CachePropConsumer(realm);
    }

    private static com.a.a.a.d newInstance(final io.realm.g realm) {
        return new CachePropConsumer(realm);
    }

    @Override
    public void accept(final Object o) {
        LiveFragmentPresenter.cacheProp(realm, ((Prop) (o)));
    }
}
