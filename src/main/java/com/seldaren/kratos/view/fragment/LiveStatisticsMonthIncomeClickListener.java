/*
 * Wires the month-income figure of LiveStatisticsFragment through create; each click reaches
 * onMonthIncomeClick, which opens the month detail with isToday false.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;


/**
 * Holds the statistics fragment and forwards each click, with its view, to
 * onMonthIncomeClick.
 */
final class LiveStatisticsMonthIncomeClickListener implements View.OnClickListener {
  private final LiveStatisticsFragment fragment;

  private LiveStatisticsMonthIncomeClickListener(LiveStatisticsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    // The month title comes from the fragment's stored summary, so before it arrives the detail
    // opens with null; the view is not read.
    fragment.onMonthIncomeClick(view);
  }

  public static View.OnClickListener create(LiveStatisticsFragment fragment) {
    return new LiveStatisticsMonthIncomeClickListener(fragment);
  }

  private static View.OnClickListener newInstance(LiveStatisticsFragment fragment) {
    return new LiveStatisticsMonthIncomeClickListener(fragment);
  }
}
