/*
 * ButterKnife view binder for BaccaratWinRewardDialog: each bind call returns a new
 * BaccaratWinRewardDialogBinder built from the given target, finder and source.
 */
package com.seldaren.kratos.view.customview.customDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaccaratWinRewardDialog_ViewBinder
        implements ViewBinder<BaccaratWinRewardDialog> {
  @Override public Unbinder bind(Finder finder, BaccaratWinRewardDialog target, Object source) {
    return new BaccaratWinRewardDialogBinder<>(target, finder, source);
  }
}
