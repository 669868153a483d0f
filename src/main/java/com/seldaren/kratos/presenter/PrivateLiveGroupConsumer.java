/*
 * Adapts an annimon Stream Consumer to PrivateLiveSettingPresenter.onLoadGroup: each element the
 * stream yields is cast to RealmGroup and passed to the presenter given at creation.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.realm.RealmGroup;

final class PrivateLiveGroupConsumer implements com.annimon.stream.function.Consumer {

    private final PrivateLiveSettingPresenter presenter;

    private PrivateLiveGroupConsumer(PrivateLiveSettingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object realmGroup) {
        presenter.onLoadGroup((RealmGroup) realmGroup);
    }

    public static com.annimon.stream.function.Consumer create(PrivateLiveSettingPresenter presenter) {
        return new PrivateLiveGroupConsumer(presenter);
    }
}
