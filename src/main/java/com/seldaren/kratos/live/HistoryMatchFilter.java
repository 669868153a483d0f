/*
 * Keeps the follow histories for which FeedListManager.sameUser returns true when compared with
 * the history fixed through of.
 */
package com.seldaren.kratos.live;

import com.seldaren.kratos.data.api.response.FollowHistory;

final class HistoryMatchFilter implements com.annimon.stream.function.Predicate {
  private final FollowHistory history;

  private HistoryMatchFilter(FollowHistory history) {
    this.history = history;
  }

  public static com.annimon.stream.function.Predicate of(FollowHistory history) {
    return new HistoryMatchFilter(history);
  }

  private static com.annimon.stream.function.Predicate create(FollowHistory history) {
    return new HistoryMatchFilter(history);
  }

  @Override
  public boolean test(Object object) {
    // The captured history goes first and the tested one second. A non-FollowHistory element
    // throws ClassCastException.
    return com.seldaren.kratos.live.FeedListManager.sameUser(history, (FollowHistory) object);
  }
}
