/*
 * Gives ButterKnife a binder for HundredBankerHistoryDialog by wrapping the target, finder and
 * source in a HundredBankerHistoryDialogBinder.
 */
package com.seldaren.kratos.view.customview.customDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HundredBankerHistoryDialog_ViewBinder implements ViewBinder<HundredBankerHistoryDialog> {
  @Override
  public Unbinder bind(Finder finder, HundredBankerHistoryDialog target, Object source) {
    return new HundredBankerHistoryDialogBinder<>(target, finder, source);
  }
}
