package com.seldaren.kratos.live;

import com.seldaren.kratos.data.api.response.Feed;

/**
 * Holds no manager. Each Feed goes to a static method together with the realm and feedList.
 */
final class FeedTableCallback implements com.a.a.a.d {
    private final io.realm.g realm;
    private final io.realm.bh feedList;

    private FeedTableCallback(io.realm.g realm, io.realm.bh feedList) {
        this.realm = realm;
        this.feedList = feedList;
    }

    /**
     * of and create build the same object. Both references stay fixed for every accepted feed.
     */
    public static com.a.a.a.d of(io.realm.g realm, io.realm.bh feedList) {
        return new FeedTableCallback(realm, feedList);
    }

    private static com.a.a.a.d create(io.realm.g realm, io.realm.bh feedList) {
        return new FeedTableCallback(realm, feedList);
    }

    @Override
    public void accept(Object value) {
        // The value must be a Feed, or the cast throws.
        FeedListManager.access$5300(this.realm, this.feedList, (Feed)value);
    }
}
