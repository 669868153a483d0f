/*
 * ButterKnife binder for GameCommonItemView. bind delegates straight to createBinding, which
 * returns a new GameCommonItemViewBinding for the target, finder and source.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameCommonItemView_ViewBinder
  implements ViewBinder<GameCommonItemView> {
  @Override
  public Unbinder bind(final Finder finder, final GameCommonItemView target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(final Finder finder,
      final GameCommonItemView target, Object source) {
    return new GameCommonItemViewBinding<>(target, finder, source);
  }
}
