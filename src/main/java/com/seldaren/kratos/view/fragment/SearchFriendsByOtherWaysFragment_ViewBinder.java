/*
 * Connects ButterKnife's ViewBinder entry point for SearchFriendsByOtherWaysFragment: bind hands
 * off to createUnbinder, which builds a SearchFriendsByOtherWaysFragmentViewBinder from the
 * target, finder and source and returns it as the Unbinder.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchFriendsByOtherWaysFragment_ViewBinder implements ViewBinder<SearchFriendsByOtherWaysFragment> {
  @Override
  public Unbinder bind(Finder finder, SearchFriendsByOtherWaysFragment target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, SearchFriendsByOtherWaysFragment target,
      Object source) {
    return new SearchFriendsByOtherWaysFragmentViewBinder<>(target, finder, source);
  }
}
