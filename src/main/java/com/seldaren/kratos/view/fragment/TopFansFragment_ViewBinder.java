/*
 * Hands ButterKnife's bind request for a TopFansFragment to TopFansFragmentBinder, passing along
 * target, finder and source.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TopFansFragment_ViewBinder implements ViewBinder<TopFansFragment> {
  @Override
  public Unbinder bind(Finder finder, TopFansFragment target, Object source) {
    return new TopFansFragmentBinder<>(target, finder, source);
  }
}
