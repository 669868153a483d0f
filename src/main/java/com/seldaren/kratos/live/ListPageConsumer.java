/*
 * Captures a page of items with its refreshing flag, offset and limit. It then passes them,
 * together with each listener given to accept, to FeedListManager.notifyRoomsListener.
 */
package com.seldaren.kratos.live;

import java.util.List;

final class ListPageConsumer implements com.annimon.stream.function.Consumer {
  private final List items;

  private final boolean refreshing;

  private final int offset;

  private final int limit;

  private ListPageConsumer(List items, boolean refreshing, int offset, int limit) {
    this.items = items;
    this.refreshing = refreshing;
    this.offset = offset;
    this.limit = limit;
  }

  public static com.annimon.stream.function.Consumer of(List items, boolean refreshing, int offset, int limit) {
    return new ListPageConsumer(items, refreshing, offset, limit);
  }

  private static com.annimon.stream.function.Consumer create(List items, boolean refreshing, int offset, int limit) {
    return new ListPageConsumer(items, refreshing, offset, limit);
  }

  @Override
  public void accept(Object object) {
    // The argument must be a FeedListManager.RoomsListener, or the cast throws ClassCastException.
    // The four captured values pass through unchanged, so one instance can notify several
    // listeners.
    com.seldaren.kratos.live.FeedListManager.notifyRoomsListener(items, refreshing, offset, limit, (FeedListManager.RoomsListener) object);
  }
}
