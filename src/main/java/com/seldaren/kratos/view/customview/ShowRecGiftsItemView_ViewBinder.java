/*
 * Butter Knife ViewBinder for ShowRecGiftsItemView: bind wraps the target, finder and source in a
 * new ShowRecGiftsItemViewBinder and returns it as the Unbinder.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Found by name when ShowRecGiftsItemView calls ButterKnife.bind(this).
 */
public final class ShowRecGiftsItemView_ViewBinder implements ViewBinder<ShowRecGiftsItemView> {
  @Override
  public Unbinder bind(Finder finder, ShowRecGiftsItemView target, Object source) {
    return new ShowRecGiftsItemViewBinder<>(target, finder, source);
  }
}
