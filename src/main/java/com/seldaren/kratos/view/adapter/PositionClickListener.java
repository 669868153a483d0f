package com.seldaren.kratos.view.adapter;

import android.view.View;

/**
 * Click listener that fixes a HundredBullSeatAdapter and a position when made through create. On
 * click it calls that adapter's dispatchClick with the stored position and the clicked view.
 */
final class PositionClickListener implements View.OnClickListener {
  private final HundredBullSeatAdapter adapter;
  private final int position;

  private PositionClickListener(HundredBullSeatAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  public static View.OnClickListener create(HundredBullSeatAdapter adapter, int position) {
    return new PositionClickListener(adapter, position);
  }

  @Override
  public void onClick(View view) {
    adapter.dispatchClick(position, view);
  }
}
