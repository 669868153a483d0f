/*
 * Writes each FollowHistory in a stream through FeedListManager.persistFollowHistory. Every call
 * uses the one Realm instance given to of.
 */
package com.seldaren.kratos.live;

import com.seldaren.kratos.data.api.response.FollowHistory;

final class RealmHistoryConsumer implements com.annimon.stream.function.Consumer {
  private final io.realm.Realm realm;

  private RealmHistoryConsumer(io.realm.Realm realm) {
    this.realm = realm;
  }

  public static com.annimon.stream.function.Consumer of(io.realm.Realm realm) {
    return new RealmHistoryConsumer(realm);
  }

  private static com.annimon.stream.function.Consumer create(io.realm.Realm realm) {
    return new RealmHistoryConsumer(realm);
  }

  @Override
  public void accept(Object object) {
    // The same Realm is passed for every element. Elements that are not FollowHistory throw
    // ClassCastException.
    com.seldaren.kratos.live.FeedListManager.persistFollowHistory(realm, (FollowHistory) object);
  }
}
