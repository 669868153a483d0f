/*
 * ButterKnife entry point for WithdrawDetailItemView: each bind call creates a new
 * WithdrawDetailItemView_ViewBinding that fills the target's fields from the source.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithdrawDetailItemView_ViewBinder implements ViewBinder<WithdrawDetailItemView> {
  @Override
  public Unbinder bind(Finder finder, WithdrawDetailItemView target, Object source) {
    return new WithdrawDetailItemView_ViewBinding<>(target, finder, source);
  }
}
