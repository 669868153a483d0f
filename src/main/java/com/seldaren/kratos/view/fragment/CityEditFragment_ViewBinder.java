/*
 * Supplies the ButterKnife view binder for CityEditFragment; bind returns a new
 * CityEditFragmentViewBinding built from target, finder and source.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CityEditFragment_ViewBinder implements ViewBinder<CityEditFragment> {
  @Override
  public Unbinder bind(Finder finder, CityEditFragment target, Object source) {
    return new CityEditFragmentViewBinding<>(target, finder, source);
  }
}
