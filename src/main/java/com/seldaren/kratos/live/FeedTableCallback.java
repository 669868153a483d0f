/*
 * Stream consumer that calls the static FeedListManager.copyFlags with one captured Realm and
 * RealmList for each Feed it receives. No manager instance is involved.
 */
package com.seldaren.kratos.live;

import com.seldaren.kratos.data.api.response.Feed;

final class FeedTableCallback implements com.annimon.stream.function.Consumer {
    private final io.realm.Realm realm;
    /**
     * Stored by reference, so every accepted Feed is matched against the same list as it stands at
     * that moment.
     */
    private final io.realm.RealmList feedList;

    private FeedTableCallback(io.realm.Realm realm, io.realm.RealmList feedList) {
        this.realm = realm;
        this.feedList = feedList;
    }

    public static com.annimon.stream.function.Consumer of(io.realm.Realm realm, io.realm.RealmList feedList) {
        return new FeedTableCallback(realm, feedList);
    }

    private static com.annimon.stream.function.Consumer create(io.realm.Realm realm, io.realm.RealmList feedList) {
        return new FeedTableCallback(realm, feedList);
    }

    @Override
    public void accept(Object value) {
        // The cast throws ClassCastException for any non-null value that is not a Feed.
        FeedListManager.copyFlags(this.realm, this.feedList, (Feed)value);
    }
}
