/*
 * Builds the ButterKnife binding for HundredBullBankerHistoryItemView: bind passes straight to
 * createUnbinder, which creates a HundredBullBankerHistoryItemViewBinder from the target, finder
 * and source and returns it as the Unbinder.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HundredBullBankerHistoryItemView_ViewBinder implements ViewBinder<HundredBullBankerHistoryItemView> {
  @Override
  public Unbinder bind(Finder finder, HundredBullBankerHistoryItemView target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, HundredBullBankerHistoryItemView target,
      Object source) {
    return new HundredBullBankerHistoryItemViewBinder<>(target, finder, source);
  }
}
