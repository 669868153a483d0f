/*
 * Supplies the ButterKnife view binder for ConstellationSettingFragment; bind returns a new
 * ConstellationSettingFragmentViewBinding built from target, finder and source as the Unbinder.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConstellationSettingFragment_ViewBinder implements ViewBinder<ConstellationSettingFragment> {
  @Override
  public Unbinder bind(Finder finder, ConstellationSettingFragment target, Object source) {
    return new ConstellationSettingFragmentViewBinding<>(target, finder, source);
  }
}
