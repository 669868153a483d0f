/*
 * ButterKnife ViewBinder for LiveStorySettingItemView: bind creates a
 * LiveStorySettingItemViewBinding from the finder and source and returns it as the Unbinder.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveStorySettingItemView_ViewBinder implements ViewBinder<LiveStorySettingItemView> {
  @Override
  public Unbinder bind(Finder finder, LiveStorySettingItemView target, Object source) {
    return new LiveStorySettingItemViewBinding<>(target, finder, source);
  }
}
