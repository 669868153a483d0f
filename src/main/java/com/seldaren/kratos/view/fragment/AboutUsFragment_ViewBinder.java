/*
 * Gives ButterKnife a binder for AboutUsFragment. Each bind call returns a new
 * AboutUsFragmentBinding, built from target, finder and source, which serves as the Unbinder.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutUsFragment_ViewBinder implements ViewBinder<AboutUsFragment> {
  @Override
  public Unbinder bind(Finder finder, AboutUsFragment target, Object source) {
    return new AboutUsFragmentBinding<>(target, finder, source);
  }
}
