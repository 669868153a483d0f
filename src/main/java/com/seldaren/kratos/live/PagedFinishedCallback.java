/*
 * Binds one FeedListManager to the SuccessCallback shape, so a successful paged request ends in
 * that manager's onPagedFinished. The factory captures the manager, and a null result passes the
 * cast and arrives as null.
 */
package com.seldaren.kratos.live;

import com.seldaren.kratos.data.api.SuccessCallback;

import java.util.List;

/**
 * On success, passes the returned list to FeedListManager.onPagedFinished with the captured
 * manager; a non-List result throws ClassCastException.
 */
final class PagedFinishedCallback implements SuccessCallback {
  private final FeedListManager repository;

  private PagedFinishedCallback(FeedListManager repository) {
    this.repository = repository;
  }

  public static SuccessCallback of(FeedListManager repository) {
    return new PagedFinishedCallback(repository);
  }

  private static SuccessCallback create(FeedListManager repository) {
    return new PagedFinishedCallback(repository);
  }

  @Override
  public void onSuccess(Object object) {
    repository.onPagedFinished((List) object);
  }
}
