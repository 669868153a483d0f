package com.seldaren.kratos.live;

import com.seldaren.kratos.data.api.response.realm.RealmFeed;

/**
 * Passes each RealmFeed to FeedListManager.addRecentFromRealm along with the captured manager;
 * other argument types throw ClassCastException.
 */
final class RealmFeedConsumer implements com.annimon.stream.function.Consumer {
  private final FeedListManager repository;

  private RealmFeedConsumer(FeedListManager repository) {
    this.repository = repository;
  }

  public static com.annimon.stream.function.Consumer of(FeedListManager repository) {
    return new RealmFeedConsumer(repository);
  }

  private static com.annimon.stream.function.Consumer create(FeedListManager repository) {
    return new RealmFeedConsumer(repository);
  }

  @Override
  public void accept(Object object) {
    repository.addRecentFromRealm((RealmFeed) object);
  }
}
