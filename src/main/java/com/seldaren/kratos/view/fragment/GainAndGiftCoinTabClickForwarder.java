/*
 * Wraps a GainAndGiftFragment as a click listener. Each click is forwarded, with the clicked view,
 * to the fragment's onCoinTabClick, and the listener adds no filtering or state of its own.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class GainAndGiftCoinTabClickForwarder implements View.OnClickListener {
  private final GainAndGiftFragment fragment;

  private GainAndGiftCoinTabClickForwarder(GainAndGiftFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(GainAndGiftFragment fragment) {
    return new GainAndGiftCoinTabClickForwarder(fragment);
  }

  private static View.OnClickListener createCopy(GainAndGiftFragment fragment) {
    return new GainAndGiftCoinTabClickForwarder(fragment);
  }

  @Override
  public void onClick(View view) {
    // The view argument is passed through, so the fragment can tell which view was clicked.
    this.fragment.onCoinTabClick(view);
  }
}
