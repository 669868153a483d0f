/*
 * Forwards a refresh from the empty-state pull view to onNullRefresh on the captured
 * LiveActivityFragment, kept apart from the feed list's listener so each refresh source reaches
 * its own handler.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.view.customview.pullRefresh.PullToRefreshBase;
import com.seldaren.kratos.view.customview.pullRefresh.PullToRefreshBase.OnRefreshListener;

final class LiveActivityNullRefreshListener implements OnRefreshListener {
  private final LiveActivityFragment fragment;

  private LiveActivityNullRefreshListener(LiveActivityFragment fragment) {
    this.fragment = fragment;
  }

  public static OnRefreshListener create(LiveActivityFragment fragment) {
    return new LiveActivityNullRefreshListener(fragment);
  }

  @Override
  public void onRefresh(PullToRefreshBase refreshView) {
    fragment.onNullRefresh(refreshView);
  }
}
