/*
 * Bridges a pull-to-refresh view's refresh callback onto one LiveInFragment. The refresh view that
 * fired is handed through, so the fragment can tell which view refreshed. The constructor is
 * private, so instances come only from the static factories.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.view.customview.pullRefresh.PullToRefreshBase;

/**
 * Same interface as LiveFragmentRefreshListener, but forwards to onNullFeedRefresh instead. Swapping the
 * two swaps the handlers.
 */
final class LiveFragmentLoadListener
  implements PullToRefreshBase.OnRefreshListener
{
  /**
   * Final, strong reference: the fragment stays reachable for as long as this listener is.
   */
  private final LiveInFragment fragment;

  private LiveFragmentLoadListener(LiveInFragment fragment)
  {
    this.fragment = fragment;
  }

  public static PullToRefreshBase.OnRefreshListener create(LiveInFragment fragment)
  {
    return new LiveFragmentLoadListener(fragment);
  }

  private static PullToRefreshBase.OnRefreshListener newInstance(LiveInFragment fragment)
  {
    return new LiveFragmentLoadListener(fragment);
  }

  @Override
  public void onRefresh(PullToRefreshBase refreshView)
  {
    this.fragment.onNullFeedRefresh(refreshView);
  }
}
