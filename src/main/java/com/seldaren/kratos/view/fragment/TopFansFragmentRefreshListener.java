/*
 * Connects the project's own pullRefresh PullToRefreshBase refresh callback to the TopFansFragment
 * given to create, handing over the view that triggered it.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.view.customview.pullRefresh.PullToRefreshBase;

/**
 * Routes this pull-to-refresh callback to onPullRefresh; the handmark-library listener
 * calls onLegacyNullPullRefresh instead.
 */
final class TopFansFragmentRefreshListener implements PullToRefreshBase.OnRefreshListener {
  private final TopFansFragment fragment;

  private TopFansFragmentRefreshListener(TopFansFragment fragment) {
    this.fragment = fragment;
  }

  public static PullToRefreshBase.OnRefreshListener create(TopFansFragment fragment) {
    return new TopFansFragmentRefreshListener(fragment);
  }

  private static PullToRefreshBase.OnRefreshListener createHelper(
      TopFansFragment fragment) {
    return new TopFansFragmentRefreshListener(fragment);
  }

  @Override
  public void onRefresh(PullToRefreshBase refreshView) {
    // Keeps no state of its own, so each refresh reaches onPullRefresh exactly once.
    fragment.onPullRefresh(refreshView);
  }
}
