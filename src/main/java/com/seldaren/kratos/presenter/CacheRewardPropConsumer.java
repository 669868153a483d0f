package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.Prop;

/**
 * Applies cacheRewardProp to each Prop it receives, reusing the realm value bound at creation for
 * every element.
 */
final class CacheRewardPropConsumer implements com.a.a.a.d {
    private final io.realm.g realm;

    private CacheRewardPropConsumer(final io.realm.g realm) {
        this.realm = realm;
    }

    public static com.a.a.a.d create(final io.realm.g realm) {
        return new CacheRewardPropConsumer(realm);
    }

    private static com.a.a.a.d newInstance(final io.realm.g realm) {
        return new CacheRewardPropConsumer(realm);
    }

    @Override
    public void accept(final Object o) {
        LiveFragmentPresenter.cacheRewardProp(realm, ((Prop) (o)));
    }
}
