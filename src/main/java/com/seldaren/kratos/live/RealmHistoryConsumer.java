package com.seldaren.kratos.live;

import com.seldaren.kratos.data.api.response.FollowHistory;

/**
 * Hands each FollowHistory to FeedListManager.persistFollowHistory using the realm captured at
 * construction; other argument types throw ClassCastException.
 */
final class RealmHistoryConsumer implements com.a.a.a.d {
  private final io.realm.g realm;

  private RealmHistoryConsumer(io.realm.g realm) {
    this.realm = realm;
  }

  public static com.a.a.a.d of(io.realm.g realm) {
    return new RealmHistoryConsumer(realm);
  }

  private static com.a.a.a.d create(io.realm.g realm) {
    return new RealmHistoryConsumer(realm);
  }

  @Override
  public void accept(Object object) {
    com.seldaren.kratos.live.FeedListManager.persistFollowHistory(realm, (FollowHistory) object);
  }
}
