/*
 * ButterKnife view binder for EditNickNameFragment: bind forwards to createUnbinder, which returns
 * a new EditNickNameFragmentBinder over the target, finder and source as the Unbinder.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditNickNameFragment_ViewBinder implements ViewBinder<EditNickNameFragment> {
  @Override
  public Unbinder bind(Finder finder, EditNickNameFragment target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(final Finder finder, final EditNickNameFragment target,
      Object source) {
    return new EditNickNameFragmentBinder<>(target, finder, source);
  }
}
