/*
 * Hooks ButterKnife up to LiveAlertFragment: bind casts the untyped target and delegates to
 * bindFragment, which returns a LiveAlertFragmentViewBinder as the Unbinder.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveAlertFragment_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindFragment(finder, (LiveAlertFragment) target, source);
  }

  public Unbinder bindFragment(Finder finder, LiveAlertFragment target, Object source) {
    return new LiveAlertFragmentViewBinder<>(target, finder, source);
  }
}
