/*
 * Stream consumer that forwards each item, cast to RealmFollowList, to the static
 * LiveShareFragmentPresenter.addFollowList together with the list given to create.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.realm.RealmFollowList;

import java.util.List;

/**
 * Appends each RealmFollowList into the captured list through addFollowList. It holds only the
 * list, no presenter.
 */
final class FollowListAddConsumer implements com.annimon.stream.function.Consumer {
    /**
     * The caller's list is held by reference, so every addition shows up in it; an item of any
     * other type throws ClassCastException in accept.
     */
    private final List items;

    private FollowListAddConsumer(List items) {
        this.items = items;
    }

    private static com.annimon.stream.function.Consumer wrap(List items) {
        return new FollowListAddConsumer(items);
    }

    @Override
    public void accept(Object target) {
        LiveShareFragmentPresenter.addFollowList(items, (RealmFollowList) target);
    }

    public static com.annimon.stream.function.Consumer create(List items) {
        return FollowListAddConsumer.wrap(items);
    }
}
