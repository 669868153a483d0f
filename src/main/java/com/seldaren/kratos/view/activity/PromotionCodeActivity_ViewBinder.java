/*
 * Implements the ButterKnife ViewBinder hook for PromotionCodeActivity by returning a new
 * PromotionCodeActivityBinding as the Unbinder.
 */
package com.seldaren.kratos.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PromotionCodeActivity_ViewBinder
  implements ViewBinder<PromotionCodeActivity>
{
  @Override
  public Unbinder bind(Finder finder, PromotionCodeActivity target, Object source)
  {
    return new PromotionCodeActivityBinding<>(target, finder, source);
  }
}
