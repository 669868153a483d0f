/*
 * Binds one FeedListManager to the data layer's ApiResultCallback shape, so a request can report
 * back to that manager's feed-error handling. The static factory creates the binding, and onResult
 * is the only path into the manager.
 */
package com.seldaren.kratos.live;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;

import java.util.List;

/**
 * Routes every result, whatever its code, to FeedListManager.onFeedError with the reason and list;
 * the result object must be a List or null.
 */
final class FeedErrorCallback implements ApiResultCallback {
  private final FeedListManager repository;

  private FeedErrorCallback(FeedListManager repository) {
    this.repository = repository;
  }

  public static ApiResultCallback of(FeedListManager repository) {
    return new FeedErrorCallback(repository);
  }

  private static ApiResultCallback create(FeedListManager repository) {
    return new FeedErrorCallback(repository);
  }

  @Override
  public void onResult(DataClient.Code code, String reason, Object object) {
    // A null payload passes the raw cast and reaches onFeedError as null; the list's element type
    // is not checked here.
    repository.onFeedError(code, reason, (List) object);
  }
}
