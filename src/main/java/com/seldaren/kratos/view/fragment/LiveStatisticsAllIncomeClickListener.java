/*
 * Wires the total-income figure of LiveStatisticsFragment: create builds the listener, and each
 * click reaches onAllIncomeClick, which opens the statistics list.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;


/**
 * Holds the statistics fragment and forwards each click, with its view, to onAllIncomeClick.
 */
final class LiveStatisticsAllIncomeClickListener implements View.OnClickListener {
  private final LiveStatisticsFragment fragment;

  private LiveStatisticsAllIncomeClickListener(LiveStatisticsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    // onAllIncomeClick does not read the view; it opens the list from the fragment's activity.
    fragment.onAllIncomeClick(view);
  }

  public static View.OnClickListener create(LiveStatisticsFragment fragment) {
    return new LiveStatisticsAllIncomeClickListener(fragment);
  }

  private static View.OnClickListener newInstance(LiveStatisticsFragment fragment) {
    return new LiveStatisticsAllIncomeClickListener(fragment);
  }
}
