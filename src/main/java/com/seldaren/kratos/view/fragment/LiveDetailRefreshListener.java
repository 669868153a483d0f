/*
 * Pull-to-refresh listener tied to one LiveDetailListFragment; each refresh passes the widget that
 * fired it to refreshList, so refreshList receives the same view that started the refresh.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.view.customview.pullRefresh.PullToRefreshBase;

final class LiveDetailRefreshListener implements PullToRefreshBase.OnRefreshListener {
  private final LiveDetailListFragment fragment;

  private LiveDetailRefreshListener(LiveDetailListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh(PullToRefreshBase refreshView) {
    fragment.refreshList(refreshView);
  }

  public static PullToRefreshBase.OnRefreshListener create(LiveDetailListFragment fragment) {
    return new LiveDetailRefreshListener(fragment);
  }
}
