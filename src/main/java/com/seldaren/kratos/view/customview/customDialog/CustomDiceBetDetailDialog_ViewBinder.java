/*
 * Returns a new DiceBetDetailDialogBinder over the target, finder and source as the Unbinder for
 * CustomDiceBetDetailDialog.
 */
package com.seldaren.kratos.view.customview.customDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Found by name when CustomDiceBetDetailDialog calls ButterKnife.bind(this).
 */
public final class CustomDiceBetDetailDialog_ViewBinder implements ViewBinder<CustomDiceBetDetailDialog> {
  @Override
  public Unbinder bind(Finder finder, CustomDiceBetDetailDialog target, Object source) {
    return new DiceBetDetailDialogBinder<>(target, finder, source);
  }
}
