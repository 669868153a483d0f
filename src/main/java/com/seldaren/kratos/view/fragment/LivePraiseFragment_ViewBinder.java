/*
 * Butter Knife binder that casts the target to LivePraiseFragment and returns a
 * LivePraiseFragmentViewBinding built from the given finder and source.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LivePraiseFragment_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (LivePraiseFragment) target, source);
  }

  public Unbinder createUnbinder(Finder finder, LivePraiseFragment target, Object source) {
    return new LivePraiseFragmentViewBinding<>(target, finder, source);
  }
}
