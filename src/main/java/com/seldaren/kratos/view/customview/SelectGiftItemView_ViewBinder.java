/*
 * Connects ButterKnife to SelectGiftItemView: bind passes the target, finder and source to a new
 * SelectGiftItemViewBinding and returns it as the Unbinder.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectGiftItemView_ViewBinder implements ViewBinder<SelectGiftItemView> {
  @Override
  public Unbinder bind(Finder finder, SelectGiftItemView target, Object source) {
    return new SelectGiftItemViewBinding<>(target, finder, source);
  }
}
