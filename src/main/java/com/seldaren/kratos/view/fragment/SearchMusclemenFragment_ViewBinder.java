/*
 * Passes the target fragment, the view finder and the source to SearchMusclemenFragmentBinding,
 * whose returned Unbinder later releases the bound views.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchMusclemenFragment_ViewBinder implements ViewBinder<SearchMusclemenFragment> {
  @Override
  public Unbinder bind(Finder finder, SearchMusclemenFragment target, Object source) {
    return new SearchMusclemenFragmentBinding<>(target, finder, source);
  }
}
