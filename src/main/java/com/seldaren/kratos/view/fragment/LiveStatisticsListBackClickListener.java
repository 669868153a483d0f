/*
 * Wires the back icon of LiveStatisticsListFragment through create; each click reaches the static
 * onBackClick, which finishes the fragment's activity.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;


/**
 * Keeps one LiveStatisticsListFragment and hands it, with each clicked view, to the static
 * LiveStatisticsListFragment.onBackClick.
 */
final class LiveStatisticsListBackClickListener implements View.OnClickListener {
  private final LiveStatisticsListFragment fragment;

  private LiveStatisticsListBackClickListener(LiveStatisticsListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    // The fragment is an argument because onBackClick is static; the clicked view is passed on but
    // not read there.
    LiveStatisticsListFragment.onBackClick(fragment, view);
  }

  public static View.OnClickListener create(LiveStatisticsListFragment fragment) {
    return new LiveStatisticsListBackClickListener(fragment);
  }

  private static View.OnClickListener newInstance(LiveStatisticsListFragment fragment) {
    return new LiveStatisticsListBackClickListener(fragment);
  }
}
