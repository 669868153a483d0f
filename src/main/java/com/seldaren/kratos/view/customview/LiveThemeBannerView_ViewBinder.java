/*
 * Butter Knife binder for LiveThemeBannerView: bind passes target, finder and source to a new
 * LiveThemeBannerViewBinding, returned as the Unbinder.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveThemeBannerView_ViewBinder
    implements ViewBinder<LiveThemeBannerView> {
  @Override
  public Unbinder bind(Finder finder, LiveThemeBannerView target, Object source) {
    return new LiveThemeBannerViewBinding<>(target, finder, source);
  }
}
