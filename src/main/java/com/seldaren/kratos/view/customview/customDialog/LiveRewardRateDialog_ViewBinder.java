/*
 * Generated ButterKnife binder that hands the target, finder and source to a new
 * LiveRewardRateDialogBinding and returns it as the Unbinder.
 */
package com.seldaren.kratos.view.customview.customDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code. Do not modify!
public final class LiveRewardRateDialog_ViewBinder implements ViewBinder<LiveRewardRateDialog> {
  @Override
  public Unbinder bind(Finder finder, LiveRewardRateDialog target, Object source) {
    return new LiveRewardRateDialogBinding<>(target, finder, source);
  }
}
