/*
 * Keeps one process-wide cache of FeedListManager instances, so every caller asking for the same
 * list gets the same manager. Keys are built from the feed type plus an optional game or discover
 * id. Lookup and creation share one synchronized method. getFeed searches a snapshot of all cached
 * managers, and create alone bypasses the cache.
 */
package com.seldaren.kratos.live;

import com.seldaren.kratos.data.api.FeedType;
import com.seldaren.kratos.data.api.response.Feed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One feed list per list shown: per feed type, per game of a type, and per discover category.
 * The list a page loads is the one the live room pages through, so both get it here.
 */
public class LiveFeedLoaderFactory {

    private static final LiveFeedLoaderFactory INSTANCE = new LiveFeedLoaderFactory();

    private final Map<String, FeedListManager> loaders = new HashMap<>();

    private LiveFeedLoaderFactory() {
    }

    public static LiveFeedLoaderFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Check and insert run under one lock, so two threads asking for a new key at once still build
     * only one manager; every caller makes a builder, but only a miss builds it.
     */
    private synchronized FeedListManager loader(String key, FeedListManager.FeedListBuilder builder) {
        FeedListManager loader = loaders.get(key);
        if (loader == null) {
            loader = builder.build();
            loaders.put(key, loader);
        }
        return loader;
    }

    public FeedListManager getLoader(FeedType type) {
        return loader(type.name(), new FeedListManager.FeedListBuilder().setType(type));
    }


    public FeedListManager getLoader(FeedType type, int gameId) {
        // A type named X with game 7 gives the key "X/game/7"; the distinct "game" and "discover"
        // infixes keep a game id and a discover id with the same number apart.
        return loader(type.name() + "/game/" + gameId, new FeedListManager.FeedListBuilder().setType(type).setGameId(gameId));
    }

    public FeedListManager getCategoryLoader(FeedType type, int discoverId) {
        return loader(type.name() + "/discover/" + discoverId, new FeedListManager.FeedListBuilder().setType(type).setDiscoverId(discoverId));
    }

    /**
     * A list of its own, not shared, for a page that shows a game's rooms apart from the rest.
     */
    public FeedListManager create(FeedType type, int gameId) {
        return new FeedListManager.FeedListBuilder().setType(type).setGameId(gameId).build();
    }

    /**
     * The feed of the room in any list loaded so far, or null.
     */
    public Feed getFeed(String roomId) {
        List<FeedListManager> all;
        // The values are copied under the lock, so the scan can call into managers without holding
        // it and without racing an insert.
        synchronized (this) {
            all = new ArrayList<>(loaders.values());
        }
        for (FeedListManager loader : all) {
            // Reads indices from 0 until getFeedAt returns null, which ends that list; lists are
            // searched in map order and the first match wins.
            for (int i = 0; ; i++) {
                Feed feed = loader.getFeedAt(i);
                if (feed == null) {
                    break;
                }
                if (roomId != null && roomId.equals(feed.getRoomId())) {
                    return feed;
                }
            }
        }
        return null;
    }

    public boolean hasFeed(String roomId) {
        return getFeed(roomId) != null;
    }
}
