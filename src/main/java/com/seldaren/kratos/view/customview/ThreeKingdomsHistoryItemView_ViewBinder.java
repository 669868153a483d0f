/*
 * ButterKnife binder for the three-kingdoms history row; it builds the generated binding for the
 * target view.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ThreeKingdomsHistoryItemView_ViewBinder implements ViewBinder<ThreeKingdomsHistoryItemView> {
  @Override
  public Unbinder bind(Finder finder, ThreeKingdomsHistoryItemView target, Object source) {
    return new ThreeKingdomsHistoryItemViewBinding<>(target, finder, source);
  }
}
