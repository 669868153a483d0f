/*
 * Adapts the presenter's group handling to a stream Consumer. Each element it accepts is cast to
 * Group and passed, with the presenter bound at creation, to the static
 * PrivateLiveSettingPresenter.onGroupLoaded.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.Group;

final class GroupConsumer implements com.annimon.stream.function.Consumer {
    private final PrivateLiveSettingPresenter presenter;

    private GroupConsumer(PrivateLiveSettingPresenter privateLiveSettingPresenter) {
        this.presenter = privateLiveSettingPresenter;
    }

    public static com.annimon.stream.function.Consumer of(PrivateLiveSettingPresenter privateLiveSettingPresenter) {
        return new GroupConsumer(privateLiveSettingPresenter);
    }

    private static com.annimon.stream.function.Consumer create(PrivateLiveSettingPresenter privateLiveSettingPresenter) {
        return new GroupConsumer(privateLiveSettingPresenter);
    }

    @Override
    public void accept(Object obj) {
        // An element that is not a Group makes the cast throw ClassCastException before the
        // presenter is reached.
        PrivateLiveSettingPresenter.onGroupLoaded(this.presenter, (Group) obj);
    }
}
