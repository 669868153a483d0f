/*
 * Hands ButterKnife a binder for LiveBannerItemView, built from target, finder and source and
 * returned as its Unbinder.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveBannerItemView_ViewBinder implements ViewBinder<LiveBannerItemView> {
  @Override
  public Unbinder bind(Finder finder, LiveBannerItemView target,
      Object source) {
    return new LiveBannerItemBinder<>(target, finder, source);
  }
}
