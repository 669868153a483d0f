/*
 * Stream consumer that hands each RealmFeed it receives to the manager's addRecentFromRealm.
 */
package com.seldaren.kratos.live;

import com.seldaren.kratos.data.api.response.realm.RealmFeed;

final class RealmFeedHandler implements com.annimon.stream.function.Consumer {
    /**
     * The only state held. The same manager receives every accepted item.
     */
    private final FeedListManager manager;

    private RealmFeedHandler(FeedListManager manager) {
        this.manager = manager;
    }

    public static com.annimon.stream.function.Consumer of(FeedListManager manager) {
        return new RealmFeedHandler(manager);
    }

    private static com.annimon.stream.function.Consumer create(FeedListManager manager) {
        return new RealmFeedHandler(manager);
    }

    @Override
    public void accept(Object value) {
        // A non-null value that is not a RealmFeed throws ClassCastException before the manager is
        // called.
        this.manager.addRecentFromRealm((RealmFeed)value);
    }
}
