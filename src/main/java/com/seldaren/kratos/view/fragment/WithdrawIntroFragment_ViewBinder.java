/*
 * Entry point for binding WithdrawIntroFragment. bind forwards to bindFragment, which builds a
 * WithdrawIntroFragmentBinder that performs the view lookups and is returned as the Unbinder.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithdrawIntroFragment_ViewBinder implements ViewBinder<WithdrawIntroFragment> {
  @Override
  public Unbinder bind(Finder finder, WithdrawIntroFragment target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(Finder finder, WithdrawIntroFragment target, Object source) {
    return new WithdrawIntroFragmentBinder(target, finder, source);
  }
}
