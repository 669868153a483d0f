/*
 * Each bind builds a new LiveStatisticsFragmentBinding from target, finder and source; that
 * binding is the Unbinder the fragment later calls in onDestroyView.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife entry point that returns the view binding for LiveStatisticsFragment.
 */
public final class LiveStatisticsFragment_ViewBinder implements ViewBinder<LiveStatisticsFragment> {
  @Override
  public Unbinder bind(Finder finder, LiveStatisticsFragment target, Object source) {
    return new LiveStatisticsFragmentBinding<>(target, finder, source);
  }
}
