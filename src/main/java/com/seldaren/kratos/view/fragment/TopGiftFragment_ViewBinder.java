/*
 * Hands ButterKnife's bind request for a TopGiftFragment to TopGiftFragmentBinder, passing along
 * target, finder and source.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TopGiftFragment_ViewBinder implements ViewBinder<TopGiftFragment> {
  @Override
  public Unbinder bind(Finder finder, TopGiftFragment target, Object source) {
    return new TopGiftFragmentBinder<>(target, finder, source);
  }
}
