/*
 * Connects ButterKnife's binding lookup to SwipeCaptchaDialog by casting the untyped target and
 * building a SwipeCaptchaDialogBinding from it, the finder and the source.
 */
package com.seldaren.kratos.view.customview.customDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SwipeCaptchaDialog_ViewBinder implements ViewBinder {
  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    // The cast throws ClassCastException if the target is not a SwipeCaptchaDialog.
    return bindView(finder, (SwipeCaptchaDialog) target, source);
  }

  public Unbinder bindView(Finder finder, SwipeCaptchaDialog target, Object source) {
    return new com.seldaren.kratos.view.customview.customDialog.SwipeCaptchaDialogBinding<>(target, finder, source);
  }
}
