package com.seldaren.kratos.live;

import com.seldaren.kratos.data.api.response.Feed;

/**
 * Keeps a feed when FeedListManager.isOtherRoom accepts it for the tag captured at construction; a
 * non-Feed argument throws ClassCastException.
 */
final class FeedTagFilter implements com.annimon.stream.function.Predicate {
  private final String filterTag;

  private FeedTagFilter(String filterTag) {
    this.filterTag = filterTag;
  }

  public static com.annimon.stream.function.Predicate of(String filterTag) {
    return new FeedTagFilter(filterTag);
  }

  private static com.annimon.stream.function.Predicate create(String filterTag) {
    return new FeedTagFilter(filterTag);
  }

  @Override
  public boolean test(Object object) {
    return com.seldaren.kratos.live.FeedListManager.isOtherRoom(filterTag, (Feed) object);
  }
}
