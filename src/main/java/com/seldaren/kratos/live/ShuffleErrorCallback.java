/*
 * Binds one FeedListManager to the data layer's ApiResultCallback shape for shuffle requests. The
 * static factory creates the binding, and onResult is the only path into the manager.
 */
package com.seldaren.kratos.live;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;

import java.util.List;

/**
 * Forwards code, reason and list to the captured manager's onShuffleError, so success and
 * failure reach the same method.
 */
final class ShuffleErrorCallback implements ApiResultCallback {
  private final FeedListManager repository;

  private ShuffleErrorCallback(FeedListManager repository) {
    this.repository = repository;
  }

  public static ApiResultCallback of(FeedListManager repository) {
    return new ShuffleErrorCallback(repository);
  }

  private static ApiResultCallback create(FeedListManager repository) {
    return new ShuffleErrorCallback(repository);
  }

  @Override
  public void onResult(DataClient.Code code, String reason, Object object) {
    // A null payload passes the raw cast and reaches onShuffleError as null; the list's element
    // type is not checked here.
    repository.onShuffleError(code, reason, (List) object);
  }
}
