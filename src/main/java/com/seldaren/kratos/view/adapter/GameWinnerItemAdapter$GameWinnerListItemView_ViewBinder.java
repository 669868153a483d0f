/*
 * Lets ButterKnife bind a GameWinnerListItemView by passing target, finder and source to
 * GameWinnerListItemViewBinder and returning that object as the Unbinder.
 */
package com.seldaren.kratos.view.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameWinnerItemAdapter$GameWinnerListItemView_ViewBinder
    implements ViewBinder<GameWinnerItemAdapter.GameWinnerListItemView> {
  @Override
  public Unbinder bind(Finder finder, GameWinnerItemAdapter.GameWinnerListItemView target,
      Object source) {
    return new GameWinnerListItemViewBinder<>(target, finder, source);
  }
}
