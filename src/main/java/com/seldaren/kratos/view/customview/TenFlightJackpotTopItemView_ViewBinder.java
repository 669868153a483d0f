/*
 * ButterKnife binder for the jackpot top item; it creates the generated binding that fills the
 * view's annotated fields.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TenFlightJackpotTopItemView_ViewBinder implements ViewBinder<TenFlightJackpotTopItemView> {
  @Override
  public Unbinder bind(Finder finder, TenFlightJackpotTopItemView target, Object source) {
    return new TenFlightJackpotTopItemViewBinding<>(target, finder, source);
  }
}
