/*
 * Implements the ButterKnife ViewBinder hook for RewardDetailActivity by returning a new
 * RewardDetailActivityBinding as the Unbinder.
 */
package com.seldaren.kratos.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RewardDetailActivity_ViewBinder
  implements ViewBinder<RewardDetailActivity>
{
  @Override
  public Unbinder bind(Finder finder, RewardDetailActivity target, Object source)
  {
    return new RewardDetailActivityBinding<>(target, finder, source);
  }
}
