/*
 * Forwards each click to onOneCardClicked of the HappyBullOwnerSelectCardStateView given to
 * create, passing along the view that was clicked. The only state held is that final reference,
 * and the listener does nothing beyond this forward.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

final class HappyBullOwnerOneCardClickListener implements View.OnClickListener {
  private final HappyBullOwnerSelectCardStateView itemView;

  private HappyBullOwnerOneCardClickListener(HappyBullOwnerSelectCardStateView itemView) {
    this.itemView = itemView;
  }

  public static View.OnClickListener create(HappyBullOwnerSelectCardStateView itemView) {
    return new HappyBullOwnerOneCardClickListener(itemView);
  }

  private static View.OnClickListener newInstance(HappyBullOwnerSelectCardStateView itemView) {
    return new HappyBullOwnerOneCardClickListener(itemView);
  }

  @Override public void onClick(View view) {
    itemView.onOneCardClicked(view);
  }
}
