/*
 * Connects ButterKnife to PreBindFragment: bind passes target, finder and source to a new
 * PreBindFragmentViewBinder and returns it as the Unbinder.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PreBindFragment_ViewBinder implements ViewBinder<PreBindFragment> {
  @Override
  public Unbinder bind(Finder finder, PreBindFragment target, Object source) {
    return new PreBindFragmentViewBinder<>(target, finder, source);
  }
}
