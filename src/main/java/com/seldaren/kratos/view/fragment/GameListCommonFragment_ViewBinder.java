/*
 * Binds a GameListCommonFragment by returning a new GameListCommonFragmentBinding, built from
 * target, finder and source, as its Unbinder.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameListCommonFragment_ViewBinder implements ViewBinder<GameListCommonFragment> {
  @Override
  public Unbinder bind(Finder finder, GameListCommonFragment target, Object source) {
    return new GameListCommonFragmentBinding<>(target, finder, source);
  }
}
