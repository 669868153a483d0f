/*
 * Adapts FeedListManager.addHotFromRealm to the annimon stream Consumer interface, so a stream's
 * forEach can pour stored RealmFeed records into one manager's hot list. The factory captures the
 * manager, and each accept call forwards one element in stream order.
 */
package com.seldaren.kratos.live;

import com.seldaren.kratos.data.api.response.realm.RealmFeed;

/**
 * Hands each RealmFeed it receives to the manager's hot list.
 */
final class HotRealmFeedConsumer implements com.annimon.stream.function.Consumer {
    private final FeedListManager manager;

    private HotRealmFeedConsumer(FeedListManager manager) {
        this.manager = manager;
    }

    public static com.annimon.stream.function.Consumer of(FeedListManager manager) {
        return new HotRealmFeedConsumer(manager);
    }

    private static com.annimon.stream.function.Consumer create(FeedListManager manager) {
        return new HotRealmFeedConsumer(manager);
    }

    @Override
    public void accept(Object value) {
        // Any value that is not a RealmFeed throws ClassCastException here.
        this.manager.addHotFromRealm((RealmFeed)value);
    }
}
