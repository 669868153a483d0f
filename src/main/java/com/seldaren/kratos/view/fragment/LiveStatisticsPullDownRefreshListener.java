/*
 * Adapts the pull-to-refresh OnRefreshListener to LiveStatisticsListFragment; create gives one
 * instance per registration, and the fragment registers two, on the list and on its empty-state
 * scroll view.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.view.customview.pullRefresh.PullToRefreshBase;


/**
 * A pull-to-refresh listener that gives the refreshing PullToRefreshBase to onPullDownRefresh of
 * the fragment fixed at creation.
 */
final class LiveStatisticsPullDownRefreshListener implements PullToRefreshBase.OnRefreshListener {
  private final LiveStatisticsListFragment fragment;

  private LiveStatisticsPullDownRefreshListener(LiveStatisticsListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh(PullToRefreshBase pullToRefreshBase) {
    // The refreshing view is passed on, though onPullDownRefresh ignores it and calls loadDetails
    // with true.
    fragment.onPullDownRefresh(pullToRefreshBase);
  }

  public static PullToRefreshBase.OnRefreshListener create(LiveStatisticsListFragment fragment) {
    return new LiveStatisticsPullDownRefreshListener(fragment);
  }

  private static PullToRefreshBase.OnRefreshListener newInstance(LiveStatisticsListFragment fragment) {
    return new LiveStatisticsPullDownRefreshListener(fragment);
  }
}
