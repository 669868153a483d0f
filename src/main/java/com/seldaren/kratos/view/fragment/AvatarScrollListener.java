/*
 * Bridges PullToZoomScrollViewEx's scroll callback onto one AvatarFragment, so the fragment can
 * react to the vertical offset. The constructor is private, so instances come only from the static
 * factories.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.view.customview.zoom.PullToZoomScrollViewEx;

/**
 * Passes each scroll offset unchanged to the fragment's updateTitleBarAlpha.
 */
final class AvatarScrollListener
  implements PullToZoomScrollViewEx.OnScrollListener
{
  /**
   * Final, strong reference: the fragment stays reachable for as long as this listener is.
   */
  private final AvatarFragment fragment;

  private AvatarScrollListener(AvatarFragment fragment)
  {
    this.fragment = fragment;
  }

  public static PullToZoomScrollViewEx.OnScrollListener create(AvatarFragment fragment)
  {
    return new AvatarScrollListener(fragment);
  }

  private static PullToZoomScrollViewEx.OnScrollListener newInstance(AvatarFragment fragment)
  {
    return new AvatarScrollListener(fragment);
  }

  @Override
  public void onScroll(int scrollY)
  {
    this.fragment.updateTitleBarAlpha(scrollY);
  }
}
