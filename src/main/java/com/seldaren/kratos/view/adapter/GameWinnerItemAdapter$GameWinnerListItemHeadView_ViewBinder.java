/*
 * Lets ButterKnife bind a GameWinnerListItemHeadView by passing target, finder and source to
 * GameWinnerListItemHeadViewBinder and returning that object as the Unbinder.
 */
package com.seldaren.kratos.view.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameWinnerItemAdapter$GameWinnerListItemHeadView_ViewBinder
    implements ViewBinder<GameWinnerItemAdapter.GameWinnerListItemHeadView> {
  @Override
  public Unbinder bind(Finder finder, GameWinnerItemAdapter.GameWinnerListItemHeadView target,
      Object source) {
    return new GameWinnerListItemHeadViewBinder<>(target, finder, source);
  }
}
