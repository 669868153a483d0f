/*
 * Adapts the pull-to-refresh OnRefreshListener to LiveStatisticsListFragment for loading more;
 * each time the list reaches its end, the fragment's scroll listener builds one and calls
 * onRefresh directly.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.view.customview.pullRefresh.PullToRefreshBase;


/**
 * A pull-to-refresh listener that gives the refreshing PullToRefreshBase to onPullUpRefresh of the
 * fragment fixed at creation.
 */
final class LiveStatisticsPullUpRefreshListener implements PullToRefreshBase.OnRefreshListener {
  private final LiveStatisticsListFragment fragment;

  private LiveStatisticsPullUpRefreshListener(LiveStatisticsListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh(PullToRefreshBase pullToRefreshBase) {
    // onPullUpRefresh ignores the passed view and calls loadDetails with false.
    fragment.onPullUpRefresh(pullToRefreshBase);
  }

  public static PullToRefreshBase.OnRefreshListener create(LiveStatisticsListFragment fragment) {
    return new LiveStatisticsPullUpRefreshListener(fragment);
  }

  private static PullToRefreshBase.OnRefreshListener newInstance(LiveStatisticsListFragment fragment) {
    return new LiveStatisticsPullUpRefreshListener(fragment);
  }
}
