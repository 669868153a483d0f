/*
 * Butter Knife binder for the share fragment: bind forwards to bindFragment, which wraps the
 * target, finder and source in a LiveShareFragmentBinding and returns it as the Unbinder.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveShareFragment_ViewBinder implements ViewBinder<LiveShareFragment> {
  @Override
  public Unbinder bind(Finder finder, LiveShareFragment target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(Finder finder, LiveShareFragment target, Object source) {
    return new LiveShareFragmentBinding<>(target, finder, source);
  }
}
