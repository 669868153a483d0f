/*
 * Connects ButterKnife to SearchFriendItemView: bind creates a SearchFriendItemViewBinder for the
 * target from the finder and source and returns it as the Unbinder.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Found by name when SearchFriendItemView calls ButterKnife.bind(this).
 */
public final class SearchFriendItemView_ViewBinder implements ViewBinder<SearchFriendItemView> {
  @Override
  public Unbinder bind(Finder finder, SearchFriendItemView target, Object source) {
    return new SearchFriendItemViewBinder<>(target, finder, source);
  }
}
