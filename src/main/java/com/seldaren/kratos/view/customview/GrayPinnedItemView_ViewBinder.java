/*
 * ButterKnife binder for GrayPinnedItemView. bind passes everything on to createBinding, which
 * returns a new GrayPinnedItemViewBinding for the target, finder and source.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GrayPinnedItemView_ViewBinder
  implements ViewBinder<GrayPinnedItemView> {
  @Override
  public Unbinder bind(final Finder finder, final GrayPinnedItemView target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(final Finder finder,
      final GrayPinnedItemView target, Object source) {
    return new GrayPinnedItemViewBinding<>(target, finder, source);
  }
}
