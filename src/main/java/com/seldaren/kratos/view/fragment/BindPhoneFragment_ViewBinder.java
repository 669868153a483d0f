/*
 * Gives ButterKnife a binder for BindPhoneFragment. Each bind call returns a new
 * BindPhoneFragmentBinding, built from target, finder and source, which serves as the Unbinder.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BindPhoneFragment_ViewBinder implements ViewBinder<BindPhoneFragment> {
  @Override
  public Unbinder bind(Finder finder, BindPhoneFragment target, Object source) {
    return new BindPhoneFragmentBinding<>(target, finder, source);
  }
}
