/*
 * ButterKnife calls bind with the seat view; the returned binding fills its bound fields from the
 * inflated layout, and its Unbinder releases them.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Found by name when BetGamePluginSeatItemView calls ButterKnife.bind(this).
 */
public final class BetGamePluginSeatItemView_ViewBinder implements ViewBinder<BetGamePluginSeatItemView> {
  @Override
  public Unbinder bind(Finder finder, BetGamePluginSeatItemView target, Object source) {
    return new BetGamePluginSeatItemViewBinding<>(target, finder, source);
  }
}
