/*
 * Adapts a Realm handle into a raw stream Consumer. Each element is cast to Prop and passed, with
 * the Realm fixed at creation, to the static LiveFragmentPresenter.cacheRewardProp.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.Prop;

final class CacheRewardPropConsumer implements com.annimon.stream.function.Consumer {
    private final io.realm.Realm realm;

    private CacheRewardPropConsumer(final io.realm.Realm realm) {
        this.realm = realm;
    }

    public static com.annimon.stream.function.Consumer create(final io.realm.Realm realm) {
        return new CacheRewardPropConsumer(realm);
    }

    private static com.annimon.stream.function.Consumer newInstance(final io.realm.Realm realm) {
        return new CacheRewardPropConsumer(realm);
    }

    @Override
    public void accept(final Object o) {
        // An element of any other type fails the cast with ClassCastException before the presenter
        // is reached, while null is passed on as is.
        LiveFragmentPresenter.cacheRewardProp(realm, ((Prop) (o)));
    }
}
