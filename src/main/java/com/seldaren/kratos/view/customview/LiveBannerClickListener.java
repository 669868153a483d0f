/*
 * Click listener that ties one Banner to its LiveBannerItemView and calls onBannerClick with that
 * banner and the clicked view.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

import com.seldaren.kratos.data.api.response.Banner;

final class LiveBannerClickListener implements View.OnClickListener {
  private final LiveBannerItemView view;

  private final Banner banner;

  private LiveBannerClickListener(LiveBannerItemView view, Banner banner) {
    this.view = view;
    this.banner = banner;
  }

  @Override
  public void onClick(View clicked) {
    view.onBannerClick(banner, clicked);
  }

  /**
   * A new listener per banner, so each item forwards its own Banner.
   */
  public static View.OnClickListener create(LiveBannerItemView view, Banner banner) {
    return new LiveBannerClickListener(view, banner);
  }

  private static View.OnClickListener newListener(LiveBannerItemView view, Banner banner) {
    return new LiveBannerClickListener(view, banner);
  }
}
