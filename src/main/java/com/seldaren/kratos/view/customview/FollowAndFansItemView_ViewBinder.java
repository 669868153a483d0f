/*
 * Creates a new FollowAndFansItemViewBinding on every bind, passing target, finder and source in
 * that order, so no binding is shared between rows.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Delegates binding of FollowAndFansItemView views to FollowAndFansItemViewBinding; its Unbinder
 * releases them.
 */
public final class FollowAndFansItemView_ViewBinder implements ViewBinder<FollowAndFansItemView> {
  @Override
  public Unbinder bind(Finder finder, FollowAndFansItemView target, Object source) {
    return new FollowAndFansItemViewBinding<>(target, finder, source);
  }
}
