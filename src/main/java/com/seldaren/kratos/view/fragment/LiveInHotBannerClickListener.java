/*
 * A click listener that fixes one LiveInHotFragment and one Banner at creation. Each click passes
 * that banner, together with the clicked view, to onBannerClick, so each banner needs its own
 * instance.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

import com.seldaren.kratos.data.api.response.Banner;

final class LiveInHotBannerClickListener
  implements View.OnClickListener
{
  private final LiveInHotFragment fragment;
  /**
   * Final, so every click on this listener reports the same banner.
   */
  private final Banner banner;

  private LiveInHotBannerClickListener(LiveInHotFragment fragment, Banner banner)
  {
    this.fragment = fragment;
    this.banner = banner;
  }

  public static View.OnClickListener create(LiveInHotFragment fragment, Banner banner)
  {
    return new LiveInHotBannerClickListener(fragment, banner);
  }

  private static View.OnClickListener newInstance(LiveInHotFragment fragment, Banner banner)
  {
    return new LiveInHotBannerClickListener(fragment, banner);
  }

  @Override
  public void onClick(View view)
  {
    this.fragment.onBannerClick(this.banner, view);
  }
}
