/*
 * Function bound to one HandselPresenter that turns a fetched HandselUser into its Realm record
 * through presenter.toRealm, so each stored record carries that presenter's handselUserId.
 * onHandselsLoaded maps each page through it before copyToRealmOrUpdate.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.HandselUser;
import com.seldaren.kratos.data.api.response.realm.RealmHandselUser;

final class HandselUserRealmMapper implements com.annimon.stream.function.Function<HandselUser, RealmHandselUser> {
    private final HandselPresenter presenter;

    private HandselUserRealmMapper(HandselPresenter presenter) {
        this.presenter = presenter;
    }

    public static com.annimon.stream.function.Function<HandselUser, RealmHandselUser> of(HandselPresenter presenter) {
        return new HandselUserRealmMapper(presenter);
    }

    @Override
    public RealmHandselUser apply(HandselUser handselUser) {
        return presenter.toRealm(handselUser);
    }
}
