/*
 * ButterKnife view binder for EmojiListFragment: bind forwards to createUnbinder, which returns a
 * new EmojiListFragmentBinder over the target, finder and source as the Unbinder.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EmojiListFragment_ViewBinder implements ViewBinder<EmojiListFragment> {
  @Override
  public Unbinder bind(Finder finder, EmojiListFragment target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(final Finder finder, final EmojiListFragment target,
      Object source) {
    return new EmojiListFragmentBinder<>(target, finder, source);
  }
}
