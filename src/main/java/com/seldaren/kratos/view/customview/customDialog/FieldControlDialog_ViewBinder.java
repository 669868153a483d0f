/*
 * Connects FieldControlDialog to its generated binder, so ButterKnife.bind can fill its bound view
 * fields.
 */
package com.seldaren.kratos.view.customview.customDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Found by name when FieldControlDialog calls ButterKnife.bind(this).
 */
public final class FieldControlDialog_ViewBinder implements ViewBinder<FieldControlDialog> {
  @Override
  public Unbinder bind(Finder finder, FieldControlDialog target, Object source) {
    // The returned binder is the Unbinder that releases those views.
    return new FieldControlDialogBinder<>(target, finder, source);
  }
}
