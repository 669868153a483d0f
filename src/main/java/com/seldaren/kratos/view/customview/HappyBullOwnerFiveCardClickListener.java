/*
 * Click listener bound to one HappyBullOwnerSelectCardStateView that calls its onFiveCardClicked
 * with the clicked view. It keeps no other state, and create builds a fresh instance on each call.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

final class HappyBullOwnerFiveCardClickListener implements View.OnClickListener {
  private final HappyBullOwnerSelectCardStateView itemView;

  private HappyBullOwnerFiveCardClickListener(HappyBullOwnerSelectCardStateView itemView) {
    this.itemView = itemView;
  }

  public static View.OnClickListener create(HappyBullOwnerSelectCardStateView itemView) {
    return new HappyBullOwnerFiveCardClickListener(itemView);
  }

  private static View.OnClickListener newInstance(HappyBullOwnerSelectCardStateView itemView) {
    return new HappyBullOwnerFiveCardClickListener(itemView);
  }

  @Override public void onClick(View view) {
    itemView.onFiveCardClicked(view);
  }
}
