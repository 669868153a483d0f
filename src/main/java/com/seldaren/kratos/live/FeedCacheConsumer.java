/*
 * Works as a per-listener callback: the static factory of fixes the five values, and each accept
 * call forwards them unchanged along with its argument. Both lists are held by reference, not
 * copied, so a change made to them after construction shows up in every later listener call.
 */
package com.seldaren.kratos.live;

import com.seldaren.kratos.data.api.FeedType;

import java.util.List;

/**
 * Holds both the fresh feeds and the cached feeds of one load, so
 * FeedListManager.notifyFollowChangeListener receives them together with the type and both flags.
 */
final class FeedCacheConsumer implements com.annimon.stream.function.Consumer {
  private final FeedType feedType;

  private final List feeds;

  private final List cachedFeeds;

  private final boolean refreshing;

  private final boolean fromCache;

  private FeedCacheConsumer(FeedType feedType, List feeds, List cachedFeeds, boolean refreshing,
      boolean fromCache) {
    this.feedType = feedType;
    this.feeds = feeds;
    this.cachedFeeds = cachedFeeds;
    this.refreshing = refreshing;
    this.fromCache = fromCache;
  }

  public static com.annimon.stream.function.Consumer of(FeedType feedType, List feeds, List cachedFeeds, boolean refreshing,
      boolean fromCache) {
    return new FeedCacheConsumer(feedType, feeds, cachedFeeds, refreshing, fromCache);
  }

  private static com.annimon.stream.function.Consumer create(FeedType feedType, List feeds, List cachedFeeds,
      boolean refreshing, boolean fromCache) {
    return new FeedCacheConsumer(feedType, feeds, cachedFeeds, refreshing, fromCache);
  }

  @Override
  public void accept(Object object) {
    // The argument is cast to FeedListManager.FeedChangeListener, so anything else throws
    // ClassCastException. Because no field changes, one instance can serve many listeners in turn.
    com.seldaren.kratos.live.FeedListManager.notifyFollowChangeListener(feedType, feeds, cachedFeeds, refreshing, fromCache, (FeedListManager.FeedChangeListener) object);
  }
}
