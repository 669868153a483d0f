/*
 * Maps each Feed in a stream to FeedListManager.toRoomItemFirstFlag, passing the flag fixed when
 * the mapper was built through of.
 */
package com.seldaren.kratos.live;

import com.seldaren.kratos.data.api.response.Feed;

final class FeedFlagMapper implements com.annimon.stream.function.Function {
  private final boolean flag;

  private FeedFlagMapper(boolean flag) {
    this.flag = flag;
  }

  public static com.annimon.stream.function.Function of(boolean flag) {
    return new FeedFlagMapper(flag);
  }

  private static com.annimon.stream.function.Function create(boolean flag) {
    return new FeedFlagMapper(flag);
  }

  @Override
  public Object apply(Object object) {
    // A non-Feed element throws ClassCastException at the cast.
    return com.seldaren.kratos.live.FeedListManager.toRoomItemFirstFlag(flag, (Feed) object);
  }
}
