/*
 * Wires the task row of LiveStatisticsFragment through create; each click reaches onTaskClick,
 * which opens the anchor task center.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;


/**
 * Holds the statistics fragment and forwards each click, with its view, to
 * onTaskClick.
 */
final class LiveStatisticsTaskClickListener implements View.OnClickListener {
  private final LiveStatisticsFragment fragment;

  private LiveStatisticsTaskClickListener(LiveStatisticsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    // The row stays hidden unless a summary's showTask asks for it, so clicks only come once a
    // summary has arrived.
    fragment.onTaskClick(view);
  }

  public static View.OnClickListener create(LiveStatisticsFragment fragment) {
    return new LiveStatisticsTaskClickListener(fragment);
  }

  private static View.OnClickListener newInstance(LiveStatisticsFragment fragment) {
    return new LiveStatisticsTaskClickListener(fragment);
  }
}
