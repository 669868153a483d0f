/*
 * ViewBinder for WithdrawDetailFragment. bind delegates to createUnbinder, which builds a
 * WithdrawDetailFragmentBinder from the target, finder and source and returns it as the Unbinder.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithdrawDetailFragment_ViewBinder implements ViewBinder<WithdrawDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, WithdrawDetailFragment target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, WithdrawDetailFragment target,
      Object source) {
    return new WithdrawDetailFragmentBinder<>(target, finder, source);
  }
}
