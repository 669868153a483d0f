/*
 * Supplies ButterKnife's binding for LiveFirstChargeExtraCoinDialog: bind passes the target,
 * finder and source to a new FirstChargeExtraCoinDialogBinder and returns that as the Unbinder.
 */
package com.seldaren.kratos.view.customview.customDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveFirstChargeExtraCoinDialog_ViewBinder implements ViewBinder<LiveFirstChargeExtraCoinDialog> {
  public LiveFirstChargeExtraCoinDialog_ViewBinder() {
  }

  @Override
  public Unbinder bind(Finder finder, LiveFirstChargeExtraCoinDialog target, Object source) {
    return new FirstChargeExtraCoinDialogBinder<>(target, finder, source);
  }
}
