/*
 * Hooks ButterKnife up to InviteFragment: bind casts the untyped target and delegates to
 * bindFragment, which returns an InviteFragmentViewBinder as the Unbinder.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InviteFragment_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindFragment(finder, (InviteFragment) target, source);
  }

  public Unbinder bindFragment(Finder finder, InviteFragment target, Object source) {
    return new InviteFragmentViewBinder<>(target, finder, source);
  }
}
