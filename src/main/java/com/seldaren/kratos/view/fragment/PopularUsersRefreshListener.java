/*
 * Forwards each pull-to-refresh event to the fragment's onRecyclerRefresh, passing along the
 * widget that fired it. The fragment stays reachable for as long as the widget keeps this
 * listener.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.view.customview.pullRefresh.PullToRefreshBase;

final class PopularUsersRefreshListener
    implements PullToRefreshBase.OnRefreshListener {
  private final PopularUsersFragment fragment;

  /**
   * Stores the fragment as given. A null fragment is accepted here and fails only when a refresh
   * arrives.
   */
  private PopularUsersRefreshListener(PopularUsersFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh(PullToRefreshBase base) {
    fragment.onRecyclerRefresh(base);
  }

  public static PullToRefreshBase.OnRefreshListener create(PopularUsersFragment fragment) {
    return new PopularUsersRefreshListener(fragment);
  }

  private static PullToRefreshBase.OnRefreshListener createPrivate(PopularUsersFragment fragment) {
    return new PopularUsersRefreshListener(fragment);
  }
}
