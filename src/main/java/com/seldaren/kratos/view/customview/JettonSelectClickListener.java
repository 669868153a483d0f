/*
 * Click listener that holds one HundredBullJettonSelectItemView and hands each clicked view to its
 * onChipClick.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

final class JettonSelectClickListener implements View.OnClickListener {
  private final HundredBullJettonSelectItemView view;

  private JettonSelectClickListener(HundredBullJettonSelectItemView view) {
    this.view = view;
  }

  @Override
  public void onClick(View clicked) {
    view.onChipClick(clicked);
  }

  /**
   * Returns a new instance per call; the item view stays referenced for as long as the listener
   * does.
   */
  public static View.OnClickListener create(HundredBullJettonSelectItemView view) {
    return new JettonSelectClickListener(view);
  }

  private static View.OnClickListener newListener(HundredBullJettonSelectItemView view) {
    return new JettonSelectClickListener(view);
  }
}
