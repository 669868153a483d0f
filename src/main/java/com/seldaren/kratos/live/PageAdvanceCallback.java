/*
 * Binds one FeedListManager to the SuccessCallback shape, so a successful page request continues
 * into that manager's advancePage. The factory captures the manager, and a null result passes the
 * cast and arrives as null.
 */
package com.seldaren.kratos.live;

import com.seldaren.kratos.data.api.SuccessCallback;

import java.util.List;

/**
 * On success, passes the returned list to FeedListManager.advancePage with the captured
 * manager; a non-List result throws ClassCastException.
 */
final class PageAdvanceCallback implements SuccessCallback {
  private final FeedListManager repository;

  private PageAdvanceCallback(FeedListManager repository) {
    this.repository = repository;
  }

  public static SuccessCallback of(FeedListManager repository) {
    return new PageAdvanceCallback(repository);
  }

  private static SuccessCallback create(FeedListManager repository) {
    return new PageAdvanceCallback(repository);
  }

  @Override
  public void onSuccess(Object object) {
    repository.advancePage((List) object);
  }
}
