/*
 * Adapts a Realm handle into a raw stream Consumer. Each element is cast to Prop and forwarded,
 * along with the stored Realm, to the static LiveFragmentPresenter.cacheSortedProp.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.Prop;

final class CacheSortedPropConsumer implements com.annimon.stream.function.Consumer {
    private final io.realm.Realm realm;

    private CacheSortedPropConsumer(final io.realm.Realm realm) {
        this.realm = realm;
    }

    public static com.annimon.stream.function.Consumer create(final io.realm.Realm realm) {
        return new CacheSortedPropConsumer(realm);
    }

    private static com.annimon.stream.function.Consumer newInstance(final io.realm.Realm realm) {
        return new CacheSortedPropConsumer(realm);
    }

    @Override
    public void accept(final Object o) {
        // Because the Consumer is raw, a wrongly typed element surfaces here as
        // ClassCastException; a null element is forwarded unchanged.
        LiveFragmentPresenter.cacheSortedProp(realm, ((Prop) (o)));
    }
}
