/*
 * Each bind call returns a new FollowAndGroupItemViewBinding built from target, finder and source;
 * that binding is the Unbinder used to release the row's views.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Found by name when FollowAndGroupItemView calls ButterKnife.bind(this).
 */
public final class FollowAndGroupItemView_ViewBinder implements ViewBinder<FollowAndGroupItemView> {
  @Override
  public Unbinder bind(Finder finder, FollowAndGroupItemView target, Object source) {
    return new FollowAndGroupItemViewBinding<>(target, finder, source);
  }
}
