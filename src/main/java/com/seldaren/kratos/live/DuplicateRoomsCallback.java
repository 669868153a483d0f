/*
 * Adapts removeDuplicateRooms on a FeedListManager to SuccessCallback, so the success result of a
 * data request can be handed to it directly. The manager is captured by of and reused for every
 * onSuccess.
 */
package com.seldaren.kratos.live;

import com.seldaren.kratos.data.api.SuccessCallback;

import java.util.List;

/**
 * On success, passes the returned list to FeedListManager.removeDuplicateRooms with the captured
 * manager; a non-List result throws ClassCastException.
 */
final class DuplicateRoomsCallback implements SuccessCallback {
  private final FeedListManager repository;

  private DuplicateRoomsCallback(FeedListManager repository) {
    this.repository = repository;
  }

  /**
   * Returns a new callback each time. A null manager is stored and only fails when onSuccess runs.
   */
  public static SuccessCallback of(FeedListManager repository) {
    return new DuplicateRoomsCallback(repository);
  }

  private static SuccessCallback create(FeedListManager repository) {
    return new DuplicateRoomsCallback(repository);
  }

  @Override
  public void onSuccess(Object object) {
    // A null result passes the cast and reaches removeDuplicateRooms as null.
    repository.removeDuplicateRooms((List) object);
  }
}
