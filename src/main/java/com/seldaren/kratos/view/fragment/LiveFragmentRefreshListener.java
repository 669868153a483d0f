package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.view.customview.pullRefresh.PullToRefreshBase;

/**
 * Forwards a pull-to-refresh callback, with the view that fired it, to onLiveFeedRefresh. It keeps a
 * strong reference to the fragment.
 */
final class LiveFragmentRefreshListener
  implements PullToRefreshBase.OnRefreshListener
{
  private final LiveInFragment fragment;

  private LiveFragmentRefreshListener(LiveInFragment fragment)
  {
    this.fragment = fragment;
  }

  public static PullToRefreshBase.OnRefreshListener create(LiveInFragment fragment)
  {
    return new LiveFragmentRefreshListener(fragment);
  }

  private static PullToRefreshBase.OnRefreshListener newInstance(LiveInFragment fragment)
  {
    return new LiveFragmentRefreshListener(fragment);
  }

  @Override
  public void onRefresh(PullToRefreshBase refreshView)
  {
    this.fragment.onLiveFeedRefresh(refreshView);
  }
}
