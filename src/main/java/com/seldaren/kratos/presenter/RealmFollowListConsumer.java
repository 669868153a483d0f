/*
 * Stream Consumer that casts each element it accepts to RealmGroupFollowList and hands it, with
 * the presenter bound at creation, to the static PrivateLiveSettingPresenter.onFollowListLoaded.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.realm.RealmGroupFollowList;

final class RealmFollowListConsumer implements com.annimon.stream.function.Consumer {
    private final PrivateLiveSettingPresenter presenter;

    private RealmFollowListConsumer(PrivateLiveSettingPresenter privateLiveSettingPresenter) {
        this.presenter = privateLiveSettingPresenter;
    }

    public static com.annimon.stream.function.Consumer of(PrivateLiveSettingPresenter privateLiveSettingPresenter) {
        return new RealmFollowListConsumer(privateLiveSettingPresenter);
    }

    private static com.annimon.stream.function.Consumer create(PrivateLiveSettingPresenter privateLiveSettingPresenter) {
        return new RealmFollowListConsumer(privateLiveSettingPresenter);
    }

    @Override
    public void accept(Object obj) {
        // An element of any other type throws on the cast, and null is passed through to
        // onFollowListLoaded.
        PrivateLiveSettingPresenter.onFollowListLoaded(this.presenter, (RealmGroupFollowList) obj);
    }
}
