package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife binder for HappyBullOwnerSelectCardStateView. It hands target, finder and source to
 * HappyBullOwnerSelectCardStateViewBinder.
 */
public final class HappyBullOwnerSelectCardStateView_ViewBinder implements ViewBinder<HappyBullOwnerSelectCardStateView> {
  @Override
  public Unbinder bind(Finder finder, HappyBullOwnerSelectCardStateView target, Object source) {
    return new HappyBullOwnerSelectCardStateViewBinder<>(target, finder, source);
  }
}
