/*
 * ButterKnife calls bind with the point view; the returned binding fills its or-icon and number
 * fields and can release them again.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Found by name when BlackJackPointNumView calls ButterKnife.bind(this).
 */
public final class BlackJackPointNumView_ViewBinder implements ViewBinder<BlackJackPointNumView> {
  @Override
  public Unbinder bind(Finder finder, BlackJackPointNumView target, Object source) {
    return new BlackJackPointNumViewBinding<>(target, finder, source);
  }
}
