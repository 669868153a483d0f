/*
 * Butter Knife binder that casts the target to LiveInHotFragment and returns a
 * LiveInHotFragmentUnbinder built from the given finder and source.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveInHotFragment_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (LiveInHotFragment) target, source);
  }

  public Unbinder createUnbinder(Finder finder, LiveInHotFragment target, Object source) {
    return new LiveInHotFragmentUnbinder<>(target, finder, source);
  }
}
