/*
 * Adapts a Realm handle into a raw stream Consumer. Each element is cast to Prop and passed, with
 * the Realm kept from creation, to the static LiveFragmentPresenter.saveProp.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.Prop;

final class SavePropConsumer implements com.annimon.stream.function.Consumer {
    private final io.realm.Realm realm;

    private SavePropConsumer(final io.realm.Realm realm) {
        this.realm = realm;
    }

    public static com.annimon.stream.function.Consumer create(final io.realm.Realm realm) {
        return new SavePropConsumer(realm);
    }

    private static com.annimon.stream.function.Consumer newInstance(final io.realm.Realm realm) {
        return new SavePropConsumer(realm);
    }

    @Override
    public void accept(final Object o) {
        // A wrongly typed element throws ClassCastException here, and null is passed through.
        LiveFragmentPresenter.saveProp(realm, ((Prop) (o)));
    }
}
