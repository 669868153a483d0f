/*
 * Adapts a Realm handle into a raw stream Consumer. Each element is cast to GiftNow and passed,
 * with the Realm stored at creation, to the static LiveFragmentPresenter.saveGift.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.GiftNow;

final class GiftNowConsumer implements com.annimon.stream.function.Consumer {
    private final io.realm.Realm realm;

    private GiftNowConsumer(final io.realm.Realm realm) {
        this.realm = realm;
    }

    public static com.annimon.stream.function.Consumer create(final io.realm.Realm realm) {
        return new GiftNowConsumer(realm);
    }

    private static com.annimon.stream.function.Consumer newInstance(final io.realm.Realm realm) {
        return new GiftNowConsumer(realm);
    }

    @Override
    public void accept(final Object o) {
        // An element that is not a GiftNow throws ClassCastException here, while null is passed
        // through unchanged.
        LiveFragmentPresenter.saveGift(realm, ((GiftNow) (o)));
    }
}
