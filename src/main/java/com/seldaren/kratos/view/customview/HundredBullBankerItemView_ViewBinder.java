/*
 * Builds the ButterKnife binding for HundredBullBankerItemView: bind passes straight to
 * createUnbinder, which creates a HundredBullBankerItemBinder for the target, finder and source.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HundredBullBankerItemView_ViewBinder implements ViewBinder<HundredBullBankerItemView> {
  @Override
  public Unbinder bind(Finder finder, HundredBullBankerItemView target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, HundredBullBankerItemView target, Object source) {
    return new HundredBullBankerItemBinder<>(target, finder, source);
  }
}
