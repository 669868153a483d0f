/*
 * Butter Knife binder that casts the target to LiveNullPagesFragment and returns a
 * LiveNullPagesFragmentViewBinding built from the given finder and source.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveNullPagesFragment_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (LiveNullPagesFragment) target, source);
  }

  public Unbinder createUnbinder(Finder finder, LiveNullPagesFragment target, Object source) {
    return new LiveNullPagesFragmentViewBinding<>(target, finder, source);
  }
}
