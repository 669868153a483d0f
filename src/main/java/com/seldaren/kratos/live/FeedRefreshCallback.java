/*
 * Stream consumer that pairs a manager with one Realm. Each Feed it receives goes to
 * persistHotFeed with that same Realm.
 */
package com.seldaren.kratos.live;

import com.seldaren.kratos.data.api.response.Feed;

final class FeedRefreshCallback implements com.annimon.stream.function.Consumer {
    private final FeedListManager manager;
    /**
     * Captured when the consumer is made. Realm instances belong to the thread that opened them,
     * so the consumer must run on that thread.
     */
    private final io.realm.Realm realm;

    private FeedRefreshCallback(FeedListManager manager, io.realm.Realm realm) {
        this.manager = manager;
        this.realm = realm;
    }

    public static com.annimon.stream.function.Consumer of(FeedListManager manager, io.realm.Realm realm) {
        return new FeedRefreshCallback(manager, realm);
    }

    private static com.annimon.stream.function.Consumer create(FeedListManager manager, io.realm.Realm realm) {
        return new FeedRefreshCallback(manager, realm);
    }

    @Override
    public void accept(Object value) {
        // Each value must be a Feed. Any other non-null type throws ClassCastException here.
        this.manager.persistHotFeed(this.realm, (Feed)value);
    }
}
