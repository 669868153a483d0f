/*
 * ButterKnife binder for ExploreChannelFragment: bind simply delegates to createUnbinder, which
 * wraps target, finder and source in an ExploreChannelFragmentBinder that the fragment keeps as
 * its Unbinder.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExploreChannelFragment_ViewBinder implements ViewBinder<ExploreChannelFragment> {
  @Override
  public Unbinder bind(Finder finder, ExploreChannelFragment target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, ExploreChannelFragment target, Object source) {
    return new ExploreChannelFragmentBinder<ExploreChannelFragment>(target, finder, source);
  }
}
