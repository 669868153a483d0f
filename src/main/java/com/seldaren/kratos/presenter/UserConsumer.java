/*
 * Stream Consumer that casts each accepted element to User and passes it, with the presenter bound
 * at creation, to the static PrivateLiveSettingPresenter.onUserLoaded.
 */
package com.seldaren.kratos.presenter;

import com.annimon.stream.function.Consumer;
import com.seldaren.kratos.data.api.response.User;

final class UserConsumer implements Consumer {
    private final PrivateLiveSettingPresenter presenter;

    private UserConsumer(PrivateLiveSettingPresenter privateLiveSettingPresenter) {
        this.presenter = privateLiveSettingPresenter;
    }

    public static Consumer of(PrivateLiveSettingPresenter privateLiveSettingPresenter) {
        return new UserConsumer(privateLiveSettingPresenter);
    }

    private static Consumer create(PrivateLiveSettingPresenter privateLiveSettingPresenter) {
        return new UserConsumer(privateLiveSettingPresenter);
    }

    @Override
    public void accept(Object obj) {
        // A non-User element throws ClassCastException here, and a null element reaches
        // onUserLoaded as null.
        PrivateLiveSettingPresenter.onUserLoaded(this.presenter, (User) obj);
    }
}
