/*
 * ButterKnife calls bind with the tip bar; the returned binding fills the bottom bar field and its
 * Unbinder releases it.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Found by name when BottomTipLayout calls ButterKnife.bind(this).
 */
public final class BottomTipLayout_ViewBinder implements ViewBinder<BottomTipLayout> {
  @Override
  public Unbinder bind(Finder finder, BottomTipLayout target, Object source) {
    return new BottomTipLayoutBinding<>(target, finder, source);
  }
}
