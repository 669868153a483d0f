/*
 * Wires the right title of LiveStatisticsFragment through create; each click reaches
 * onRightTitleClick, which opens the same statistics list as the total-income figure.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;


/**
 * Holds the statistics fragment and forwards each click, with its view, to onRightTitleClick.
 */
final class LiveStatisticsRightTitleClickListener implements View.OnClickListener {
  private final LiveStatisticsFragment fragment;

  private LiveStatisticsRightTitleClickListener(LiveStatisticsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    // The view is passed but not read; the list opens from the fragment's activity.
    fragment.onRightTitleClick(view);
  }

  public static View.OnClickListener create(LiveStatisticsFragment fragment) {
    return new LiveStatisticsRightTitleClickListener(fragment);
  }

  private static View.OnClickListener newInstance(LiveStatisticsFragment fragment) {
    return new LiveStatisticsRightTitleClickListener(fragment);
  }
}
