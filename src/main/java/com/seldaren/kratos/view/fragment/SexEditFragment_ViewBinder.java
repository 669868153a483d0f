/*
 * Passes ButterKnife's bind call to createBinding, which wraps target, finder and source in a
 * SexEditFragmentBinder and returns it as the Unbinder.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SexEditFragment_ViewBinder implements ViewBinder<SexEditFragment> {
  @Override
  public Unbinder bind(Finder finder, SexEditFragment target, Object source) {
      return createBinding(finder, target, source);
  }

    public Unbinder createBinding(Finder finder, SexEditFragment target, Object source) {
        return new SexEditFragmentBinder<>(target, finder, source);
  }
}
