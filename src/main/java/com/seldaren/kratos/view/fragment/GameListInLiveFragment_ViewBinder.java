/*
 * Binds a GameListInLiveFragment by returning a new GameListInLiveFragmentBinding, built from
 * target, finder and source, as its Unbinder.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameListInLiveFragment_ViewBinder implements ViewBinder<GameListInLiveFragment> {
  @Override
  public Unbinder bind(Finder finder, GameListInLiveFragment target, Object source) {
    return new GameListInLiveFragmentBinding<>(target, finder, source);
  }
}
