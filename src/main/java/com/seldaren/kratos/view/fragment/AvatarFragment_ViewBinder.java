/*
 * Gives ButterKnife a binder for AvatarFragment. Each bind call returns a new
 * AvatarFragmentViewBinding, built from target, finder and source, which serves as the Unbinder.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AvatarFragment_ViewBinder implements ViewBinder<AvatarFragment> {
  @Override
  public Unbinder bind(Finder finder, AvatarFragment target, Object source) {
    return new AvatarFragmentViewBinding<>(target, finder, source);
  }
}
