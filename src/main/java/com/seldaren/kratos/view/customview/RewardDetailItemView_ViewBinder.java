/*
 * ButterKnife view binder for RewardDetailItemView. bind forwards to createUnbinder, which returns
 * a new RewardDetailItemViewBinder built from the target, finder and source, and that object
 * serves as the Unbinder.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RewardDetailItemView_ViewBinder implements ViewBinder<RewardDetailItemView> {
  @Override
  public Unbinder bind(Finder finder, RewardDetailItemView target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, RewardDetailItemView target, Object source) {
    return new RewardDetailItemViewBinder<>(target, finder, source);
  }
}
