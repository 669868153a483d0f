/*
 * A Consumer that holds only a list fixed at creation. Each accepted element is cast to RealmGroup
 * and passed with that list to the static LiveShareFragmentPresenter.addGroup.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.realm.RealmGroup;

import java.util.List;

final class ShareGroupConsumer implements com.annimon.stream.function.Consumer {
    /**
     * The caller's list reference is stored, not a copy, so anything addGroup does to it is
     * visible to the caller.
     */
    private final List items;

    private ShareGroupConsumer(List items) {
        this.items = items;
    }

    private static com.annimon.stream.function.Consumer wrap(List items) {
        return new ShareGroupConsumer(items);
    }

    @Override
    public void accept(Object target) {
        LiveShareFragmentPresenter.addGroup(this.items, (RealmGroup) target);
    }

    public static com.annimon.stream.function.Consumer create(List items) {
        return ShareGroupConsumer.wrap(items);
    }
}
