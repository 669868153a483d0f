/*
 * Gives ButterKnife an Unbinder that fills the @BindView fields of a LiveFeedItemView target from
 * the given finder and source.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveFeedItemView_ViewBinder implements ViewBinder<LiveFeedItemView> {
  @Override
  public Unbinder bind(Finder finder, LiveFeedItemView target, Object source) {
    return new LiveFeedItemViewBinding<>(target, finder, source);
  }
}
