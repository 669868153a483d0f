/*
 * Each bind call creates a FlappyBirdSeatItemViewBinder from the seat view, finder and source, and
 * returns it as the Unbinder for those bindings.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Found by name when FlappyBirdSeatItemView calls ButterKnife.bind(this).
 */
public final class FlappyBirdSeatItemView_ViewBinder implements ViewBinder<FlappyBirdSeatItemView> {
  @Override
  public Unbinder bind(Finder finder, FlappyBirdSeatItemView target, Object source) {
    return new FlappyBirdSeatItemViewBinder<>(target, finder, source);
  }
}
