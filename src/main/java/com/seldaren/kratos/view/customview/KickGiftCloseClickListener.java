/*
 * Stateless click listener shared as a single instance; every click goes to the static
 * KickGiftView.onRechargeClick.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

final class KickGiftCloseClickListener implements View.OnClickListener {
  private static final KickGiftCloseClickListener instance = new KickGiftCloseClickListener();

  private KickGiftCloseClickListener() {
  }

  @Override
  public void onClick(View clicked) {
    KickGiftView.onRechargeClick(clicked);
  }

  /**
   * Always returns the same object, created when the class loads.
   */
  public static View.OnClickListener getInstance() {
    return instance;
  }
}
