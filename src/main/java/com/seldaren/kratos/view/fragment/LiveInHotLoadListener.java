/*
 * Forwards a pull-to-refresh callback, with the view that fired it, to
 * LiveInHotFragment.onNullRefresh. It has the same interface as LiveInHotRefreshListener, so
 * swapping the two swaps the handlers.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.view.customview.pullRefresh.PullToRefreshBase;

final class LiveInHotLoadListener
  implements PullToRefreshBase.OnRefreshListener
{
  /**
   * Final, strong reference: the fragment stays reachable for as long as this listener is.
   */
  private final LiveInHotFragment fragment;

  private LiveInHotLoadListener(LiveInHotFragment fragment)
  {
    this.fragment = fragment;
  }

  public static PullToRefreshBase.OnRefreshListener create(LiveInHotFragment fragment)
  {
    return new LiveInHotLoadListener(fragment);
  }

  private static PullToRefreshBase.OnRefreshListener newInstance(LiveInHotFragment fragment)
  {
    return new LiveInHotLoadListener(fragment);
  }

  @Override
  public void onRefresh(PullToRefreshBase refreshView)
  {
    this.fragment.onNullRefresh(refreshView);
  }
}
