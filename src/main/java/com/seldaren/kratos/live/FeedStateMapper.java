/*
 * Maps each Feed to FeedListManager.toRoomItemWithFirstPage, passing the flag fixed through of.
 * Unlike FeedFlagMapper, it calls the first-page converter.
 */
package com.seldaren.kratos.live;

import com.seldaren.kratos.data.api.response.Feed;

final class FeedStateMapper implements com.annimon.stream.function.Function {
  private final boolean flag;

  private FeedStateMapper(boolean flag) {
    this.flag = flag;
  }

  public static com.annimon.stream.function.Function of(boolean flag) {
    return new FeedStateMapper(flag);
  }

  private static com.annimon.stream.function.Function create(boolean flag) {
    return new FeedStateMapper(flag);
  }

  @Override
  public Object apply(Object object) {
    // Casting throws ClassCastException for non-Feed elements.
    return com.seldaren.kratos.live.FeedListManager.toRoomItemWithFirstPage(flag, (Feed) object);
  }
}
