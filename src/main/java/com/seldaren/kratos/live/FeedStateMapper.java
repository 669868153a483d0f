package com.seldaren.kratos.live;

import com.seldaren.kratos.data.api.response.Feed;

/**
 * Maps each Feed through FeedListManager.toRoomItemWithFirstPage, passing the flag captured at
 * construction for every feed.
 */
final class FeedStateMapper implements com.a.a.a.e {
  private final boolean flag;

  private FeedStateMapper(boolean flag) {
    this.flag = flag;
  }

  public static com.a.a.a.e of(boolean flag) {
    return new FeedStateMapper(flag);
  }

  private static com.a.a.a.e create(boolean flag) {
    return new FeedStateMapper(flag);
  }

  @Override
  public Object apply(Object object) {
    return com.seldaren.kratos.live.FeedListManager.toRoomItemWithFirstPage(flag, (Feed) object);
  }
}
