/*
 * Gives ButterKnife a binder for BlackFragment. Each bind call returns a new BlackFragmentBinding,
 * built from target, finder and source, which serves as the Unbinder.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BlackFragment_ViewBinder implements ViewBinder<BlackFragment> {
  @Override
  public Unbinder bind(Finder finder, BlackFragment target, Object source) {
    return new BlackFragmentBinding<>(target, finder, source);
  }
}
