/*
 * Binds a GameWinnerListFragment by returning a new GameWinnerListFragmentViewBinding, which
 * doubles as the Unbinder the fragment later releases.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameWinnerListFragment_ViewBinder implements ViewBinder<GameWinnerListFragment> {
  @Override
  public Unbinder bind(Finder finder, GameWinnerListFragment target, Object source) {
    return new GameWinnerListFragmentViewBinding<>(target, finder, source);
  }
}
