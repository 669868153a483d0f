/*
 * Wires the back icon of LiveStatisticsFragment through create; each click reaches the static
 * onBackClick, which finishes the fragment's activity.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;


/**
 * Keeps one LiveStatisticsFragment and hands it, with each clicked view, to the static
 * LiveStatisticsFragment.onBackClick.
 */
final class LiveStatisticsBackClickListener implements View.OnClickListener {
  private final LiveStatisticsFragment fragment;

  private LiveStatisticsBackClickListener(LiveStatisticsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    // The fragment is passed in because onBackClick is static and has no instance of its own; it
    // does not read the view.
    LiveStatisticsFragment.onBackClick(fragment, view);
  }

  public static View.OnClickListener create(LiveStatisticsFragment fragment) {
    return new LiveStatisticsBackClickListener(fragment);
  }

  private static View.OnClickListener newInstance(LiveStatisticsFragment fragment) {
    return new LiveStatisticsBackClickListener(fragment);
  }
}
