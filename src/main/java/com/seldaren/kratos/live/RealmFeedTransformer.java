/*
 * Stateless singleton that maps each RealmFeed to FeedListManager.toRoomItem. RealmFeedMapper
 * differs only in calling toLiveRoomItem.
 */
package com.seldaren.kratos.live;

import com.seldaren.kratos.data.api.response.realm.RealmFeed;

final class RealmFeedTransformer implements com.annimon.stream.function.Function {
  private static final RealmFeedTransformer INSTANCE = new RealmFeedTransformer();

  private RealmFeedTransformer() {
  }

  public static com.annimon.stream.function.Function getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object object) {
    // Non-RealmFeed elements throw ClassCastException.
    return com.seldaren.kratos.live.FeedListManager.toRoomItem((RealmFeed) object);
  }
}
