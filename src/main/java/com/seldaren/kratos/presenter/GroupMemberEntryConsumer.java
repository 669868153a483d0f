/*
 * Stream consumer bound to one GroupInfoPresenter; accept casts each item to Map.Entry and hands
 * it to that presenter's addEntryMembers.
 */
package com.seldaren.kratos.presenter;

import java.util.Map;

/**
 * Passes each Map.Entry to addEntryMembers. Unlike RealmEntryConsumer it carries no realm, only
 * the presenter. Items of other types throw.
 */
final class GroupMemberEntryConsumer implements com.annimon.stream.function.Consumer {
    /**
     * Fixed at construction; every entry this consumer receives goes to this same presenter, so
     * one instance can serve a whole stream.
     */
    private final GroupInfoPresenter presenter;

    private GroupMemberEntryConsumer(GroupInfoPresenter presenter) {
        this.presenter = presenter;
    }

    public static com.annimon.stream.function.Consumer of(GroupInfoPresenter presenter) {
        return new GroupMemberEntryConsumer(presenter);
    }

    private static com.annimon.stream.function.Consumer create(GroupInfoPresenter presenter) {
        return new GroupMemberEntryConsumer(presenter);
    }

    @Override
    public void accept(Object obj) {
        this.presenter.addEntryMembers((Map.Entry) obj);
    }
}
