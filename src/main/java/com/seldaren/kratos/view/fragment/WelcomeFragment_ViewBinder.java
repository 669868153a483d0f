/*
 * ViewBinder for WelcomeFragment. bind delegates to createUnbinder, which builds a
 * WelcomeFragmentBinder from the target, finder and source and returns it as the Unbinder.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WelcomeFragment_ViewBinder implements ViewBinder<WelcomeFragment> {
  @Override
  public Unbinder bind(Finder finder, WelcomeFragment target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, WelcomeFragment target, Object source) {
    return new WelcomeFragmentBinder<>(target, finder, source);
  }
}
