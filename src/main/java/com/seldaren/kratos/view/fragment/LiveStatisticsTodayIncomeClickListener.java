/*
 * Wires the today-income figure of LiveStatisticsFragment through create; each click reaches
 * onTodayIncomeClick, which opens the day detail with isToday true.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;


/**
 * Holds the statistics fragment and forwards each click, with its view, to onTodayIncomeClick.
 */
final class LiveStatisticsTodayIncomeClickListener implements View.OnClickListener {
  private final LiveStatisticsFragment fragment;

  private LiveStatisticsTodayIncomeClickListener(LiveStatisticsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    // The title is the month from the stored summary, null before it arrives; the view is not
    // read.
    fragment.onTodayIncomeClick(view);
  }

  public static View.OnClickListener create(LiveStatisticsFragment fragment) {
    return new LiveStatisticsTodayIncomeClickListener(fragment);
  }

  private static View.OnClickListener newInstance(LiveStatisticsFragment fragment) {
    return new LiveStatisticsTodayIncomeClickListener(fragment);
  }
}
