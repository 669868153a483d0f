package com.seldaren.kratos.view.fragment;

import android.view.View;


/**
 * Holds the statistics fragment and forwards each click, with its view, to
 * onMonthIncomeClick.
 */
final class LiveStatisticsClickListener2 implements View.OnClickListener {
  private final LiveStatisticsFragment fragment;

  private LiveStatisticsClickListener2(LiveStatisticsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onMonthIncomeClick(view);
  }

  public static View.OnClickListener create(LiveStatisticsFragment fragment) {
    return new LiveStatisticsClickListener2(fragment);
  }

  private static View.OnClickListener newInstance(LiveStatisticsFragment fragment) {
    return new LiveStatisticsClickListener2(fragment);
  }
}
