package com.seldaren.kratos.live;

import com.seldaren.kratos.data.api.response.FollowHistory;

/**
 * Accepts a FollowHistory when FeedListManager.sameUser holds between it and the history captured
 * at construction.
 */
final class HistoryMatchFilter implements com.a.a.a.h {
  private final FollowHistory history;

  private HistoryMatchFilter(FollowHistory history) {
    this.history = history;
  }

  public static com.a.a.a.h of(FollowHistory history) {
    return new HistoryMatchFilter(history);
  }

  private static com.a.a.a.h create(FollowHistory history) {
    return new HistoryMatchFilter(history);
  }

  @Override
  public boolean test(Object object) {
    return com.seldaren.kratos.live.FeedListManager.sameUser(history, (FollowHistory) object);
  }
}
