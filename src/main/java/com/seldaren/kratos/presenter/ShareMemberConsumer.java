/*
 * A Consumer that holds only a list fixed at creation. Each accepted element is cast to RealmUser
 * and passed with that list to the static LiveShareFragmentPresenter.addMember.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.realm.RealmUser;

import java.util.List;

final class ShareMemberConsumer implements com.annimon.stream.function.Consumer {
    private final List items;

    private ShareMemberConsumer(List items) {
        this.items = items;
    }

    private static com.annimon.stream.function.Consumer wrap(List items) {
        return new ShareMemberConsumer(items);
    }

    @Override
    public void accept(Object target) {
        // The same list is used for every element, and an element that is not a RealmUser throws
        // ClassCastException.
        LiveShareFragmentPresenter.addMember(items, (RealmUser) target);
    }

    public static com.annimon.stream.function.Consumer create(List items) {
        return ShareMemberConsumer.wrap(items);
    }
}
