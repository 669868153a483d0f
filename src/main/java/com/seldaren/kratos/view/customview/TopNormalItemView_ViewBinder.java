/*
 * Connects ButterKnife to TopNormalItemView: bind just forwards to createUnbinder, which builds a
 * TopNormalItemViewBinding from the target view, finder and source and returns it as the Unbinder.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TopNormalItemView_ViewBinder implements ViewBinder<TopNormalItemView> {
  @Override
  public Unbinder bind(Finder finder, TopNormalItemView target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder,
      TopNormalItemView target, Object source) {
    return new TopNormalItemViewBinding<>(target, finder, source);
  }
}
