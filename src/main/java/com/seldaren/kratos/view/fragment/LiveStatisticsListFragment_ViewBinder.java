/*
 * Each bind builds a new LiveStatisticsListFragmentBinding from target, finder and source; that
 * binding is the Unbinder the fragment calls in onDestroyView.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife entry point that returns the view binding for LiveStatisticsListFragment.
 */
public final class LiveStatisticsListFragment_ViewBinder implements ViewBinder<LiveStatisticsListFragment> {
  @Override
  public Unbinder bind(Finder finder, LiveStatisticsListFragment target, Object source) {
    return new LiveStatisticsListFragmentBinding<>(target, finder, source);
  }
}
