package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.Prop;

/**
 * Applies cacheSortedProp to each Prop it receives, reusing the one realm value bound at creation
 * for every element.
 */
final class CacheSortedPropConsumer implements com.a.a.a.d {
    private final io.realm.g realm;

    private CacheSortedPropConsumer(final io.realm.g realm) {
        this.realm = realm;
    }

    public static com.a.a.a.d create(final io.realm.g realm) {
        return new CacheSortedPropConsumer(realm);
    }

    private static com.a.a.a.d newInstance(final io.realm.g realm) {
        return new CacheSortedPropConsumer(realm);
    }

    @Override
    public void accept(final Object o) {
        LiveFragmentPresenter.cacheSortedProp(realm, ((Prop) (o)));
    }
}
