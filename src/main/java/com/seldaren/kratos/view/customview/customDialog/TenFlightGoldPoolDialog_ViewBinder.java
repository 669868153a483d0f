/*
 * Connects ButterKnife's binding lookup to TenFlightGoldPoolDialog by casting the untyped target
 * and building a TenFlightGoldPoolDialogBinding from it, the finder and the source.
 */
package com.seldaren.kratos.view.customview.customDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TenFlightGoldPoolDialog_ViewBinder implements ViewBinder {
  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    // The cast throws ClassCastException if the target is not a TenFlightGoldPoolDialog.
    return bindView(finder, (TenFlightGoldPoolDialog) target, source);
  }

  public Unbinder bindView(Finder finder, TenFlightGoldPoolDialog target, Object source) {
    return new com.seldaren.kratos.view.customview.customDialog.TenFlightGoldPoolDialogBinding<>(target, finder, source);
  }
}
