/*
 * ButterKnife entry point for SettingArrowItemView: the framework calls bind with a finder and the
 * source to search, and gets back a SettingArrowItemViewBinding for that target.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettingArrowItemView_ViewBinder
    implements ViewBinder<SettingArrowItemView> {
  @Override
  public Unbinder bind(Finder finder, SettingArrowItemView target, Object source) {
    // Hands the target to its generated binding; the returned Unbinder releases those bindings.
    return new SettingArrowItemViewBinding<>(target, finder, source);
  }
}
