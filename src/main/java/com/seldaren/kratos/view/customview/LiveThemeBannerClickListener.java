/*
 * Ties one LiveTheme to a LiveThemeBannerView, so a click reports that theme and the clicked view
 * through onBannerClick.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

import com.seldaren.kratos.data.api.response.LiveTheme;

final class LiveThemeBannerClickListener
    implements View.OnClickListener {
  private final LiveThemeBannerView view;
  /**
   * Held by reference from create onward; a banner that shows another theme needs a new listener.
   */
  private final LiveTheme theme;

  private LiveThemeBannerClickListener(LiveThemeBannerView view,
                                       LiveTheme theme) {
    this.view = view;
    this.theme = theme;
  }

  @Override
  public void onClick(android.view.View v) {
    view.onBannerClick(theme, v);
  }

  public static View.OnClickListener create(LiveThemeBannerView view, LiveTheme theme) {
    return new LiveThemeBannerClickListener(view, theme);
  }

  private static View.OnClickListener newInstance(LiveThemeBannerView view, LiveTheme theme) {
    return new LiveThemeBannerClickListener(view, theme);
  }
}
