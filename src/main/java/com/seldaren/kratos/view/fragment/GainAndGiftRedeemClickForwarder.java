/*
 * Wraps a GainAndGiftFragment as a click listener. Each click on the view it is attached to calls
 * the fragment's onRedeemClick with that view. The only state is the fragment reference set in the
 * constructor.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class GainAndGiftRedeemClickForwarder implements View.OnClickListener {
  private final GainAndGiftFragment fragment;

  private GainAndGiftRedeemClickForwarder(GainAndGiftFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(GainAndGiftFragment fragment) {
    return new GainAndGiftRedeemClickForwarder(fragment);
  }

  private static View.OnClickListener createCopy(GainAndGiftFragment fragment) {
    return new GainAndGiftRedeemClickForwarder(fragment);
  }

  @Override
  public void onClick(View view) {
    // Repeated clicks each produce their own call; no debouncing happens here.
    this.fragment.onRedeemClick(view);
  }
}
