/*
 * ViewBinder for WithdrawFinishFragment. bind delegates to createUnbinder, which builds a
 * WithdrawFinishFragmentBinder from the target, finder and source and returns it as the Unbinder.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithdrawFinishFragment_ViewBinder implements ViewBinder<WithdrawFinishFragment> {
  @Override
  public Unbinder bind(Finder finder, WithdrawFinishFragment target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, WithdrawFinishFragment target,
      Object source) {
    return new WithdrawFinishFragmentBinder<>(target, finder, source);
  }
}
