/*
 * ButterKnife binder for GameCardItemView. bind hands its arguments to createBinding, which wraps
 * the target, finder and source in a new GameCardItemViewBinding.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameCardItemView_ViewBinder
  implements ViewBinder<GameCardItemView> {
  @Override
  public Unbinder bind(final Finder finder, final GameCardItemView target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(final Finder finder, final GameCardItemView target,
      Object source) {
    return new GameCardItemViewBinding<>(target, finder, source);
  }
}
