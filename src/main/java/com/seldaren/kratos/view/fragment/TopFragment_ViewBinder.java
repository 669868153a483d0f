/*
 * Hands ButterKnife's bind request for a TopFragment to TopFragmentBinder with target, finder and
 * source.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TopFragment_ViewBinder implements ViewBinder<TopFragment> {
  @Override
  public Unbinder bind(Finder finder, TopFragment target, Object source) {
    return new TopFragmentBinder<>(target, finder, source);
  }
}
