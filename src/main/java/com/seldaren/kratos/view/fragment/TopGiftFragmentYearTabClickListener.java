/*
 * Forwards clicks, with the clicked view, to TopGiftFragment.onYearTabClick, the third of the
 * week, month and year tab listeners.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Sends clicks to onYearTabClick; the fragment stays reachable for as long as a view keeps this
 * listener.
 */
final class TopGiftFragmentYearTabClickListener implements View.OnClickListener {
  private final TopGiftFragment fragment;

  private TopGiftFragmentYearTabClickListener(TopGiftFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(TopGiftFragment fragment) {
    return new TopGiftFragmentYearTabClickListener(fragment);
  }

  private static View.OnClickListener createHelper(TopGiftFragment fragment) {
    return new TopGiftFragmentYearTabClickListener(fragment);
  }

  /**
   * The handler receives the view that was clicked and nothing more; this listener keeps no tab
   * state.
   */
  @Override
  public void onClick(View view) {
    fragment.onYearTabClick(view);
  }
}
