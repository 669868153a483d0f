/*
 * Connects ButterKnife to SelectRechargeItemView: bind passes the target, finder and source to a
 * new SelectRechargeItemViewBinding and returns it as the Unbinder.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectRechargeItemView_ViewBinder implements ViewBinder<SelectRechargeItemView> {
  @Override
  public Unbinder bind(Finder finder, SelectRechargeItemView target, Object source) {
    return new SelectRechargeItemViewBinding<>(target, finder, source);
  }
}
