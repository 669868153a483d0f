/*
 * ButterKnife view binder for RecommendItemView. bind forwards to createUnbinder, which returns a
 * new RecommendItemViewUnbinder built from the target, finder and source.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecommendItemView_ViewBinder implements ViewBinder<RecommendItemView> {
  @Override
  public Unbinder bind(Finder finder, RecommendItemView target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, RecommendItemView target, Object source) {
    return new RecommendItemViewUnbinder<>(target, finder, source);
  }
}
