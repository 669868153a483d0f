/*
 * Connects ButterKnife's binding lookup to TenFlightWinRewardDialog by casting the untyped target
 * and building a TenFlightWinRewardDialogBinding from it, the finder and the source.
 */
package com.seldaren.kratos.view.customview.customDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TenFlightWinRewardDialog_ViewBinder implements ViewBinder {
  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    // The cast throws ClassCastException if the target is not a TenFlightWinRewardDialog.
    return bindView(finder, (TenFlightWinRewardDialog) target, source);
  }

  public Unbinder bindView(Finder finder, TenFlightWinRewardDialog target, Object source) {
    return new com.seldaren.kratos.view.customview.customDialog.TenFlightWinRewardDialogBinding<>(target, finder, source);
  }
}
