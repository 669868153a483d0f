/*
 * Stateless singleton that maps each RealmFeed to FeedListManager.toLiveRoomItem.
 * RealmFeedTransformer differs only in calling toRoomItem.
 */
package com.seldaren.kratos.live;

import com.seldaren.kratos.data.api.response.realm.RealmFeed;

final class RealmFeedMapper implements com.annimon.stream.function.Function {
  private static final RealmFeedMapper INSTANCE = new RealmFeedMapper();

  private RealmFeedMapper() {
  }

  public static com.annimon.stream.function.Function getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object object) {
    // Non-RealmFeed elements throw ClassCastException.
    return com.seldaren.kratos.live.FeedListManager.toLiveRoomItem((RealmFeed) object);
  }
}
