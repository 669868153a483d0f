/*
 * ButterKnife binder for GrayTextCenteredPinnedItemView. bind simply delegates to createBinding,
 * which wraps the target, finder and source in a new GrayTextCenteredPinnedItemViewBinding.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GrayTextCenteredPinnedItemView_ViewBinder
  implements ViewBinder<GrayTextCenteredPinnedItemView> {
  @Override
  public Unbinder bind(final Finder finder, final GrayTextCenteredPinnedItemView target,
      Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(final Finder finder,
      final GrayTextCenteredPinnedItemView target, Object source) {
    return new GrayTextCenteredPinnedItemViewBinding<>(target, finder, source);
  }
}
