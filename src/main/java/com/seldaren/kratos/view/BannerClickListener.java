/*
 * Turns a banner click into a call on LoopViewPager.BannerPagerAdapter. create stores the adapter,
 * the page position and the Banner when it is called, and each later click passes those three
 * values, plus the clicked view, to onBannerClick.
 */
package com.seldaren.kratos.view;

import android.view.View;

import com.seldaren.kratos.data.api.response.Banner;

final class BannerClickListener implements android.view.View.OnClickListener {
  private final LoopViewPager.BannerPagerAdapter listener;

  /**
   * Set once when the listener is built, so a click reports the position the view was bound with,
   * not its current position.
   */
  private final int position;

  private final Banner banner;

  private BannerClickListener(LoopViewPager.BannerPagerAdapter listener, int position, Banner banner) {
    this.listener = listener;
    this.position = position;
    this.banner = banner;
  }

  @Override
  public void onClick(View view) {
    listener.onBannerClick(position, banner, view);
  }

  public static android.view.View.OnClickListener create(LoopViewPager.BannerPagerAdapter listener,
      int position, Banner banner) {
    return new BannerClickListener(listener, position, banner);
  }

  private static android.view.View.OnClickListener newInstance(LoopViewPager.BannerPagerAdapter listener,
      int position, Banner banner) {
    return new BannerClickListener(listener, position, banner);
  }
}
