/*
 * Feeds each FollowHistory in a stream to addFollowHistory on the FeedListManager instance given
 * to of.
 */
package com.seldaren.kratos.live;

import com.seldaren.kratos.data.api.response.FollowHistory;

final class HistoryRefreshConsumer implements com.annimon.stream.function.Consumer {
  private final FeedListManager repository;

  private HistoryRefreshConsumer(FeedListManager repository) {
    this.repository = repository;
  }

  public static com.annimon.stream.function.Consumer of(FeedListManager repository) {
    return new HistoryRefreshConsumer(repository);
  }

  private static com.annimon.stream.function.Consumer create(FeedListManager repository) {
    return new HistoryRefreshConsumer(repository);
  }

  @Override
  public void accept(Object object) {
    // The manager is first used here, so a null one fails at the first accept, not at
    // construction.
    repository.addFollowHistory((FollowHistory) object);
  }
}
