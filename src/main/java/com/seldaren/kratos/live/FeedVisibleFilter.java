/*
 * Stream predicate that keeps a Feed when FeedListManager.isLive returns true for it.
 */
package com.seldaren.kratos.live;

import com.seldaren.kratos.data.api.response.Feed;

final class FeedVisibleFilter implements com.annimon.stream.function.Predicate {
  /**
   * Holds no state, so one shared instance serves every caller.
   */
  private static final FeedVisibleFilter INSTANCE = new FeedVisibleFilter();

  private FeedVisibleFilter() {
  }

  public static com.annimon.stream.function.Predicate getInstance() {
    return INSTANCE;
  }

  @Override
  public boolean test(Object object) {
    return com.seldaren.kratos.live.FeedListManager.isLive((Feed) object);
  }
}
