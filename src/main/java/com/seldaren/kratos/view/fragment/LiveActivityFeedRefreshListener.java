/*
 * Turns a pull-to-refresh on the live activity feed into a call to onFeedRefresh on the captured
 * LiveActivityFragment, passing the view that raised the refresh so the fragment can act on it.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.view.customview.pullRefresh.PullToRefreshBase;
import com.seldaren.kratos.view.customview.pullRefresh.PullToRefreshBase.OnRefreshListener;

final class LiveActivityFeedRefreshListener implements OnRefreshListener {
  private final LiveActivityFragment fragment;

  private LiveActivityFeedRefreshListener(LiveActivityFragment fragment) {
    this.fragment = fragment;
  }

  public static OnRefreshListener create(LiveActivityFragment fragment) {
    return new LiveActivityFeedRefreshListener(fragment);
  }

  @Override
  public void onRefresh(PullToRefreshBase refreshView) {
    fragment.onFeedRefresh(refreshView);
  }
}
