/*
 * Forwards clicks, with the clicked view, to TopGiftFragment.onWeekTabClick; the month and year
 * siblings differ only in the handler called.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Sends clicks to onWeekTabClick; the fragment stays reachable for as long as a view keeps this
 * listener.
 */
final class TopGiftFragmentWeekTabClickListener implements View.OnClickListener {
  private final TopGiftFragment fragment;

  private TopGiftFragmentWeekTabClickListener(TopGiftFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Each call yields a separate listener, and the final field means the fragment it keeps cannot
   * be changed later.
   */
  public static View.OnClickListener create(TopGiftFragment fragment) {
    return new TopGiftFragmentWeekTabClickListener(fragment);
  }

  private static View.OnClickListener createHelper(TopGiftFragment fragment) {
    return new TopGiftFragmentWeekTabClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onWeekTabClick(view);
  }
}
