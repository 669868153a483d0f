/*
 * Binds a LiveNoticeMeFollowAnchorItemView by returning a LiveNoticeMeFollowAnchorItemViewBinding
 * built from its target, finder and source, for ButterKnife.bind.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveNoticeMeFollowAnchorItemView_ViewBinder implements ViewBinder<LiveNoticeMeFollowAnchorItemView> {
  @Override
  public Unbinder bind(Finder finder, LiveNoticeMeFollowAnchorItemView target, Object source) {
    return new LiveNoticeMeFollowAnchorItemViewBinding<>(target, finder, source);
  }
}
