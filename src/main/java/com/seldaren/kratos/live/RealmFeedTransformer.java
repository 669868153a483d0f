package com.seldaren.kratos.live;

import com.seldaren.kratos.data.api.response.realm.RealmFeed;

/**
 * Stateless shared instance that maps a RealmFeed through FeedListManager.toRoomItem.
 */
final class RealmFeedTransformer implements com.a.a.a.e {
  private static final RealmFeedTransformer INSTANCE = new RealmFeedTransformer();

  private RealmFeedTransformer() {
  }

  public static com.a.a.a.e getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object object) {
    return com.seldaren.kratos.live.FeedListManager.toRoomItem((RealmFeed) object);
  }
}
