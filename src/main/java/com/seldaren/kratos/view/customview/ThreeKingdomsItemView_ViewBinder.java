package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ThreeKingdomsItemView_ViewBinder implements ViewBinder<ThreeKingdomsItemView> {
  @Override
  public Unbinder bind(Finder finder, ThreeKingdomsItemView target, Object source) {
    return new ThreeKingdomsItemViewBinding<>(target, finder, source);
  }
}
