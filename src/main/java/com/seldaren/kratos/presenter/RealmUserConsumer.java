/*
 * Stream Consumer that casts each element to RealmUser and passes it, along with the presenter
 * captured at creation, to the static PrivateLiveSettingPresenter.onRealmUserLoaded.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.realm.RealmUser;

final class RealmUserConsumer implements com.annimon.stream.function.Consumer {
    private final PrivateLiveSettingPresenter presenter;

    private RealmUserConsumer(PrivateLiveSettingPresenter privateLiveSettingPresenter) {
        this.presenter = privateLiveSettingPresenter;
    }

    public static com.annimon.stream.function.Consumer of(PrivateLiveSettingPresenter privateLiveSettingPresenter) {
        return new RealmUserConsumer(privateLiveSettingPresenter);
    }

    private static com.annimon.stream.function.Consumer create(PrivateLiveSettingPresenter privateLiveSettingPresenter) {
        return new RealmUserConsumer(privateLiveSettingPresenter);
    }

    @Override
    public void accept(Object obj) {
        // A non-RealmUser element throws ClassCastException, and a null element reaches
        // onRealmUserLoaded as null.
        PrivateLiveSettingPresenter.onRealmUserLoaded(this.presenter, (RealmUser) obj);
    }
}
