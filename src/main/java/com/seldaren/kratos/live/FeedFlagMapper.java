package com.seldaren.kratos.live;

import com.seldaren.kratos.data.api.response.Feed;

/**
 * Maps each Feed through FeedListManager.toRoomItemFirstFlag, passing the same captured flag for
 * every feed.
 */
final class FeedFlagMapper implements com.a.a.a.e {
  private final boolean flag;

  private FeedFlagMapper(boolean flag) {
    this.flag = flag;
  }

  public static com.a.a.a.e of(boolean flag) {
    return new FeedFlagMapper(flag);
  }

  private static com.a.a.a.e create(boolean flag) {
    return new FeedFlagMapper(flag);
  }

  @Override
  public Object apply(Object object) {
    return com.seldaren.kratos.live.FeedListManager.toRoomItemFirstFlag(flag, (Feed) object);
  }
}
