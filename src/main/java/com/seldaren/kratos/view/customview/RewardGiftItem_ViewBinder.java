/*
 * The ButterKnife view binder for RewardGiftItem. It hands the finder, target and source to a new
 * RewardGiftItemViewBinder and returns that object.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Found by name when RewardGiftItem calls ButterKnife.bind(this).
 */
public final class RewardGiftItem_ViewBinder implements ViewBinder<RewardGiftItem> {
  @Override
  public Unbinder bind(Finder finder, RewardGiftItem target, Object source) {
    return new RewardGiftItemViewBinder<>(target, finder, source);
  }
}
