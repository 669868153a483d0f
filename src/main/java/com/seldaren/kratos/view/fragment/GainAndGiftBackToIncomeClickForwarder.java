/*
 * Turns clicks into calls on a GainAndGiftFragment. create wraps the fragment, and every click
 * hands the clicked view unchanged to onBackToIncome. No state is kept beyond the wrapped
 * fragment.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class GainAndGiftBackToIncomeClickForwarder implements View.OnClickListener {
  private final GainAndGiftFragment fragment;

  private GainAndGiftBackToIncomeClickForwarder(GainAndGiftFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(GainAndGiftFragment fragment) {
    return new GainAndGiftBackToIncomeClickForwarder(fragment);
  }

  private static View.OnClickListener createCopy(GainAndGiftFragment fragment) {
    return new GainAndGiftBackToIncomeClickForwarder(fragment);
  }

  @Override
  public void onClick(View view) {
    // Runs on whatever thread delivers the click, which for Android views is the main thread.
    this.fragment.onBackToIncome(view);
  }
}
