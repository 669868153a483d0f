package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.Group;

/**
 * Routes each accepted Group to the static onGroupLoaded. The bound presenter is passed explicitly
 * because the target method is static.
 */
final class GroupConsumer implements com.a.a.a.d {
    private final PrivateLiveSettingPresenter presenter;

    private GroupConsumer(PrivateLiveSettingPresenter privateLiveSettingPresenter) {
        this.presenter = privateLiveSettingPresenter;
    }

    public static com.a.a.a.d of(PrivateLiveSettingPresenter privateLiveSettingPresenter) {
        return new GroupConsumer(privateLiveSettingPresenter);
    }

    private static com.a.a.a.d create(PrivateLiveSettingPresenter privateLiveSettingPresenter) {
        return new GroupConsumer(privateLiveSettingPresenter);
    }

    @Override
    public void accept(Object obj) {
        PrivateLiveSettingPresenter.onGroupLoaded(this.presenter, (Group) obj);
    }
}
