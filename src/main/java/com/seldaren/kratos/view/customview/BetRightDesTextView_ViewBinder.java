/*
 * ButterKnife calls bind with the label view; the binding it returns fills the name and
 * description fields and can later release them.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Found by name when BetRightDesTextView calls ButterKnife.bind(this).
 */
public final class BetRightDesTextView_ViewBinder implements ViewBinder<BetRightDesTextView> {
  @Override
  public Unbinder bind(Finder finder, BetRightDesTextView target, Object source) {
    return new BetRightDesTextViewBinding<>(target, finder, source);
  }
}
