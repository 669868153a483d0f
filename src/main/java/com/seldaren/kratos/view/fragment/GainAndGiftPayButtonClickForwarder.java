/*
 * Adapts a GainAndGiftFragment to View.OnClickListener. create wraps the fragment, and each click
 * on the attached view is forwarded, with that view, to onPayButtonClick on the fragment.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class GainAndGiftPayButtonClickForwarder implements View.OnClickListener {
  private final GainAndGiftFragment fragment;

  private GainAndGiftPayButtonClickForwarder(GainAndGiftFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(GainAndGiftFragment fragment) {
    return new GainAndGiftPayButtonClickForwarder(fragment);
  }

  private static View.OnClickListener createCopy(GainAndGiftFragment fragment) {
    return new GainAndGiftPayButtonClickForwarder(fragment);
  }

  @Override
  public void onClick(View view) {
    // One listener instance may serve several views; the view argument identifies the source.
    this.fragment.onPayButtonClick(view);
  }
}
