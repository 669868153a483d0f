/*
 * ButterKnife binder for GameCommonHeaderView. bind delegates to createBinding, which builds a
 * GameCommonHeaderViewBinding from the target, finder and source.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameCommonHeaderView_ViewBinder
  implements ViewBinder<GameCommonHeaderView> {
  @Override
  public Unbinder bind(final Finder finder, final GameCommonHeaderView target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(final Finder finder,
      final GameCommonHeaderView target, Object source) {
    return new GameCommonHeaderViewBinding<>(target, finder, source);
  }
}
