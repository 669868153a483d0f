/*
 * A ButterKnife ViewBinder for UnFollowUserMessageSquareItemView. bind and createUnbinder do the
 * same thing: each constructs a new UnFollowUserMessageSquareItemView_ViewBinding for the target,
 * finder and source and returns it as the Unbinder.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UnFollowUserMessageSquareItemView_ViewBinder implements ViewBinder<UnFollowUserMessageSquareItemView> {
  @Override public Unbinder bind(Finder finder, UnFollowUserMessageSquareItemView target,
      Object source) {
    return new UnFollowUserMessageSquareItemView_ViewBinding<>(target, finder, source);
  }

  public Unbinder createUnbinder(Finder finder, UnFollowUserMessageSquareItemView target,
      Object source) {
    return new UnFollowUserMessageSquareItemView_ViewBinding<>(target, finder, source);
  }
}
