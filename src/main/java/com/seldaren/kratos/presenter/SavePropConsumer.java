package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.Prop;

/**
 * Applies saveProp to each Prop it receives, with the same realm value bound at creation used for
 * every element.
 */
final class SavePropConsumer implements com.a.a.a.d {
    private final io.realm.g realm;

    private SavePropConsumer(final io.realm.g realm) {
        this.realm = realm;
    }

    public static com.a.a.a.d create(final io.realm.g realm) {
        return new SavePropConsumer(realm);
    }

    private static com.a.a.a.d newInstance(final io.realm.g realm) {
        return new SavePropConsumer(realm);
    }

    @Override
    public void accept(final Object o) {
        LiveFragmentPresenter.saveProp(realm, ((Prop) (o)));
    }
}
