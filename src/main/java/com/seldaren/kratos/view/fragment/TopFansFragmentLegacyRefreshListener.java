/*
 * Adapts the handmark PullToRefreshBase refresh callback to the TopFansFragment given to create,
 * passing the refreshing view on unchanged.
 */
package com.seldaren.kratos.view.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Uses the handmark PullToRefreshBase, the same library as nullRefreshView, and routes refreshes
 * to onLegacyNullPullRefresh rather than onPullRefresh.
 */
final class TopFansFragmentLegacyRefreshListener implements PullToRefreshBase.OnRefreshListener {
  private final TopFansFragment fragment;

  private TopFansFragmentLegacyRefreshListener(TopFansFragment fragment) {
    this.fragment = fragment;
  }

  public static PullToRefreshBase.OnRefreshListener create(TopFansFragment fragment) {
    return new TopFansFragmentLegacyRefreshListener(fragment);
  }

  private static PullToRefreshBase.OnRefreshListener createHelper(TopFansFragment fragment) {
    return new TopFansFragmentLegacyRefreshListener(fragment);
  }

  @Override
  public void onRefresh(PullToRefreshBase refreshView) {
    // The view handed over is the handmark type, not the project's own pullRefresh
    // PullToRefreshBase that the other refresh listener receives.
    fragment.onLegacyNullPullRefresh(refreshView);
  }
}
