/*
 * ButterKnife ViewBinder for NormalLiveFeedItemView: bind wraps the target, finder and source in a
 * NormalLiveFeedItemBinding and returns it as the Unbinder.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NormalLiveFeedItemView_ViewBinder implements ViewBinder<NormalLiveFeedItemView> {
  @Override
  public Unbinder bind(Finder finder, NormalLiveFeedItemView target, Object source) {
    return new NormalLiveFeedItemBinding<>(target, finder, source);
  }
}
