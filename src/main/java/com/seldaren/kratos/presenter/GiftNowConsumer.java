package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.GiftNow;

/**
 * Saves each GiftNow it receives via saveGift, with the realm value bound at creation used for
 * every element.
 */
final class GiftNowConsumer implements com.a.a.a.d {
    private final io.realm.g realm;

    private GiftNowConsumer(final io.realm.g realm) {
        this.realm = realm;
    }

    public static com.a.a.a.d create(final io.realm.g realm) {
        return new GiftNowConsumer(realm);
    }

    private static com.a.a.a.d newInstance(final io.realm.g realm) {
        return new GiftNowConsumer(realm);
    }

    @Override
    public void accept(final Object o) {
        LiveFragmentPresenter.saveGift(realm, ((GiftNow) (o)));
    }
}
