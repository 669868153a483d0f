/*
 * Hooks ButterKnife up to LiveActivityFragment: bind casts the untyped target and delegates to
 * bindFragment, which returns a LiveActivityFragmentViewBinder as the Unbinder.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveActivityFragment_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindFragment(finder, (LiveActivityFragment) target, source);
  }

  public Unbinder bindFragment(Finder finder, LiveActivityFragment target, Object source) {
    return new LiveActivityFragmentViewBinder<>(target, finder, source);
  }
}
