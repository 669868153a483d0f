/*
 * Lets ButterKnife bind AvatarGroupItemView: bind casts the untyped target and hands it to
 * createUnbinder, which returns a new AvatarGroupItemViewBinding built from the target, finder and
 * source.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * <pre>
 *    AvatarGroupItemView的ViewBinder，创建AvatarGroupItemViewBinding
 * </pre>
 */
public final class AvatarGroupItemView_ViewBinder
    implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (AvatarGroupItemView) target, source);
  }

  public Unbinder createUnbinder(Finder finder, AvatarGroupItemView target, Object source) {
    return new AvatarGroupItemViewBinding<>(target, finder, source);
  }
}
