/*
 * Connects ButterKnife's ViewBinder entry point for SearchFriendFragment: bind hands off to
 * createUnbinder, which builds a SearchFriendFragmentViewBinder from the target, finder and source
 * and returns it as the Unbinder.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchFriendFragment_ViewBinder implements ViewBinder<SearchFriendFragment> {
  @Override
  public Unbinder bind(Finder finder, SearchFriendFragment target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, SearchFriendFragment target, Object source) {
    return new SearchFriendFragmentViewBinder<>(target, finder, source);
  }
}
