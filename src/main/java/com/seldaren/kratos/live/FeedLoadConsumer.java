/*
 * Built through of with a feed type, a list and two flags, it is applied to listeners one at a
 * time, and each accept forwards the same four values. The list is stored by reference, not
 * copied, so a listener sees the list as it is when accept runs.
 */
package com.seldaren.kratos.live;

import com.seldaren.kratos.data.api.FeedType;

import java.util.List;

/**
 * Holds one load result so FeedListManager.notifyFeedChangeListener can be called with it for any
 * listener passed to accept.
 */
final class FeedLoadConsumer implements com.annimon.stream.function.Consumer {
  private final FeedType feedType;

  private final List feeds;

  private final boolean refreshing;

  private final boolean fromCache;

  private FeedLoadConsumer(FeedType feedType, List feeds, boolean refreshing, boolean fromCache) {
    this.feedType = feedType;
    this.feeds = feeds;
    this.refreshing = refreshing;
    this.fromCache = fromCache;
  }

  public static com.annimon.stream.function.Consumer of(FeedType feedType, List feeds, boolean refreshing, boolean fromCache) {
    return new FeedLoadConsumer(feedType, feeds, refreshing, fromCache);
  }

  private static com.annimon.stream.function.Consumer create(FeedType feedType, List feeds, boolean refreshing, boolean fromCache) {
    return new FeedLoadConsumer(feedType, feeds, refreshing, fromCache);
  }

  @Override
  public void accept(Object object) {
    // Arguments other than FeedListManager.FeedChangeListener fail the cast with
    // ClassCastException.
    com.seldaren.kratos.live.FeedListManager.notifyFeedChangeListener(feedType, feeds, refreshing, fromCache, (FeedListManager.FeedChangeListener) object);
  }
}
