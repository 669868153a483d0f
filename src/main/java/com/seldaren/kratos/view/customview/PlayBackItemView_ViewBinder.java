/*
 * Implements ButterKnife's ViewBinder for PlayBackItemView: bind builds a PlayBackItemViewUnbinder
 * for the target and source and returns it.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Found by name when PlayBackItemView calls ButterKnife.bind(this).
 */
public final class PlayBackItemView_ViewBinder implements ViewBinder<PlayBackItemView> {
  @Override
  public Unbinder bind(Finder finder, PlayBackItemView target, Object source) {
    return new PlayBackItemViewUnbinder<>(target, finder, source);
  }
}
